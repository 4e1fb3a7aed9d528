/*
 * Collects the first burglary-claim step: when and where the incident happened, a description, an
 * optional police report and optional cover by another insurer. It writes these into the request
 * held by the view model it shares with the parent fragment. When the view is created, it fills
 * the form from the current request, limits both date pickers to the last 13 months, and wires the
 * next button. Pressing next runs form validation, hides the keyboard and stores a new request
 * built from the widgets. Only then does it tell the parent to advance, so the parent already sees
 * the updated request.
 */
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
        void onStep1Next();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refills every widget whenever the request changes, including right after submitStep
        // stores one. A null police report or a null other-insurance cover selects index 1 and
        // blanks the related fields; otherwise index 0 is selected and their values are shown.
        getViewModel().getRequest().observe(getViewLifecycleOwner(), request -> {

            getBinding2().occurDateTimePicker.setDate(request.getOccurDateTime());
            getBinding2().placeView.setText(request.getPlace());
            getBinding2().descriptionView.setInputText(request.getDescription());
            getBinding2().policeReportView.setSelectedIndex(request.getPoliceReport() == null ? 1 : 0);
            getBinding2().policeReportDateTimePicker.setDate(request.getPoliceReport() == null ? null : request.getPoliceReport().getReportDateTime());
            getBinding2().policeNameView.setText(request.getPoliceReport() == null ? null : request.getPoliceReport().getPolicyStationName());
            getBinding2().policeAddressView.setText(request.getPoliceReport() == null ? null : request.getPoliceReport().getPolicyStationAddress());
            getBinding2().policeCaseReferenceNoView.setText(request.getPoliceReport() == null ? null : request.getPoliceReport().getCaseReferenceNo());
            getBinding2().coveredByOtherInsuranceView.setSelectedIndex(request.getCoveredByOtherInsurance() != null ? 0 : 1);
            getBinding2().companyView.setText(request.getCoveredByOtherInsurance() == null ? null : request.getCoveredByOtherInsurance().getCompanyName());
            getBinding2().policyNoView.setText(request.getCoveredByOtherInsurance() == null ? null : request.getCoveredByOtherInsurance().getPolicyNo());
        });

        // Both bounds are computed once, when the view is created. For example, a view created at
        // 10:00 today accepts dates from 10:00 thirteen months ago up to 10:00 today.
        getBinding2().occurDateTimePicker.setMaxDate(LocalDateTime.now());
        getBinding2().occurDateTimePicker.setMinDate(LocalDateTime.now().minusMonths(13L));

        getBinding2().policeReportDateTimePicker.setMaxDate(LocalDateTime.now());
        getBinding2().policeReportDateTimePicker.setMinDate(LocalDateTime.now().minusMonths(13L));

        getBinding2().nextButton.setOnClickListener(v -> {

            // Proceeds only when scrollView.validate() returns false. submitStep must come after
            // this check, because it requires both date pickers to hold a value.
            if (!isInputInvalid()) {
                DialogUtils.hideFragmentKeyboard(this, true);

                submitStep();
                // callback is assigned in onCreate, before any view exists, so it is set by the
                // time a click arrives.
                callback.onStep1Next();
            }
        });
    }

    @Override
    public ClaimBurglaryViewModel createViewModel() {
        // Scoped to the parent fragment, so every step fragment of the flow gets the same
        // ClaimBurglaryViewModel instance and shares its state.
        return new ViewModelProvider(requireParentFragment()).get(ClaimBurglaryViewModel.class);
    }

    @Override
    public BurglaryStep1Binding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return BurglaryStep1Binding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must implement Step1Callback, or this cast throws ClassCastException.
        // requireParentFragment throws IllegalStateException when there is no parent fragment.
        callback = (Step1Callback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Application application = activity.getApplication();
        // Analytics are sent only when the application is an HlApplication. The screen name goes
        // to the debug log, to the app's analytics and to the shared AnalyticsLogger.
        HlApplication app = application instanceof HlApplication ? ((HlApplication) application) : null;
        if (app != null) {
            String screenName = "TNVClaimBurglaryStep1";
            Log.d("FirebaseLogEvent", screenName);
            app.getAnalytics().logEvent(screenName, new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), screenName, null, 2, null);
        }
    }

    private boolean isInputInvalid() {
        return getBinding2().scrollView.validate();
    }

    private void submitStep() {

        PoliceReport policeReport = null;
        CoveredByOtherInsurance coveredByOtherInsurance = null;

        // Index 0 is the choice meaning cover exists, matching how the observer maps a non-null
        // cover to index 0. Any other index leaves it null.
        if (getBinding2().coveredByOtherInsuranceView.getSelectedIndex() == 0) {
            coveredByOtherInsurance = new CoveredByOtherInsurance(
                    getBinding2().companyView.getText(),
                    getBinding2().policyNoView.getText());
        }

        // The police report uses the same index convention. Its date is required here, so a
        // selected report without a date throws NullPointerException.
        if (getBinding2().policeReportView.getSelectedIndex() == 0) {
            policeReport = new PoliceReport(
                    getBinding2().policeCaseReferenceNoView.getText(),
                    getBinding2().policeAddressView.getText(),
                    getBinding2().policeNameView.getText(),
                    Objects.requireNonNull(getBinding2().policeReportDateTimePicker.getData()));
        }

        // Builds a fresh request from the widgets. Fields not taken from this form are passed as
        // the literal values shown, not carried over from the previous request.
        getViewModel().setRequest(
                new ClaimTravelBurglaryOccurrenceCreateRequest(
                        null,
                        coveredByOtherInsurance,
                        getBinding2().descriptionView.getInputText(),
                        Objects.requireNonNull(getBinding2().occurDateTimePicker.getData()),
                        getBinding2().placeView.getText(),
                        policeReport,
                        1,
                        null
                )
        );
    }
}
