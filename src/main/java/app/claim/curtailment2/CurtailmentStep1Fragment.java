/*
 * Runs the first step of a curtailment-of-journey claim form: it shows occurrence, curtailment and
 * notification dates, the deceased's name and relationship, a description, a COVID-19 answer and
 * other-insurance details. The form is filled from the request LiveData of a
 * TravelCurtailmentViewModel scoped to the parent fragment. The insured person's name and the
 * COVID-19 field's visibility come from a ClaimFlowViewModel scoped to the grandparent. On Next,
 * the form is validated, a new request is built from the views and stored in the view model, and
 * the parent is told through Callback.onNext. The parent callback is set in onCreate, and
 * claimFlowViewModel is resolved in onViewCreated before any observer or click can read it.
 */
package app.claim.curtailment2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;

import app.ui.binding.CurtailmentStep1Binding;

import app.event.ValueBox;

import org.threeten.bp.LocalDate;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CurtailmentStep1Fragment extends BaseFragment<TravelCurtailmentViewModel, CurtailmentStep1Binding> {
    /**
     * Holds the parent fragment cast to Callback in onCreate; it stays null until then.
     */
    private Callback callback;
    /**
     * Shared flow state from the grandparent fragment; saveRequest and the observers read it, so
     * it must be set before the Next button can be pressed.
     */
    private ClaimFlowViewModel claimFlowViewModel;

    /**
     * Must be implemented by the parent fragment, which moves the flow on after this step saves
     * its request.
     */
    public interface Callback {
        void onNext();
    }

    /**
     * Runs on each policy-detail emission; the COVID-19 question is hidden with GONE, so it takes
     * no layout space, unless the state says the claim is COVID-19 related.
     */
    private static final void onPolicyDetailChanged(CurtailmentStep1Fragment fragment, ClaimFlowState state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View isCovid19 = fragment.getBinding2().isCovid19;
        Intrinsics.checkNotNullExpressionValue(isCovid19, "binding.isCovid19");
        isCovid19.setVisibility(state.isCovid19Related() ? View.VISIBLE : View.GONE);
        if (state instanceof ClaimFlowState.Loaded) {
            // Only a Loaded state carries policy detail; the first insured person's name is shown,
            // and an empty insured list makes first throw NoSuchElementException.
            fragment.getBinding2().nameView.setValue(CollectionsKt.first(((ClaimFlowState.Loaded)state).getPolicyDetail().getInsuredPersons()).getName());
        }
    }

    /**
     * Copies every field of the request into the views whenever the request LiveData emits, so the
     * form mirrors the view model rather than holding its own state.
     */
    private static final void onRequestChanged(CurtailmentStep1Fragment fragment, ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding2().occurDateTimePicker.setDate(new ValueBox<>(request.getOccurDate()));
        fragment.getBinding2().deathNameView.setText(request.getDeathName());
        HlSingleLineInputView relationshipView = fragment.getBinding2().relationshipView;
        String relationship = request.getRelationship();
        // A null relationship is shown as an empty string, while the other text setters get nulls
        // passed through as they are.
        relationshipView.setText(relationship == null ? "" : relationship);
        fragment.getBinding2().descriptionView.setInputText(request.getDetail());
        fragment.getBinding2().reasonView.setValueText(request.getOption());
        fragment.getBinding2().scheduledTravelView.setText(request.getRemark());
        fragment.getBinding2().curtailmentDateTimePicker.setDate(new ValueBox<>(request.getCurtailmentDate()));
        fragment.getBinding2().curtailmentNotifyDateTimePicker.setDate(new ValueBox<>(request.getCurtailmentNotifyDate()));
        // index 0 is "yes", index 1 is "no"
        fragment.getBinding2().isCovid19.setSelectedIndex(!Intrinsics.areEqual(request.getCovid19(), Boolean.TRUE) ? 1 : 0);
        // Index 0 means "covered", chosen only when the request has a CoveredByOtherInsurance;
        // saveRequest reads the same index back, so the two stay in step.
        fragment.getBinding2().coveredByOtherInsuranceView.setSelectedIndex(request.getCoveredByOtherInsurance() != null ? 0 : 1);
        HlSingleLineInputView companyView = fragment.getBinding2().companyView;
        CoveredByOtherInsurance insurance = request.getCoveredByOtherInsurance();
        companyView.setText(insurance != null ? insurance.getCompanyName() : null);
        HlSingleLineInputView policyNumberView = fragment.getBinding2().policyNoView;
        CoveredByOtherInsurance otherInsurance = request.getCoveredByOtherInsurance();
        policyNumberView.setText(otherInsurance != null ? otherInsurance.getPolicyNo() : null);
    }

    /**
     * Order matters: the form is validated first, the keyboard is hidden, the request is saved,
     * and only then is the parent told to move on, so the next step sees the updated request.
     */
    private static final void onNextClicked(CurtailmentStep1Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isFormValid()) {
            Callback callback = null;
            DialogUtils.hideFragmentKeyboard(fragment, true);
            fragment.saveRequest();
            Callback current = fragment.callback;
            if (current == null) {
                // Throws when onCreate has not yet set the parent callback.
                Intrinsics.throwUninitializedPropertyAccessException("callback");
            } else {
                callback = current;
            }
            callback.onNext();
        }
    }

    /**
     * Builds a fresh request from the current view values and hands it to the view model; the
     * request is not copied from the previous one, so fields passed as null are not carried over.
     */
    private final void saveRequest() {
        int selectedIndex = this.getBinding2().coveredByOtherInsuranceView.getSelectedIndex();
        // Other-insurance details are kept only when index 0 ("covered") is selected; otherwise
        // the company and policy-number fields are dropped even if they contain text.
        CoveredByOtherInsurance insurance = selectedIndex == 0
                ? new CoveredByOtherInsurance(this.getBinding2().companyView.getText(), this.getBinding2().policyNoView.getText()) : null;
        ClaimFlowViewModel flowViewModel = this.claimFlowViewModel;
        if (flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }
        ClaimFlowState state = flowViewModel.getPolicyDetail().getValue();
        // The COVID-19 answer is recorded only when the flow state says the claim is COVID-19
        // related: selected index 0 gives TRUE, index 1 gives FALSE, and a missing or unrelated
        // state gives null.
        Boolean covid19 = state != null && state.isCovid19Related() ? Boolean.valueOf(this.getBinding2().isCovid19.getSelectedIndex() == 0) : null;
        TravelCurtailmentViewModel viewModel = this.getViewModel();
        ValueBox<LocalDate> occurData = this.getBinding2().occurDateTimePicker.getData();
        LocalDate occurDate = occurData != null ? occurData.getValue() : null;
        // Throws NullPointerException when no occurrence date is picked, so this method relies on
        // the pickers holding a date once validation passes.
        Intrinsics.checkNotNull(occurDate);
        String detail = this.getBinding2().descriptionView.getInputText();
        String option = this.getBinding2().reasonView.getValueText();
        String remark = this.getBinding2().scheduledTravelView.getText();
        ValueBox<LocalDate> curtailmentData = this.getBinding2().curtailmentDateTimePicker.getData();
        LocalDate curtailmentDate = curtailmentData != null ? curtailmentData.getValue() : null;
        Intrinsics.checkNotNull(curtailmentDate);
        ValueBox<LocalDate> notifyData = this.getBinding2().curtailmentNotifyDateTimePicker.getData();
        LocalDate notifyDate = notifyData != null ? notifyData.getValue() : null;
        Intrinsics.checkNotNull(notifyDate);
        String deathName = this.getBinding2().deathNameView.getText();
        String relationship = this.getBinding2().relationshipView.getText();
        viewModel.updateRequest(new ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest(null, insurance, notifyDate, option, remark, curtailmentDate, occurDate, detail,
                null, deathName, relationship, covid19, 257, null));
    }

    /**
     * The scroll view's validate result is negated: the form counts as valid only when validate
     * returns false.
     */
    private final boolean isFormValid() {
        return !this.getBinding2().hlScrollView.validate();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The parent fragment must implement Callback; a missing parent throws
        // IllegalStateException, and a parent of another type throws ClassCastException.
        this.callback = (Callback)this.requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is logged when the fragment is detached from an activity or the application is
        // not an HlApplication.
        Activity activity = this.getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            HlApplication hlApplication = application instanceof HlApplication ? (HlApplication)application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "TWKClaimCurtailmentStep1");
                // Records this step as the same event name in Firebase Analytics and in
                // AnalyticsLogger each time the fragment starts.
                hlApplication.getFirebaseAnalytics().logEvent("TWKClaimCurtailmentStep1", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TWKClaimCurtailmentStep1", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.getBinding2().coveredByOtherInsuranceView.setLabel(this.getString(com.hlinsurance.R.string.working_holiday_other_insurance_label));
        // Scoped to the grandparent, so every step under it shares one ClaimFlowViewModel
        // instance.
        ViewModel viewModel = new ViewModelProvider(this.requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel)viewModel;
        this.getBinding2().coveredByOtherInsuranceView.setLabel(this.getString(com.hlinsurance.R.string.curtailment_other_insurance_title));
        ClaimFlowViewModel flowViewModel = this.claimFlowViewModel;
        if (flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again when it is recreated.
        flowViewModel.getPolicyDetail().observe(this.getViewLifecycleOwner(), flowState -> onPolicyDetailChanged(this, flowState));
        View isCovid19 = this.getBinding2().isCovid19;
        Intrinsics.checkNotNullExpressionValue(isCovid19, "binding.isCovid19");
        flowViewModel = this.claimFlowViewModel;
        if (flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }
        // Sets the COVID-19 field's visibility at once from the current value; a null state hides
        // it.
        ClaimFlowState state = flowViewModel.getPolicyDetail().getValue();
        isCovid19.setVisibility(state != null && state.isCovid19Related() ? View.VISIBLE : View.GONE);
        this.getViewModel().getRequestLive().observe(this.getViewLifecycleOwner(), request -> onRequestChanged(this, request));
        // This step always shows the deceased-name, relationship and insured-name fields and
        // always hides the reason field; onRequestChanged still writes the reason text into the
        // hidden view.
        this.getBinding2().deathNameView.setVisibility(View.VISIBLE);
        this.getBinding2().relationshipView.setVisibility(View.VISIBLE);
        this.getBinding2().reasonView.setVisibility(View.GONE);
        this.getBinding2().nameView.setVisibility(View.VISIBLE);
        this.getBinding2().nextButton.setOnClickListener(clicked -> onNextClicked(this, clicked));
        HlDatePickerView curtailmentPicker = this.getBinding2().curtailmentDateTimePicker;
        // Each of the three pickers accepts only dates from thirteen months before today up to
        // today; for example, a date fourteen months back or any future date cannot be picked.
        LocalDate date = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(date, "now()");
        curtailmentPicker.setMaxDate(date);
        date = LocalDate.now().minusMonths(13L);
        Intrinsics.checkNotNullExpressionValue(date, "now().minusMonths(13)");
        curtailmentPicker.setMinDate(date);
        HlDatePickerView notifyPicker = this.getBinding2().curtailmentNotifyDateTimePicker;
        date = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(date, "now()");
        notifyPicker.setMaxDate(date);
        date = LocalDate.now().minusMonths(13L);
        Intrinsics.checkNotNullExpressionValue(date, "now().minusMonths(13)");
        notifyPicker.setMinDate(date);
        HlDatePickerView occurPicker = this.getBinding2().occurDateTimePicker;
        date = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(date, "now()");
        occurPicker.setMaxDate(date);
        date = LocalDate.now().minusMonths(13L);
        Intrinsics.checkNotNullExpressionValue(date, "now().minusMonths(13)");
        occurPicker.setMinDate(date);
    }

    @Override
    public CurtailmentStep1Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflates without attaching to the container, so the base fragment can return the root
        // view itself.
        CurtailmentStep1Binding binding = CurtailmentStep1Binding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public TravelCurtailmentViewModel createViewModel() {
        // Scoped to the parent fragment, so the other steps under that parent share this
        // TravelCurtailmentViewModel and its request.
        ViewModel viewModel = new ViewModelProvider(this.requireParentFragment()).get(TravelCurtailmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (TravelCurtailmentViewModel)viewModel;
    }
}
