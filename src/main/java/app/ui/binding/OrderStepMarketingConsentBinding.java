/*
 * Binds the fragment_order_step_marketing_consent layout: a LinearLayout root with a
 * MarketingConsentView and its next-step button. inflate builds the tree and passes the root to
 * bind. bind fetches both children in order and either returns a binding or throws, naming the
 * first missing id.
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

public final class OrderStepMarketingConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton marketingConsentNextStepButton;

  @NonNull
  public final MarketingConsentView marketingConsentView;

  private OrderStepMarketingConsentBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton marketingConsentNextStepButton,
      @NonNull MarketingConsentView marketingConsentView) {
    this.rootView = rootView;
    this.marketingConsentNextStepButton = marketingConsentNextStepButton;
    this.marketingConsentView = marketingConsentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStepMarketingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. The addView below attaches
    // the root when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_step_marketing_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStepMarketingConsentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break hands the failing id to the throw. If both views
    // are missing, the button's id is reported, because it is looked up first.
    missingId: {
      id = R.id.marketing_consent_next_step_button;
      LocalizedButton marketingConsentNextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentNextStepButton == null) {
        break missingId;
      }

      id = R.id.marketing_consent_view;
      MarketingConsentView marketingConsentView = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentView == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout or the cast throws.
      return new OrderStepMarketingConsentBinding((LinearLayout) rootView,
          marketingConsentNextStepButton, marketingConsentView);
    }
    // getResourceName gives the reported id as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
