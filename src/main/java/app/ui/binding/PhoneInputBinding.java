/*
 * View binding for the single-line phone input layout, which has a ConstraintLayout root. inflate
 * creates the layout, and bind finds the six child views the binding exposes, covering the country
 * number field and its prefix, a divider, an error text, and the left and right texts. bind checks
 * the ids one by one and throws a NullPointerException naming the first one it cannot find, so
 * callers either get all six views or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * Each public field is final and non-null once bind succeeds, so callers can use the views without
 * null checks.
 */
public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText countryNo;

  @NonNull
  public final AppCompatTextView countryNoPrefix;

  @NonNull
  public final View divider;

  @NonNull
  public final LocalizedTextView errorTextView;

  @NonNull
  public final LocalizedTextView leftText;

  @NonNull
  public final AppCompatEditText rightText;

  private PhoneInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText countryNo,
      @NonNull AppCompatTextView countryNoPrefix, @NonNull View divider,
      @NonNull LocalizedTextView errorTextView, @NonNull LocalizedTextView leftText,
      @NonNull AppCompatEditText rightText) {
    this.rootView = rootView;
    this.countryNo = countryNo;
    this.countryNoPrefix = countryNoPrefix;
    this.divider = divider;
    this.errorTextView = errorTextView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached first; the root is attached to parent only when attachToParent is true, and
   * then bind runs on that same root.
   */
  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_single_line_input_phone, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so when a break happens it still holds the id that was
      // not found.
      id = R.id.country_no;
      EditText countryNo = ViewBindings.findChildViewById(rootView, id);
      if (countryNo == null) {
        break missingId;
      }

      id = R.id.country_no_prefix;
      AppCompatTextView countryNoPrefix = ViewBindings.findChildViewById(rootView, id);
      if (countryNoPrefix == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // errorTextView and leftText are both looked up as LocalizedTextView, so views of another
      // type under these ids fail the typed assignment at runtime.
      id = R.id.errorTextView;
      LocalizedTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      LocalizedTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      AppCompatEditText rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root throws
      // ClassCastException.
      return new PhoneInputBinding((ConstraintLayout) rootView, countryNo, countryNoPrefix, divider,
          errorTextView, leftText, rightText);
    }
    // The thrown message uses the resource name of the missing id, which was kept from the labeled
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
