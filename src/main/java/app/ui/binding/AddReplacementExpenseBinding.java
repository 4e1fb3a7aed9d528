/*
 * Binds the six child views of the replacement expense layout to typed fields: two single-line
 * inputs, a date picker, a scroll view, a next button and a toolbar. inflate creates the layout,
 * adds it to a parent only on request, and passes the root to bind. bind finds each child by id in
 * order and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddReplacementExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView claimAmountInput;

  @NonNull
  public final HlScrollView scrollView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlSingleLineInputView payeeInput;

  @NonNull
  public final HlDatePickerView paymentDatePicker;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after all six lookups have succeeded, so none of the fields is
   * null.
   */
  private AddReplacementExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView claimAmountInput, @NonNull HlScrollView scrollView,
      @NonNull LocalizedButton nextButton, @NonNull HlSingleLineInputView payeeInput,
      @NonNull HlDatePickerView paymentDatePicker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.claimAmountInput = claimAmountInput;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.payeeInput = payeeInput;
    this.paymentDatePicker = paymentDatePicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReplacementExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false keeps the returned view as the
    // layout root so it can be added and bound below.
    View root = inflater.inflate(R.layout.fragment_add_replacement_expense, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReplacementExpenseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block knows which view was absent.
    int id;
    // Each break skips the return and jumps to the error path. Because the lookups stop at the
    // first failure, a layout missing both payeeInput and toolbar reports only payeeInput.
    missingId: {
      id = R.id.claimAmountInput;
      HlSingleLineInputView claimAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (claimAmountInput == null) {
        break missingId;
      }

      // The scrollView field is filled from R.id.hlScrollView, so the field name and the id
      // differ.
      id = R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.payeeInput;
      HlSingleLineInputView payeeInput = ViewBindings.findChildViewById(rootView, id);
      if (payeeInput == null) {
        break missingId;
      }

      id = R.id.paymentDatePicker;
      HlDatePickerView paymentDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentDatePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new AddReplacementExpenseBinding((LinearLayout) rootView, claimAmountInput, scrollView,
          nextButton, payeeInput, paymentDatePicker, toolbar);
    }
    // Turns the numeric id into its package:id/entry name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
