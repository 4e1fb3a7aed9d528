/*
 * Wraps the inflated hospital cash step 1 layout in an object whose 32 public final fields point
 * straight at its named child views, so callers need not look up ids again. inflate builds the
 * view tree from the layout resource, optionally adds it to a parent, and hands the root to bind.
 * bind looks up every required child in a fixed order and only then calls the private constructor;
 * otherwise it throws, naming the first id it could not find. The binding holds references only,
 * so it stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputWithoutErrorView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

/**
 * Implementing ViewBinding lets code written against that interface call getRoot without knowing
 * this layout; the constructor is private, so instances come only from bind.
 */
public final class HospitalCashStep1Binding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, and does so only after all child lookups,
     * so a root of another type fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HlDateTimePickerView accidentDateTimeView;

    @NonNull
    public final HlSingleLineInputAreaView accidentDescriptionView;

    @NonNull
    public final HlSingleLineInputView accidentPlaceView;

    /**
     * Held as a plain LinearLayout, so only ViewGroup operations such as visibility or child
     * access are available on it through this field.
     */
    @NonNull
    public final LinearLayout accidentView;

    @NonNull
    public final HlDateTimePickerView admissionDateTimeView;

    @NonNull
    public final HlConfirmView causeAccidentView;

    /**
     * Container, layout, title and confirm view for other-insurance cover are four separate
     * lookups; findChildViewById searches all descendants of the root, so the binding keeps them
     * side by side whatever their nesting in the tree.
     */
    @NonNull
    public final LinearLayout coveredByOtherInsuranceContainer;

    @NonNull
    public final FrameLayout coveredByOtherInsuranceLayout;

    @NonNull
    public final HlTitleActionView coveredByOtherInsuranceTitle;

    @NonNull
    public final HlConfirmView coveredByOtherInsuranceView;

    @NonNull
    public final HlSingleLineInputView descriptionView;

    @NonNull
    public final HlSingleLineInputView diagnosisView;

    @NonNull
    public final HlDateTimePickerView dischargeDateTimeView;

    @NonNull
    public final HlSingleLineInputWithoutErrorView familyNameAddressView;

    @NonNull
    public final HlMultipleAlertDialogView headView;

    /**
     * Found by its own id under the root like any other child; it is not the root, which getRoot
     * returns separately as a LinearLayout.
     */
    @NonNull
    public final HlScrollView hlScrollView;

    @NonNull
    public final HlSingleLineInputView hospitalNameView;

    /**
     * One of five HlMultipleAlertDialogView fields, with headView, lowerLimbsView, neckTrunkView
     * and upperLimbsView; because they share a type, only their ids in bind tell them apart.
     */
    @NonNull
    public final HlMultipleAlertDialogView injurySideView;

    @NonNull
    public final HlMultipleAlertDialogView lowerLimbsView;

    /**
     * Looked up unconditionally like natureInjuryView, so both must exist in the tree for bind to
     * succeed, whatever the drop-down's state.
     */
    @NonNull
    public final HlSingleLineInputView natureInjuryOtherView;

    @NonNull
    public final HlSingleLineDropDownView natureInjuryView;

    @NonNull
    public final HlMultipleAlertDialogView neckTrunkView;

    @NonNull
    public final LocalizedButton nextButton;

    /**
     * Same four-part grouping as the other-insurance views: FrameLayout, HlConfirmView,
     * LinearLayout container and HlTitleActionView title, each resolved by its own id.
     */
    @NonNull
    public final FrameLayout priorTreatmentLayout;

    @NonNull
    public final HlConfirmView priorTreatmentView;

    @NonNull
    public final LinearLayout priorTreatmentViewContainer;

    @NonNull
    public final HlTitleActionView priorTreatmentViewTitle;

    @NonNull
    public final HlMultipleAlertDialogView upperLimbsView;

    @NonNull
    public final HlSingleLineInputView witnessAddressView;

    @NonNull
    public final HlSingleLineInputView witnessNameView;

    @NonNull
    public final HlSingleLineInputView witnessPhoneView;

    @NonNull
    public final HlConfirmView witnessView;

    /**
     * Takes the root first and then every child in the order the fields are declared, which is
     * also bind's lookup order. Several arguments share a type (eight are HlSingleLineInputView),
     * so swapping two of them would still compile but wire views to the wrong fields.
     */
    private HospitalCashStep1Binding(@NonNull LinearLayout rootView,
            @NonNull HlDateTimePickerView accidentDateTimeView,
            @NonNull HlSingleLineInputAreaView accidentDescriptionView,
            @NonNull HlSingleLineInputView accidentPlaceView, @NonNull LinearLayout accidentView,
            @NonNull HlDateTimePickerView admissionDateTimeView,
            @NonNull HlConfirmView causeAccidentView,
            @NonNull LinearLayout coveredByOtherInsuranceContainer,
            @NonNull FrameLayout coveredByOtherInsuranceLayout,
            @NonNull HlTitleActionView coveredByOtherInsuranceTitle,
            @NonNull HlConfirmView coveredByOtherInsuranceView,
            @NonNull HlSingleLineInputView descriptionView,
            @NonNull HlSingleLineInputView diagnosisView,
            @NonNull HlDateTimePickerView dischargeDateTimeView,
            @NonNull HlSingleLineInputWithoutErrorView familyNameAddressView,
            @NonNull HlMultipleAlertDialogView headView, @NonNull HlScrollView hlScrollView,
            @NonNull HlSingleLineInputView hospitalNameView,
            @NonNull HlMultipleAlertDialogView injurySideView,
            @NonNull HlMultipleAlertDialogView lowerLimbsView,
            @NonNull HlSingleLineInputView natureInjuryOtherView,
            @NonNull HlSingleLineDropDownView natureInjuryView,
            @NonNull HlMultipleAlertDialogView neckTrunkView, @NonNull LocalizedButton nextButton,
            @NonNull FrameLayout priorTreatmentLayout, @NonNull HlConfirmView priorTreatmentView,
            @NonNull LinearLayout priorTreatmentViewContainer,
            @NonNull HlTitleActionView priorTreatmentViewTitle,
            @NonNull HlMultipleAlertDialogView upperLimbsView,
            @NonNull HlSingleLineInputView witnessAddressView,
            @NonNull HlSingleLineInputView witnessNameView,
            @NonNull HlSingleLineInputView witnessPhoneView, @NonNull HlConfirmView witnessView) {
        this.rootView = rootView;
        this.accidentDateTimeView = accidentDateTimeView;
        this.accidentDescriptionView = accidentDescriptionView;
        this.accidentPlaceView = accidentPlaceView;
        this.accidentView = accidentView;
        this.admissionDateTimeView = admissionDateTimeView;
        this.causeAccidentView = causeAccidentView;
        this.coveredByOtherInsuranceContainer = coveredByOtherInsuranceContainer;
        this.coveredByOtherInsuranceLayout = coveredByOtherInsuranceLayout;
        this.coveredByOtherInsuranceTitle = coveredByOtherInsuranceTitle;
        this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
        this.descriptionView = descriptionView;
        this.diagnosisView = diagnosisView;
        this.dischargeDateTimeView = dischargeDateTimeView;
        this.familyNameAddressView = familyNameAddressView;
        this.headView = headView;
        this.hlScrollView = hlScrollView;
        this.hospitalNameView = hospitalNameView;
        this.injurySideView = injurySideView;
        this.lowerLimbsView = lowerLimbsView;
        this.natureInjuryOtherView = natureInjuryOtherView;
        this.natureInjuryView = natureInjuryView;
        this.neckTrunkView = neckTrunkView;
        this.nextButton = nextButton;
        this.priorTreatmentLayout = priorTreatmentLayout;
        this.priorTreatmentView = priorTreatmentView;
        this.priorTreatmentViewContainer = priorTreatmentViewContainer;
        this.priorTreatmentViewTitle = priorTreatmentViewTitle;
        this.upperLimbsView = upperLimbsView;
        this.witnessAddressView = witnessAddressView;
        this.witnessNameView = witnessNameView;
        this.witnessPhoneView = witnessPhoneView;
        this.witnessView = witnessView;
    }

    /**
     * Narrows the interface's View return type to LinearLayout, so callers get the root's concrete
     * type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent to the inflater lets the new root receive layout parameters generated by
     * parent even when it is not attached; attaching, if asked for, happens in a separate step
     * below.
     */
    @NonNull
    public static HospitalCashStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root; with true it would
        // return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_hospital_cash_step_1, parent, false);
        // parent is dereferenced only in this branch, so a null parent is accepted only when
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root after any attaching, so the same child checks apply
        // whether or not it was added to parent.
        return bind(root);
    }

    @NonNull
    public static HospitalCashStep1Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that just failed, which the code after the block turns into the error message.
        int id;
        // The block is left either by the return at its end, once all 32 lookups succeed, or by
        // break at the first null; only the break path reaches the throw. Lookups stop at the
        // first failure, so if head_view and witness_view were both absent, only head_view would
        // be named.
        missingId: {
            id = R.id.accident_date_time_view;
            // findChildViewById searches the children of rootView and their descendants and
            // returns null when no view has the id; the result is assigned straight to the
            // declared type, so a view with the right id but another class fails with
            // ClassCastException rather than returning null.
            HlDateTimePickerView accidentDateTimeView = ViewBindings.findChildViewById(rootView, id);
            if (accidentDateTimeView == null) {
                break missingId;
            }

            // Every lookup repeats this order: assign id, search, break on null; setting id before
            // the search is what keeps the error message pointing at the view that failed.
            id = R.id.accident_description_view;
            HlSingleLineInputAreaView accidentDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (accidentDescriptionView == null) {
                break missingId;
            }

            id = R.id.accident_place_view;
            HlSingleLineInputView accidentPlaceView = ViewBindings.findChildViewById(rootView, id);
            if (accidentPlaceView == null) {
                break missingId;
            }

            id = R.id.accident_view;
            LinearLayout accidentView = ViewBindings.findChildViewById(rootView, id);
            if (accidentView == null) {
                break missingId;
            }

            id = R.id.admission_date_time_view;
            HlDateTimePickerView admissionDateTimeView = ViewBindings.findChildViewById(rootView, id);
            if (admissionDateTimeView == null) {
                break missingId;
            }

            id = R.id.cause_accident_view;
            HlConfirmView causeAccidentView = ViewBindings.findChildViewById(rootView, id);
            if (causeAccidentView == null) {
                break missingId;
            }

            id = R.id.covered_by_other_insurance_container;
            LinearLayout coveredByOtherInsuranceContainer = ViewBindings.findChildViewById(rootView, id);
            if (coveredByOtherInsuranceContainer == null) {
                break missingId;
            }

            id = R.id.covered_by_other_insurance_layout;
            FrameLayout coveredByOtherInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
            if (coveredByOtherInsuranceLayout == null) {
                break missingId;
            }

            id = R.id.covered_by_other_insurance_title;
            HlTitleActionView coveredByOtherInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
            if (coveredByOtherInsuranceTitle == null) {
                break missingId;
            }

            id = R.id.covered_by_other_insurance_view;
            HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
            if (coveredByOtherInsuranceView == null) {
                break missingId;
            }

            id = R.id.description_view;
            HlSingleLineInputView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.diagnosis_view;
            HlSingleLineInputView diagnosisView = ViewBindings.findChildViewById(rootView, id);
            if (diagnosisView == null) {
                break missingId;
            }

            id = R.id.discharge_date_time_view;
            HlDateTimePickerView dischargeDateTimeView = ViewBindings.findChildViewById(rootView, id);
            if (dischargeDateTimeView == null) {
                break missingId;
            }

            id = R.id.family_name_address_view;
            HlSingleLineInputWithoutErrorView familyNameAddressView = ViewBindings.findChildViewById(rootView, id);
            if (familyNameAddressView == null) {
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

            id = R.id.hospital_name_view;
            HlSingleLineInputView hospitalNameView = ViewBindings.findChildViewById(rootView, id);
            if (hospitalNameView == null) {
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

            id = R.id.next_button;
            LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.prior_treatment_layout;
            FrameLayout priorTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (priorTreatmentLayout == null) {
                break missingId;
            }

            id = R.id.prior_treatment_view;
            HlConfirmView priorTreatmentView = ViewBindings.findChildViewById(rootView, id);
            if (priorTreatmentView == null) {
                break missingId;
            }

            id = R.id.prior_treatment_view_container;
            LinearLayout priorTreatmentViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (priorTreatmentViewContainer == null) {
                break missingId;
            }

            id = R.id.prior_treatment_view_title;
            HlTitleActionView priorTreatmentViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (priorTreatmentViewTitle == null) {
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

            // Reached only when every lookup found its view; the root's cast sits here, after the
            // children, which is why a wrongly typed root is reported only when all children
            // exist.
            return new HospitalCashStep1Binding((LinearLayout) rootView, accidentDateTimeView,
                    accidentDescriptionView, accidentPlaceView, accidentView, admissionDateTimeView,
                    causeAccidentView, coveredByOtherInsuranceContainer,
                    coveredByOtherInsuranceLayout, coveredByOtherInsuranceTitle,
                    coveredByOtherInsuranceView, descriptionView, diagnosisView,
                    dischargeDateTimeView, familyNameAddressView, headView, hlScrollView,
                    hospitalNameView, injurySideView, lowerLimbsView, natureInjuryOtherView,
                    natureInjuryView, neckTrunkView, nextButton, priorTreatmentLayout,
                    priorTreatmentView, priorTreatmentViewContainer, priorTreatmentViewTitle,
                    upperLimbsView, witnessAddressView, witnessNameView, witnessPhoneView,
                    witnessView);
        }
        // getResourceName turns the numeric id into the resource's full name in the form
        // package:type/entry, so the message shows an entry such as witness_view instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as an exception carrying that name rather than a null return, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
