/*
 * Shows the first step of a worldwide all-risks home-contents claim: a form for when and where the
 * loss happened, a description, an optional police report and optional cover by another insurer.
 * The form and the parent's shared WorldwideClaimViewModel form a loop. The view model's request
 * LiveData fills every field through bindRequest. Pressing next validates the form, writes a new
 * request back through updateRequest and tells the parent through Callback.onComplete. The parent
 * must implement Callback and own the view model, since onCreate and createViewModel both go to
 * requireParentFragment.
 */
package app.claim.allrisks;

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
import app.ui.binding.WorldwideRiskStep1Binding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.WorldwideRiskOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public final class WorldwideRiskFragment extends BaseFragment<WorldwideClaimViewModel, WorldwideRiskStep1Binding> {
    /**
     * Parent fragment cast in onCreate and null before that, so onNextClicked depends on onCreate
     * having run.
     */
    private Callback callback;

    /**
     * Copies every request field into the form, so an observed update replaces the whole display;
     * absent sub-objects pass null to their fields rather than leaving old input in them.
     */
    private static final void bindRequest(WorldwideRiskFragment fragment, WorldwideRiskOccurrenceCreateRequest request) {
        fragment.getBinding2().occurDateTime.setDate(request.getOccurDateTime());
        fragment.getBinding2().place.setText(request.getPlace());
        fragment.getBinding2().description.setInputText(request.getDescription());
        // Index 0 means "yes", index 1 means "no"
        fragment.getBinding2().policeReport.setSelectedIndex(request.getPoliceReport() == null ? 1 : 0);
        PoliceReport report = request.getPoliceReport();
        // Each police field re-reads the report and falls back to null when there is none,
        // matching the index 1 selection made above.
        fragment.getBinding2().policeReportDateTime.setDate(report != null ? report.getReportDateTime() : null);
        report = request.getPoliceReport();
        fragment.getBinding2().policeName.setText(report != null ? report.getPolicyStationName() : null);
        report = request.getPoliceReport();
        fragment.getBinding2().policeAddress.setText(report != null ? report.getPolicyStationAddress() : null);
        report = request.getPoliceReport();
        fragment.getBinding2().policeCaseReferenceNo.setText(report != null ? report.getCaseReferenceNo() : null);
        // Uses the same convention as the police selector: a present CoveredByOtherInsurance
        // selects index 0 and an absent one selects index 1.
        fragment.getBinding2().coveredByOtherInsurance.setSelectedIndex(request.getCoveredByOtherInsurance() != null ? 0 : 1);
        CoveredByOtherInsurance insurance = request.getCoveredByOtherInsurance();
        fragment.getBinding2().companyInput.setText(insurance != null ? insurance.getCompanyName() : null);
        insurance = request.getCoveredByOtherInsurance();
        fragment.getBinding2().policyNo.setText(insurance != null ? insurance.getPolicyNo() : null);
    }

    /**
     * The keyboard is hidden and the request is stored in the view model before the parent is
     * notified, so the parent sees the updated request when it moves on; if the form check fails,
     * nothing happens.
     */
    private static final void onNextClicked(WorldwideRiskFragment fragment, View view) {
        if (fragment.isFormComplete()) {
            DialogUtils.hideFragmentKeyboard(fragment, true);
            fragment.submitRequest();
            fragment.callback.onComplete();
        }
    }

    /**
     * Builds a new request from the current widget values; the police and insurance sub-objects
     * are built only when their selector is at index 0, otherwise they are null and any text left
     * in those fields is dropped.
     */
    private final void submitRequest() {
        CoveredByOtherInsurance insurance = null;
        PoliceReport report;
        if (getBinding2().policeReport.getSelectedIndex() == 0) {
            String caseReferenceNo = getBinding2().policeCaseReferenceNo.getText();
            String address = getBinding2().policeAddress.getText();
            String name = getBinding2().policeName.getText();
            LocalDateTime dateTime = getBinding2().policeReportDateTime.getData();
            report = new PoliceReport(caseReferenceNo, address, name, dateTime);
        } else {
            report = null;
        }
        if (getBinding2().coveredByOtherInsurance.getSelectedIndex() == 0) {
            String companyName = getBinding2().companyInput.getText();
            String policyNo = getBinding2().policyNo.getText();
            insurance = new CoveredByOtherInsurance(companyName, policyNo);
        }
        WorldwideClaimViewModel viewModel = getViewModel();
        LocalDateTime occurDateTime = getBinding2().occurDateTime.getData();
        String place = getBinding2().place.getText();
        String description = getBinding2().description.getInputText();
        // Passes null as the first and last arguments and 1 as the seventh, so those values are
        // fixed here rather than read from the form.
        viewModel.updateRequest(new WorldwideRiskOccurrenceCreateRequest(null, insurance, description, occurDateTime, place, report, 1, null));
    }

    /**
     * Returns the negation of the scroll view's validate() result, so next proceeds only when
     * validate() returns false.
     */
    private final boolean isFormComplete() {
        return !getBinding2().scrollView.validate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireParentFragment throws when there is no parent, and the cast throws
        // ClassCastException when the parent does not implement Callback.
        callback = (Callback) requireParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The step-one event is logged to both the application's analytics and the shared
        // AnalyticsLogger only when an activity is attached and its Application is an
        // HlApplication; otherwise nothing is logged.
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            HlApplication hlApplication;
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "HOMClaimWorldwideAllRisksStep1");
                hlApplication.getAnalytics().logEvent("HOMClaimWorldwideAllRisksStep1", new Bundle());
                // Mask 2 makes the second argument take its Kotlin default instead of the null
                // passed here.
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "HOMClaimWorldwideAllRisksStep1", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WorldwideRiskFragment fragment = this;
        // Observing with the view lifecycle stops bindRequest when the view is destroyed, and
        // LiveData redelivers the latest request to refill a recreated view.
        getViewModel().getRequest().observe(getViewLifecycleOwner(), request -> bindRequest(fragment, request));
        HlDateTimePickerView occurDateTime = getBinding2().occurDateTime;
        // Both pickers run from 13 months back at midnight to the last instant of today; on the
        // 31st, when the month 13 months earlier has 30 days, minusMonths clamps the minimum to
        // the 30th.
        occurDateTime.setMaxDate(LocalDateTime.of(LocalDate.now(), LocalTime.MAX));
        occurDateTime.setMinDate(LocalDateTime.of(LocalDate.now().minusMonths(13L), LocalTime.MIN));
        HlDateTimePickerView policeReportDateTime = getBinding2().policeReportDateTime;
        policeReportDateTime.setMaxDate(LocalDateTime.of(LocalDate.now(), LocalTime.MAX));
        policeReportDateTime.setMinDate(LocalDateTime.of(LocalDate.now().minusMonths(13L), LocalTime.MIN));
        getBinding2().nextButton.setOnClickListener(clicked -> onNextClicked(fragment, clicked));
    }

    @Override
    public WorldwideRiskStep1Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        return WorldwideRiskStep1Binding.inflate(layoutInflater, container, false);
    }

    @Override
    public WorldwideClaimViewModel createViewModel() {
        // Scoped to the parent fragment, so every step hosted by that parent shares one
        // WorldwideClaimViewModel and its request.
        return new ViewModelProvider(requireParentFragment()).get(WorldwideClaimViewModel.class);
    }

    public interface Callback {
        void onComplete();
    }
}
