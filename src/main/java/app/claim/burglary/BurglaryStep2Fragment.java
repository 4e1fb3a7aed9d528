/*
 * Second step of the burglary claim, where the user picks which insured persons of the policy are
 * claimants. Once the shared view model publishes the policy detail, one checkable row is added
 * per insured person, pre-checked if that person is already selected. Each toggle is reported back
 * to the view model. The next button follows the selected-persons list and is enabled only while
 * that list is non-empty. A click simply asks the parent to advance, since the selection already
 * lives in the view model.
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

import app.ui.binding.OccurrenceClaimantsBinding;

import app.ui.widget.InsuredPersonView;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BurglaryStep2Fragment extends BaseFragment<ClaimBurglaryViewModel, OccurrenceClaimantsBinding> {
    private Step2Callback callback;

    public interface Step2Callback {
        void onStep2Next();
    }

    @Override
    public ClaimBurglaryViewModel createViewModel() {
        // Shares the parent-scoped view model with the other steps, so the selection made here is
        // the one step three reads.
        return new ViewModelProvider(requireParentFragment()).get(ClaimBurglaryViewModel.class);
    }

    @Override
    public OccurrenceClaimantsBinding createBinding2(LayoutInflater inflater, ViewGroup container) {
        return OccurrenceClaimantsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement Step2Callback, or this cast fails at creation.
        callback = (Step2Callback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Application application = activity.getApplication();
        HlApplication app = application instanceof HlApplication ? ((HlApplication) application) : null;
        // Same analytics logging as the other steps, under this step's screen name and only for an
        // HlApplication.
        if (app != null) {
            String screenName = "TNVClaimBurglaryStep2";
            Log.d("FirebaseLogEvent", screenName);
            app.getAnalytics().logEvent(screenName, new Bundle());
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), screenName, null, 2, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), detail -> {

            // One row is built for each person that getInsuredPersonsOf returns for the emitted
            // detail.
            for (InsuredPerson person : getViewModel().getInsuredPersonsOf(detail)) {

                InsuredPersonView insuredPersonView = new InsuredPersonView(requireContext(), null, 0, 6, null);

                insuredPersonView.setData(person);
                // The listener receives the row's person and its new checked state and forwards
                // both to setInsuredPersonSelected on the shared view model.
                insuredPersonView.setOnCheckedChangeListener(
                        new Function2() {
                            @Override
                            public Object invoke(Object insuredPerson, Object isChecked) {
                                getViewModel().setInsuredPersonSelected((InsuredPerson) insuredPerson, (Boolean) isChecked);
                                return Unit.INSTANCE;
                            }
                        });

                // Pre-checks persons already in the selected list. contains relies on
                // InsuredPerson equality, and the list value must be non-null at this point.
                if (getViewModel().getInsuredPersons().getValue().contains(person)) {
                    insuredPersonView.setChecked(true);
                }

                getBinding2().container.addView(insuredPersonView);
            }
        });

        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), persons -> {
            // When the selection is empty, for example after unchecking the only checked person,
            // the button is disabled.
            getBinding2().nextButton.setEnabled(!persons.isEmpty());
        });

        getBinding2().nextButton.setOnClickListener(v -> {
            callback.onStep2Next();
        });
    }
}
