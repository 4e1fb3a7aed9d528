package app.claim.burglary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;

import app.ui.binding.BurglaryStep1Binding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimTravelBurglaryOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.PoliceReport;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import org.threeten.bp.LocalDateTime;

import java.util.Objects;

public final class BurglaryStep1Fragment extends BaseFragment<ClaimBurglaryViewModel, BurglaryStep1Binding> {
    private Step1Callback callback;

    public interface Step1Callback {
        void onNextStep3();
    }

    @Override
    public void e1(View view, Bundle savedInstanceState) {
        super.e1(view, savedInstanceState);

        // This refills every field whenever the request changes, including after restore. Index 0
        // means "yes" on both toggles: a police report or other insurance is present. A null
        // section selects index 1 and blanks its fields.
        getViewModel().getRequest().observe(l0(), request -> {

            getBinding().occurDateTimePicker.setDate(request.getOccurDate());
            getBinding().placeView.setText(request.getPlace());
            getBinding().descriptionView.setText(request.getDescription());
            getBinding().policeReportView.setSelectedIndex(request.getPoliceReport() == null ? 1 : 0);
            getBinding().policeReportDateTimePicker.setDate(request.getPoliceReport() == null ? null : request.getPoliceReport().getReportDate());
            getBinding().policeNameView.setText(request.getPoliceReport() == null ? null : request.getPoliceReport().getPoliceName());
            getBinding().policeAddressView.setText(request.getPoliceReport() == null ? null : request.getPoliceReport().getPoliceAddress());
            getBinding().policeCaseReferenceNoView.setText(request.getPoliceReport() == null ? null : request.getPoliceReport().getCaseReferenceNo());
            getBinding().coveredByOtherInsuranceView.setSelectedIndex(request.getCoveredByOtherInsurance() != null ? 0 : 1);
            getBinding().companyView.setText(request.getCoveredByOtherInsurance() == null ? null : request.getCoveredByOtherInsurance().getCompany());
            getBinding().policyNoView.setText(request.getCoveredByOtherInsurance() == null ? null : request.getCoveredByOtherInsurance().getPolicyNo());
        });

        // Both pickers share the same bounds, so a police report cannot be dated outside the range
        // allowed for the occurrence itself.
        getBinding().occurDateTimePicker.setMaxDate(LocalDateTime.Y());
        getBinding().occurDateTimePicker.setMinDate(LocalDateTime.Y().W(13L));

        getBinding().policeReportDateTimePicker.setMaxDate(LocalDateTime.Y());
        getBinding().policeReportDateTimePicker.setMinDate(LocalDateTime.Y().W(13L));

        getBinding().nextButton.setOnClickListener(v -> {

            // The scroll view checks the inputs it contains. Nothing is saved and no navigation
            // happens while any input is invalid.
            if (!isInputInvalid()) {
                DialogUtils.dismiss$default(this, false, 1, null);

                // The request must be stored before the callback fires, so the next step sees the
                // values just entered.
                submitStep();
                callback.onNextStep3();
            }
        });
    }

    @Override
    public ClaimBurglaryViewModel createViewModel() {
        ClaimBurglaryViewModel viewModel = new ViewModelProvider(K1()).get(ClaimBurglaryViewModel.class);
        return viewModel;
    }

    @Override
    public BurglaryStep1Binding createBinding2(LayoutInflater inflater, ViewGroup container) {
        BurglaryStep1Binding binding = BurglaryStep1Binding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void F0(Bundle savedInstanceState) {
        super.F0(savedInstanceState);
        // The owner of this fragment must implement Step1Callback, or this cast throws.
        callback = (Step1Callback) K1();
    }

    @Override
    public void c1() {
        super.c1();

        Activity activity = x();
        if (activity == null) {
            return;
        }

        Application application = activity.getApplication();
        HlApplication app = application instanceof HlApplication ? ((HlApplication) application) : null;
        if (app != null) {
            String screenName = "TNVClaimBurglaryStep1";
            Log.d("FirebaseLogEvent", screenName);
            app.getAnalytics().a(screenName, new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), screenName, null, 2, null);
        }
    }

    private boolean isInputInvalid() {
        return getBinding().scrollView.hasInvalidInput();
    }

    private void submitStep() {

        PoliceReport policeReport = null;
        CoveredByOtherInsurance coveredByOtherInsurance = null;

        // Sections toggled to index 1 stay null, so details typed before switching to "no" are
        // dropped.
        if (getBinding().coveredByOtherInsuranceView.getSelectedIndex() == 0) {
            coveredByOtherInsurance = new CoveredByOtherInsurance(
                    getBinding().companyView.getText(),
                    getBinding().policyNoView.getText());
        }

        if (getBinding().policeReportView.getSelectedIndex() == 0) {
            policeReport = new PoliceReport(
                    getBinding().policeCaseReferenceNoView.getText(),
                    getBinding().policeAddressView.getText(),
                    getBinding().policeNameView.getText(),
                    Objects.requireNonNull(getBinding().policeReportDateTimePicker.getData()));
        }

        // This builds a new request from the form, so claim details from an earlier load are not
        // kept here. buildRequest and submitClaim fill them from the item map instead.
        getViewModel().setRequest(
                new ClaimTravelBurglaryOccurrenceCreateRequest(
                        null,
                        coveredByOtherInsurance,
                        getBinding().descriptionView.getText(),
                        Objects.requireNonNull(getBinding().occurDateTimePicker.getData()),
                        getBinding().placeView.getText(),
                        policeReport,
                        1,
                        null
                )
        );
    }
}
