/*
 * Collects the first step of a baggage damage claim: when and where the damage happened, a
 * description, and whether police, an airline or another insurer were involved. The form is filled
 * from the shared view model's request LiveData. On a valid submit, the fields are read back into
 * a new request that replaces the stored one, and then the parent's onSubmit is called. Each
 * yes/no selector uses index 0 for yes, and that choice decides whether the matching nested report
 * object exists. The view model and the callback both come from the parent fragment, so this
 * fragment works only inside a parent that implements BaggageStep1Callback.
 */
package app.claim.baggage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.FragmentBaggageDamageStep1Binding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.AirlineReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimTravelBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.PoliceReport;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;

public final class BaggageDamageStep1Fragment extends BaseFragment<BaggageDamageClaimViewModel, FragmentBaggageDamageStep1Binding> {
    /**
     * The parent fragment, cast in onCreate; it stays null until then, and the click handler
     * throws if it is still unset when read.
     */
    private BaggageStep1Callback callback;

    /**
     * Copies a request into the widgets; it runs as the observer of the view model's request
     * LiveData. Each yes/no selector is set to 0 when its nested object is present and 1 when it
     * is null. The detail fields under it get that object's values, or null when the object is
     * absent.
     */
    private static final void fillForm(BaggageDamageStep1Fragment baggageDamageStep1Fragment, ClaimTravelBaggageDamageOccurrenceCreateRequest claimTravelBaggageDamageOccurrenceCreateRequest) {
        Intrinsics.checkNotNullParameter(baggageDamageStep1Fragment, "this$0");
        baggageDamageStep1Fragment.getBinding2().occurDateTimePicker.setDate(claimTravelBaggageDamageOccurrenceCreateRequest.getOccurDateTime());
        baggageDamageStep1Fragment.getBinding2().place.setText(claimTravelBaggageDamageOccurrenceCreateRequest.getPlace());
        baggageDamageStep1Fragment.getBinding2().description.setInputText(claimTravelBaggageDamageOccurrenceCreateRequest.getDescription());
        // The police selector tests != null ? 0 : 1, while the airline and insurance selectors
        // below test == null ? 1 : 0; all three map a present object to 0.
        baggageDamageStep1Fragment.getBinding2().policeReport.setSelectedIndex((claimTravelBaggageDamageOccurrenceCreateRequest.getPoliceReport() != null ? 0 : 1));
        HlDateTimePickerView hlDateTimePickerView = baggageDamageStep1Fragment.getBinding2().policeReportDateTimePicker;
        PoliceReport policeReport = claimTravelBaggageDamageOccurrenceCreateRequest.getPoliceReport();
        hlDateTimePickerView.setDate(policeReport != null ? policeReport.getReportDateTime() : null);
        HlSingleLineInputView hlSingleLineInputView = baggageDamageStep1Fragment.getBinding2().policeName;
        PoliceReport policeReport2 = claimTravelBaggageDamageOccurrenceCreateRequest.getPoliceReport();
        hlSingleLineInputView.setText(policeReport2 != null ? policeReport2.getPolicyStationName() : null);
        HlSingleLineInputView hlSingleLineInputView2 = baggageDamageStep1Fragment.getBinding2().policeAddress;
        PoliceReport policeReport3 = claimTravelBaggageDamageOccurrenceCreateRequest.getPoliceReport();
        hlSingleLineInputView2.setText(policeReport3 != null ? policeReport3.getPolicyStationAddress() : null);
        HlSingleLineInputView hlSingleLineInputView3 = baggageDamageStep1Fragment.getBinding2().policeCaseReferenceNo;
        PoliceReport policeReport4 = claimTravelBaggageDamageOccurrenceCreateRequest.getPoliceReport();
        hlSingleLineInputView3.setText(policeReport4 != null ? policeReport4.getCaseReferenceNo() : null);
        baggageDamageStep1Fragment.getBinding2().airlineReport.setSelectedIndex((claimTravelBaggageDamageOccurrenceCreateRequest.getAirlineReport() == null ? 1 : 0));
        HlDateTimePickerView hlDateTimePickerView2 = baggageDamageStep1Fragment.getBinding2().airlineReportDateTimePicker;
        AirlineReport airlineReport = claimTravelBaggageDamageOccurrenceCreateRequest.getAirlineReport();
        hlDateTimePickerView2.setDate(airlineReport != null ? airlineReport.getReportDateTime() : null);
        HlSingleLineInputView hlSingleLineInputView4 = baggageDamageStep1Fragment.getBinding2().airlineName;
        AirlineReport airlineReport2 = claimTravelBaggageDamageOccurrenceCreateRequest.getAirlineReport();
        hlSingleLineInputView4.setText(airlineReport2 != null ? airlineReport2.getAirlineName() : null);
        HlSingleLineInputView hlSingleLineInputView5 = baggageDamageStep1Fragment.getBinding2().airlineContact;
        AirlineReport airlineReport3 = claimTravelBaggageDamageOccurrenceCreateRequest.getAirlineReport();
        hlSingleLineInputView5.setText(airlineReport3 != null ? airlineReport3.getAirlineContact() : null);
        HlSingleLineInputView hlSingleLineInputView6 = baggageDamageStep1Fragment.getBinding2().airlineCaseReferenceNo;
        AirlineReport airlineReport4 = claimTravelBaggageDamageOccurrenceCreateRequest.getAirlineReport();
        hlSingleLineInputView6.setText(airlineReport4 != null ? airlineReport4.getCaseReferenceNo() : null);
        baggageDamageStep1Fragment.getBinding2().coveredByOtherInsurance.setSelectedIndex((claimTravelBaggageDamageOccurrenceCreateRequest.getCoveredByOtherInsurance() == null ? 1 : 0));
        HlSingleLineInputView hlSingleLineInputView7 = baggageDamageStep1Fragment.getBinding2().company;
        CoveredByOtherInsurance coveredByOtherInsurance = claimTravelBaggageDamageOccurrenceCreateRequest.getCoveredByOtherInsurance();
        hlSingleLineInputView7.setText(coveredByOtherInsurance != null ? coveredByOtherInsurance.getCompanyName() : null);
        HlSingleLineInputView hlSingleLineInputView8 = baggageDamageStep1Fragment.getBinding2().policyNo;
        CoveredByOtherInsurance coveredByOtherInsurance2 = claimTravelBaggageDamageOccurrenceCreateRequest.getCoveredByOtherInsurance();
        hlSingleLineInputView8.setText(coveredByOtherInsurance2 != null ? coveredByOtherInsurance2.getPolicyNo() : null);
    }

    /**
     * Runs for the next button, and the order matters. Validation comes first so invalid input
     * goes nowhere, then the keyboard is hidden. The request is written into the shared view model
     * before onSubmit, so the parent sees the new request when it moves on.
     */
    private static final void onSubmitClicked(BaggageDamageStep1Fragment baggageDamageStep1Fragment, View view) {
        Intrinsics.checkNotNullParameter(baggageDamageStep1Fragment, "this$0");
        if (!baggageDamageStep1Fragment.isFormValid()) {
            return;
        }
        DialogUtils.hideFragmentKeyboard(baggageDamageStep1Fragment, true);
        baggageDamageStep1Fragment.submitRequest();
        BaggageStep1Callback baggageStep1Callback = baggageDamageStep1Fragment.callback;
        // An unset callback means onCreate has not run; this throws instead of calling through
        // null.
        if (baggageStep1Callback == null) {
            baggageStep1Callback = null;
            Intrinsics.throwUninitializedPropertyAccessException("callback");
        }
        baggageStep1Callback.onSubmit();
    }

    /**
     * Rebuilds the whole request from the widgets rather than editing the stored one. A nested
     * report is created only when its selector is at index 0, so text typed into a section
     * answered with index 1 is dropped. For example, filled-in airline fields with airlineReport
     * at 1 yield a null airline report.
     */
    private final void submitRequest() {
        AirlineReport airlineReport = null;
        PoliceReport policeReport = null;
        if (getBinding2().airlineReport.getSelectedIndex() == 0) {
            // Arguments follow the AirlineReport constructor order: contact, name, case reference,
            // then the picked date. The PoliceReport call below uses case reference, address,
            // station name, then date.
            airlineReport = new AirlineReport(getBinding2().airlineContact.getText(), getBinding2().airlineName.getText(), getBinding2().airlineCaseReferenceNo.getText(), getBinding2().airlineReportDateTimePicker.getData());
        }
        CoveredByOtherInsurance coveredByOtherInsurance = null;
        if (getBinding2().coveredByOtherInsurance.getSelectedIndex() == 0) {
            coveredByOtherInsurance = new CoveredByOtherInsurance(getBinding2().company.getText(), getBinding2().policyNo.getText());
        }
        if (getBinding2().policeReport.getSelectedIndex() == 0) {
            policeReport = new PoliceReport(getBinding2().policeCaseReferenceNo.getText(), getBinding2().policeAddress.getText(), getBinding2().policeName.getText(), getBinding2().policeReportDateTimePicker.getData());
        }
        // The second argument is always an empty list, so whatever that list held in the earlier
        // request is not carried over by this step.
        getViewModel().updateRequest(new ClaimTravelBaggageDamageOccurrenceCreateRequest(airlineReport, CollectionsKt.emptyList(), coveredByOtherInsurance, getBinding2().description.getInputText(), getBinding2().occurDateTimePicker.getData(), getBinding2().place.getText(), policeReport));
    }

    /**
     * Negates the scroll view's validate() result, so submission goes ahead only when that call
     * returns false.
     */
    private final boolean isFormValid() {
        return !getBinding2().scrollView.validate();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireParentFragment throws if there is no parent fragment, and the cast throws
        // ClassCastException if the parent does not implement BaggageStep1Callback.
        this.callback = (BaggageStep1Callback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen event on every start, including returns from the background, to Firebase
        // Analytics and to AnalyticsLogger. Logging is skipped when the fragment is detached or
        // the application is not an HlApplication.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        HlApplication hlApplication = null;
        if (application instanceof HlApplication) {
            hlApplication = (HlApplication) application;
        }
        if (hlApplication == null) {
            return;
        }
        Log.d("FirebaseLogEvent", "TNVClaimBaggageDamageStep1");
        hlApplication.getFirebaseAnalytics().logEvent("TNVClaimBaggageDamageStep1", new Bundle());
        AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimBaggageDamageStep1", null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so it is registered again on each view creation and never writes to a dead binding. A
        // request already stored is delivered as soon as the view becomes active.
        getViewModel().getRequestLiveData().observe(getViewLifecycleOwner(), request -> fillForm(BaggageDamageStep1Fragment.this, request));
        // Occurrence and police report dates lie within the last 13 months, airline report dates within the last year.
        HlDateTimePickerView hlDateTimePickerView = getBinding2().occurDateTimePicker;
        // Each bound is read from the clock once, when the view is created, so any time after that
        // moment stays above the maximum until the view is rebuilt.
        LocalDateTime localDate2Now = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(localDate2Now, "now()");
        hlDateTimePickerView.setMaxDate(localDate2Now);
        LocalDateTime localDate2MinusMonths = LocalDateTime.now().minusMonths(13L);
        Intrinsics.checkNotNullExpressionValue(localDate2MinusMonths, "now().minusMonths(13)");
        hlDateTimePickerView.setMinDate(localDate2MinusMonths);
        HlDateTimePickerView hlDateTimePickerView2 = getBinding2().policeReportDateTimePicker;
        LocalDateTime localDate2Now2 = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(localDate2Now2, "now()");
        hlDateTimePickerView2.setMaxDate(localDate2Now2);
        LocalDateTime localDate2MinusMonths2 = LocalDateTime.now().minusMonths(13L);
        Intrinsics.checkNotNullExpressionValue(localDate2MinusMonths2, "now().minusMonths(13)");
        hlDateTimePickerView2.setMinDate(localDate2MinusMonths2);
        HlDateTimePickerView hlDateTimePickerView3 = getBinding2().airlineReportDateTimePicker;
        LocalDateTime localDate2Now3 = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(localDate2Now3, "now()");
        hlDateTimePickerView3.setMaxDate(localDate2Now3);
        LocalDateTime localDate2MinusYears = LocalDateTime.now().minusYears(1L);
        Intrinsics.checkNotNullExpressionValue(localDate2MinusYears, "now().minusYears(1)");
        hlDateTimePickerView3.setMinDate(localDate2MinusYears);
        // This listener is the only path to submitRequest and to the parent's onSubmit.
        getBinding2().nextButton.setOnClickListener(view2 -> onSubmitClicked(BaggageDamageStep1Fragment.this, view2));
    }

    @Override
    public FragmentBaggageDamageStep1Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        FragmentBaggageDamageStep1Binding fragmentBaggageDamageStep1BindingInflate = FragmentBaggageDamageStep1Binding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentBaggageDamageStep1BindingInflate, "inflate(layoutInflater, container, false)");
        return fragmentBaggageDamageStep1BindingInflate;
    }

    @Override
    public BaggageDamageClaimViewModel createViewModel() {
        // Scoping to the parent fragment gives every step fragment under the same parent the same
        // BaggageDamageClaimViewModel instance. That shared instance is how the request, the
        // selected persons and the claim details pass between steps.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (BaggageDamageClaimViewModel) viewModel;
    }

    /**
     * Implemented by the parent fragment; onSubmit is called only after the new request is stored
     * in the view model.
     */
    public interface BaggageStep1Callback {
        void onSubmit();
    }
}
