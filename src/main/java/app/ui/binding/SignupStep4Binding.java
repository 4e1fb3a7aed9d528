/*
 * Binds the final signup step: a LinearLayout root with a complete button and a marketing consent
 * view. Both inflate overloads end in bind. bind looks up the button and then the consent view. It
 * returns a binding only when both exist and otherwise throws a NullPointerException that names
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.MarketingConsentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignupStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id signup_complete_button and typed as a plain android Button, so any Button
   * subclass at that id is accepted.
   */
  @NonNull
  public final Button completeButton;

  /**
   * Filled from id signup_marketing_consent_view.
   */
  @NonNull
  public final MarketingConsentView marketingConsentView;

  private SignupStep4Binding(@NonNull LinearLayout rootView, @NonNull Button completeButton,
      @NonNull MarketingConsentView marketingConsentView) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.marketingConsentView = marketingConsentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent.
    // Prefer the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root. A true attachToParent adds it
    // by hand below and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_signup_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupStep4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The button is checked before the consent view. With both missing, only
      // signup_complete_button is reported.
      id = R.id.signup_complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.signup_marketing_consent_view;
      MarketingConsentView marketingConsentView = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new SignupStep4Binding((LinearLayout) rootView, completeButton, marketingConsentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
