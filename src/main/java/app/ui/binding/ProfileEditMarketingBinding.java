/*
 * Binds fragment_profile_edit_marketing and exposes its marketing consent view and next button.
 * inflate creates the tree and passes its root to bind. bind looks the two views up in order and
 * either returns the binding or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.MarketingConsentView;

public final class ProfileEditMarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketingConsentView marketingConsentView;

  @NonNull
  public final LocalizedButton nextButton;

  private ProfileEditMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull MarketingConsentView marketingConsentView,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.marketingConsentView = marketingConsentView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses parent only for the root's layout params. The root is added to parent
   * afterwards only if attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ProfileEditMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditMarketingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.marketing_consent_view;
      MarketingConsentView marketingConsentView = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentView == null) {
        break missingId;
      }

      // The field is named nextButton, but the view is found under profile_edit_next_button.
      // Searching for either name alone will miss the other.
      id = R.id.profile_edit_next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Needs a LinearLayout root, and is reached only when both lookups succeeded.
      return new ProfileEditMarketingBinding((LinearLayout) rootView, marketingConsentView,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
