/*
 * View binding for the input field layout. inflate creates the layout, and bind looks up the four
 * child views it requires by id and holds them together with the LinearLayout root. bind stops at
 * the first missing id and throws a NullPointerException naming it, so a layout without one of the
 * views never gives a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton messageButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SecureTextField textField;

  private InputFieldBinding(@NonNull LinearLayout rootView, @NonNull ImageButton messageButton,
      @NonNull TextView errorText, @NonNull TextView labelText,
      @NonNull SecureTextField textField) {
    this.rootView = rootView;
    this.messageButton = messageButton;
    this.errorText = errorText;
    this.labelText = labelText;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates without attaching, then adds the root to parent only when attachToParent is
   * true, so the returned binding wraps the layout's own root rather than the parent.
   */
  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_input_field, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller that passes true must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      // Views are checked in a fixed order, and id always holds the one being checked, so the
      // error reports the first missing view.
      id = R.id.additional_message;
      ImageButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.input_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_field_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.input_field_text_field;
      SecureTextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new InputFieldBinding((LinearLayout) rootView, messageButton, errorText, labelText,
          textField);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
