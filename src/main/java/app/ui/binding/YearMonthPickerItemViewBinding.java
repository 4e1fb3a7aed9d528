/*
 * Wraps a layout whose root is itself a LocalizedTextView with no bound children, so bind only
 * casts the root and performs no id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YearMonthPickerItemViewBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private YearMonthPickerItemViewBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YearMonthPickerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_year_month_picker_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. Since it does no lookups, it fails only on a root that
    // is not a LocalizedTextView.
    return bind(root);
  }

  @NonNull
  public static YearMonthPickerItemViewBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message rootView,
    // since the cast below would otherwise pass null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a root of any other class throws ClassCastException.
    return new YearMonthPickerItemViewBinding((LocalizedTextView) rootView);
  }
}
