/*
 * Binds the picker field widget: a label text, a Button acting as the picker and an error text,
 * under a LinearLayout root. inflate inflates widget_picker_field and delegates to bind. bind
 * finds the three views by id and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button picker;

  private PickerFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull TextView labelText, @NonNull Button picker) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.labelText = labelText;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because attaching happens through addView
    // after inflation.
    View view = inflater.inflate(R.layout.widget_picker_field, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PickerFieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is error text, label, then picker. When several are missing, the first in this
    // order is the one reported.
    missingId: {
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

      id = R.id.picker;
      Button picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout.
      return new PickerFieldBinding((LinearLayout) rootView, errorText, labelText, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
