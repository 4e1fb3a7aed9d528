/*
 * Binds a number picker together with its title and hint text views under a LinearLayout root.
 * inflate builds the layout and passes it to bind. bind looks up the hint, picker and title in
 * that order and either builds the binding or throws with the name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.NumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitledNumberPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView hintView;

  public final NumberPicker numberPicker;

  public final TextView titleView;

  private TitledNumberPickerBinding(LinearLayout rootView, TextView hintView,
      NumberPicker numberPicker, TextView titleView) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.numberPicker = numberPicker;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since attachment happens through addView after
   * inflation.
   */
  public static TitledNumberPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_titled_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitledNumberPickerBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The order is hint, number_picker, title; when several are missing, only the first in this
      // order is named in the exception.
      id = R.id.hint;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All three children are non-null here; the LinearLayout cast is the last point where bind
      // can fail.
      return new TitledNumberPickerBinding((LinearLayout) rootView, hintView, numberPicker,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
