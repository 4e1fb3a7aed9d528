/*
 * Inflates and binds fragment_midavan_and_replacement_step_1, the form for a first step: five date
 * pickers, seven single-line inputs, a multi-line description input, a read-only name line, a
 * confirm view for other-insurance cover, a scroll view and a next button. inflate builds the tree
 * and hands its root to bind, which fetches the views in field order and throws as soon as one id
 * is not found. Callers receive either a fully populated binding or an exception naming the first
 * missing id.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

/**
 * Binds the seventeen form views of the first midavan step; every one is required.
 */
public final class MidavanStep1Binding implements ViewBinding {
    /**
     * Root of the form; bind casts the supplied view to LinearLayout once all seventeen lookups
     * have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An HlConfirmView here, unlike the HlTwoContentView of the same name in the baggage-delayed
     * layout, so code shared between the two cannot treat the fields as one type.
     */
    @NonNull
    public final HlConfirmView coveredByOtherInsuranceView;

    /**
     * The only HlSingleLineInputAreaView in the form; the other text inputs are
     * HlSingleLineInputView.
     */
    @NonNull
    public final HlSingleLineInputAreaView descriptionInput;

    @NonNull
    public final HlSingleLineInputView diagnosisInput;

    @NonNull
    public final HlSingleLineInputView doctorContactInput;

    @NonNull
    public final HlSingleLineInputView doctorNameInput;

    /**
     * An HlSingleLineView rather than an input view, the one name field of that type in this
     * binding.
     */
    @NonNull
    public final HlSingleLineView domesticHelperNameView;

    /**
     * One of the five HlDatePickerView fields; the others are immigrationNoticeDatePicker,
     * occurDatePicker, midavanDatePicker and serviceCommencementDatePicker.
     */
    @NonNull
    public final HlDatePickerView employmentTerminationDatePicker;

    @NonNull
    public final HlDatePickerView immigrationNoticeDatePicker;

    @NonNull
    public final HlSingleLineInputView insuranceCompanyNameView;

    @NonNull
    public final HlSingleLineInputView insurancePolicyNoView;

    /**
     * Bound under R.id.nextButton, a different id from the next_button used by the personal-effect
     * layout.
     */
    @NonNull
    public final LocalizedButton nextButton;

    @NonNull
    public final HlDatePickerView occurDatePicker;

    @NonNull
    public final HlSingleLineInputView placeInput;

    @NonNull
    public final HlDatePickerView midavanDatePicker;

    /**
     * Bound under R.id.scrollView, whereas the personal-effect binding finds its HlScrollView
     * under R.id.hlScrollView.
     */
    @NonNull
    public final HlScrollView scrollView;

    @NonNull
    public final HlDatePickerView serviceCommencementDatePicker;

    @NonNull
    public final HlSingleLineInputView serviceYearInput;

    /**
     * Invoked only by bind after every lookup has returned a view, so all seventeen arguments are
     * non-null.
     */
    private MidavanStep1Binding(@NonNull LinearLayout rootView,
            @NonNull HlConfirmView coveredByOtherInsuranceView,
            @NonNull HlSingleLineInputAreaView descriptionInput,
            @NonNull HlSingleLineInputView diagnosisInput,
            @NonNull HlSingleLineInputView doctorContactInput,
            @NonNull HlSingleLineInputView doctorNameInput,
            @NonNull HlSingleLineView domesticHelperNameView,
            @NonNull HlDatePickerView employmentTerminationDatePicker,
            @NonNull HlDatePickerView immigrationNoticeDatePicker,
            @NonNull HlSingleLineInputView insuranceCompanyNameView,
            @NonNull HlSingleLineInputView insurancePolicyNoView,
            @NonNull LocalizedButton nextButton, @NonNull HlDatePickerView occurDatePicker,
            @NonNull HlSingleLineInputView placeInput,
            @NonNull HlDatePickerView midavanDatePicker, @NonNull HlScrollView scrollView,
            @NonNull HlDatePickerView serviceCommencementDatePicker,
            @NonNull HlSingleLineInputView serviceYearInput) {
        this.rootView = rootView;
        this.coveredByOtherInsuranceView = coveredByOtherInsuranceView;
        this.descriptionInput = descriptionInput;
        this.diagnosisInput = diagnosisInput;
        this.doctorContactInput = doctorContactInput;
        this.doctorNameInput = doctorNameInput;
        this.domesticHelperNameView = domesticHelperNameView;
        this.employmentTerminationDatePicker = employmentTerminationDatePicker;
        this.immigrationNoticeDatePicker = immigrationNoticeDatePicker;
        this.insuranceCompanyNameView = insuranceCompanyNameView;
        this.insurancePolicyNoView = insurancePolicyNoView;
        this.nextButton = nextButton;
        this.occurDatePicker = occurDatePicker;
        this.placeInput = placeInput;
        this.midavanDatePicker = midavanDatePicker;
        this.scrollView = scrollView;
        this.serviceCommencementDatePicker = serviceCommencementDatePicker;
        this.serviceYearInput = serviceYearInput;
    }

    /**
     * Returns the view bind was given, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the layout's own root, not parent, is handed to bind;
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static MidavanStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_midavan_and_replacement_step_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order of the fields; with both doctorNameInput and serviceYearInput
     * absent, the exception names only doctorNameInput because the search stops there.
     */
    @NonNull
    public static MidavanStep1Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.coveredByOtherInsuranceView;
            // A view of another type under this id throws ClassCastException at this assignment
            // instead of reaching the missing-view message.
            HlConfirmView coveredByOtherInsuranceView = ViewBindings.findChildViewById(rootView, id);
            if (coveredByOtherInsuranceView == null) {
                break missingId;
            }

            id = R.id.descriptionInput;
            HlSingleLineInputAreaView descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }

            id = R.id.diagnosisInput;
            HlSingleLineInputView diagnosisInput = ViewBindings.findChildViewById(rootView, id);
            if (diagnosisInput == null) {
                break missingId;
            }

            id = R.id.doctorContactInput;
            HlSingleLineInputView doctorContactInput = ViewBindings.findChildViewById(rootView, id);
            if (doctorContactInput == null) {
                break missingId;
            }

            id = R.id.doctorNameInput;
            HlSingleLineInputView doctorNameInput = ViewBindings.findChildViewById(rootView, id);
            if (doctorNameInput == null) {
                break missingId;
            }

            id = R.id.domesticHelperNameView;
            HlSingleLineView domesticHelperNameView = ViewBindings.findChildViewById(rootView, id);
            if (domesticHelperNameView == null) {
                break missingId;
            }

            id = R.id.employmentTerminationDatePicker;
            HlDatePickerView employmentTerminationDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (employmentTerminationDatePicker == null) {
                break missingId;
            }

            id = R.id.immigrationNoticeDatePicker;
            HlDatePickerView immigrationNoticeDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (immigrationNoticeDatePicker == null) {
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

            id = R.id.occurDatePicker;
            HlDatePickerView occurDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (occurDatePicker == null) {
                break missingId;
            }

            id = R.id.placeInput;
            HlSingleLineInputView placeInput = ViewBindings.findChildViewById(rootView, id);
            if (placeInput == null) {
                break missingId;
            }

            // midavanDatePicker is looked up near the end, after placeInput, so it is named in an
            // error only when every earlier view is present.
            id = R.id.midavanDatePicker;
            HlDatePickerView midavanDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (midavanDatePicker == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.serviceCommencementDatePicker;
            HlDatePickerView serviceCommencementDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (serviceCommencementDatePicker == null) {
                break missingId;
            }

            id = R.id.serviceYearInput;
            HlSingleLineInputView serviceYearInput = ViewBindings.findChildViewById(rootView, id);
            if (serviceYearInput == null) {
                break missingId;
            }

            // The LinearLayout cast is the last check; a wrongly typed root fails here with
            // ClassCastException after all lookups have passed.
            return new MidavanStep1Binding((LinearLayout) rootView, coveredByOtherInsuranceView,
                    descriptionInput, diagnosisInput, doctorContactInput, doctorNameInput,
                    domesticHelperNameView, employmentTerminationDatePicker,
                    immigrationNoticeDatePicker, insuranceCompanyNameView, insurancePolicyNoView,
                    nextButton, occurDatePicker, placeInput, midavanDatePicker, scrollView,
                    serviceCommencementDatePicker, serviceYearInput);
        }
        // Only a break leads here, so id holds the first id whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
