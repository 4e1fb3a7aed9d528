/*
 * Holds typed, non-null references to the views of the fragment_accident_step_1 layout, so callers
 * reach each form widget without doing their own id lookups. Instances come only from bind, either
 * directly or through inflate, because the constructor is private. inflate creates the layout and
 * hands its root to bind. bind looks up thirty child ids under that root in a fixed order and
 * builds the object only when all of them are found. If any id has no view, no instance is made
 * and bind throws with that id's resource name.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlMultipleAlertDialogView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

/**
 * Implements ViewBinding, so generic code can accept any of these bindings and reach the layout
 * through getRoot alone.
 */
public final class AccidentStep1Binding implements ViewBinding {
  /**
   * The layout's own top view, which bind receives and casts. Unlike the child fields, it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlConfirmView ariseOutView;

  @NonNull
  public final HlSingleLineInputView companyView;

  /**
   * A plain LinearLayout container, looked up by its own id separately from
   * coveredByOtherInsuranceView. The same pairing of a LinearLayout with an HlConfirmView of the
   * same prefix holds for policeReportLayout and witnessLayout.
   */
  @NonNull
  public final LinearLayout coveredByOtherInsuranceLayout;

  @NonNull
  public final HlConfirmView coveredByOtherInsuranceView;

  @NonNull
  public final HlSingleLineInputAreaView descriptionView;

  @NonNull
  public final HlMultipleAlertDialogView headView;

  /**
   * Found under the root rather than being the root, so the LinearLayout root contains this scroll
   * view and not the other way round.
   */
  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlMultipleAlertDialogView injurySideView;

  @NonNull
  public final HlMultipleAlertDialogView lowerLimbsView;

  @NonNull
  public final HlSingleLineView nameView;

  @NonNull
  public final HlSingleLineInputView natureInjuryOtherView;

  @NonNull
  public final HlSingleLineDropDownView natureInjuryView;

  @NonNull
  public final HlMultipleAlertDialogView neckTrunkView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final HlDateTimePickerView occurDateTimeView;

  @NonNull
  public final HlSingleLineInputView placeView;

  @NonNull
  public final HlSingleLineInputView policeAddressView;

  @NonNull
  public final HlSingleLineInputView policeCaseReferenceNoView;

  @NonNull
  public final HlSingleLineInputView policeNameView;

  @NonNull
  public final HlDateTimePickerView policeReportDateTimePicker;

  @NonNull
  public final LinearLayout policeReportLayout;

  @NonNull
  public final HlConfirmView policeReportView;

  @NonNull
  public final HlSingleLineInputView policyNoView;

  @NonNull
  public final HlConfirmView requestFurtherTreatmentView;

  @NonNull
  public final HlMultipleAlertDialogView upperLimbsView;

  @NonNull
  public final HlSingleLineInputView witnessAddressView;

  @NonNull
  public final LinearLayout witnessLayout;

  @NonNull
  public final HlSingleLineInputView witnessNameView;

  @NonNull
  public final HlSingleLineInputView witnessPhoneView;

  @NonNull
  public final HlConfirmView witnessView;

  /**
   * Called only from bind, after all thirty lookups have succeeded, so no binding exists with a
   * null field. It stores the references as given and does no checks of its own.
   */
  private AccidentStep1Binding(@NonNull LinearLayout rootView,
      @NonNull HlConfirmView ariseOutView, @NonNull HlSingleLineInputView companyView,
      @NonNull LinearLayout coveredByOtherInsuranceLayout,
      @NonNull HlConfirmView coveredByOtherInsuranceView,
      @NonNull HlSingleLineInputAreaView descriptionView, @NonNull HlMultipleAlertDialogView headView,
      @NonNull HlScrollView hlScrollView, @NonNull HlMultipleAlertDialogView injurySideView,
      @NonNull HlMultipleAlertDialogView lowerLimbsView, @NonNull HlSingleLineView nameView,
      @NonNull HlSingleLineInputView natureInjuryOtherView,
      @NonNull HlSingleLineDropDownView natureInjuryView,
      @NonNull HlMultipleAlertDialogView neckTrunkView, @NonNull LocalizedButton nextButton,
      @NonNull HlDateTimePickerView occurDateTimeView, @NonNull HlSingleLineInputView placeView,
      @NonNull HlSingleLineInputView policeAddressView,
      @NonNull HlSingleLineInputView policeCaseReferenceNoView,
      @NonNull HlSingleLineInputView policeNameView,
      @NonNull HlDateTimePickerView policeReportDateTimePicker,
      @NonNull LinearLayout policeReportLayout, @NonNull HlConfirmView policeReportView,
      @NonNull HlSingleLineInputView policyNoView,
      @NonNull HlConfirmView requestFurtherTreatmentView,
      @NonNull HlMultipleAlertDialogView upperLimbsView,
      @NonNull HlSingleLineInputView witnessAddressView, @NonNull LinearLayout witnessLayout,
      @NonNull HlSingleLineInputView witnessNameView,
      @NonNull HlSingleLineInputView witnessPhoneView, @NonNull HlConfirmView witnessView) {
    this.rootView = rootView;
    this.ariseOutView = ariseOutView;
    this.companyView = companyView;
    this.coveredByOtherInsuranceLayout = coveredByOtherInsuranceLayout;
    this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
    this.descriptionView = descriptionView;
    this.headView = headView;
    this.hlScrollView = hlScrollView;
    this.injurySideView = injurySideView;
    this.lowerLimbsView = lowerLimbsView;
    this.nameView = nameView;
    this.natureInjuryOtherView = natureInjuryOtherView;
    this.natureInjuryView = natureInjuryView;
    this.neckTrunkView = neckTrunkView;
    this.nextButton = nextButton;
    this.occurDateTimeView = occurDateTimeView;
    this.placeView = placeView;
    this.policeAddressView = policeAddressView;
    this.policeCaseReferenceNoView = policeCaseReferenceNoView;
    this.policeNameView = policeNameView;
    this.policeReportDateTimePicker = policeReportDateTimePicker;
    this.policeReportLayout = policeReportLayout;
    this.policeReportView = policeReportView;
    this.policyNoView = policyNoView;
    this.requestFurtherTreatmentView = requestFurtherTreatmentView;
    this.upperLimbsView = upperLimbsView;
    this.witnessAddressView = witnessAddressView;
    this.witnessLayout = witnessLayout;
    this.witnessNameView = witnessNameView;
    this.witnessPhoneView = witnessPhoneView;
    this.witnessView = witnessView;
  }

  /**
   * Narrows the return type from the View that the interface declares to the LinearLayout that
   * bind cast, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null whenever attachToParent is true, since parent.addView is called on it.
   * With a null parent and false, the root is returned unattached.
   */
  @NonNull
  public static AccidentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is then used only to build the root's layout
    // params, and the inflater returns the layout root itself rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_accident_step_1, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same placement as letting the inflater attach,
      // while keeping root pointing at the layout root.
      parent.addView(root);
    }
    // If the inflated layout lacks a required id, bind throws here, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on a view tree from any source, not only on what inflate returns. Each id is looked up
   * under rootView in the order below, and the first null result ends the search, so only one
   * missing id is reported even when several are absent.
   */
  @NonNull
  public static AccidentStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the id that failed.
      // For example, if company_view is absent, id stays R.id.company_view, and the arise_out_view
      // check above has already passed.
      id = R.id.arise_out_view;
      // findChildViewById returns null rather than throwing when nothing has the id, which is what
      // lets each check below become a break.
      HlConfirmView ariseOutView = ViewBindings.findChildViewById(rootView, id);
      if (ariseOutView == null) {
        break missingId;
      }

      id = R.id.company_view;
      HlSingleLineInputView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.covered_by_other_insurance_layout;
      LinearLayout coveredByOtherInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceLayout == null) {
        break missingId;
      }

      id = R.id.covered_by_other_insurance_view;
      HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (coveredByOtherInsuranceView == null) {
        break missingId;
      }

      id = R.id.description_view;
      HlSingleLineInputAreaView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.head_view;
      HlMultipleAlertDialogView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hl_scroll_view;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.injury_side_view;
      HlMultipleAlertDialogView injurySideView = ViewBindings.findChildViewById(rootView, id);
      if (injurySideView == null) {
        break missingId;
      }

      id = R.id.lower_limbs_view;
      HlMultipleAlertDialogView lowerLimbsView = ViewBindings.findChildViewById(rootView, id);
      if (lowerLimbsView == null) {
        break missingId;
      }

      id = R.id.name_view;
      HlSingleLineView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nature_injury_other_view;
      HlSingleLineInputView natureInjuryOtherView = ViewBindings.findChildViewById(rootView, id);
      if (natureInjuryOtherView == null) {
        break missingId;
      }

      id = R.id.nature_injury_view;
      HlSingleLineDropDownView natureInjuryView = ViewBindings.findChildViewById(rootView, id);
      if (natureInjuryView == null) {
        break missingId;
      }

      id = R.id.neck_trunk_view;
      HlMultipleAlertDialogView neckTrunkView = ViewBindings.findChildViewById(rootView, id);
      if (neckTrunkView == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is written in camel case, matching the field name exactly.
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occur_date_time_view;
      HlDateTimePickerView occurDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (occurDateTimeView == null) {
        break missingId;
      }

      id = R.id.place_view;
      HlSingleLineInputView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.police_address_view;
      HlSingleLineInputView policeAddressView = ViewBindings.findChildViewById(rootView, id);
      if (policeAddressView == null) {
        break missingId;
      }

      id = R.id.police_case_reference_no_view;
      HlSingleLineInputView policeCaseReferenceNoView = ViewBindings.findChildViewById(rootView, id);
      if (policeCaseReferenceNoView == null) {
        break missingId;
      }

      id = R.id.police_name_view;
      HlSingleLineInputView policeNameView = ViewBindings.findChildViewById(rootView, id);
      if (policeNameView == null) {
        break missingId;
      }

      id = R.id.police_report_date_time_picker;
      HlDateTimePickerView policeReportDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (policeReportDateTimePicker == null) {
        break missingId;
      }

      id = R.id.police_report_layout;
      LinearLayout policeReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (policeReportLayout == null) {
        break missingId;
      }

      id = R.id.police_report_view;
      HlConfirmView policeReportView = ViewBindings.findChildViewById(rootView, id);
      if (policeReportView == null) {
        break missingId;
      }

      id = R.id.policy_no_view;
      HlSingleLineInputView policyNoView = ViewBindings.findChildViewById(rootView, id);
      if (policyNoView == null) {
        break missingId;
      }

      id = R.id.request_further_treatment_view;
      HlConfirmView requestFurtherTreatmentView = ViewBindings.findChildViewById(rootView, id);
      if (requestFurtherTreatmentView == null) {
        break missingId;
      }

      id = R.id.upper_limbs_view;
      HlMultipleAlertDialogView upperLimbsView = ViewBindings.findChildViewById(rootView, id);
      if (upperLimbsView == null) {
        break missingId;
      }

      id = R.id.witness_address_view;
      HlSingleLineInputView witnessAddressView = ViewBindings.findChildViewById(rootView, id);
      if (witnessAddressView == null) {
        break missingId;
      }

      id = R.id.witness_layout;
      LinearLayout witnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (witnessLayout == null) {
        break missingId;
      }

      id = R.id.witness_name_view;
      HlSingleLineInputView witnessNameView = ViewBindings.findChildViewById(rootView, id);
      if (witnessNameView == null) {
        break missingId;
      }

      id = R.id.witness_phone_view;
      HlSingleLineInputView witnessPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (witnessPhoneView == null) {
        break missingId;
      }

      id = R.id.witness_view;
      HlConfirmView witnessView = ViewBindings.findChildViewById(rootView, id);
      if (witnessView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. The cast to LinearLayout is the one
      // check on the root itself, so a root of another type throws ClassCastException here rather
      // than the missing-view error.
      return new AccidentStep1Binding((LinearLayout) rootView, ariseOutView, companyView,
          coveredByOtherInsuranceLayout, coveredByOtherInsuranceView, descriptionView, headView,
          hlScrollView, injurySideView, lowerLimbsView, nameView, natureInjuryOtherView,
          natureInjuryView, neckTrunkView, nextButton, occurDateTimeView, placeView,
          policeAddressView, policeCaseReferenceNoView, policeNameView, policeReportDateTimePicker,
          policeReportLayout, policeReportView, policyNoView, requestFurtherTreatmentView,
          upperLimbsView, witnessAddressView, witnessLayout, witnessNameView, witnessPhoneView,
          witnessView);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/entry.
    // The message therefore names the view as the layout does, for example ending in
    // id/witness_view if that was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind is declared @NonNull, so a missing view ends in this exception instead of a null
    // result. concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
