/*
 * Holds the views of a form layout: three single-line inputs, a date drop-down, a next button and
 * a toolbar under a LinearLayout root. inflate loads the layout detached, adds it to the parent if
 * asked, then hands it to bind. bind looks up each child by id in a fixed order and either builds
 * the holder with all six or throws for the first one it cannot find. Only the three-argument
 * inflate exists, so callers must supply a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddLossHouseholdItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public view field is final and assigned once in the constructor, so the references stay
   * fixed for the binding's lifetime.
   */
  @NonNull
  public final HlSingleLineInputView acquisitionClaimAmount;

  @NonNull
  public final HlSingleLineInputView acquisitionCost;

  @NonNull
  public final HlDateDropDownView acquisitionDatePicker;

  @NonNull
  public final HlSingleLineInputView lostPropertyDescription;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  private AddLossHouseholdItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull HlSingleLineInputView acquisitionClaimAmount,
      @NonNull HlSingleLineInputView acquisitionCost,
      @NonNull HlDateDropDownView acquisitionDatePicker,
      @NonNull HlSingleLineInputView lostPropertyDescription,
      @NonNull LocalizedButton nextButton, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.acquisitionClaimAmount = acquisitionClaimAmount;
    this.acquisitionCost = acquisitionCost;
    this.acquisitionDatePicker = acquisitionDatePicker;
    this.lostPropertyDescription = lostPropertyDescription;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddLossHouseholdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater: false here plus the explicit addView below
    // means the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_add_loss_household_item, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLossHouseholdItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in alphabetical id order. If acquisition_cost is missing, id already holds
    // acquisition_cost, not acquisition_claim_amount, when the block is left.
    missingId: {
      id = R.id.acquisition_claim_amount;
      HlSingleLineInputView acquisitionClaimAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.acquisition_claim_amount);
      if (acquisitionClaimAmount == null) {
        break missingId;
      }

      id = R.id.acquisition_cost;
      HlSingleLineInputView acquisitionCost = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.acquisition_cost);
      if (acquisitionCost == null) {
        break missingId;
      }

      id = R.id.acquisition_date_picker;
      HlDateDropDownView acquisitionDatePicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.acquisition_date_picker);
      if (acquisitionDatePicker == null) {
        break missingId;
      }

      id = R.id.lost_property_description;
      HlSingleLineInputView lostPropertyDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lost_property_description);
      if (lostPropertyDescription == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.next_button);
      if (nextButton == null) {
        break missingId;
      }

      // The toolbar is looked up like any other child, so a layout without it fails here rather
      // than when a caller first touches the toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // All six references are non-null at this point. The cast is the only remaining way bind can
      // fail.
      return new AddLossHouseholdItemBinding((LinearLayout) rootView, acquisitionClaimAmount,
          acquisitionCost, acquisitionDatePicker, lostPropertyDescription, nextButton, toolbar);
    }
    // The numeric id becomes its resource name, so the message reads as a name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
