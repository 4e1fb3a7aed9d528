/*
 * Binds the reset-password success layout, whose LinearLayout root contains one required confirm
 * button; inflate builds the tree and bind checks the button before returning the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordSuccessfulBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LocalizedButton confirmButton;

  private ResetPasswordSuccessfulBinding(LinearLayout rootView,
      LocalizedButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching, so the root is left detached
   * for the caller to place.
   */
  public static ResetPasswordSuccessfulBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResetPasswordSuccessfulBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetPasswordSuccessfulBinding bind(View rootView) {
    int id;
    // With a single lookup the labeled block still routes a missing button to the error code
    // below, with id naming it.
    missingId: {
      id = com.hlinsurance.R.id.reset_password_successful_confirm;
      LocalizedButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ResetPasswordSuccessfulBinding((LinearLayout) rootView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
