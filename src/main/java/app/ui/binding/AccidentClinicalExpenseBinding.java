/*
 * Wraps the inflated fragment_accident_clinical_expense layout, holding its LinearLayout root and
 * eight child views as final fields. Callers get an instance either from inflate, which builds the
 * view tree from the layout and then hands it to bind, or from bind alone with a view tree that
 * already exists. bind finds each child by resource ID in a fixed order and builds the object only
 * when all are found, so no field is ever null. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlCurrencyView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * The binding for the fragment_accident_clinical_expense layout.
 */
public final class AccidentClinicalExpenseBinding implements ViewBinding {
  /**
   * The view that bind received, stored as a LinearLayout so getRoot can return it without the
   * caller casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child views are public and final: callers read them directly, and they are fixed once the
   * constructor has run.
   */
  @NonNull
  public final HlSingleLineInputView clinicalNameView;

  @NonNull
  public final HlCurrencyView currencyView;

  @NonNull
  public final HlSingleLineDropDownView expenseCategoryDropDown;

  @NonNull
  public final HlSingleLineInputView expenseCategoryOtherView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HlDatePickerView treatmentDatePicker;

  /**
   * Private, so every instance comes from bind after all lookups succeeded; it only stores the
   * references it is given.
   */
  private AccidentClinicalExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView clinicalNameView, @NonNull HlCurrencyView currencyView,
      @NonNull HlSingleLineDropDownView expenseCategoryDropDown,
      @NonNull HlSingleLineInputView expenseCategoryOtherView, @NonNull HlScrollView hlScrollView,
      @NonNull LocalizedButton nextButton, @NonNull Toolbar toolbar,
      @NonNull HlDatePickerView treatmentDatePicker) {
    this.rootView = rootView;
    this.clinicalNameView = clinicalNameView;
    this.currencyView = currencyView;
    this.expenseCategoryDropDown = expenseCategoryDropDown;
    this.expenseCategoryOtherView = expenseCategoryOtherView;
    this.hlScrollView = hlScrollView;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
    this.treatmentDatePicker = treatmentDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccidentClinicalExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when true was requested. The parent, if given,
    // only supplies layout parameters during inflation, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_accident_clinical_expense, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is attached before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccidentClinicalExpenseBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the ID that failed; the code after the block depends on this.
    missingId: {
      id = R.id.clinical_name;
      HlSingleLineInputView clinicalNameView = ViewBindings.findChildViewById(rootView, id);
      if (clinicalNameView == null) {
        break missingId;
      }

      id = R.id.currency_view;
      HlCurrencyView currencyView = ViewBindings.findChildViewById(rootView, id);
      // Example: if both currency_view and toolbar are absent, bind breaks here and never reaches
      // the toolbar lookup, so the exception names currency_view only.
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.expense_category_drop_down;
      HlSingleLineDropDownView expenseCategoryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (expenseCategoryDropDown == null) {
        break missingId;
      }

      id = R.id.expense_category_other_view;
      HlSingleLineInputView expenseCategoryOtherView = ViewBindings.findChildViewById(rootView, id);
      if (expenseCategoryOtherView == null) {
        break missingId;
      }

      id = R.id.hl_scroll_view;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.treatment_date_picker;
      HlDatePickerView treatmentDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (treatmentDatePicker == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the children were found.
      return new AccidentClinicalExpenseBinding((LinearLayout) rootView, clinicalNameView,
          currencyView, expenseCategoryDropDown, expenseCategoryOtherView, hlScrollView, nextButton,
          toolbar, treatmentDatePicker);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
