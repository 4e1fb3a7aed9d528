/*
 * Binds the widget_picker layout, a LinearLayout root with one Button exposed as picker. inflate
 * builds the tree and passes its root to bind. bind returns a binding only when the Button is
 * found, and otherwise throws a NullPointerException naming id/picker.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class WidgetPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button picker;

  private WidgetPickerBinding(@NonNull LinearLayout rootView, @NonNull Button picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attachment here. Attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picker;
      // The variable's Button type means a view under this id that is not a Button fails with
      // ClassCastException instead of null.
      Button picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetPickerBinding((LinearLayout) rootView, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
