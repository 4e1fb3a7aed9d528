/*
 * Binds R.layout.fragment_add_midavan_expense to typed fields. inflate creates the hierarchy
 * without attaching it, optionally adds it to the parent, and delegates to bind. bind resolves the
 * seven required children in a fixed order and fails fast with the resource name of the first one
 * not found. The root must be a LinearLayout, since bind casts it.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * Binding for the add midavan expense screen: toolbar, scroll view, payee and claim amount
 * inputs, expense category drop-down, payment date picker and a next button.
 */
public final class FragmentAddMidavanExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView claimAmountInput;

  @NonNull
  public final HlSingleLineDropDownView expenseCategoryDropDown;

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

  private FragmentAddMidavanExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView claimAmountInput,
      @NonNull HlSingleLineDropDownView expenseCategoryDropDown,
      @NonNull HlScrollView scrollView,
      @NonNull LocalizedButton nextButton,
      @NonNull HlSingleLineInputView payeeInput,
      @NonNull HlDatePickerView paymentDatePicker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.claimAmountInput = claimAmountInput;
    this.expenseCategoryDropDown = expenseCategoryDropDown;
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
  public static FragmentAddMidavanExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent, if any, still provides
    // layout parameters for the root. A null parent with attachToParent true fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_midavan_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMidavanExpenseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each assignment comes before its lookup, so the code after the
    // labeled block can name whichever view was absent.
    int id;
    missingId: {
      id = R.id.claimAmountInput;
      HlSingleLineInputView claimAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (claimAmountInput == null) {
        break missingId;
      }

      id = R.id.expenseCategoryDropDown;
      HlSingleLineDropDownView expenseCategoryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (expenseCategoryDropDown == null) {
        break missingId;
      }

      // Several field names differ from their ids: scrollView comes from hlScrollView and
      // nextButton from next_button. Renaming an id in the layout therefore needs the matching
      // constant changed here.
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

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root of the bound view is not a LinearLayout.
      return new FragmentAddMidavanExpenseBinding((LinearLayout) rootView, claimAmountInput,
          expenseCategoryDropDown, scrollView, nextButton, payeeInput, paymentDatePicker, toolbar);
    }
    // getResourceName yields the package, type and entry name, so a missing payee input produces a
    // message ending in id/payeeInput rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
