/*
 * Binds the date picker field layout to three TextViews under a LinearLayout root: the picker
 * text, an error text and a label. inflate creates the layout and passes its root to bind. bind
 * checks the ids in the order date_picker, input_error, input_field_label, and builds the binding
 * only once all three are found.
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

/** View Binding object for {@code R.layout.widget_date_picker_field}. */
public final class DatePickerFieldBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView datePicker;

  @NonNull public final TextView inputError;

  @NonNull public final TextView inputFieldLabel;

  private DatePickerFieldBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView datePicker,
      @NonNull TextView inputError,
      @NonNull TextView inputFieldLabel) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.inputError = inputError;
    this.inputFieldLabel = inputFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerFieldBinding bind(@NonNull View rootView) {
    int id;
    // Suppose input_error is absent. The second check breaks here with id set to R.id.input_error,
    // and the message reads "Missing required view with ID: " followed by that id's
    // package:type/entry name. input_field_label is then never checked.
    missingId: {
      id = R.id.date_picker;
      TextView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.input_error;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.input_field_label;
      TextView inputFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldLabel == null) {
        break missingId;
      }

      return new DatePickerFieldBinding((LinearLayout) rootView, datePicker, inputError,
          inputFieldLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DatePickerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout's own root rather than
    // parent, while parent still supplies layout params. Attaching is done by hand below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_date_picker_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
