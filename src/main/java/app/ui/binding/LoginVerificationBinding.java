/*
 * Binds a frame-layout login screen: an email login group, a layout used as a separate login
 * entry, a login button, name and password input fields and their two error texts. Inflate builds
 * the tree from the layout and hands it to bind. Bind looks up all seven views in a fixed order
 * and either returns a binding holding them all or throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

public final class LoginVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emailLoginGroup;

  /**
   * Typed as LinearLayout, so callers get container members here rather than button ones.
   */
  @NonNull
  public final LinearLayout googleLoginButton;

  @NonNull
  public final LocalizedButton loginButton;

  @NonNull
  public final LocalizedTextView loginNameError;

  @NonNull
  public final SecureTextField loginNameInputField;

  @NonNull
  public final SecurePasswordField loginPasswordInputField;

  @NonNull
  public final LocalizedTextView loginPasswordRequiredError;

  /**
   * Two LocalizedTextView parameters sit among the others, so their order against the fields must
   * be kept by hand.
   */
  private LoginVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emailLoginGroup, @NonNull LinearLayout googleLoginButton,
      @NonNull LocalizedButton loginButton, @NonNull LocalizedTextView loginNameError,
      @NonNull SecureTextField loginNameInputField,
      @NonNull SecurePasswordField loginPasswordInputField,
      @NonNull LocalizedTextView loginPasswordRequiredError) {
    this.rootView = rootView;
    this.emailLoginGroup = emailLoginGroup;
    this.googleLoginButton = googleLoginButton;
    this.loginButton = loginButton;
    this.loginNameError = loginNameError;
    this.loginNameInputField = loginNameInputField;
    this.loginPasswordInputField = loginPasswordInputField;
    this.loginPasswordRequiredError = loginPasswordRequiredError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent's layout parameters are applied. It adds the root to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static LoginVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two IDs are camelCase and the rest snake_case. Each must match the layout
      // exactly, as a mismatch surfaces only at run time.
      id = R.id.emailLoginGroup;
      LinearLayout emailLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginGroup == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      // If the email group and second entry are found but this button is absent, id ends at
      // login_button and the rest are skipped.
      id = R.id.login_button;
      LocalizedButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_name_error;
      LocalizedTextView loginNameError = ViewBindings.findChildViewById(rootView, id);
      if (loginNameError == null) {
        break missingId;
      }

      id = R.id.login_name_input_field;
      SecureTextField loginNameInputField = ViewBindings.findChildViewById(rootView, id);
      if (loginNameInputField == null) {
        break missingId;
      }

      id = R.id.login_password_input_field;
      SecurePasswordField loginPasswordInputField = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInputField == null) {
        break missingId;
      }

      id = R.id.login_password_required_error;
      LocalizedTextView loginPasswordRequiredError = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordRequiredError == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LoginVerificationBinding((FrameLayout) rootView, emailLoginGroup, googleLoginButton,
          loginButton, loginNameError, loginNameInputField, loginPasswordInputField,
          loginPasswordRequiredError);
    }
    // Builds the error text from the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
