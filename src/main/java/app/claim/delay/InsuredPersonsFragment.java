/*
 * Shows the second step of a travel delay claim as one checkable row per insured person, with a
 * Next button that is enabled only while at least one person is selected. It shares the
 * TravelDelayViewModel created by its parent fragment, so selections made here reach the parent
 * and the other steps. Once the view exists, it observes the policy detail to build the rows and
 * observes the selected-person list to toggle Next. A tap on Next hands control to the parent
 * through StepCallback. The parent must therefore implement StepCallback before this fragment is
 * created.
 */
package app.claim.delay;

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

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.AnalyticsLogger;

import app.claim3.ClaimFlowState;

import app.ui.binding.DelayStep2Binding;

import app.ui.widget.InsuredPersonView;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsuredPersonsFragment extends BaseFragment<TravelDelayViewModel, DelayStep2Binding> {
    /**
     * Set in onCreate from the parent fragment; a Next click before that point throws an
     * uninitialized-property exception.
     */
    private StepCallback callback;

    /**
     * Implemented by the hosting fragment, which is told here when the user moves past the person
     * list.
     */
    public interface StepCallback {
        void onPersonsSelected();
    }

    /**
     * Observer of the view model's selected-person list: an empty list disables Next, and one or
     * more persons enable it.
     */
    private static final void updateNextButton(InsuredPersonsFragment insuredPersonsFragment, List<InsuredPerson> list) {
        Button button = insuredPersonsFragment.getBinding2().nextButton;
        Intrinsics.checkNotNullExpressionValue(list, "persons");
        button.setEnabled(!list.isEmpty());
    }

    private static final void onNextClicked(InsuredPersonsFragment insuredPersonsFragment, View view) {
        Intrinsics.checkNotNullParameter(insuredPersonsFragment, "this$0");
        StepCallback stepCallback = insuredPersonsFragment.callback;
        if (stepCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            stepCallback = null;
        }
        stepCallback.onPersonsSelected();
    }

    /**
     * Runs on each policy detail emission and adds one InsuredPersonView per person that the view
     * model derives from the state. A person already in the selected list, for example one
     * restored from a draft or an existing occurrence, starts checked.
     */
    private static final void bindPersons(InsuredPersonsFragment insuredPersonsFragment, ClaimFlowState claimFlowState) {
        Intrinsics.checkNotNullParameter(insuredPersonsFragment, "this$0");
        for (InsuredPerson insuredPerson : insuredPersonsFragment.getViewModel().getInsuredPersonsOf(claimFlowState)) {
            Context requireContext = insuredPersonsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            InsuredPersonView insuredPersonView = new InsuredPersonView(requireContext, null, 0, 6, null);
            insuredPersonView.setData(insuredPerson);
            // Forwards each checkbox change of a person to the view model selection.
            final class CheckedChangeCallback extends Lambda implements Function2 {
                CheckedChangeCallback() {
                    super(2);
                }

                public final void invoke(InsuredPerson insuredPerson, boolean selected) {
                    Intrinsics.checkNotNullParameter(insuredPerson, "person");
                    insuredPersonsFragment.getViewModel().setInsuredPersonSelected(insuredPerson, selected);
                }

                @Override
                public Object invoke(Object person, Object selected) {
                    invoke((InsuredPerson) person, ((Boolean) selected).booleanValue());
                    return Unit.INSTANCE;
                }
            }
            insuredPersonView.setOnCheckedChangeListener(new CheckedChangeCallback());
            Object value = insuredPersonsFragment.getViewModel().getInsuredPersons().getValue();
            // The selected-person list must already hold a value here; checkNotNull throws if it
            // is null.
            Intrinsics.checkNotNull(value);
            // Membership relies on InsuredPerson equality, so a restored person matches only if it
            // is equal to the one built from the policy.
            if (((List) value).contains(insuredPerson)) {
                insuredPersonView.setChecked(true);
            }
            insuredPersonsFragment.getBinding2().container.addView(insuredPersonView);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast fails with ClassCastException if the parent fragment does not implement
        // StepCallback.
        this.callback = (StepCallback) requireParentFragment();
    }

    /**
     * Logs this step's screen event to Firebase Analytics and to AnalyticsLogger each time the
     * fragment resumes. This happens only while it is attached to an activity whose application is
     * an HlApplication.
     */
    @Override
    public void onResume() {
        HlApplication application;
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application2 = activity.getApplication();
            if (application2 instanceof HlApplication) {
                application = (HlApplication) application2;
            } else {
                application = null;
            }
            if (application != null) {
                Log.d("FirebaseLogEvent", "TNVClaimTravelDelayedStep2");
                application.getFirebaseAnalytics().logEvent("TNVClaimTravelDelayedStep2", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimTravelDelayedStep2", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observers are bound to the view lifecycle, so they stop with the view and are attached
        // again when a new view is created.
        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), claimFlowState -> bindPersons(this, claimFlowState));
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), list -> updateNextButton(this, list));
        getBinding2().nextButton.setOnClickListener(view1 -> onNextClicked(this, view1));
    }

    @Override
    public DelayStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        DelayStep2Binding inflate = DelayStep2Binding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public TravelDelayViewModel createViewModel() {
        // Scoped to the parent fragment rather than to this one, so every step gets the same
        // instance that the parent created with ViewModelProvider(this). A fragment-scoped
        // instance would lose the selections when the step changes.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(TravelDelayViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        return (TravelDelayViewModel) viewModel;
    }
}
