/*
 * Step 1 form of the overseas student medical claim. It shares OsiMedicalClaimViewModel with its
 * parent fragment and reads the claim flow state from its grandparent. On view creation it bounds
 * the date picker, binds the stored request into the inputs, and shows the COVID-19 question and
 * claimant name according to the flow state. On Next it validates the form, writes the inputs back
 * through updateRequest, and then asks the parent, which must implement ProceedCallback, to
 * proceed. Starting the fragment logs an analytics event when the application is an HlApplication.
 */
package app.claim.medicalexpense2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.OverseasStudentMedicalStep1Binding;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical.ClaimOsiMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import org.threeten.bp.LocalDateTime;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;

/**
 * Step 1 of the overseas student medical claim: occurrence date/time, place, description,
 * diagnosis description, further treatment, other covered insurance and COVID-19.
 */
public final class OsiMedicalStep1Fragment
    extends BaseFragment<OsiMedicalClaimViewModel, OverseasStudentMedicalStep1Binding> {
  public interface ProceedCallback {
    void proceed();
  }

  private ProceedCallback callback;
  private ClaimFlowViewModel claimFlowViewModel;

  @NonNull @Override public OverseasStudentMedicalStep1Binding createBinding2(
      @NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup container) {
    return OverseasStudentMedicalStep1Binding.inflate(layoutInflater, container, false);
  }

  /**
   * Scoped to the parent fragment, so other fragments under the same parent get this same instance
   * and see the request written here.
   */
  @NonNull @Override public OsiMedicalClaimViewModel createViewModel() {
    return new ViewModelProvider(requireParentFragment()).get(OsiMedicalClaimViewModel.class);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Throws ClassCastException if the parent fragment does not implement ProceedCallback.
    callback = (ProceedCallback) requireParentFragment();
  }

  @Override
  public void onStart() {
    super.onStart();
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    Application application = activity.getApplication();
    if (application instanceof HlApplication) {
      HlApplication cc3Application = ((HlApplication) activity.getApplication());
      Log.d("FirebaseLogEvent", "OSIClaimMedicalStep1");
      cc3Application.getFirebaseAnalytics().logEvent("OSIClaimMedicalStep1", new Bundle());
      // Mask 2: the event parameters take their default value
      AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(),
          "OSIClaimMedicalStep1", null, 2, null);
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped two levels up, to the fragment that owns the whole claim flow.
    claimFlowViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(
        ClaimFlowViewModel.class);

    // Occurrence may lie between 13 months ago and 3 months ahead
    getBinding2().occurDateTimeView.setMaxDate(LocalDateTime.now().plusMonths(3L));
    getBinding2().occurDateTimeView.setMinDate(LocalDateTime.now().minusMonths(13L));

    // Observed with the view lifecycle owner so updates stop once the view is destroyed
    getViewModel().getRequest().observe(getViewLifecycleOwner(), this::bindRequest);
    claimFlowViewModel.getPolicyDetail().observe(getViewLifecycleOwner(), this::bindClaimState);

    getBinding2().nextButton.setOnClickListener(this::onNextClicked);
  }

  /**
   * Throughout the form, selection index 0 means yes and 1 means no. A null other-insurance record
   * selects no and clears company and policy number, and a null covid19 flag reads as no.
   */
  private void bindRequest(ClaimOsiMedicalOccurrenceCreateRequest request) {
    getBinding2().occurDateTimeView.setDate(request.getOccurDateTime());
    getBinding2().placeView.setText(request.getPlace());
    getBinding2().descriptionView.setInputText(request.getDescription());
    getBinding2().diagnosisDescriptionView.setText(request.getDiagnosisDescription());
    getBinding2().requestFurtherTreamentView.setSelectedIndex(!request.isFurtherTreatment() ? 1 : 0);
    getBinding2().coveredByOtherInsuranceView.setSelectedIndex(
        request.getCoveredByOtherInsurance() == null ? 1 : 0);
    getBinding2().companyView.setText(
        request.getCoveredByOtherInsurance() == null ? null : request.getCoveredByOtherInsurance()
            .getCompanyName());
    getBinding2().policyNoView.setText(
        request.getCoveredByOtherInsurance() == null ? null : request.getCoveredByOtherInsurance()
            .getPolicyNo());
    boolean isCovid19 = Boolean.TRUE.equals(request.getCovid19());
    getBinding2().isCovid19.setSelectedIndex(!isCovid19 ? 1 : 0);
  }

  private void bindClaimState(ClaimFlowState state) {
    // The COVID-19 question is shown only when the flow state marks it as applicable.
    getBinding2().isCovid19.setVisibility(state.isCovid19Applicable() ? View.VISIBLE : View.GONE);

    // Applies only to the selected-insured-person state: it shows the first selected person's name
    // in a field the user cannot edit. get(0) requires at least one selected person.
    if (state instanceof ClaimFlowState.InsuredPersonSelected) {
      getBinding2().nameView.setSubtitle(
          ((ClaimFlowState.InsuredPersonSelected) state).getSelection()
              .getPersons()
              .get(0)
              .getName());
      getBinding2().nameView.setEnable(false);
      getBinding2().nameView.setVisibility(View.VISIBLE);
    }
  }

  private void onNextClicked(View v) {
    if (isFormValid()) {
      // Mask 1: the flag takes its default value
      DialogUtils.hideFragmentKeyboard(this, true);
      submitClaim();
      // updateRequest runs before proceed, so the next step reads the updated request.
      callback.proceed();
    }
  }

  private void submitClaim() {
    ClaimFlowState state = claimFlowViewModel.getPolicyDetail().getValue();
    // covid19 stays null when the flow state is missing or COVID-19 does not apply, so a hidden
    // question sends no answer rather than a no. Otherwise index 0 maps to true.
    Boolean covid19 =
        state != null && state.isCovid19Applicable() ? getBinding2().isCovid19.getSelectedIndex() == 0
            : null;

    // Index 0 of the other-insurance choice builds a CoveredByOtherInsurance from company name and
    // policy number. Any other index sends null.
    getViewModel().updateRequest(getBinding2().descriptionView.getInputText(),
        getBinding2().diagnosisDescriptionView.getText(), getBinding2().occurDateTimeView.getData(),
        getBinding2().placeView.getText(),
        getBinding2().requestFurtherTreamentView.getSelectedIndex() == 0,
        getBinding2().coveredByOtherInsuranceView.getSelectedIndex() == 0 ? new CoveredByOtherInsurance(
            getBinding2().companyView.getText(), getBinding2().policyNoView.getText()) : null,
        covid19);
  }

  private boolean isFormValid() {
    // The form counts as valid only when hlScrollView.validate() returns false; a true result
    // blocks proceeding.
    return !getBinding2().hlScrollView.validate();
  }
}
