/*
 * Shows the insured persons of a policy as checkable rows for the second step of a claim
 * cancellation, and lets the user go on once at least one person is selected. The selection lives
 * in a CancellationClaimViewModel taken from the parent fragment's store, so the Step 3 fragment
 * under the same parent reads the same selection. Checking a row writes to the view model, and the
 * view model's insured-person list then drives the Next button. The parent fragment must implement
 * Step2Callback: it is cast in onCreate and notified when Next is tapped, and each resume logs a
 * step-view analytics event.
 */
package claim.cancellation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filepicker.AnalyticsLogger;
import app.ui.binding.OccurrenceClaimantsBinding;
import app.ui.widget.InsuredPersonView;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimCancelStep2Fragment extends BaseFragment<CancellationClaimViewModel, OccurrenceClaimantsBinding> {

    /**
     * Holds the parent fragment once onCreate has cast it, and is null before that.
     */
    private Step2Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireParentFragment throws IllegalStateException when this fragment has no parent, and
        // the cast throws ClassCastException when the parent does not implement Step2Callback.
        this.callback = (Step2Callback) requireParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // A fragment that is no longer attached to an activity logs nothing.
        if (activity == null) return;

        Application application = activity.getApplication();
        if( application instanceof HlApplication){
            final String eventString = "TNVClaimCancellationStep2";
            Log.d("FirebaseLogEvent",eventString);
            ((HlApplication) application).getFirebaseAnalytics().logEvent(eventString,new Bundle());
            // the event parameters are left at their default value
            AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventString, null, 2, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each emission of the policy detail appends one InsuredPersonView per insured person of
        // that detail to the container.
        this.getViewModel().getPolicyDetail().observe(this.getViewLifecycleOwner(), detail -> {
            Iterator personIterator = this.getViewModel().getInsuredPersonsOf(detail).iterator();

            while(personIterator.hasNext()) {
                InsuredPerson person = (InsuredPerson)personIterator.next();
                Context context = this.requireContext();
                InsuredPersonView personView = new InsuredPersonView(context, null, 0, 6, null);
                personView.setData(person);
                // Adapts the row to a Kotlin function type: invoke unboxes the arguments, forwards
                // the new checked state to the view model and returns Unit because the Kotlin
                // signature requires a return value.
                personView.setOnCheckedChangeListener((Function2)(new Function2() {
                    public final void onPersonChecked(InsuredPerson person, boolean checked) {
                        ClaimCancelStep2Fragment.this.getViewModel().setInsuredPersonSelected(person, checked);
                    }

                    @Override
                    public Object invoke(Object checkedPerson, Object isChecked) {
                        this.onPersonChecked((InsuredPerson)checkedPerson, ((Boolean)isChecked).booleanValue());
                        return Unit.INSTANCE;
                    }
                }));
                // Pre-checks the rows of persons who are already selected; checkNotNull throws
                // NullPointerException if the selection LiveData holds no value yet.
                List selectedPersons = (List)this.getViewModel().getInsuredPersons().getValue();
                Intrinsics.checkNotNull(selectedPersons);
                if (selectedPersons.contains(person)) {
                    personView.setChecked(true);
                }

                this.getBinding2().container.addView((View)personView);
            }

        });
        this.getViewModel().getInsuredPersons().observe(this.getViewLifecycleOwner(), (persons) -> {
            Button nextButton = this.getBinding2().nextButton;
            // Next is enabled exactly when the selection is non-empty: an empty list gives true ^
            // true = false, and one selected person gives true ^ false = true.
            nextButton.setEnabled(true ^ persons.isEmpty());
        });
        this.getBinding2().nextButton.setOnClickListener((View clickedView) -> {

            ClaimCancelStep2Fragment.Step2Callback currentCallback = this.callback;
                // Behaves like a Kotlin lateinit read and throws if callback was never assigned;
                // onCreate assigns it before any view exists.
                if (currentCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                }

            currentCallback.onStep2Proceed();
        });
    }

    @Override
    public OccurrenceClaimantsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        return OccurrenceClaimantsBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public CancellationClaimViewModel createViewModel() {
        // A provider scoped to the parent fragment returns the instance already kept in that
        // parent's store and creates it only on the first request, so the selection survives
        // switching between step fragments.
        ViewModel viewModel = (new ViewModelProvider(requireParentFragment())).get(CancellationClaimViewModel.class);
        return (CancellationClaimViewModel)viewModel;
    }

    public interface Step2Callback {

        void onStep2Proceed();
    }
}
