/*
 * First step of a medical claim form. It fills its inputs from the shared view model's request,
 * and on a valid Next press it writes the inputs back to that view model and tells the parent
 * fragment to move on. The view model and the listener both come from the parent fragment, so the
 * step only works when nested inside a parent that implements MedicalStep1Listener. The COVID-19
 * question is shown only when the observed policy state says it applies, and its answer is sent
 * only in that case.
 */
package app.claim.medical;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimTravelMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;

import app.ui.binding.MedicalStep1Binding;

import org.threeten.bp.LocalDateTime;

import app.claim3.ClaimFlowState;

import java.util.Objects;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;

public final class MedicalClaimStep1Fragment extends BaseFragment<MedicalClaimViewModel, MedicalStep1Binding> {
    @Override
    public MedicalClaimViewModel createViewModel() {
        // Keyed on the parent fragment, so every step fragment under the same parent gets the same
        // MedicalClaimViewModel instance and sees the same request and expenses.
        return new ViewModelProvider(requireParentFragment()).get(MedicalClaimViewModel.class);
    }

    public interface MedicalStep1Listener {
        void onStep1Next();
    }

    private MedicalStep1Listener callback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException during onCreate if the parent fragment does not implement
        // MedicalStep1Listener.
        callback = (MedicalStep1Listener) requireParentFragment();
    }

    @Override
    public MedicalStep1Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        return MedicalStep1Binding.inflate(
                layoutInflater,
                container,
                false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Returns before logging if the fragment is detached or the application is not an
        // HlApplication; in either case neither analytics event is sent.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        HlApplication hlApplication = application instanceof HlApplication ? (HlApplication) application : null;
        if (hlApplication == null) {
            return;
        }
        Log.d("FirebaseLogEvent", "TNVClaimMedicalStep1");
        hlApplication.getFirebaseAnalytics().logEvent("TNVClaimMedicalStep1", new Bundle());

        AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimMedicalStep1", null, 2,
                null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HlDateTimePickerView occurDateTimeView = getBinding().occurDateTimeView;
        // The picker allows dates from 13 units before now up to 3 units after now, based on the
        // LocalDateTime calls shown.
        occurDateTimeView.setMaxDate(LocalDateTime.now().plusMonths(3L));
        // Both bounds are computed once, when the view is created. For example, a form opened on
        // 15 May spans 15 April of the previous year to 15 August.
        occurDateTimeView.setMinDate(LocalDateTime.now().minusMonths(13L));

        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), policyDetail -> updateCovidVisibility(policyDetail));
        // Refills every input whenever the request changes, including after updateRequestDetails,
        // so a recreated view shows the saved answers.
        getViewModel().getRequest().observe(getViewLifecycleOwner(), request -> populateForm(request));
        getBinding().nextButton.setOnClickListener(view1 -> onNextClicked());
    }

    private void submitForm() {
        ClaimFlowState policyDetail = getViewModel().getPolicyDetail().getValue();
        // Index 0 of each two-choice picker means yes. isCovid19 stays null when there is no
        // policy state or COVID-19 does not apply.
        Boolean isCovid19 = policyDetail != null && policyDetail.isCovid19Applicable()
                ? Boolean.valueOf(getBinding().isCovid19.getSelectedIndex() == 0)
                : null;
        MedicalClaimViewModel viewModel = getViewModel();
        String description = getBinding().descriptionView.getInputText();
        String diagnosisDescription = getBinding().diagnosisDescriptionView.getInputValue();
        // Throws if the picker holds no date; this relies on validateForm having already rejected
        // the form in that case.
        LocalDateTime occurDateTime = Objects.requireNonNull(getBinding().occurDateTimeView.getData());
        viewModel.updateRequestDetails(
                description,
                diagnosisDescription,
                occurDateTime,
                getBinding().placeView.getInputValue(),
                getBinding().requestFurtherTreamentView.getSelectedIndex() == 0,
                getBinding().coveredByOtherInsuranceView.getSelectedIndex() == 0
                        ? new CoveredByOtherInsurance(getBinding().companyView.getInputValue(),
                                getBinding().policyNoView.getInputValue())
                        : null,
                isCovid19);
    }

    private void onNextClicked() {
        boolean valid = validateForm();
        if (valid) {
            // The form is written to the view model before the parent is notified, so the parent
            // already sees the updated request.
            DialogUtils.hideFragmentKeyboard(this, true);
            submitForm();
            callback.onStep1Next();
        }
    }

    private void updateCovidVisibility(ClaimFlowState policyDetail) {
        getBinding().isCovid19.setVisibility(policyDetail.isCovid19Applicable() ? View.VISIBLE : View.GONE);
    }

    private void populateForm(ClaimTravelMedicalOccurrenceCreateRequest data) {
        getBinding().occurDateTimeView.setDate(data.getOccurDateTime());
        getBinding().placeView.setInputValue(data.getPlace());
        getBinding().descriptionView.setInputText(data.getDescription());
        getBinding().diagnosisDescriptionView.setInputValue(data.getDiagnosisDescription());
        // Reverses submitForm's mapping: true or a non-null value selects index 0, otherwise index
        // 1. A null isCovid19 shows the same as false.
        getBinding().requestFurtherTreamentView.setSelectedIndex(!data.getFurtherTreatment() ? 1 : 0);
        getBinding().coveredByOtherInsuranceView.setSelectedIndex(data.getCoveredByOtherInsurance() == null ? 1 : 0);
        CoveredByOtherInsurance insurance = data.getCoveredByOtherInsurance();
        getBinding().companyView.setInputValue(insurance != null ? insurance.getCompanyName() : null);
        CoveredByOtherInsurance insurance1 = data.getCoveredByOtherInsurance();
        getBinding().policyNoView.setInputValue(insurance1 != null ? insurance1.getPolicyNo() : null);
        getBinding().isCovid19.setSelectedIndex(!Boolean.TRUE.equals(data.isCovid19()) ? 1 : 0);
    }

    private boolean validateForm() {
        // Validity is whatever the scroll view reports for the inputs it contains; no field is
        // checked in this class.
        return !getBinding().hlScrollView.hasError();
    }
}
