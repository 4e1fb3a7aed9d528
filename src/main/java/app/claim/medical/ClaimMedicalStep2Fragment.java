/*
 * Lets the user tick which insured persons of the claim's policy the medical claim covers, and
 * moves on when at least one is ticked. The view model comes from the parent fragment's scope, so
 * the selections live in the same MedicalClaimViewModel that sibling steps use. The parent is also
 * cast to Callback in onCreate. Once the view exists, each policy-detail emission appends one
 * checkbox view per insured person, and each tick is written back to the view model. The
 * selected-persons list decides whether the next button is enabled. Pressing next hands control to
 * the parent through Callback.onNextClicked.
 */
package app.claim.medical;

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

import app.claim3.ClaimFlowState;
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

/**
 * Screen where the user picks which insured persons the medical claim covers; the host activity
 * must implement Callback or onCreate fails with a ClassCastException.
 */
public final class ClaimMedicalStep2Fragment extends BaseFragment<MedicalClaimViewModel, OccurrenceClaimantsBinding> {
    /**
     * Receives the next-button press; assigned once in onCreate and read only by onSaveClicked.
     */
    private Callback callback;

    /**
     * Runs on every emission of the selected-persons list: an empty list disables the next button.
     * For example, unticking the only ticked person turns it off, and ticking any one person turns
     * it back on.
     */
    private final void updateSaveButton(List<InsuredPerson> persons) {
        Button button = ClaimMedicalStep2Fragment.this.getBinding2().nextButton;
        Intrinsics.checkNotNullExpressionValue(persons, "persons");
        button.setEnabled(!persons.isEmpty());
    }

    private final void onSaveClicked(View it) {
        // callback is set in onCreate, so reaching this before onCreate has run throws instead of silently
        // doing nothing.
        Callback callback2 = ClaimMedicalStep2Fragment.this.callback;
        if (callback2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback2 = null;
        }
        callback2.onNextClicked();
    }

    private final void addInsuredPersonViews(ClaimFlowState detail) {
        // Asks the view model for the insured persons of this policy detail and appends one view
        // per person to the container, in list order.
        Iterator<InsuredPerson> it = ClaimMedicalStep2Fragment.this.getViewModel().getInsuredPersonsOf(detail).iterator();
        while (it.hasNext()) {
            InsuredPerson person = it.next();
            Context requireContext = ClaimMedicalStep2Fragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            InsuredPersonView personView = new InsuredPersonView(requireContext, null, 0, 6, null);
            personView.setData(person);
            // Each tick or untick goes to the view model, which owns the selected list that
            // updateSaveButton observes.
            personView.setOnCheckedChangeListener(new Function2<InsuredPerson, Boolean, Unit>() {
                @Override
                public Unit invoke(InsuredPerson insuredPerson, Boolean bool) {
                    onChecked(insuredPerson, bool.booleanValue());
                    return Unit.INSTANCE;
                }

                public final void onChecked(InsuredPerson person2, boolean isChecked) {
                    Intrinsics.checkNotNullParameter(person2, "person");
                    ClaimMedicalStep2Fragment.this.getViewModel().setInsuredPersonSelected(person2, isChecked);
                }
            });
            // Pre-ticks persons already in the selected list. That list must already hold a value
            // when the detail arrives, or checkNotNull throws.
            List<InsuredPerson> f = ClaimMedicalStep2Fragment.this.getViewModel().getInsuredPersons().getValue();
            Intrinsics.checkNotNull(f);
            if (f.contains(person)) {
                personView.setChecked(true);
            }
            ClaimMedicalStep2Fragment.this.getBinding2().container.addView(personView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment, not the activity, must implement Callback; otherwise this cast
        // throws ClassCastException.
        this.callback = (Callback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        HlApplication hlApplication = null;
        // Logs the screen event each time the fragment starts, only when it is attached to an
        // activity whose application is an HlApplication. The same event name goes to logcat,
        // Firebase Analytics and AnalyticsLogger.
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            }
            HlApplication hlApplication2 = hlApplication;
            if (hlApplication2 != null) {
                Log.d("FirebaseLogEvent", "TNVClaimMedicalStep2");
                hlApplication2.getFirebaseAnalytics().logEvent("TNVClaimMedicalStep2", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimMedicalStep2", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both observers are tied to the view lifecycle, so they stop with the view and are
        // registered again when the view is recreated. LiveData then delivers the latest value
        // again, which rebuilds the person views.
        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), detail -> addInsuredPersonViews(detail));
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), persons -> updateSaveButton(persons));
        getBinding2().nextButton.setOnClickListener(view2 -> onSaveClicked(view2));
    }

    @Override
    public OccurrenceClaimantsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceClaimantsBinding inflate = OccurrenceClaimantsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public MedicalClaimViewModel createViewModel() {
        // Scoped to the parent fragment, so every child fragment of the same parent gets the same
        // MedicalClaimViewModel instance and its selections.
        ViewModel viewModel2 = new ViewModelProvider(requireParentFragment()).get(MedicalClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(requir…lowViewModel::class.java)");
        return (MedicalClaimViewModel) viewModel2;
    }

    public interface Callback {
        void onNextClicked();
    }
}
