/*
 * Inflates the fragment_hostpital_cash_step_4 layout and binds its single next button, so inflate
 * or bind returns a LinearLayout-rooted binding only when that button exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class HospitalCashStep4Binding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LocalizedButton nextButton;

  /**
   * The constructor is private, so every instance comes from bind with its button already
   * resolved.
   */
  private HospitalCashStep4Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalCashStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. When attachToParent
    // is true, the root is then added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hostpital_cash_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalCashStep4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // With only one lookup, the only failure reported below is a missing nextButton id. The cast
      // also requires the root to be a LinearLayout.
      return new HospitalCashStep4Binding((LinearLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
