/*
 * Binds the forget-password success screen, a caption and a login button under a LinearLayout
 * root, to typed fields. Either inflate overload leads to bind, which throws naming the first of
 * the two ids that is missing.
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

public final class ForgetPasswordSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView caption;

  @NonNull
  public final LocalizedButton loginButton;

  private ForgetPasswordSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView caption, @NonNull LocalizedButton loginButton) {
    this.rootView = rootView;
    this.caption = caption;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The returned root has no parent, and the layout_
   * attributes on its root element are not applied until it is added to one.
   */
  @NonNull
  public static ForgetPasswordSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.fragment_forget_password_successful, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordSuccessfulBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // The ids are prefixed forget_password_successful_, so they differ from the field names
      // caption and loginButton.
      id = R.id.forget_password_successful_caption;
      LocalizedTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.forget_password_successful_login;
      LocalizedButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Both children were found by now. Only the LinearLayout cast can still fail.
      return new ForgetPasswordSuccessfulBinding((LinearLayout) rootView, caption, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
