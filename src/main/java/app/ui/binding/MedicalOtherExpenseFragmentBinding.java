/*
 * Binds the medical_other_expense_fragment layout, a LinearLayout root with a toolbar, an
 * HlScrollView and form views for name, description, expense category, incurred date and currency,
 * plus a next button. inflate builds the tree and passes it to bind. bind looks up all eight
 * children in a fixed order and throws, naming the first id not found. Otherwise it hands the
 * children to the private constructor, and the resulting final fields keep those references for
 * the binding's lifetime.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlCurrencyView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class MedicalOtherExpenseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlCurrencyView currencyView;

  @NonNull
  public final HlSingleLineInputView descriptionView;

  @NonNull
  public final HlSingleLineDropDownView expenseCategoryView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlDatePickerView incurredDatePicker;

  @NonNull
  public final HlSingleLineInputView nameView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances. descriptionView and nameView share the type
   * HlSingleLineInputView, so swapping them in bind's call would compile and silently link each
   * field to the other view.
   */
  private MedicalOtherExpenseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HlCurrencyView currencyView, @NonNull HlSingleLineInputView descriptionView,
      @NonNull HlSingleLineDropDownView expenseCategoryView, @NonNull HlScrollView hlScrollView,
      @NonNull HlDatePickerView incurredDatePicker, @NonNull HlSingleLineInputView nameView,
      @NonNull LocalizedButton nextButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.descriptionView = descriptionView;
    this.expenseCategoryView = expenseCategoryView;
    this.hlScrollView = hlScrollView;
    this.incurredDatePicker = incurredDatePicker;
    this.nameView = nameView;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalOtherExpenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. Attaching is done by
    // addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.medical_other_expense_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalOtherExpenseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break carries the failing id to the throw after the
    // block. Views are checked in the order written, and only the first missing one is reported.
    missingId: {
      id = R.id.currencyView;
      HlCurrencyView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlSingleLineInputView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.expenseCategoryView;
      HlSingleLineDropDownView expenseCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (expenseCategoryView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.incurredDatePicker;
      HlDatePickerView incurredDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (incurredDatePicker == null) {
        break missingId;
      }

      id = R.id.nameView;
      HlSingleLineInputView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The lookup key is R.id.next_button, which is spelled differently from the field's name. A
      // layout that gives the button any other id fails here.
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

      // Reached only when all eight lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new MedicalOtherExpenseFragmentBinding((LinearLayout) rootView, currencyView,
          descriptionView, expenseCategoryView, hlScrollView, incurredDatePicker, nameView,
          nextButton, toolbar);
    }
    // For example, if both hlScrollView and nameView are absent, only hlScrollView appears in the
    // message, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
