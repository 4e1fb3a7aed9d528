/*
 * Binds a LinearLayout-rooted password form to nine required children: three SecurePasswordField
 * inputs, four LocalizedTextView labels, a confirm button and a NestedScrollView. inflate produces
 * the tree, and bind resolves every child by ID in a fixed order, throwing at the first absent
 * one. A binding therefore either has all nine views or is not created. Each field is final and
 * set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;

public final class ProfileEditPasswordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton confirmButton;

  @NonNull
  public final SecurePasswordField newPasswordField;

  @NonNull
  public final LocalizedTextView newPasswordErrorView;

  @NonNull
  public final SecurePasswordField newPasswordRepeatField;

  @NonNull
  public final LocalizedTextView newPasswordRuleView;

  @NonNull
  public final SecurePasswordField originalPasswordField;

  @NonNull
  public final LocalizedTextView originalPasswordErrorView;

  @NonNull
  public final LocalizedTextView repeatPasswordErrorView;

  /**
   * The scroll container is a child found by ID, not the root; the root stays the outer
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private ProfileEditPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton confirmButton, @NonNull SecurePasswordField newPasswordField,
      @NonNull LocalizedTextView newPasswordErrorView,
      @NonNull SecurePasswordField newPasswordRepeatField,
      @NonNull LocalizedTextView newPasswordRuleView,
      @NonNull SecurePasswordField originalPasswordField,
      @NonNull LocalizedTextView originalPasswordErrorView,
      @NonNull LocalizedTextView repeatPasswordErrorView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.newPasswordField = newPasswordField;
    this.newPasswordErrorView = newPasswordErrorView;
    this.newPasswordRepeatField = newPasswordRepeatField;
    this.newPasswordRuleView = newPasswordRuleView;
    this.originalPasswordField = originalPasswordField;
    this.originalPasswordErrorView = originalPasswordErrorView;
    this.repeatPasswordErrorView = repeatPasswordErrorView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the layout root, not parent, is returned for bind to cast.
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ProfileEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All IDs share one prefix that the field names drop; for example,
   * profile_edit_password_new_password_repeat becomes newPasswordRepeatField. Because id is set
   * before each lookup, a missing original-password field leaves the five earlier lookups
   * satisfied, and the exception names profile_edit_password_original_password.
   */
  @NonNull
  public static ProfileEditPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_edit_password_confirm;
      LocalizedButton confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_new_password;
      // The generic lookup casts to SecurePasswordField, so a view of another class with this ID
      // throws ClassCastException rather than a missing-view error.
      SecurePasswordField newPasswordField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_new_password_error;
      LocalizedTextView newPasswordErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordErrorView == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_new_password_repeat;
      SecurePasswordField newPasswordRepeatField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeatField == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_new_password_rule;
      LocalizedTextView newPasswordRuleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRuleView == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_original_password;
      SecurePasswordField originalPasswordField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (originalPasswordField == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_original_password_error;
      LocalizedTextView originalPasswordErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (originalPasswordErrorView == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_repeat_password_error;
      LocalizedTextView repeatPasswordErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordErrorView == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_scroll_view;
      NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All nine lookups returned views; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ProfileEditPasswordBinding((LinearLayout) rootView, confirmButton,
          newPasswordField, newPasswordErrorView, newPasswordRepeatField, newPasswordRuleView,
          originalPasswordField, originalPasswordErrorView, repeatPasswordErrorView, scrollView);
    }
    // getResourceName supplies the full resource name used in the message, or throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
