/*
 * Holds typed references to the ten required views of the irrecoverable prepaid charges item
 * layout, whose root is a LinearLayout, so callers read fields instead of searching by ID. A
 * caller either passes an already inflated root to bind, or calls inflate, which inflates the
 * layout and then passes the new root to bind. bind looks the views up one at a time and either
 * returns a binding with every field set or throws, naming the first ID it could not find. All
 * fields are final and set once in the private constructor.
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

/**
 * The binding class of {@code fragment_add_irrecoverable_prepaid_charges_item.xml}.
 */
public final class AddIrrecoverablePrepaidChargesItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlCurrencyView chargeExpenseView;

  @NonNull
  public final HlSingleLineInputView descriptionView;

  @NonNull
  public final HlSingleLineDropDownView expenseCategoryView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlSingleLineInputView payeeView;

  @NonNull
  public final HlDatePickerView paymentDateView;

  @NonNull
  public final HlCurrencyView refundExpenseView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HlCurrencyView unusedExpenseView;

  /**
   * Private, so an instance can only come from bind after its null checks. The arguments are
   * positional and three of them share the HlCurrencyView type, so swapping two of them in bind's
   * call would still compile but would bind the wrong views.
   */
  private AddIrrecoverablePrepaidChargesItemBinding(@NonNull LinearLayout rootView,
      @NonNull HlCurrencyView chargeExpenseView, @NonNull HlSingleLineInputView descriptionView,
      @NonNull HlSingleLineDropDownView expenseCategoryView, @NonNull HlScrollView hlScrollView,
      @NonNull LocalizedButton nextButton, @NonNull HlSingleLineInputView payeeView,
      @NonNull HlDatePickerView paymentDateView, @NonNull HlCurrencyView refundExpenseView,
      @NonNull Toolbar toolbar, @NonNull HlCurrencyView unusedExpenseView) {
    this.rootView = rootView;
    this.chargeExpenseView = chargeExpenseView;
    this.descriptionView = descriptionView;
    this.expenseCategoryView = expenseCategoryView;
    this.hlScrollView = hlScrollView;
    this.nextButton = nextButton;
    this.payeeView = payeeView;
    this.paymentDateView = paymentDateView;
    this.refundExpenseView = refundExpenseView;
    this.toolbar = toolbar;
    this.unusedExpenseView = unusedExpenseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each ID in a fixed order inside the labeled block missingId. A null result breaks out
   * of the block, which skips the return, so control reaches the throw with id still holding that
   * lookup's ID. For example, if the layout lacked descriptionView, the chargeExpenseView lookup
   * succeeds, id becomes R.id.descriptionView, that lookup returns null, and the message names
   * descriptionView; the views after it are never looked up.
   */
  @NonNull
  public static AddIrrecoverablePrepaidChargesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chargeExpenseView;
      HlCurrencyView chargeExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (chargeExpenseView == null) {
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

      // The field is nextButton but the layout ID is next_button, so a rename on either side must
      // keep this lookup in step.
      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.payeeView;
      HlSingleLineInputView payeeView = ViewBindings.findChildViewById(rootView, id);
      if (payeeView == null) {
        break missingId;
      }

      id = R.id.paymentDateView;
      HlDatePickerView paymentDateView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateView == null) {
        break missingId;
      }

      id = R.id.refundExpenseView;
      HlCurrencyView refundExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (refundExpenseView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unusedExpenseView;
      HlCurrencyView unusedExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (unusedExpenseView == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; any other view type throws
      // ClassCastException here, after every lookup has succeeded.
      return new AddIrrecoverablePrepaidChargesItemBinding((LinearLayout) rootView,
          chargeExpenseView, descriptionView, expenseCategoryView, hlScrollView, nextButton,
          payeeView, paymentDateView, refundExpenseView, toolbar, unusedExpenseView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddIrrecoverablePrepaidChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means parent, if given, only supplies layout params for
    // the root; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_add_irrecoverable_prepaid_charges_item, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so it is already a child of parent when the views are
      // checked.
      parent.addView(root);
    }
    return bind(root);
  }
}
