/*
 * Drives the first step of a travel medical claim form. It pre-fills its fields from the shared
 * TravelMedicalClaimViewModel's request and shows or hides the COVID-19 question from policy
 * detail. On Next it validates, writes the fields back through updateRequest, and then asks the
 * parent fragment to advance. The view model is scoped to the parent fragment and
 * ClaimFlowViewModel to the grandparent, so other steps see the same data. The parent must
 * implement ProceedCallback, and claimFlowViewModel exists only after onViewCreated.
 */
package app.claim.medical2;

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
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;

import app.ui.binding.MedicalStep1Binding;

import org.threeten.bp.LocalDateTime;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class TravelMedicalClaimFragment extends BaseFragment<TravelMedicalClaimViewModel, MedicalStep1Binding> {

    /**
     * Assigned in onViewCreated; submitForm reads it, so it is only usable once the view exists.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * The parent fragment itself, cast in onCreate; a parent that does not implement
     * ProceedCallback fails there with ClassCastException.
     */
    private ProceedCallback callback;

    private void submitForm() {
        // A null state (policy detail not yet loaded) or a policy that needs no COVID-19 document
        // yields null, meaning the question was not asked.
        ClaimFlowState state = claimFlowViewModel.getPolicyDetail().getValue();
        // Choice groups use index 0 for "yes"
        Boolean isCOVID19 = state != null && state.isCOVID19PolicyDocumentRequired()
                ? Boolean.valueOf(getBinding2().isCovid19.getSelectedIndex() == 0)
                : null;
        TravelMedicalClaimViewModel viewModel = getViewModel();
        String description = getBinding2().descriptionView.getInputText();
        String diagnosis = getBinding2().diagnosisDescriptionView.getValue();
        // Throws NullPointerException when no date is picked, so validation must reject an empty
        // date first.
        LocalDateTime occurDateTime = Objects.requireNonNull(getBinding2().occurDateTimeView.getData());
        // Company and policy number are sent only when the other-insurance choice is index 0;
        // otherwise whatever was typed there is dropped and null is passed.
        viewModel.updateRequest(description, diagnosis, occurDateTime, getBinding2().placeView.getValue(),
                getBinding2().requestFurtherTreamentView.getSelectedIndex() == 0,
                getBinding2().coveredByOtherInsuranceView.getSelectedIndex() == 0
                        ? new CoveredByOtherInsurance(getBinding2().companyView.getValue(),
                                getBinding2().policyNoView.getValue())
                        : null,
                isCOVID19);
    }

    /**
     * The result is inverted: the form counts as valid only when validate() returns false.
     */
    private boolean isFormValid() {
        return !getBinding2().hlScrollView.validate();
    }

    @Override
    public TravelMedicalClaimViewModel createViewModel() {
        // Scoped to the parent fragment rather than this one, so the entered request outlives this
        // fragment and is shared with sibling steps under the same parent.
        return new ViewModelProvider(requireParentFragment()).get(TravelMedicalClaimViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = (ProceedCallback) requireParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            HlApplication hlApplication;
            // Any other Application type leaves hlApplication null and skips all analytics below.
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                // Runs on every resume, so coming back to this step from a later one logs the
                // event again.
                Log.d("FirebaseLogEvent", "TWKClaimMedicalStep1");
                hlApplication.getFirebaseAnalytics().logEvent("TWKClaimMedicalStep1", new Bundle());
                AnalyticsLogger.Companion.getInstance().logEvent("TWKClaimMedicalStep1", null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two levels up, so this is the flow-wide instance shared by every step, not the one
        // created in createViewModel.
        claimFlowViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment())
                .get(ClaimFlowViewModel.class);
        HlDateTimePickerView occurDateTime = getBinding2().occurDateTimeView;
        // The allowed window runs from 13 months before to 3 months after the moment the view is
        // created; it is not recomputed while the screen stays open.
        occurDateTime.setMaxDate(LocalDateTime.now().plusMonths(3L));
        occurDateTime.setMinDate(LocalDateTime.now().minusMonths(13L));
        // Refills every field on each emission, including the one caused by updateRequest when
        // Next is pressed.
        getViewModel().getRequestLive().observe(getViewLifecycleOwner(), request -> {
            getBinding2().occurDateTimeView.setDate(request.getOccurDateTime());
            getBinding2().placeView.setValue(request.getPlace());
            getBinding2().descriptionView.setInputText(request.getDescription());
            getBinding2().diagnosisDescriptionView.setValue(request.getDiagnosisDescription());
            // true maps to index 0 and false to index 1, the inverse of the read in submitForm.
            getBinding2().requestFurtherTreamentView.setSelectedIndex(!request.getRequestFurtherTreatment() ? 1 : 0);
            getBinding2().coveredByOtherInsuranceView.setSelectedIndex(request.getCoveredByOtherInsurance() == null ? 1 : 0);
            CoveredByOtherInsurance insurance = request.getCoveredByOtherInsurance();
            getBinding2().companyView.setValue(insurance != null ? insurance.getCompanyName() : null);
            CoveredByOtherInsurance otherInsurance = request.getCoveredByOtherInsurance();
            getBinding2().policyNoView.setValue(otherInsurance != null ? otherInsurance.getPolicyNo() : null);
            // Both null and FALSE select index 1, so a request that never asked the COVID-19
            // question shows "no".
            getBinding2().isCovid19.setSelectedIndex(!Objects.equals(request.isCovidAccident(), Boolean.TRUE) ? 1 : 0);
        });
        // Reads policy detail from this step's view model, while submitForm reads it from
        // claimFlowViewModel.
        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), policyDetail -> {
            View isCovid19 = getBinding2().isCovid19;
            isCovid19.setVisibility(policyDetail.isCOVID19PolicyDocumentRequired() ? View.VISIBLE : View.GONE);
            if (policyDetail instanceof ClaimFlowState.WorkingHolidayDetail) {
                // Uses the first insured person; CollectionsKt.first throws if the policy lists
                // none.
                getBinding2().nameView.setSubtitle(CollectionsKt.first(
                        ((ClaimFlowState.WorkingHolidayDetail) policyDetail).getPolicyInfo().getInsuredPersons())
                        .getFullName());
            }
        });
        // Shown for every policy type, even when no subtitle was set above.
        getBinding2().nameView.setVisibility(View.VISIBLE);
        // Order matters: submitForm stores the request before onProceed, so the parent sees the
        // updated values.
        getBinding2().nextButton.setOnClickListener(clicked -> {
            if (isFormValid()) {
                DialogUtils.hideFragmentKeyboard(this, true);
                submitForm();
                callback.onProceed();
            }
        });
    }

    @Override
    public MedicalStep1Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return MedicalStep1Binding.inflate(layoutInflater, container, false);
    }

    public interface ProceedCallback {
        void onProceed();
    }
}
