/*
 * Gives typed access to the first hospital claim step layout: thirteen child views, among them
 * form inputs, pickers, a scroll view and a next button, all under a LinearLayout root. inflate
 * creates the layout and passes its root to bind. bind searches for each of the thirteen ids in
 * turn, stops at the first one not found and throws; otherwise it passes all of them to the
 * private constructor. Because the constructor is reachable only from bind, any instance holds
 * non-null references to every listed view. getRoot returns the root as a LinearLayout rather than
 * a plain View.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

/** View Binding object for {@code R.layout.fragment_hospital_step_1}. */
public final class HospitalStep1Binding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final HlConfirmView coveredByOtherInsuranceView;

  @NonNull public final HlSingleLineInputAreaView descriptionInput;

  @NonNull public final HlSingleLineInputView diagnosisInput;

  @NonNull public final HlSingleLineInputView doctorNameAddressInput;

  @NonNull public final HlSingleLineView domesticHelperNameView;

  @NonNull public final HlScrollView hlScrollView;

  @NonNull public final HlSingleLineInputView insuranceCompanyNameView;

  @NonNull public final HlSingleLineInputView insurancePolicyNoView;

  @NonNull public final LocalizedButton nextButton;

  @NonNull public final HlDateTimePickerView occurDateTimePicker;

  @NonNull public final HlSingleLineInputView placeInput;

  @NonNull public final HlSingleLineInputView relationshipView;

  @NonNull public final HlDatePickerView serviceCommencementDatePicker;

  /**
   * The parameters follow the same order as the lookups in bind and the argument list of its
   * return statement. If one is reordered without the other, views of the same type, such as the
   * several HlSingleLineInputView fields, would swap without a compile error.
   */
  private HospitalStep1Binding(
      @NonNull LinearLayout rootView,
      @NonNull HlConfirmView coveredByOtherInsuranceView,
      @NonNull HlSingleLineInputAreaView descriptionInput,
      @NonNull HlSingleLineInputView diagnosisInput,
      @NonNull HlSingleLineInputView doctorNameAddressInput,
      @NonNull HlSingleLineView domesticHelperNameView,
      @NonNull HlScrollView hlScrollView,
      @NonNull HlSingleLineInputView insuranceCompanyNameView,
      @NonNull HlSingleLineInputView insurancePolicyNoView,
      @NonNull LocalizedButton nextButton,
      @NonNull HlDateTimePickerView occurDateTimePicker,
      @NonNull HlSingleLineInputView placeInput,
      @NonNull HlSingleLineInputView relationshipView,
      @NonNull HlDatePickerView serviceCommencementDatePicker) {
    this.rootView = rootView;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionInput = descriptionInput;
    this.diagnosisInput = diagnosisInput;
    this.doctorNameAddressInput = doctorNameAddressInput;
    this.domesticHelperNameView = domesticHelperNameView;
    this.hlScrollView = hlScrollView;
    this.insuranceCompanyNameView = insuranceCompanyNameView;
    this.insurancePolicyNoView = insurancePolicyNoView;
    this.nextButton = nextButton;
    this.occurDateTimePicker = occurDateTimePicker;
    this.placeInput = placeInput;
    this.relationshipView = relationshipView;
    this.serviceCommencementDatePicker = serviceCommencementDatePicker;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalStep1Binding bind(@NonNull View rootView) {
    // id records the id currently being searched for, and it is read after the block when a lookup
    // fails.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null if no view has this id. The
      // result is cast to the declared type on assignment, so a view with the right id but another
      // class throws ClassCastException instead of reaching the null check.
      id = R.id.coveredByOtherInsuranceView;
      HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      HlSingleLineInputAreaView descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      // Worked case: if diagnosisInput is missing but the two earlier views are present, this
      // check breaks with id equal to R.id.diagnosisInput. The thrown message is "Missing required
      // view with ID: " followed by its package:type/entry name, and none of the ten later ids are
      // looked up.
      id = R.id.diagnosisInput;
      HlSingleLineInputView diagnosisInput = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisInput == null) {
        break missingId;
      }

      id = R.id.doctorNameAddressInput;
      HlSingleLineInputView doctorNameAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameAddressInput == null) {
        break missingId;
      }

      id = R.id.domesticHelperNameView;
      HlSingleLineView domesticHelperNameView = ViewBindings.findChildViewById(rootView, id);
      if (domesticHelperNameView == null) {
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

      id = R.id.occurDateTimePicker;
      HlDateTimePickerView occurDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTimePicker == null) {
        break missingId;
      }

      id = R.id.placeInput;
      HlSingleLineInputView placeInput = ViewBindings.findChildViewById(rootView, id);
      if (placeInput == null) {
        break missingId;
      }

      id = R.id.relationshipView;
      HlSingleLineInputView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.serviceCommencementDatePicker;
      HlDatePickerView serviceCommencementDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (serviceCommencementDatePicker == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // even after every child was found.
      return new HospitalStep1Binding((LinearLayout) rootView, coveredByOtherInsuranceView,
          descriptionInput, diagnosisInput, doctorNameAddressInput, domesticHelperNameView,
          hlScrollView, insuranceCompanyNameView, insurancePolicyNoView, nextButton,
          occurDateTimePicker, placeInput, relationshipView, serviceCommencementDatePicker);
    }
    // Resolves the failed id to its resource name for the message. A missing view is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HospitalStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which bind needs,
    // while parent still provides layout params. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_hospital_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
