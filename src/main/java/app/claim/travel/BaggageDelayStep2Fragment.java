/*
 * Second step of the delayed-baggage claim flow, where the user picks which insured persons the
 * claim is for. It shares the parent-scoped BaggageDelayClaimViewModel with the other steps. When
 * policy detail arrives, one checkable InsuredPersonView is added per insured person, and each
 * check change is written back to the view model. The selected-persons LiveData drives whether
 * next is enabled, and next simply calls the parent's Step2Callback.
 */
package app.claim.travel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowState;
import app.filepicker.AnalyticsLogger;
import app.ui.binding.OccurrenceClaimantsBinding;
import app.ui.widget.InsuredPersonView;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.List;

import kotlin.Unit;

public final class BaggageDelayStep2Fragment extends BaseFragment<BaggageDelayClaimViewModel, OccurrenceClaimantsBinding> {

    /**
     * Implemented by the parent fragment, which decides what follows when next is pressed.
     */
    public interface Step2Callback {
        void onProceed();
    }

    private Step2Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement Step2Callback, or this cast throws
        // ClassCastException.
        this.callback = ((Step2Callback) requireParentFragment());
    }


    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();

            if (application instanceof HlApplication) {
                HlApplication hlApplication = (HlApplication) application;
                String bundleId = "TNVClaimDelayedBaggageStep2";
                Log.d("FirebaseLogEvent", bundleId);
                hlApplication.getFirebaseAnalytics().logEvent(bundleId, new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), bundleId, null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaggageDelayClaimViewModel viewModel = this.getViewModel();
        viewModel.getPolicyDetail().observe(getViewLifecycleOwner(), detail -> showPersons(BaggageDelayStep2Fragment.this, detail));
        // Re-evaluated on every change to the selection, so toggling a person's check immediately
        // updates the button.
        viewModel.getInsuredPersons().observe(getViewLifecycleOwner(), p -> updateNextEnabled(BaggageDelayStep2Fragment.this, p));
        getBinding2().nextButton.setOnClickListener((v) -> onNextClick(BaggageDelayStep2Fragment.this, v));
    }

    @Override
    public OccurrenceClaimantsBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return OccurrenceClaimantsBinding.inflate(inflater, container, false);
    }

    @Override
    public BaggageDelayClaimViewModel createViewModel() {
        return (new ViewModelProvider(requireParentFragment())).get(BaggageDelayClaimViewModel.class);
    }

    private static void updateNextEnabled(BaggageDelayStep2Fragment that, List persons) {
        Button btn = that.getBinding2().nextButton;
        // Next is enabled only when at least one person is selected; an empty list disables it.
        btn.setEnabled(!persons.isEmpty());
    }

    private static void onNextClick(BaggageDelayStep2Fragment that, View v) {
        that.callback.onProceed();
    }

    private static void showPersons(BaggageDelayStep2Fragment that, ClaimFlowState detail) {
        List<InsuredPerson> persons = that
                .getViewModel()
                .getInsuredPersonsOf(detail);

        for (InsuredPerson person : persons) {
            Context ctx = that.requireContext();
            // Kotlin default-argument constructor: mask 6 leaves the second and third parameters
            // at their defaults.
            InsuredPersonView personView = new InsuredPersonView(ctx, null, 0, 6, null);
            personView.setData(person);
            // Returns Unit.INSTANCE because the listener is a Kotlin function type; the checked
            // person and its new state go straight to the view model.
            personView.setOnCheckedChangeListener((insuredPerson, b) -> {
                that.getViewModel().setInsuredPersonSelected(insuredPerson, b);
                return Unit.INSTANCE;
            });

            // The insured-persons LiveData must already hold a list here, or the cast and contains
            // call throw. Persons selected earlier start out checked.
            Object value = that.getViewModel().getInsuredPersons().getValue();
            if (((List) value).contains(person)) {
                personView.setChecked(true);
            }

            that.getBinding2().container.addView(personView);
        }

    }

}
