/*
 * Binds the year month picker dialog layout's two RecyclerViews, one for months and one for years,
 * to typed fields on a LinearLayout root. Callers either inflate it, with or without a parent, or
 * pass an existing root to bind. bind finds both lists and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class YearMonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final RecyclerView yearList;

  private YearMonthPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView monthList,
      @NonNull RecyclerView yearList) {
    this.rootView = rootView;
    this.monthList = monthList;
    this.yearList = yearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached, so
    // this form never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_year_month_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearMonthPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The month list is looked up before the year list, so if both are absent only
    // year_month_picker_month is reported.
    missingId: {
      id = R.id.year_month_picker_month;
      RecyclerView monthList = ViewBindings.findChildViewById(rootView, R.id.year_month_picker_month);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.year_month_picker_year;
      RecyclerView yearList = ViewBindings.findChildViewById(rootView, R.id.year_month_picker_year);
      if (yearList == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both lists are found.
      return new YearMonthPickerBinding((LinearLayout) rootView, monthList, yearList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
