/*
 * Binds the eight views of the baggage damage item form layout to typed public fields, so callers
 * do not look them up by id. Either inflate builds the layout and hands it to bind, or a caller
 * passes an already-inflated root to bind directly. bind looks up each child in a fixed order and
 * stops at the first absent one, throwing with that view's resource name. Only when all eight are
 * found does it cast the root to LinearLayout and build the instance. All fields are final and set
 * once in the private constructor, so a binding keeps the views of the tree it was built from.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

public final class AddBaggageDamageItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower LinearLayout type that
   * the ViewBinding contract allows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView acquisitionAmount;

  @NonNull
  public final HlDateDropDownView acquisitionDate;

  @NonNull
  public final HlSingleLineInputView claimAmount;

  @NonNull
  public final HlSingleLineInputView description;

  @NonNull
  public final HlScrollView scrollView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlSingleLineDropDownView propertyCategory;

  @NonNull
  public final Toolbar toolbar;

  private AddBaggageDamageItemBinding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView acquisitionAmount,
      @NonNull HlDateDropDownView acquisitionDate, @NonNull HlSingleLineInputView claimAmount,
      @NonNull HlSingleLineInputView description, @NonNull HlScrollView scrollView,
      @NonNull LocalizedButton nextButton, @NonNull HlSingleLineDropDownView propertyCategory,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acquisitionAmount = acquisitionAmount;
    this.acquisitionDate = acquisitionDate;
    this.claimAmount = claimAmount;
    this.description = description;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.propertyCategory = propertyCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBaggageDamageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets layout params generated from parent, if one is
    // given, without being added yet. With a null parent it gets none.
    View root = inflater.inflate(R.layout.fragment_add_baggage_damage_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBaggageDamageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view just
    // found missing. For example, if acquisitonAmountView exists but acquisitonDatePicker does
    // not, id holds R.id.acquisitonDatePicker at the break and the message reports that name. Only
    // the first missing view is reported.
    missingId: {
      id = R.id.acquisitonAmountView;
      HlSingleLineInputView acquisitionAmount = ViewBindings.findChildViewById(rootView, R.id.acquisitonAmountView);
      if (acquisitionAmount == null) {
        break missingId;
      }

      id = R.id.acquisitonDatePicker;
      HlDateDropDownView acquisitionDate = ViewBindings.findChildViewById(rootView, R.id.acquisitonDatePicker);
      if (acquisitionDate == null) {
        break missingId;
      }

      id = R.id.claimAmountView;
      HlSingleLineInputView claimAmount = ViewBindings.findChildViewById(rootView, R.id.claimAmountView);
      if (claimAmount == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlSingleLineInputView description = ViewBindings.findChildViewById(rootView, R.id.descriptionView);
      if (description == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.hlScrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, R.id.next_button);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.propertyCategoryView;
      HlSingleLineDropDownView propertyCategory = ViewBindings.findChildViewById(rootView, R.id.propertyCategoryView);
      if (propertyCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new AddBaggageDamageItemBinding((LinearLayout) rootView, acquisitionAmount,
          acquisitionDate, claimAmount, description, scrollView, nextButton, propertyCategory,
          toolbar);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
