/*
 * Gives typed access to the twelve child views of the add household property layout, so callers
 * reach each input, the toolbar, the scroll view and the next button without their own lookups.
 * inflate builds the layout, optionally adds it to a parent, and hands the root view to bind. bind
 * looks up every child by id in a fixed order and, only when all are found, passes them with the
 * root to the private constructor. If a lookup comes back empty, bind stops there and throws a
 * NullPointerException naming that id, so a returned binding has every field set.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * Field names do not always match their ids: scrollView comes from R.id.hlScrollView and
 * improvedConfirm from R.id.improvedView, so search by id when changing the layout.
 */
public final class AddHouseholdPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlDateDropDownView acquisition;

  @NonNull
  public final HlSingleLineInputView acquisitionCost;

  @NonNull
  public final HlSingleLineInputView claimAmount;

  @NonNull
  public final HlSingleLineInputView description;

  @NonNull
  public final HlScrollView scrollView;

  @NonNull
  public final HlDateDropDownView improvedAcquisition;

  @NonNull
  public final HlSingleLineInputView improvedDescription;

  @NonNull
  public final HlConfirmView improvedConfirm;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlSingleLineInputView otherDescription;

  @NonNull
  public final HlSingleLineDropDownView propertyCategory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private AddHouseholdPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull HlDateDropDownView acquisition, @NonNull HlSingleLineInputView acquisitionCost,
      @NonNull HlSingleLineInputView claimAmount, @NonNull HlSingleLineInputView description,
      @NonNull HlScrollView scrollView, @NonNull HlDateDropDownView improvedAcquisition,
      @NonNull HlSingleLineInputView improvedDescription,
      @NonNull HlConfirmView improvedConfirm, @NonNull LocalizedButton nextButton,
      @NonNull HlSingleLineInputView otherDescription,
      @NonNull HlSingleLineDropDownView propertyCategory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acquisition = acquisition;
    this.acquisitionCost = acquisitionCost;
    this.claimAmount = claimAmount;
    this.description = description;
    this.scrollView = scrollView;
    this.improvedAcquisition = improvedAcquisition;
    this.improvedDescription = improvedDescription;
    this.improvedConfirm = improvedConfirm;
    this.nextButton = nextButton;
    this.otherDescription = otherDescription;
    this.propertyCategory = propertyCategory;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind; the LinearLayout type comes from the cast in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHouseholdPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type.
    // Passing false keeps the call returning the layout root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.add_household_home_content_property_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHouseholdPropertyBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out past the constructor call and falls through to
    // the exception below. The lookups run in declaration order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.acquisitionView;
      HlDateDropDownView acquisition = ViewBindings.findChildViewById(rootView, id);
      if (acquisition == null) {
        break missingId;
      }

      // The acquisitionCost field is filled from R.id.acquisitonCostView, spelled exactly as here.
      id = R.id.acquisitonCostView;
      HlSingleLineInputView acquisitionCost = ViewBindings.findChildViewById(rootView, id);
      if (acquisitionCost == null) {
        break missingId;
      }

      id = R.id.claimAmountView;
      HlSingleLineInputView claimAmount = ViewBindings.findChildViewById(rootView, id);
      if (claimAmount == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlSingleLineInputView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.improvedAcquisitionView;
      HlDateDropDownView improvedAcquisition = ViewBindings.findChildViewById(rootView, id);
      if (improvedAcquisition == null) {
        break missingId;
      }

      id = R.id.improvedDescriptionView;
      HlSingleLineInputView improvedDescription = ViewBindings.findChildViewById(rootView, id);
      if (improvedDescription == null) {
        break missingId;
      }

      id = R.id.improvedView;
      HlConfirmView improvedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (improvedConfirm == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.otherDescriptionView;
      HlSingleLineInputView otherDescription = ViewBindings.findChildViewById(rootView, id);
      if (otherDescription == null) {
        break missingId;
      }

      id = R.id.propertyCategoryView;
      HlSingleLineDropDownView propertyCategory = ViewBindings.findChildViewById(rootView, id);
      if (propertyCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a LinearLayout.
      return new AddHouseholdPropertyBinding((LinearLayout) rootView, acquisition,
          acquisitionCost, claimAmount, description, scrollView, improvedAcquisition,
          improvedDescription, improvedConfirm, nextButton, otherDescription, propertyCategory,
          toolbar);
    }
    // getResourceName yields a full name of the form package:id/entry, for example ending in
    // id/toolbar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
