/*
 * Binds R.layout.widget_password_field, a LinearLayout with a SecureTextField and a TextView under
 * show_hide_button. inflate creates the layout unattached and calls bind, which requires both
 * children and throws with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

public final class WidgetPasswordFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureTextField inputField;

  @NonNull
  public final TextView showHideButton;

  private WidgetPasswordFieldBinding(@NonNull LinearLayout rootView,
      @NonNull SecureTextField inputField, @NonNull TextView showHideButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.showHideButton = showHideButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind receives the new root; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.widget_password_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPasswordFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // inputField comes from input_field_text_field, and the lookup result is assigned to
      // SecureTextField, so another class under that id fails with ClassCastException.
      id = R.id.input_field_text_field;
      SecureTextField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.show_hide_button;
      TextView showHideButton = ViewBindings.findChildViewById(rootView, id);
      if (showHideButton == null) {
        break missingId;
      }

      // Runs only after both lookups succeed, and the cast requires the root to be a LinearLayout.
      return new WidgetPasswordFieldBinding((LinearLayout) rootView, inputField, showHideButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
