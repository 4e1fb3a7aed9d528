/*
 * Runs the first step of a rental-vehicle claim form: it fills its fields from the request held in
 * a view model it shares with its parent fragment, and on "next" it validates the form, writes the
 * fields back into that view model and tells the parent to move on. The parent fragment must
 * implement Callback, because onCreate casts it. The form reads and writes only the request
 * LiveData. A screen-view event is logged each time the fragment resumes.
 */
package app.claim.rentalvehicle;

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
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimTravelRentalVehicleExcessOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlCurrencyView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDateTimePickerView;

import app.ui.binding.VehicleStep1Binding;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import app.filepicker.AnalyticsLogger;
import app.filepicker.DialogUtils;

/**
 * Form fragment for occurrence details, police report, rental agreement, driving licence, amounts
 * and other insurance.
 */
public final class RentalVehicleStep1Fragment extends BaseFragment<RentalVehicleViewModel, VehicleStep1Binding> {
    /**
     * Set in onCreate from the parent fragment and read only when the form is submitted.
     */
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    @Override
    public VehicleStep1Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        VehicleStep1Binding _binding = VehicleStep1Binding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(_binding, "inflate(layoutInflater, container, false)");
        return _binding;
    }

    @Override
    public RentalVehicleViewModel createViewModel() {
        // Scoping the view model to the parent fragment, not to this fragment, gives this step and
        // its sibling steps the same instance, so the data entered here is still there for later
        // steps.
        ViewModel _viewModel = new ViewModelProvider(requireParentFragment()).get(RentalVehicleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(_viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        return (RentalVehicleViewModel) _viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the parent fragment does not implement Callback, so this
        // fragment can only be hosted by such a parent.
        this.callback = (Callback) requireParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            HlApplication hlApp;
            Application app = activity.getApplication();
            // Logging is skipped when the application is not an HlApplication, for example under a
            // test application class.
            if (app instanceof HlApplication) {
                hlApp = (HlApplication) app;
            } else {
                hlApp = null;
            }
            if (hlApp != null) {
                String screenName = "TNVClaimRentalVehicleStep1";
                Log.d("FirebaseLogEvent", screenName);
                hlApp.getFirebaseAnalytics().logEvent(screenName, new Bundle());
                // The same screen name goes to a second analytics sink, so both receive one event
                // per resume.
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), screenName, null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        final RentalVehicleStep1Fragment fragment = this;

        // LiveData delivers only to observers whose lifecycle is at least started, so the first
        // bindRequest runs after the date limits below are set.
        getViewModel().getRequest().observe(getViewLifecycleOwner(), req -> {
            bindRequest(fragment, req);
        });
        getBinding2().nextButton.setOnClickListener(view1 -> {
            onSubmitClick(fragment, view1);
        });

        // Both pickers allow dates from one year before the moment the view was created up to that
        // moment. If the view opens at 10:00, the range runs from 10:00 on the same day a year
        // earlier to 10:00 now, and it is not refreshed while the view stays open.
        HlDateTimePickerView hlDateTimePickerView = getBinding2().occurDateTimeView;
        LocalDateTime localDate2 = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(localDate2, "now()");
        hlDateTimePickerView.setMaxDate(localDate2);
        LocalDateTime minusYears = LocalDateTime.now().minusYears(1L);
        Intrinsics.checkNotNullExpressionValue(minusYears, "now().minusYears(1)");
        hlDateTimePickerView.setMinDate(minusYears);


        HlDateTimePickerView hlDateTimePickerView2 = getBinding2().reportingDateView;
        LocalDateTime localDate3 = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(localDate3, "now()");
        hlDateTimePickerView2.setMaxDate(localDate3);
        LocalDateTime minusYears2 = LocalDateTime.now().minusYears(1L);
        Intrinsics.checkNotNullExpressionValue(minusYears2, "now().minusYears(1)");
        hlDateTimePickerView2.setMinDate(minusYears2);
    }

    /**
     * Copies every field of the request into the form, so each new request value redraws the whole
     * step.
     */
    private static final void bindRequest(RentalVehicleStep1Fragment fragment, ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The request keeps only a date, so the picker shows midnight of that day.
        fragment.getBinding2().occurDateTimeView.setDate(request.getOccurDateTime().atStartOfDay());
        fragment.getBinding2().placeView.setInputText(request.getPlace());
        fragment.getBinding2().descriptionView.setInputText(request.getDescription());
        fragment.getBinding2().diagnosisDescriptionView.setInputText(request.getDiagnosisDescription());
        // Index 0 means yes and index 1 means no, here and for every yes/no selector in this
        // method. A null sub-object selects no, and its detail fields are set to null.
        fragment.getBinding2().policeConfirmView.setSelectedIndex(request.getPoliceReport() == null ? 1 : 0);
        fragment.getBinding2().reportingDateView.setDate(request.getPoliceReport() != null ? request.getPoliceReport().getReportDateTime() : null);
        fragment.getBinding2().stationNameView.setInputText(request.getPoliceReport() != null ? request.getPoliceReport().getPolicyStationName() : null);
        fragment.getBinding2().stationAddressView.setInputText(request.getPoliceReport() != null ? request.getPoliceReport().getPolicyStationAddress() : null);
        fragment.getBinding2().caseNoView.setInputText(request.getPoliceReport() != null ? request.getPoliceReport().getCaseReferenceNo() : null);
        fragment.getBinding2().rentalConfirm.setSelectedIndex(request.getHasRentalAgreement() ? 0 : 1);
        fragment.getBinding2().drivingLicenseConfirm.setSelectedIndex(request.getHasDriverLicense() ? 0 : 1);
        HlCurrencyView hlCurrencyView = fragment.getBinding2().selfAmountView;
        Expense selfAmount = request.getMotorPolicyExcessPaidExpense();
        // Throws NullPointerException if the request carries no excess-paid expense. The claim
        // amount below has the same rule.
        Intrinsics.checkNotNull(selfAmount);
        hlCurrencyView.setExpense(selfAmount);
        HlCurrencyView hlCurrencyView2 = fragment.getBinding2().claimAmountView;
        Expense claimAmount = request.getRenveRex();
        Intrinsics.checkNotNull(claimAmount);
        hlCurrencyView2.setExpense(claimAmount);
        fragment.getBinding2().otherConfirm.setSelectedIndex(request.getCoveredByOtherInsurance() == null ? 1 : 0);
        fragment.getBinding2().insuranceCompanyNameView.setInputText(request.getCoveredByOtherInsurance() != null ? request.getCoveredByOtherInsurance().getCompanyName() : null);
        fragment.getBinding2().insurancePolicyNoView.setInputText(request.getCoveredByOtherInsurance() != null ? request.getCoveredByOtherInsurance().getPolicyNo() : null);
    }

    /**
     * Nothing happens when canSubmit fails. Otherwise the keyboard is hidden, the form is saved
     * and only then is the parent told to continue.
     */
    private static final void onSubmitClick(RentalVehicleStep1Fragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.canSubmit()) {
            DialogUtils.hideFragmentKeyboard(fragment, true);
            // Must run before onConfirm so that the parent, or the next step, reads the updated
            // request.
            fragment.collectFormData();

            Callback callback = fragment.callback;
            // Throws UninitializedPropertyAccessException if onCreate has not assigned callback
            // yet.
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                callback = null;
            }
            callback.onConfirm();
        }
    }

    /**
     * Reads every field and replaces the request in the view model. The police-report and
     * other-insurance objects are built only when their selector is on yes.
     */
    private void collectFormData() {
        RentalVehicleViewModel viewModel = getViewModel();
        LocalDateTime occurDateTime = getBinding2().occurDateTimeView.getData();
        Intrinsics.checkNotNull(occurDateTime);
        // The time picked is dropped. For example, 14:30 on some day is stored as that day alone,
        // and bindRequest shows it again as 00:00.
        LocalDate localDate2 = occurDateTime.toLocalDate();
        Intrinsics.checkNotNull(localDate2);
        String placeOfEvent = getBinding2().placeView.getInputText();
        String diagnosis = getBinding2().descriptionView.getInputText();
        String diagnosisDescription = getBinding2().diagnosisDescriptionView.getInputText();

        PoliceReport policeReport = null;
        // With yes selected, the reporting date must be filled in, or checkNotNull throws. The
        // text fields may come back as whatever getInputText returns.
        if (getBinding2().policeConfirmView.getSelectedIndex() == 0) {
            String caseNo = getBinding2().caseNoView.getInputText();
            String station = getBinding2().stationNameView.getInputText();
            String stationAddress = getBinding2().stationAddressView.getInputText();
            LocalDateTime reportingDate = getBinding2().reportingDateView.getData();
            Intrinsics.checkNotNull(reportingDate);
            policeReport = new PoliceReport(caseNo, station, stationAddress, reportingDate);
        }

        boolean hasInsurance = getBinding2().rentalConfirm.getSelectedIndex() == 0;
        boolean hasDriverLicense = getBinding2().drivingLicenseConfirm.getSelectedIndex() == 0;
        Expense expense = getBinding2().selfAmountView.getExpense();
        Expense expense2 = getBinding2().claimAmountView.getExpense();
        CoveredByOtherInsurance coveredByOtherInsurance = null;
        if (getBinding2().otherConfirm.getSelectedIndex() == 0) {
            String insuranceCompanyName = getBinding2().insuranceCompanyNameView.getInputText();
            String policyNo = getBinding2().insurancePolicyNoView.getInputText();
            coveredByOtherInsurance = new CoveredByOtherInsurance(insuranceCompanyName, policyNo);
        }
        // The new request replaces the old one entirely, so anything set on it elsewhere, such as
        // the claim detail, is not carried over here.
        viewModel.updateRequest(
                localDate2,
                placeOfEvent,
                diagnosis,
                diagnosisDescription,
                policeReport,
                hasInsurance,
                hasDriverLicense,
                expense,
                expense2,
                coveredByOtherInsurance
        );
    }

    /**
     * The step may be submitted only when validate() on the scroll view returns false.
     */
    private boolean canSubmit() {
        return !getBinding2().hlScrollView.validate();
    }
}
