/*
 * Builds the first form step of a student baggage damage claim on a view model shared with its
 * parent fragment. Observing the view model's request refills every field, so the step shows
 * whatever request is currently stored. Pressing next validates the scroll view, writes the form
 * back as a new request and tells the parent through FormCallback. Each optional section is kept
 * only when its selector is at index 0 and is otherwise saved as null. onStart logs a screen event
 * to Firebase and to AnalyticsLogger.
 */
package app.claim.baggagedamage;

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
import app.ui.binding.FragmentBaggageDamageStep1Binding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.AirlineReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimOsiBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.PoliceReport;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDateTime;

/**
 * First step of the overseas student baggage damage claim: when and where the damage happened,
 * the airline and police reports and any other insurance. Index 0 of every selector means yes.
 */
public final class StudentBaggageDamageStep1Fragment extends BaseFragment<BaggageDamageClaimViewModel, FragmentBaggageDamageStep1Binding> {
    /**
     * Implemented by the parent fragment, which is told once this step's form has been accepted.
     */
    public interface FormCallback {
        void onFormValid();
    }

    private FormCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host dialog must implement FormCallback.
        this.callback = (FormCallback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            // Logging is skipped when there is no activity or its application isn't an
            // HlApplication.
            if (application instanceof HlApplication) {
                String event = "OSIClaimBaggageDamageStep1";
                Log.d("FirebaseLogEvent", event);
                ((HlApplication) application).getFirebaseAnalytics().logEvent(event, new Bundle());
                AnalyticsLogger.Companion.getInstance().logEvent(event, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so it stops with the view. Each new request
        // value overwrites all fields.
        getViewModel().getRequest().observe(getViewLifecycleOwner(), request -> fillForm(this, request));
        // Occurrence and police report dates lie within the last 13 months, airline report dates
        // within the last year.
        getBinding2().occurDateTimePicker.setMaxDate(LocalDateTime.now());
        getBinding2().occurDateTimePicker.setMinDate(LocalDateTime.now().minusMonths(13L));
        getBinding2().policeReportDateTimePicker.setMaxDate(LocalDateTime.now());
        getBinding2().policeReportDateTimePicker.setMinDate(LocalDateTime.now().minusMonths(13L));
        // Each bound is computed once from now when the view is created. For example, on the 15th
        // of a month the airline report minimum is the 15th of that month a year earlier.
        getBinding2().airlineReportDateTimePicker.setMaxDate(LocalDateTime.now());
        getBinding2().airlineReportDateTimePicker.setMinDate(LocalDateTime.now().minusYears(1L));
        getBinding2().nextButton.setOnClickListener(v -> onSubmitClicked(this, v));
    }

    @Override
    public FragmentBaggageDamageStep1Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentBaggageDamageStep1Binding.inflate(layoutInflater, container, false);
    }

    @Override
    public BaggageDamageClaimViewModel createViewModel() {
        // Shared with the host dialog and the later steps.
        return new ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel.class);
    }

    private static void fillForm(StudentBaggageDamageStep1Fragment that, ClaimOsiBaggageDamageOccurrenceCreateRequest request) {
        FragmentBaggageDamageStep1Binding b = that.getBinding2();
        b.occurDateTimePicker.setDate(request.getOccurDateTime());
        b.place.setText(request.getPlace());
        b.description.setInputText(request.getDescription());
        PoliceReport police = request.getPoliceReport();
        // A present report selects index 0 and fills its fields, and a missing one selects index 1
        // and clears them with null.
        b.policeReport.setSelectedIndex(police != null ? 0 : 1);
        b.policeReportDateTimePicker.setDate(police != null ? police.getReportDateTime() : null);
        b.policeName.setText(police != null ? police.getPolicyStationName() : null);
        b.policeAddress.setText(police != null ? police.getPolicyStationAddress() : null);
        b.policeCaseReferenceNo.setText(police != null ? police.getCaseReferenceNo() : null);
        AirlineReport airline = request.getAirlineReport();
        b.airlineReport.setSelectedIndex(airline != null ? 0 : 1);
        // The airline report holds only a date, so it is shown at the start of that day, and
        // submitRequest drops the time again.
        b.airlineReportDateTimePicker.setDate(airline != null ? airline.getReportDateTime().atStartOfDay() : null);
        b.airlineName.setText(airline != null ? airline.getAirlineName() : null);
        b.airlineContact.setText(airline != null ? airline.getAirlineContact() : null);
        b.airlineCaseReferenceNo.setText(airline != null ? airline.getCaseReferenceNo() : null);
        CoveredByOtherInsurance other = request.getCoveredByOtherInsurance();
        b.coveredByOtherInsurance.setSelectedIndex(other != null ? 0 : 1);
        b.company.setText(other != null ? other.getCompanyName() : null);
        b.policyNo.setText(other != null ? other.getPolicyNo() : null);
    }

    private static void onSubmitClicked(StudentBaggageDamageStep1Fragment that, View view) {
        // validate() is true when some visible field is invalid.
        if (that.getBinding2().scrollView.validate()) {
            return;
        }
        // The keyboard is hidden first, then the request is stored, and only then is the parent
        // notified.
        DialogUtils.hideFragmentKeyboard(that, true);
        that.submitRequest();
        that.callback.onFormValid();
    }

    /** Stores the form as the request; the claim details are added from the items later. */
    private void submitRequest() {
        FragmentBaggageDamageStep1Binding b = getBinding2();
        AirlineReport airline = null;
        // A section's fields are read only when its selector is 0, so text left in a hidden
        // section isn't saved.
        if (b.airlineReport.getSelectedIndex() == 0) {
            LocalDateTime reportDate = b.airlineReportDateTimePicker.getData();
            airline = new AirlineReport(b.airlineContact.getText(), b.airlineName.getText(), b.airlineCaseReferenceNo.getText(),
                    reportDate != null ? reportDate.toLocalDate() : null);
        }
        PoliceReport police = null;
        if (b.policeReport.getSelectedIndex() == 0) {
            police = new PoliceReport(b.policeCaseReferenceNo.getText(), b.policeAddress.getText(), b.policeName.getText(),
                    b.policeReportDateTimePicker.getData());
        }
        CoveredByOtherInsurance other = null;
        if (b.coveredByOtherInsurance.getSelectedIndex() == 0) {
            other = new CoveredByOtherInsurance(b.company.getText(), b.policyNo.getText());
        }
        // Arguments are positional: airline report, an empty list, other insurance, description,
        // occurrence time, place and police report.
        getViewModel().setRequest(new ClaimOsiBaggageDamageOccurrenceCreateRequest(airline, CollectionsKt.emptyList(), other,
                b.description.getInputText(), b.occurDateTimePicker.getData(), b.place.getText(), police));
    }
}
