/*
 * Binds the login form: name and password input fields, their error texts, the login button, a
 * forget-password text and a LinearLayout used as the Google login control, under a FrameLayout
 * root. Instances are built only by bind, called either directly or through inflate, which
 * inflates the layout first. bind resolves the seven views in field order and aborts on the first
 * missing one with a NullPointerException naming its id, so a returned binding never holds a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById's result is assigned straight to this declared type. The layout's
   * googleLoginButton element must therefore be a LinearLayout or a subclass, or the assignment in
   * bind throws ClassCastException. The same holds for every other field.
   */
  @NonNull
  public final LinearLayout googleLoginButton;

  @NonNull
  public final LocalizedButton loginButton;

  @NonNull
  public final LocalizedTextView forgetPasswordText;

  @NonNull
  public final LocalizedTextView nameErrorText;

  @NonNull
  public final SecureTextField nameField;

  @NonNull
  public final SecurePasswordField passwordField;

  @NonNull
  public final LocalizedTextView passwordRequiredErrorText;

  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout googleLoginButton, @NonNull LocalizedButton loginButton,
      @NonNull LocalizedTextView forgetPasswordText, @NonNull LocalizedTextView nameErrorText,
      @NonNull SecureTextField nameField, @NonNull SecurePasswordField passwordField,
      @NonNull LocalizedTextView passwordRequiredErrorText) {
    this.rootView = rootView;
    this.googleLoginButton = googleLoginButton;
    this.loginButton = loginButton;
    this.forgetPasswordText = forgetPasswordText;
    this.nameErrorText = nameErrorText;
    this.nameField = nameField;
    this.passwordField = passwordField;
    this.passwordRequiredErrorText = passwordRequiredErrorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. When a lookup returns null and breaks out, the
    // message built after the block names exactly that view.
    missingId: {
      id = R.id.googleLoginButton;
      LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      LocalizedButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The forget-password control is found by the id login_forget_password_text_button but bound
      // as a LocalizedTextView.
      id = R.id.login_forget_password_text_button;
      LocalizedTextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.login_name_error;
      LocalizedTextView nameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorText == null) {
        break missingId;
      }

      id = R.id.login_name_input_field;
      SecureTextField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.login_password_input_field;
      SecurePasswordField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.login_password_required_error;
      LocalizedTextView passwordRequiredErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequiredErrorText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentLoginBinding((FrameLayout) rootView, googleLoginButton, loginButton,
          forgetPasswordText, nameErrorText, nameField, passwordField, passwordRequiredErrorText);
    }
    // Reached only through a break. The message is the fixed prefix followed by the resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
