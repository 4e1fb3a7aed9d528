/*
 * Gives typed, final access to the nine required child views of the expense-item form so callers
 * skip repeated lookups. inflate builds the layout and hands the new root to bind. bind can also
 * be called directly on a root that is already inflated. bind looks up each child by id in a fixed
 * order and either builds the binding through the private constructor or throws with the name of
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlCurrencyView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddAdditionalExpensesIncurredItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HlSingleLineInputView dateAndPlaceView;

  public final HlSingleLineDropDownView expensesCategoryView;

  public final HlCurrencyView g1CurrencyView;

  public final HlCurrencyView g2CurrencyView;

  public final HlScrollView hlScrollView;

  public final LocalizedButton nextButton;

  public final HlDatePickerView paymentDatePicker;

  public final HlSingleLineInputView serviceProviderView;

  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, and bind only gets here after checking that no
   * view argument is null.
   */
  private AddAdditionalExpensesIncurredItemBinding(LinearLayout rootView,
      HlSingleLineInputView dateAndPlaceView,
      HlSingleLineDropDownView expensesCategoryView,
      HlCurrencyView g1CurrencyView, HlCurrencyView g2CurrencyView,
      HlScrollView hlScrollView, LocalizedButton nextButton,
      HlDatePickerView paymentDatePicker,
      HlSingleLineInputView serviceProviderView, Toolbar toolbar) {
    this.rootView = rootView;
    this.dateAndPlaceView = dateAndPlaceView;
    this.expensesCategoryView = expensesCategoryView;
    this.g1CurrencyView = g1CurrencyView;
    this.g2CurrencyView = g2CurrencyView;
    this.hlScrollView = hlScrollView;
    this.nextButton = nextButton;
    this.paymentDatePicker = paymentDatePicker;
    this.serviceProviderView = serviceProviderView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then attaches by hand. A non-null parent therefore only
   * supplies layout parameters during inflation. Passing attachToParent as true with a null parent
   * fails at addView.
   */
  public static AddAdditionalExpensesIncurredItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_additional_expenses_incurred_item, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout rather than at the
    // parent, which is what bind must receive for its lookups and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddAdditionalExpensesIncurredItemBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this labeled block, skips the return and falls through to the throw, with
    // id still holding the id of the failed lookup. For example, if both expensesCategoryView and
    // toolbar are absent, the second lookup breaks first, so only the expensesCategoryView id is
    // reported.
    missingId: {
      id = R.id.dateAndPlaceView;
      HlSingleLineInputView dateAndPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (dateAndPlaceView == null) {
        break missingId;
      }

      id = R.id.expensesCategoryView;
      HlSingleLineDropDownView expensesCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (expensesCategoryView == null) {
        break missingId;
      }

      id = R.id.g1CurrencyView;
      HlCurrencyView g1CurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (g1CurrencyView == null) {
        break missingId;
      }

      id = R.id.g2CurrencyView;
      HlCurrencyView g2CurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (g2CurrencyView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.paymentDatePicker;
      HlDatePickerView paymentDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentDatePicker == null) {
        break missingId;
      }

      id = R.id.serviceProviderView;
      HlSingleLineInputView serviceProviderView = ViewBindings.findChildViewById(rootView, id);
      if (serviceProviderView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new AddAdditionalExpensesIncurredItemBinding((LinearLayout) rootView, dateAndPlaceView,
          expensesCategoryView, g1CurrencyView, g2CurrencyView, hlScrollView, nextButton,
          paymentDatePicker, serviceProviderView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
