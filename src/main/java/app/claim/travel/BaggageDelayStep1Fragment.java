/*
 * Collects the flight and baggage details of a delayed-baggage claim as the first step of a flow
 * hosted by a parent fragment. The view model comes from the parent's scope, so its request
 * LiveData fills the form whenever it emits and also receives the rebuilt request on submit.
 * Pressing next validates the scroll view, hides the keyboard, stores a new
 * ClaimTravelBaggageDelayOccurrenceCreateRequest built from the widgets, and then notifies the
 * parent through Step1Callback. The parent must implement that callback, and each resume logs an
 * analytics event for the step.
 */
package app.claim.travel;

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
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimTravelBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.Objects;

import org.threeten.bp.LocalDateTime;

public final class BaggageDelayStep1Fragment extends BaseFragment<BaggageDelayClaimViewModel, FragmentBaggageDelayStep1Binding> {
    /**
     * Implemented by the parent fragment; onCompleted runs only after the new request has been
     * handed to the view model.
     */
    public interface Step1Callback {
        void onCompleted();
    }

    private Step1Callback callback;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement Step1Callback, otherwise this cast throws
        // ClassCastException as soon as the fragment is created.
        this.callback = (Step1Callback) requireParentFragment();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so coming back to this step logs the event again; nothing is
        // logged when the fragment is detached or the application is not an HlApplication.
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();

            if (application instanceof HlApplication) {
                HlApplication hlApplication = (HlApplication) application;
                String bundleId = "TNVClaimDelayedBaggageStep1";
                Log.d("FirebaseLogEvent", bundleId);
                hlApplication.getFirebaseAnalytics().logEvent(bundleId, new Bundle());
                // Kotlin default-argument wrapper: mask 2 leaves the parameter after the event
                // name at its default.
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), bundleId, null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refills every widget each time the shared request emits, so values entered earlier
        // reappear when the view is recreated.
        getViewModel().getRequest().observe(getViewLifecycleOwner(), req -> BaggageDelayStep1Fragment.fillForm(BaggageDelayStep1Fragment.this, req));

        getBinding2().nextButton.setOnClickListener(v -> BaggageDelayStep1Fragment.onSubmitClick(BaggageDelayStep1Fragment.this, v));

        // Both pickers allow only dates from 13 months before now up to now, with "now" fixed when
        // the view is created.
        getBinding2().baggageCollectDateTimePicker.setMaxDate(LocalDateTime.now());
        getBinding2().baggageCollectDateTimePicker.setMinDate(LocalDateTime.now().minusMonths(13));
        getBinding2().arrivalDatePicker.setMaxDate(LocalDateTime.now());
        getBinding2().arrivalDatePicker.setMinDate(LocalDateTime.now().minusMonths(13));
    }

    @Override
    public FragmentBaggageDelayStep1Binding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return FragmentBaggageDelayStep1Binding.inflate(inflater, container, false);
    }

    @Override public BaggageDelayClaimViewModel createViewModel() {
        // Scoping to the parent fragment gives every step fragment under the same parent one
        // shared BaggageDelayClaimViewModel instance.
        return new ViewModelProvider(requireParentFragment()).get(BaggageDelayClaimViewModel.class);
    }

    private static void fillForm(BaggageDelayStep1Fragment that, ClaimTravelBaggageDelayOccurrenceCreateRequest req) {
        that.getBinding2().airlineCompanyView.setText(req.getAirlineName());
        that.getBinding2().flightNoView.setText(req.getFlightNo());
        that.getBinding2().destinationView.setText(req.getDestination());
        that.getBinding2().arrivalDatePicker.setDate(req.getArrivalDateTime());
        that.getBinding2().baggageCollectDateTimePicker.setDate(req.getBaggageCollectionDateTime());
        // Index 0 means covered by another insurer and index 1 means not covered; submitRequest
        // reads the same indices back, so a null getCoveredByOtherInsurance round-trips as index
        // 1.
        that.getBinding2().coveredByOtherInsuranceView.setSelectedIndex(req.getCoveredByOtherInsurance() == null ? 1 : 0);
        CoveredByOtherInsurance coveredByOtherInsurance = req.getCoveredByOtherInsurance();
        that.getBinding2().companyView.setText(coveredByOtherInsurance != null ? coveredByOtherInsurance.getCompanyName() : null);
        CoveredByOtherInsurance coveredByOtherInsurance2 = req.getCoveredByOtherInsurance();
        that.getBinding2().policyNoView.setText(coveredByOtherInsurance2 != null ? coveredByOtherInsurance2.getPolicyNo() : null);
    }

    private static void onSubmitClick(BaggageDelayStep1Fragment that, View v) {
        // isFormValid returns true when the scroll view has no invalid input, so this returns
        // early only when the form is invalid.
        if (!that.isFormValid()) return;

        // The keyboard is hidden and the request stored before onCompleted, so the parent moves on
        // only once the view model holds the new data.
        DialogUtils.hideFragmentKeyboard(that, true);

        that.submitRequest();
        that.callback.onCompleted();
    }

    private boolean isFormValid() {
        return !getBinding2().hlScrollView.validate();
    }

    private void submitRequest() {

        CoveredByOtherInsurance coverInsurance = null;
        // Only index 0 builds a CoveredByOtherInsurance from the company and policy fields; any
        // other index sends null, discarding whatever those fields contain.
        if (getBinding2().coveredByOtherInsuranceView.getSelectedIndex() == 0) {
            coverInsurance = new CoveredByOtherInsurance(
                    getBinding2().companyView.getText(),
                    getBinding2().policyNoView.getText()
            );
        }

        // Default-argument constructor: mask 8 leaves the fourth parameter at its default
        ClaimTravelBaggageDelayOccurrenceCreateRequest req = new ClaimTravelBaggageDelayOccurrenceCreateRequest(
                getBinding2().airlineCompanyView.getText(),
                Objects.requireNonNull(getBinding2().arrivalDatePicker.getData()),
                Objects.requireNonNull(getBinding2().baggageCollectDateTimePicker.getData()),
                null,
                coverInsurance,
                getBinding2().destinationView.getText(),
                getBinding2().flightNoView.getText(),
                8,
                null
        );

        // Both date pickers must hold a value at this point, because Objects.requireNonNull above
        // throws NullPointerException otherwise.
        getViewModel().updateRequest(req);
    }
}
