/*
 * Binds the date picker view layout's title, hint and error text views to typed fields on a
 * ConstraintLayout root. inflate builds the layout and hands it to bind. bind looks up the three
 * children in order, throws naming the first one absent, and builds the instance only when all
 * three exist.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class DatePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView errorText;

  @NonNull
  public final LocalizedTextView hintText;

  @NonNull
  public final LocalizedTextView titleText;

  private DatePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView errorText, @NonNull LocalizedTextView hintText,
      @NonNull LocalizedTextView titleText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hl_date_picker, parent, false);
    // When true, this requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. If errorText and hintText are found but titleText is not,
    // id is R.id.titleText when the break fires and the message names it.
    missingId: {
      id = R.id.errorText;
      LocalizedTextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hintText;
      LocalizedTextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.titleText;
      LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new DatePickerViewBinding((ConstraintLayout) rootView, errorText, hintText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
