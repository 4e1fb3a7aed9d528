/*
 * Binds the view_hl_date_time_drop_down layout: a ConstraintLayout root with a HlSingleLineView
 * and three HlSingleLineDropDownView children kept as day, month and year fields. inflate creates
 * the tree and calls bind. bind resolves the four children in the order day, month, title, year
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class HlDateTimeDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HlSingleLineDropDownView dayDropDown;

  @NonNull
  public final HlSingleLineDropDownView monthDropDown;

  /**
   * Kept as titleView but looked up under R.id.titleTextView, so the layout must use that id even
   * though the view is a HlSingleLineView.
   */
  @NonNull
  public final HlSingleLineView titleView;

  @NonNull
  public final HlSingleLineDropDownView yearDropDown;

  private HlDateTimeDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull HlSingleLineDropDownView dayDropDown,
      @NonNull HlSingleLineDropDownView monthDropDown, @NonNull HlSingleLineView titleView,
      @NonNull HlSingleLineDropDownView yearDropDown) {
    this.rootView = rootView;
    this.dayDropDown = dayDropDown;
    this.monthDropDown = monthDropDown;
    this.titleView = titleView;
    this.yearDropDown = yearDropDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HlDateTimeDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching happens afterwards through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hl_date_time_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlDateTimeDropDownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.dayDropDown;
      HlSingleLineDropDownView dayDropDown = ViewBindings.findChildViewById(rootView, id);
      if (dayDropDown == null) {
        break missingId;
      }

      id = R.id.monthDropDown;
      HlSingleLineDropDownView monthDropDown = ViewBindings.findChildViewById(rootView, id);
      if (monthDropDown == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      HlSingleLineView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Year is looked up after the title, so a layout missing both the title and the year reports
      // R.id.titleTextView.
      id = R.id.yearDropDown;
      HlSingleLineDropDownView yearDropDown = ViewBindings.findChildViewById(rootView, id);
      if (yearDropDown == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded. The root must be a ConstraintLayout for the
      // cast.
      return new HlDateTimeDropDownBinding((ConstraintLayout) rootView, dayDropDown, monthDropDown,
          titleView, yearDropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
