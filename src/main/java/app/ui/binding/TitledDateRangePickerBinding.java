/*
 * Binds a widget layout that pairs two TitledDatePicker children, an end picker and a start
 * picker, under a LinearLayout root. inflate builds the tree unattached and passes it to bind.
 * bind requires both pickers, checking end_date_picker first. It returns a binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.TitledDatePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitledDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitledDatePicker endDatePicker;

  @NonNull
  public final TitledDatePicker startDatePicker;

  /**
   * Both pickers share one type. Swapping the two arguments would still compile and would make
   * startDatePicker refer to the end view.
   */
  private TitledDateRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TitledDatePicker endDatePicker, @NonNull TitledDatePicker startDatePicker) {
    this.rootView = rootView;
    this.endDatePicker = endDatePicker;
    this.startDatePicker = startDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root reaches bind. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.widget_titled_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledDateRangePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The end picker is looked up before the start picker. If both are absent, only
      // end_date_picker is named.
      id = R.id.end_date_picker;
      // A view at this id that is not a TitledDatePicker throws a ClassCastException here rather
      // than the missing-view exception.
      TitledDatePicker endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.start_date_picker;
      TitledDatePicker startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new TitledDateRangePickerBinding((LinearLayout) rootView, endDatePicker,
          startDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
