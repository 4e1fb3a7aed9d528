/*
 * Holds typed references to a confirm button, two password fields and an error text view inside a
 * LinearLayout root. Either inflate overload builds the tree and hands the root to bind. bind
 * finds the four children by ID in order and throws, naming the first one that is missing. Callers
 * read both password fields and show errors through the public fields.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;

/**
 * A view binding of the {@code fragment_reset_password.xml} layout file.
 */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton confirmButton;

  @NonNull
  public final SecurePasswordField newPasswordField;

  @NonNull
  public final SecurePasswordField newPasswordRepeatField;

  @NonNull
  public final LocalizedTextView passwordErrorView;

  private ResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton confirmButton, @NonNull SecurePasswordField newPasswordField,
      @NonNull SecurePasswordField newPasswordRepeatField,
      @NonNull LocalizedTextView passwordErrorView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.newPasswordField = newPasswordField;
    this.newPasswordRepeatField = newPasswordRepeatField;
    this.passwordErrorView = passwordErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so the root has no parent layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens in the next step only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so breaking out of the labelled block leaves it holding the
    // view that was not found. For example, if reset_password_new_password_repeat is missing, id
    // equals that ID, and the error view is never looked up.
    missingId: {
      id = R.id.reset_password_confirm;
      LocalizedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.reset_password_new_password;
      SecurePasswordField newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.reset_password_new_password_repeat;
      SecurePasswordField newPasswordRepeatField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeatField == null) {
        break missingId;
      }

      id = R.id.reset_password_password_error;
      LocalizedTextView passwordErrorView = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorView == null) {
        break missingId;
      }

      // This is reached only after all four views were found. The cast requires the layout root to
      // be a LinearLayout.
      return new ResetPasswordBinding((LinearLayout) rootView, confirmButton, newPasswordField,
          newPasswordRepeatField, passwordErrorView);
    }
    // The integer ID is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
