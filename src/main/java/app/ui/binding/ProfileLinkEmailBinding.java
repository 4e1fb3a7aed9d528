/*
 * Holds typed handles for the profile link-email form: a LinearLayout root with email,
 * new-password and confirm-password fields, three error texts, a password-rule text, a nested
 * scroll view and a confirm button. inflate loads the layout unattached, adds it to the parent
 * only on request, then runs bind. bind checks all nine ids in alphabetical order and returns a
 * binding only when every one resolves, so callers can use each field without null checks.
 * Otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

public final class ProfileLinkEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton confirmButton;

  /**
   * Bound to R.id.errorConfirmPassword. The other error texts come from errorEmail and
   * errorNewPassword, and each is a separate view from the field it sits beside in the name.
   */
  @NonNull
  public final LocalizedTextView confirmPasswordError;

  @NonNull
  public final LocalizedTextView emailError;

  @NonNull
  public final LocalizedTextView newPasswordError;

  /**
   * Bound to R.id.profile_edit_password_scroll_view, an id whose name does not follow the field
   * name, so it must be kept as is in the layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LocalizedTextView newPasswordRule;

  @NonNull
  public final SecurePasswordField confirmPasswordField;

  @NonNull
  public final SecureTextField emailField;

  @NonNull
  public final SecurePasswordField newPasswordField;

  /**
   * confirmPasswordField and newPasswordField share the SecurePasswordField type, and four fields
   * share LocalizedTextView. Swapping any of these arguments in bind would still compile but would
   * bind the wrong views.
   */
  private ProfileLinkEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton confirmButton, @NonNull LocalizedTextView confirmPasswordError,
      @NonNull LocalizedTextView emailError, @NonNull LocalizedTextView newPasswordError,
      @NonNull NestedScrollView scrollView, @NonNull LocalizedTextView newPasswordRule,
      @NonNull SecurePasswordField confirmPasswordField, @NonNull SecureTextField emailField,
      @NonNull SecurePasswordField newPasswordField) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmPasswordError = confirmPasswordError;
    this.emailError = emailError;
    this.newPasswordError = newPasswordError;
    this.scrollView = scrollView;
    this.newPasswordRule = newPasswordRule;
    this.confirmPasswordField = confirmPasswordField;
    this.emailField = emailField;
    this.newPasswordField = newPasswordField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLinkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_link_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLinkEmailBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order, from buttonConfirm through textNewPassword, decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.buttonConfirm;
      LocalizedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.errorConfirmPassword;
      LocalizedTextView confirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordError == null) {
        break missingId;
      }

      id = R.id.errorEmail;
      LocalizedTextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.errorNewPassword;
      LocalizedTextView newPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordError == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ruleNewPassword;
      LocalizedTextView newPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRule == null) {
        break missingId;
      }

      id = R.id.textConfirmPassword;
      SecurePasswordField confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.textEmail;
      SecureTextField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.textNewPassword;
      SecurePasswordField newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast assumes the top element is a
      // LinearLayout.
      return new ProfileLinkEmailBinding((LinearLayout) rootView, confirmButton,
          confirmPasswordError, emailError, newPasswordError, scrollView, newPasswordRule,
          confirmPasswordField, emailField, newPasswordField);
    }
    // This line runs only after a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
