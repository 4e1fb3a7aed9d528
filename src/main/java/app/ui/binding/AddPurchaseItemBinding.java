/*
 * Gives typed access to the views of the add-purchase-item screen: a currency input, a description
 * input, a date picker, a scroll view, a next button and a toolbar under a LinearLayout root.
 * inflate builds the tree from fragment_add_purchase_item and passes its root to bind. bind looks
 * up each id in turn and either builds the holder or throws naming the first id it could not find.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlCurrencyView currencyView;

  @NonNull
  public final HlSingleLineInputView descriptionView;

  /**
   * Bound from R.id.hlScrollView, not from an id matching the field name.
   */
  @NonNull
  public final HlScrollView scrollView;

  /**
   * Bound from R.id.next_button.
   */
  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDatePickerView purchaseDatePicker;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after every lookup has succeeded, so none of these fields is ever null.
   */
  private AddPurchaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull HlCurrencyView currencyView, @NonNull HlSingleLineInputView descriptionView,
      @NonNull HlScrollView scrollView, @NonNull LocalizedButton nextButton,
      @NonNull HlDatePickerView purchaseDatePicker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.descriptionView = descriptionView;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.purchaseDatePicker = purchaseDatePicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers pass the parent explicitly. Inflating with
   * attachToRoot false returns the layout's own root, and a true attachParent with a null parent
   * fails at addView.
   */
  @NonNull
  public static AddPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.fragment_add_purchase_item, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPurchaseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run from currencyView to toolbar; the first one that returns null sets id for the
    // exception message.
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

      id = R.id.purchaseDatePicker;
      HlDatePickerView purchaseDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDatePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new AddPurchaseItemBinding((LinearLayout) rootView, currencyView, descriptionView,
          scrollView, nextButton, purchaseDatePicker, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
