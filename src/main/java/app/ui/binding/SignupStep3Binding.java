/*
 * Binds the signup step 3 layout and exposes ten children. The mobile field and the
 * verification-code field each have their own layout, error text and secure input; there are also
 * a hint, a send-SMS button, a prefix text and an image. inflate builds the layout and calls bind.
 * bind looks children up in an order that differs from the field and constructor order, so the
 * first missing ID it reports follows the lookup order, with the verification-code views first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

@SuppressWarnings("ALL")
public final class SignupStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.signup_verification_mobile_field; the Layout suffix is on the field name only.
   */
  @NonNull
  public final LinearLayout mobileFieldLayout;

  @NonNull
  public final LocalizedTextView mobileFieldError;

  /**
   * SecureTextField is used for both inputs; the two are told apart only by their IDs.
   */
  @NonNull
  public final SecureTextField mobileInputField;

  @NonNull
  public final LocalizedButton sendSmsButton;

  @NonNull
  public final LinearLayout verificationCodeLayout;

  @NonNull
  public final LocalizedTextView verificationCodeError;

  @NonNull
  public final LocalizedTextView verificationCodeHint;

  @NonNull
  public final SecureTextField verificationCodeInputField;

  @NonNull
  public final TextView verificationCodePrefix;

  @NonNull
  public final ImageView verificationImage;

  /**
   * Parameter order follows the field declarations, not the lookup order in bind; the return in
   * bind reorders the locals to match.
   */
  private SignupStep3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mobileFieldLayout, @NonNull LocalizedTextView mobileFieldError,
      @NonNull SecureTextField mobileInputField, @NonNull LocalizedButton sendSmsButton,
      @NonNull LinearLayout verificationCodeLayout,
      @NonNull LocalizedTextView verificationCodeError,
      @NonNull LocalizedTextView verificationCodeHint,
      @NonNull SecureTextField verificationCodeInputField,
      @NonNull TextView verificationCodePrefix, @NonNull ImageView verificationImage) {
    this.rootView = rootView;
    this.mobileFieldLayout = mobileFieldLayout;
    this.mobileFieldError = mobileFieldError;
    this.mobileInputField = mobileInputField;
    this.sendSmsButton = sendSmsButton;
    this.verificationCodeLayout = verificationCodeLayout;
    this.verificationCodeError = verificationCodeError;
    this.verificationCodeHint = verificationCodeHint;
    this.verificationCodeInputField = verificationCodeInputField;
    this.verificationCodePrefix = verificationCodePrefix;
    this.verificationImage = verificationImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with the parent only supplying layout params.
    View root = inflater.inflate(R.layout.fragment_signup_step3, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupStep3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // On a break, control jumps to the throw with id still holding the failed lookup; only a full
    // pass returns.
    missingId: {
      // All IDs here carry a signup_ prefix that the field names drop; signup_verification_code
      // maps to verificationCodeLayout.
      id = R.id.signup_verification_code;
      LinearLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.signup_verification_code_error;
      LocalizedTextView verificationCodeError = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeError == null) {
        break missingId;
      }

      id = R.id.signup_verification_code_hint;
      LocalizedTextView verificationCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeHint == null) {
        break missingId;
      }

      id = R.id.signup_verification_code_input_field;
      SecureTextField verificationCodeInputField = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInputField == null) {
        break missingId;
      }

      id = R.id.signup_verification_code_prefix;
      TextView verificationCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodePrefix == null) {
        break missingId;
      }

      id = R.id.signup_verification_image;
      ImageView verificationImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationImage == null) {
        break missingId;
      }

      // Mobile views are checked only after all six verification views, so if both groups are
      // missing the error names a verification ID.
      id = R.id.signup_verification_mobile_field;
      LinearLayout mobileFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileFieldLayout == null) {
        break missingId;
      }

      id = R.id.signup_verification_mobile_field_error;
      LocalizedTextView mobileFieldError = ViewBindings.findChildViewById(rootView, id);
      if (mobileFieldError == null) {
        break missingId;
      }

      id = R.id.signup_verification_mobile_input_field;
      SecureTextField mobileInputField = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputField == null) {
        break missingId;
      }

      id = R.id.signup_verification_send_sms_button;
      LocalizedButton sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      // Locals are passed in constructor order; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new SignupStep3Binding((LinearLayout) rootView, mobileFieldLayout, mobileFieldError,
          mobileInputField, sendSmsButton, verificationCodeLayout, verificationCodeError,
          verificationCodeHint, verificationCodeInputField, verificationCodePrefix,
          verificationImage);
    }
    // Example: if the five code views are present but signup_verification_image is absent, id is
    // R.id.signup_verification_image and its full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
