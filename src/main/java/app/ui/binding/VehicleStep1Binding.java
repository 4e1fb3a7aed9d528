/*
 * Wraps the fragment_vehicle_step_1 layout: a LinearLayout root with eighteen children, among them
 * text inputs, currency views, date-time pickers, confirm views, a scroll view and a next button.
 * inflate builds the tree and hands it to bind, the only path to the private constructor. bind
 * looks up the eighteen IDs in a fixed order and returns an instance only when every lookup
 * succeeded, so no public field is ever null. If a lookup fails, bind stops there and throws a
 * NullPointerException naming that ID, without checking the rest.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlCurrencyView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * The binding for the fragment_vehicle_step_1 layout.
 */
public final class VehicleStep1Binding implements ViewBinding {
  /**
   * The bound root, which getRoot returns as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlSingleLineInputView caseNoView;

  @NonNull
  public final HlCurrencyView claimAmountView;

  /**
   * The only field of type HlSingleLineInputAreaView here; the other text inputs are
   * HlSingleLineInputView.
   */
  @NonNull
  public final HlSingleLineInputAreaView descriptionView;

  @NonNull
  public final HlSingleLineInputView diagnosisDescriptionView;

  @NonNull
  public final HlConfirmView drivingLicenseConfirm;

  /**
   * Looked up by R.id.hlScrollView, a different ID from the hl_scroll_view used by other bindings
   * for a field of the same name.
   */
  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlSingleLineInputView insuranceCompanyNameView;

  @NonNull
  public final HlSingleLineInputView insurancePolicyNoView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDateTimePickerView occurDateTimeView;

  @NonNull
  public final HlConfirmView otherConfirm;

  @NonNull
  public final HlSingleLineInputView placeView;

  @NonNull
  public final HlConfirmView policeConfirmView;

  @NonNull
  public final HlConfirmView rentalConfirm;

  @NonNull
  public final HlDateTimePickerView reportingDateView;

  @NonNull
  public final HlCurrencyView selfAmountView;

  @NonNull
  public final HlSingleLineInputView stationAddressView;

  @NonNull
  public final HlSingleLineInputView stationNameView;

  /**
   * Takes the root first, then the eighteen children in the same alphabetical order bind finds
   * them. Being private, it is reached only from bind.
   */
  private VehicleStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlSingleLineInputView caseNoView, @NonNull HlCurrencyView claimAmountView,
      @NonNull HlSingleLineInputAreaView descriptionView,
      @NonNull HlSingleLineInputView diagnosisDescriptionView,
      @NonNull HlConfirmView drivingLicenseConfirm, @NonNull HlScrollView hlScrollView,
      @NonNull HlSingleLineInputView insuranceCompanyNameView,
      @NonNull HlSingleLineInputView insurancePolicyNoView, @NonNull LocalizedButton nextButton,
      @NonNull HlDateTimePickerView occurDateTimeView, @NonNull HlConfirmView otherConfirm,
      @NonNull HlSingleLineInputView placeView, @NonNull HlConfirmView policeConfirmView,
      @NonNull HlConfirmView rentalConfirm, @NonNull HlDateTimePickerView reportingDateView,
      @NonNull HlCurrencyView selfAmountView, @NonNull HlSingleLineInputView stationAddressView,
      @NonNull HlSingleLineInputView stationNameView) {
    this.rootView = rootView;
    this.caseNoView = caseNoView;
    this.claimAmountView = claimAmountView;
    this.descriptionView = descriptionView;
    this.diagnosisDescriptionView = diagnosisDescriptionView;
    this.drivingLicenseConfirm = drivingLicenseConfirm;
    this.hlScrollView = hlScrollView;
    this.insuranceCompanyNameView = insuranceCompanyNameView;
    this.insurancePolicyNoView = insurancePolicyNoView;
    this.nextButton = nextButton;
    this.occurDateTimeView = occurDateTimeView;
    this.otherConfirm = otherConfirm;
    this.placeView = placeView;
    this.policeConfirmView = policeConfirmView;
    this.rentalConfirm = rentalConfirm;
    this.reportingDateView = reportingDateView;
    this.selfAmountView = selfAmountView;
    this.stationAddressView = stationAddressView;
    this.stationNameView = stationNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because false is passed. A requested attachment happens
    // below through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleStep1Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup and read after the block, so on a break it identifies
    // the failed view. Example: if selfAmountView and stationNameView are both absent, bind breaks
    // at selfAmountView, the sixteenth of eighteen lookups, and never looks for stationNameView.
    missingId: {
      id = R.id.caseNoView;
      HlSingleLineInputView caseNoView = ViewBindings.findChildViewById(rootView, id);
      if (caseNoView == null) {
        break missingId;
      }

      id = R.id.claimAmountView;
      HlCurrencyView claimAmountView = ViewBindings.findChildViewById(rootView, id);
      if (claimAmountView == null) {
        break missingId;
      }

      // The view found under this ID must be an HlSingleLineInputAreaView, or the assignment
      // throws ClassCastException. In the cancellation item binding the same ID name is bound as
      // an HlTwoContentView.
      id = R.id.descriptionView;
      HlSingleLineInputAreaView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.diagnosisDescriptionView;
      HlSingleLineInputView diagnosisDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisDescriptionView == null) {
        break missingId;
      }

      id = R.id.drivingLicenseConfirm;
      HlConfirmView drivingLicenseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseConfirm == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.insuranceCompanyNameView;
      HlSingleLineInputView insuranceCompanyNameView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCompanyNameView == null) {
        break missingId;
      }

      id = R.id.insurancePolicyNoView;
      HlSingleLineInputView insurancePolicyNoView = ViewBindings.findChildViewById(rootView, id);
      if (insurancePolicyNoView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occurDateTimeView;
      HlDateTimePickerView occurDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTimeView == null) {
        break missingId;
      }

      id = R.id.otherConfirm;
      HlConfirmView otherConfirm = ViewBindings.findChildViewById(rootView, id);
      if (otherConfirm == null) {
        break missingId;
      }

      id = R.id.placeView;
      HlSingleLineInputView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.policeConfirmView;
      HlConfirmView policeConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (policeConfirmView == null) {
        break missingId;
      }

      id = R.id.rentalConfirm;
      HlConfirmView rentalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rentalConfirm == null) {
        break missingId;
      }

      id = R.id.reportingDateView;
      HlDateTimePickerView reportingDateView = ViewBindings.findChildViewById(rootView, id);
      if (reportingDateView == null) {
        break missingId;
      }

      id = R.id.selfAmountView;
      HlCurrencyView selfAmountView = ViewBindings.findChildViewById(rootView, id);
      if (selfAmountView == null) {
        break missingId;
      }

      id = R.id.stationAddressView;
      HlSingleLineInputView stationAddressView = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressView == null) {
        break missingId;
      }

      id = R.id.stationNameView;
      HlSingleLineInputView stationNameView = ViewBindings.findChildViewById(rootView, id);
      if (stationNameView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the cast needs a
      // LinearLayout root. Several arguments share a type, such as the seven HlSingleLineInputView
      // values, so swapping two would compile but bind the wrong views.
      return new VehicleStep1Binding((LinearLayout) rootView, caseNoView, claimAmountView,
          descriptionView, diagnosisDescriptionView, drivingLicenseConfirm, hlScrollView,
          insuranceCompanyNameView, insurancePolicyNoView, nextButton, occurDateTimeView,
          otherConfirm, placeView, policeConfirmView, rentalConfirm, reportingDateView,
          selfAmountView, stationAddressView, stationNameView);
    }
    // Reached only by a break. The resource name of the failed ID goes into the message; if the
    // sixteenth lookup failed, for instance, it names the ID of selfAmountView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
