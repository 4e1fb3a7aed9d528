/*
 * Binds the fragment_travel_liability_step1 form so a screen can read and configure its widgets
 * through fields instead of repeated lookups. The form is a LinearLayout root holding a scroll
 * view, a next button and twenty-two further form widgets and containers. inflate produces the
 * view tree, and bind finds all twenty-four ids one after another, in alphabetical order of their
 * layout names, and passes them to the constructor. Any missing id stops the lookups at once with
 * a NullPointerException naming it, so a returned binding never holds a null field. The root must
 * be a LinearLayout for the final cast to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

public final class TravelLiabilityStep1Binding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The container for the form, typed as HlScrollView so that its own methods can be reached
     * without a cast.
     */
    public final HlScrollView hlScrollView;

    /**
     * Found like every other view. The binding attaches no listener, so any click handling is set
     * up by the caller.
     */
    public final LocalizedButton nextButton;

    /**
     * There are two HlDateTimePickerView fields, this one and occurrenceReportDateTime. They come
     * from different ids, so they are always different views.
     */
    public final HlDateTimePickerView occurrenceDateTime;

    /**
     * occurrenceDescription and occurrenceOwnView share the HlSingleLineInputAreaView type. The
     * nine other text entries here are HlSingleLineInputView.
     */
    public final HlSingleLineInputAreaView occurrenceDescription;

    public final HlSingleLineInputAreaView occurrenceOwnView;

    public final HlSingleLineInputView occurrencePlace;

    public final HlDateTimePickerView occurrenceReportDateTime;

    /**
     * HlConfirmView is used for six fields: this one, otherPolicyCoverView, thirdClaimant,
     * thirdPartyDamage, thirdPartyInjury and witnessView.
     */
    public final HlConfirmView occurrenceReportPoliceView;

    public final HlSingleLineInputView occurrenceReportReferenceNumberView;

    public final HlSingleLineInputView occurrenceReportStationNameView;

    public final HlSingleLineInputView occurrenceReportStationPlaceView;

    public final HlSingleLineInputView otherPolicyCoverNameView;

    public final HlSingleLineInputView otherPolicyCoverPolicyView;

    public final HlConfirmView otherPolicyCoverView;

    public final HlConfirmView thirdClaimant;

    /**
     * thirdClaimantContainer (LinearLayout), thirdClaimantLayout (FrameLayout) and
     * thirdClaimantTitle are separate lookups. The binding records no parent-child link between
     * them.
     */
    public final LinearLayout thirdClaimantContainer;

    public final FrameLayout thirdClaimantLayout;

    public final HlTitleActionView thirdClaimantTitle;

    public final HlConfirmView thirdPartyDamage;

    public final HlConfirmView thirdPartyInjury;

    public final HlSingleLineInputView witnessAddressView;

    public final HlSingleLineInputView witnessContactView;

    public final HlSingleLineInputView witnessNameView;

    public final HlConfirmView witnessView;

    /**
     * Receives all twenty-four views after bind has checked each one is non-null. The parameter
     * order must match the arguments in bind's single call. Several neighbouring parameters share
     * a type, so a swap would still compile but wire the wrong views.
     */
    private TravelLiabilityStep1Binding(LinearLayout rootView, HlScrollView hlScrollView,
            LocalizedButton nextButton, HlDateTimePickerView occurrenceDateTime,
            HlSingleLineInputAreaView occurrenceDescription, HlSingleLineInputAreaView occurrenceOwnView,
            HlSingleLineInputView occurrencePlace, HlDateTimePickerView occurrenceReportDateTime,
            HlConfirmView occurrenceReportPoliceView, HlSingleLineInputView occurrenceReportReferenceNumberView,
            HlSingleLineInputView occurrenceReportStationNameView,
            HlSingleLineInputView occurrenceReportStationPlaceView,
            HlSingleLineInputView otherPolicyCoverNameView, HlSingleLineInputView otherPolicyCoverPolicyView,
            HlConfirmView otherPolicyCoverView, HlConfirmView thirdClaimant,
            LinearLayout thirdClaimantContainer, FrameLayout thirdClaimantLayout,
            HlTitleActionView thirdClaimantTitle, HlConfirmView thirdPartyDamage,
            HlConfirmView thirdPartyInjury, HlSingleLineInputView witnessAddressView,
            HlSingleLineInputView witnessContactView, HlSingleLineInputView witnessNameView,
            HlConfirmView witnessView) {
        this.rootView = rootView;
        this.hlScrollView = hlScrollView;
        this.nextButton = nextButton;
        this.occurrenceDateTime = occurrenceDateTime;
        this.occurrenceDescription = occurrenceDescription;
        this.occurrenceOwnView = occurrenceOwnView;
        this.occurrencePlace = occurrencePlace;
        this.occurrenceReportDateTime = occurrenceReportDateTime;
        this.occurrenceReportPoliceView = occurrenceReportPoliceView;
        this.occurrenceReportReferenceNumberView = occurrenceReportReferenceNumberView;
        this.occurrenceReportStationNameView = occurrenceReportStationNameView;
        this.occurrenceReportStationPlaceView = occurrenceReportStationPlaceView;
        this.otherPolicyCoverNameView = otherPolicyCoverNameView;
        this.otherPolicyCoverPolicyView = otherPolicyCoverPolicyView;
        this.otherPolicyCoverView = otherPolicyCoverView;
        this.thirdClaimant = thirdClaimant;
        this.thirdClaimantContainer = thirdClaimantContainer;
        this.thirdClaimantLayout = thirdClaimantLayout;
        this.thirdClaimantTitle = thirdClaimantTitle;
        this.thirdPartyDamage = thirdPartyDamage;
        this.thirdPartyInjury = thirdPartyInjury;
        this.witnessAddressView = witnessAddressView;
        this.witnessContactView = witnessContactView;
        this.witnessNameView = witnessNameView;
        this.witnessView = witnessView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument inflate here, so callers always choose a parent and whether to
     * attach. parent must be non-null when attachToParent is true.
     */
    public static TravelLiabilityStep1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout's root, which bind later
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_travel_liability_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TravelLiabilityStep1Binding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported.
        int id;
        missingId: {
            // id is reassigned before each lookup, so the labeled break always leaves the id of
            // the view that was not found.
            id = R.id.hlScrollView;
            HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
            if (hlScrollView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // Views that share a type, such as the two date-time pickers, are told apart only by
            // their ids. Swapping two id lines here would bind the wrong widgets without any
            // error.
            id = R.id.occurrence_date_time;
            HlDateTimePickerView occurrenceDateTime = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceDateTime == null) {
                break missingId;
            }

            id = R.id.occurrence_description;
            HlSingleLineInputAreaView occurrenceDescription = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceDescription == null) {
                break missingId;
            }

            id = R.id.occurrence_own_view;
            HlSingleLineInputAreaView occurrenceOwnView = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceOwnView == null) {
                break missingId;
            }

            id = R.id.occurrence_place;
            HlSingleLineInputView occurrencePlace = ViewBindings.findChildViewById(rootView, id);
            if (occurrencePlace == null) {
                break missingId;
            }

            id = R.id.occurrence_report_date_time;
            HlDateTimePickerView occurrenceReportDateTime = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceReportDateTime == null) {
                break missingId;
            }

            // The police-report group spans four lookups: this confirm view, then the reference
            // number, station name and station place inputs.
            id = R.id.occurrence_report_police_view;
            HlConfirmView occurrenceReportPoliceView = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceReportPoliceView == null) {
                break missingId;
            }

            id = R.id.occurrence_report_reference_number_view;
            HlSingleLineInputView occurrenceReportReferenceNumberView = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceReportReferenceNumberView == null) {
                break missingId;
            }

            id = R.id.occurrence_report_station_name_view;
            HlSingleLineInputView occurrenceReportStationNameView = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceReportStationNameView == null) {
                break missingId;
            }

            id = R.id.occurrence_report_station_place_view;
            HlSingleLineInputView occurrenceReportStationPlaceView = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceReportStationPlaceView == null) {
                break missingId;
            }

            // Lookups follow id names, so every other_policy_cover_ id is checked before any
            // third_ or witness_ id.
            id = R.id.other_policy_cover_name_view;
            HlSingleLineInputView otherPolicyCoverNameView = ViewBindings.findChildViewById(rootView, id);
            if (otherPolicyCoverNameView == null) {
                break missingId;
            }

            id = R.id.other_policy_cover_policy_view;
            HlSingleLineInputView otherPolicyCoverPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (otherPolicyCoverPolicyView == null) {
                break missingId;
            }

            id = R.id.other_policy_cover_view;
            HlConfirmView otherPolicyCoverView = ViewBindings.findChildViewById(rootView, id);
            if (otherPolicyCoverView == null) {
                break missingId;
            }

            // third_claimant and its container, layout and title are each required. A layout that
            // leaves out any of them fails binding instead of giving a partly filled object.
            id = R.id.third_claimant;
            HlConfirmView thirdClaimant = ViewBindings.findChildViewById(rootView, id);
            if (thirdClaimant == null) {
                break missingId;
            }

            id = R.id.third_claimant_container;
            LinearLayout thirdClaimantContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirdClaimantContainer == null) {
                break missingId;
            }

            id = R.id.third_claimant_layout;
            FrameLayout thirdClaimantLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdClaimantLayout == null) {
                break missingId;
            }

            id = R.id.third_claimant_title;
            HlTitleActionView thirdClaimantTitle = ViewBindings.findChildViewById(rootView, id);
            if (thirdClaimantTitle == null) {
                break missingId;
            }

            id = R.id.third_party_damage;
            HlConfirmView thirdPartyDamage = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyDamage == null) {
                break missingId;
            }

            id = R.id.third_party_injury;
            HlConfirmView thirdPartyInjury = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyInjury == null) {
                break missingId;
            }

            id = R.id.witness_address_view;
            HlSingleLineInputView witnessAddressView = ViewBindings.findChildViewById(rootView, id);
            if (witnessAddressView == null) {
                break missingId;
            }

            id = R.id.witness_contact_view;
            HlSingleLineInputView witnessContactView = ViewBindings.findChildViewById(rootView, id);
            if (witnessContactView == null) {
                break missingId;
            }

            id = R.id.witness_name_view;
            HlSingleLineInputView witnessNameView = ViewBindings.findChildViewById(rootView, id);
            if (witnessNameView == null) {
                break missingId;
            }

            // This is the last of the twenty-four lookups. Reaching the return below means none of
            // them was null.
            id = R.id.witness_view;
            HlConfirmView witnessView = ViewBindings.findChildViewById(rootView, id);
            if (witnessView == null) {
                break missingId;
            }

            // The root cast happens only after every child is found. A missing child is therefore
            // reported before a wrong root type could surface as ClassCastException.
            return new TravelLiabilityStep1Binding((LinearLayout) rootView, hlScrollView, nextButton,
                    occurrenceDateTime, occurrenceDescription, occurrenceOwnView, occurrencePlace,
                    occurrenceReportDateTime, occurrenceReportPoliceView,
                    occurrenceReportReferenceNumberView, occurrenceReportStationNameView,
                    occurrenceReportStationPlaceView, otherPolicyCoverNameView,
                    otherPolicyCoverPolicyView, otherPolicyCoverView, thirdClaimant,
                    thirdClaimantContainer, thirdClaimantLayout, thirdClaimantTitle,
                    thirdPartyDamage, thirdPartyInjury, witnessAddressView, witnessContactView,
                    witnessNameView, witnessView);
        }
        // Example: if only witness_contact_view is absent, twenty-one lookups succeed and the
        // twenty-second fails. id is then R.id.witness_contact_view, and the message ends with its
        // package:id/witness_contact_view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
