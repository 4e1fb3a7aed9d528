package app.claim.baggagedelay;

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
import app.ui.binding.FragmentBaggageDelayStep1Binding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimOsiBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDateTime;

/**
 * First step of the overseas student baggage delay claim: the flight, the arrival and baggage
 * collection times and any other insurance. It shares BaggageDelayViewModel with the host dialog
 * and the later steps; the claimants' purchases are added in step 2.
 */
public final class OsiBaggageDelayStep1Fragment extends BaseFragment<BaggageDelayViewModel, FragmentBaggageDelayStep1Binding> {
    public interface StepCallback {
        void openInsuredPersonStep();
    }

    private StepCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host dialog must implement StepCallback.
        this.callback = (StepCallback) requireParentFragment();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so coming back to this step logs the event again.
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                // The same event name goes to Firebase Analytics and to AnalyticsLogger.
                String event = "OSIClaimDelayedBaggageStep1";
                Log.d("FirebaseLogEvent", event);
                ((HlApplication) application).getFirebaseAnalytics().logEvent(event, new Bundle());
                AnalyticsLogger.Companion.getInstance().logEvent(event, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refills the form whenever the request changes, so coming back to this step shows the
        // saved values. submitRequest also triggers a refill with the same values.
        getViewModel().getRequest().observe(getViewLifecycleOwner(), req -> fillForm(this, req));
        getBinding2().nextButton.setOnClickListener(v -> onSubmitClick(this, v));
        // Both pickers allow dates from 13 months ago up to now.
        getBinding2().baggageCollectDateTimePicker.setMaxDate(LocalDateTime.now());
        // now() is read once, when the view is created. minusMonths keeps the day of month unless
        // that day does not exist: going from the 31st into a 30-day month gives the 30th.
        getBinding2().baggageCollectDateTimePicker.setMinDate(LocalDateTime.now().minusMonths(13));
        getBinding2().arrivalDatePicker.setMaxDate(LocalDateTime.now());
        getBinding2().arrivalDatePicker.setMinDate(LocalDateTime.now().minusMonths(13));
    }

    @Override
    public FragmentBaggageDelayStep1Binding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return FragmentBaggageDelayStep1Binding.inflate(inflater, container, false);
    }

    @Override
    public BaggageDelayViewModel createViewModel() {
        // Scoped to the host dialog, which creates the same view model for itself.
        return new ViewModelProvider(requireParentFragment()).get(BaggageDelayViewModel.class);
    }

    private static void fillForm(OsiBaggageDelayStep1Fragment that, ClaimOsiBaggageDelayOccurrenceCreateRequest req) {
        that.getBinding2().airlineCompanyView.setText(req.getAirlineName());
        that.getBinding2().flightNoView.setText(req.getFlightNo());
        that.getBinding2().destinationView.setText(req.getDestination());
        that.getBinding2().arrivalDatePicker.setDate(req.getArrivalDateTime());
        that.getBinding2().baggageCollectDateTimePicker.setDate(req.getBaggageCollectionDateTime());
        // Index 0 means covered by other insurance.
        CoveredByOtherInsurance other = req.getCoveredByOtherInsurance();
        // A null value selects index 1 and clears the company and policy number fields.
        that.getBinding2().coveredByOtherInsuranceView.setSelectedIndex(other == null ? 1 : 0);
        that.getBinding2().companyView.setText(other != null ? other.getCompanyName() : null);
        that.getBinding2().policyNoView.setText(other != null ? other.getPolicyNo() : null);
    }

    private static void onSubmitClick(OsiBaggageDelayStep1Fragment that, View v) {
        // validate() is true when some visible field is invalid.
        if (that.getBinding2().hlScrollView.validate()) {
            return;
        }
        DialogUtils.hideFragmentKeyboard(that, true);
        // Stored in the shared view model before the insured person step opens.
        that.submitRequest();
        that.callback.openInsuredPersonStep();
    }

    /**
     * Replaces the request in the view model with the form's values; the claim details stay
     * empty here and are filled from the purchases when the request is built.
     */
    private void submitRequest() {
        CoveredByOtherInsurance other = null;
        // Company and policy number are read only when index 0 is selected. Otherwise the request
        // carries null, which fillForm shows as index 1.
        if (getBinding2().coveredByOtherInsuranceView.getSelectedIndex() == 0) {
            other = new CoveredByOtherInsurance(getBinding2().companyView.getText(), getBinding2().policyNoView.getText());
        }
        // requireNonNull throws NullPointerException if either picker has no date. The validate
        // check in onSubmitClick runs before this.
        getViewModel().setRequest(new ClaimOsiBaggageDelayOccurrenceCreateRequest(
                getBinding2().airlineCompanyView.getText(),
                Objects.requireNonNull(getBinding2().arrivalDatePicker.getData()),
                Objects.requireNonNull(getBinding2().baggageCollectDateTimePicker.getData()),
                CollectionsKt.emptyList(),
                other,
                getBinding2().destinationView.getText(),
                getBinding2().flightNoView.getText()));
    }
}
