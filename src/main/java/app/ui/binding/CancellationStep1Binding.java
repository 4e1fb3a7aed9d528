/*
 * Holds direct references to the fourteen child views of the cancellation step-one layout, whose
 * root is a LinearLayout. The static inflate method builds the view tree from that layout and
 * hands the root to bind. bind looks up each child by id in a fixed order and either returns a
 * filled instance or throws, naming the first id it could not find. Callers then reach the widgets
 * through the public final fields and attach the whole tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancellationStep1Binding implements ViewBinding {
  /**
   * The root of the bound tree stays private and is reachable only through getRoot, so callers
   * cannot swap it for another view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding always refers to the
   * views of the tree it was bound to. Binding a new tree means calling bind again on its root.
   */
  @NonNull
  public final HlSingleLineInputView companyView;

  @NonNull
  public final HlConfirmView coveredByOtherInsuranceView;

  @NonNull
  public final HlDatePickerView curtailmentDateTimePicker;

  @NonNull
  public final HlDatePickerView curtailmentNotifyDateTimePicker;

  @NonNull
  public final HlSingleLineInputAreaView descriptionView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlConfirmView isCovid19;

  @NonNull
  public final HlSingleLineView nameView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDatePickerView occurDateTimePicker;

  @NonNull
  public final HlSingleLineInputView placeView;

  @NonNull
  public final HlSingleLineInputView policyNoView;

  @NonNull
  public final HlSingleLineDropDownView reasonView;

  @NonNull
  public final HlSingleLineInputView scheduledTravelView;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * fourteen null checks.
   */
  private CancellationStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView companyView,
      @NonNull HlConfirmView coveredByOtherInsuranceView,
      @NonNull HlDatePickerView curtailmentDateTimePicker,
      @NonNull HlDatePickerView curtailmentNotifyDateTimePicker,
      @NonNull HlSingleLineInputAreaView descriptionView, @NonNull HlScrollView hlScrollView,
      @NonNull HlConfirmView isCovid19, @NonNull HlSingleLineView nameView,
      @NonNull LocalizedButton nextButton, @NonNull HlDatePickerView occurDateTimePicker,
      @NonNull HlSingleLineInputView placeView, @NonNull HlSingleLineInputView policyNoView,
      @NonNull HlSingleLineDropDownView reasonView,
      @NonNull HlSingleLineInputView scheduledTravelView) {
    this.rootView = rootView;
    this.companyView = companyView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.curtailmentDateTimePicker = curtailmentDateTimePicker;
    this.curtailmentNotifyDateTimePicker = curtailmentNotifyDateTimePicker;
    this.descriptionView = descriptionView;
    this.hlScrollView = hlScrollView;
    this.isCovid19 = isCovid19;
    this.nameView = nameView;
    this.nextButton = nextButton;
    this.occurDateTimePicker = occurDateTimePicker;
    this.placeView = placeView;
    this.policyNoView = policyNoView;
    this.reasonView = reasonView;
    this.scheduledTravelView = scheduledTravelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding this view to a parent brings
    // every bound child with it.
    return rootView;
  }

  @NonNull
  public static CancellationStep1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    // The labeled block lets any failed lookup jump straight past the return. Only the final
    // return leaves the block normally, so reaching the code after it means some id was not found.
    missingId: {
      // Lookups run in this order, and the order decides which id gets reported. If both
      // reasonView and scheduledTravelView are absent, the break at the reasonView check fires
      // first and the message names reasonView.
      id = R.id.companyView;
      // findChildViewById returns null when no view under rootView carries the id. The target type
      // comes from the variable, so a view of another class under this id throws
      // ClassCastException rather than yielding null.
      HlSingleLineInputView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.coveredByOtherInsuranceView;
      HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.curtailmentDateTimePicker;
      HlDatePickerView curtailmentDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (curtailmentDateTimePicker == null) {
        break missingId;
      }

      id = R.id.curtailmentNotifyDateTimePicker;
      HlDatePickerView curtailmentNotifyDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (curtailmentNotifyDateTimePicker == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      HlSingleLineInputAreaView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.isCovid19;
      HlConfirmView isCovid19 = ViewBindings.findChildViewById(rootView, id);
      if (isCovid19 == null) {
        break missingId;
      }

      id = R.id.nameView;
      HlSingleLineView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occurDateTimePicker;
      HlDatePickerView occurDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTimePicker == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineInputView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineInputView policyNoView = ViewBindings.findChildViewById(rootView, id);
      if (policyNoView == null) {
        break missingId;
      }

      id = R.id.reasonView;
      HlSingleLineDropDownView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.scheduledTravelView;
      HlSingleLineInputView scheduledTravelView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTravelView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even after every child was found.
      return new CancellationStep1Binding((LinearLayout) rootView, companyView,
          coveredByOtherInsuranceView, curtailmentDateTimePicker, curtailmentNotifyDateTimePicker,
          descriptionView, hlScrollView, isCovid19, nameView, nextButton, occurDateTimePicker,
          placeView, policyNoView, reasonView, scheduledTravelView);
    }
    // Turns the numeric id left by the break into its full resource name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in keeping with the NonNull fields,
    // instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CancellationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout params,
    // while the attach decision is left to the next lines.
    View root = inflater.inflate(R.layout.fragment_cancellation_step_1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws only after its root
    // was already added to parent.
    return bind(root);
  }
}
