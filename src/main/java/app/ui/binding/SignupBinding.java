/*
 * Binds the sign-up screen, rooted in a FrameLayout. It exposes eight children: email and password
 * input fields, an email error text, password rule and rule-error texts, an agreement text, a
 * next-step button, and a LinearLayout used as a login button. inflate hands the inflated root to
 * bind. bind resolves every child by id in a fixed order and returns a complete instance, or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

public final class SignupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is typed as a LinearLayout, not a Button. The layout must declare a LinearLayout or
   * subclass under R.id.googleLoginButton.
   */
  @NonNull
  public final LinearLayout googleLoginButton;

  @NonNull
  public final TextView signupAgreement;

  @NonNull
  public final TextView signupEmailError;

  /**
   * Several field names differ from their ids. emailInput comes from signup_email_input_field,
   * nextStepButton from signup_next_step_button, and passwordInput from
   * signup_password_input_field, so search the layout by id rather than by field name.
   */
  @NonNull
  public final SecureTextField emailInput;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final SecurePasswordField passwordInput;

  @NonNull
  public final LocalizedTextView passwordRule;

  @NonNull
  public final LocalizedTextView passwordRuleError;

  private SignupBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout googleLoginButton,
      @NonNull TextView signupAgreement, @NonNull TextView signupEmailError,
      @NonNull SecureTextField emailInput, @NonNull Button nextStepButton,
      @NonNull SecurePasswordField passwordInput, @NonNull LocalizedTextView passwordRule,
      @NonNull LocalizedTextView passwordRuleError) {
    this.rootView = rootView;
    this.googleLoginButton = googleLoginButton;
    this.signupAgreement = signupAgreement;
    this.signupEmailError = signupEmailError;
    this.emailInput = emailInput;
    this.nextStepButton = nextStepButton;
    this.passwordInput = passwordInput;
    this.passwordRule = passwordRule;
    this.passwordRuleError = passwordRuleError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root rather than parent. parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true. Because the root is added before
      // bind, a failing bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind for the throw. For
    // example, if googleLoginButton and signup_agreement resolve but signup_email_error does not,
    // the message names signup_email_error, and the five later ids are not checked.
    missingId: {
      id = R.id.googleLoginButton;
      LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.signup_agreement;
      TextView signupAgreement = ViewBindings.findChildViewById(rootView, id);
      if (signupAgreement == null) {
        break missingId;
      }

      id = R.id.signup_email_error;
      TextView signupEmailError = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailError == null) {
        break missingId;
      }

      id = R.id.signup_email_input_field;
      SecureTextField emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.signup_next_step_button;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.signup_password_input_field;
      SecurePasswordField passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.signup_password_rule;
      LocalizedTextView passwordRule = ViewBindings.findChildViewById(rootView, id);
      if (passwordRule == null) {
        break missingId;
      }

      id = R.id.signup_password_rule_error;
      LocalizedTextView passwordRuleError = ViewBindings.findChildViewById(rootView, id);
      if (passwordRuleError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SignupBinding((FrameLayout) rootView, googleLoginButton, signupAgreement,
          signupEmailError, emailInput, nextStepButton, passwordInput, passwordRule,
          passwordRuleError);
    }
    // Reached only by a break from the block above, so id is always one of the eight child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
