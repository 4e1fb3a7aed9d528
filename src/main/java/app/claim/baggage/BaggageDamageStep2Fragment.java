/*
 * Lets the user pick which insured persons the baggage damage claim covers, as the second step.
 * When the shared view model's policy detail arrives, one checkable InsuredPersonView is added per
 * insured person. Each row is pre-checked if the person is already selected, and every check
 * change is written back to the view model's selection. A second observer on that selection
 * enables the next button only while at least one person is chosen, and the button hands control
 * to the parent through BaggageStep2Callback.
 */
package app.claim.baggage;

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

import app.ui.binding.OccurrenceClaimantsBinding;
import app.claim3.ClaimFlowState;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.filepicker.AnalyticsLogger;
import app.ui.widget.InsuredPersonView;

import java.util.Iterator;
import java.util.List;

public final class BaggageDamageStep2Fragment extends BaseFragment<BaggageDamageClaimViewModel, OccurrenceClaimantsBinding> {
    private BaggageStep2Callback callback;

    /**
     * Bound to the next button; it forwards to the parent's onAddPerson and does no work of its
     * own.
     */
    private static final void onAddPersonClicked(BaggageDamageStep2Fragment baggageDamageStep2Fragment, View view) {
        Intrinsics.checkNotNullParameter(baggageDamageStep2Fragment, "this$0");
        BaggageStep2Callback baggageStep2Callback = baggageDamageStep2Fragment.callback;
        if (baggageStep2Callback == null) {
            baggageStep2Callback = null;
            Intrinsics.throwUninitializedPropertyAccessException("callback");
        }
        baggageStep2Callback.onAddPerson();
    }

    /**
     * Observer of the policy detail LiveData. The person list comes from getInsuredPersonsOf for
     * the emitted state, and one row per person is appended to the container in that list's order.
     */
    private static final void populatePersons(final BaggageDamageStep2Fragment baggageDamageStep2Fragment, ClaimFlowState claimFlowState) {
        Intrinsics.checkNotNullParameter(baggageDamageStep2Fragment, "this$0");
        Iterator<InsuredPerson> it = baggageDamageStep2Fragment.getViewModel().getInsuredPersonsOf(claimFlowState).iterator();
        while (it.hasNext()) {
            InsuredPerson insuredPerson = it.next();
            Context contextRequireContext = baggageDamageStep2Fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
            InsuredPersonView insuredPersonView = new InsuredPersonView(contextRequireContext, null, 0, 6, null);
            insuredPersonView.setData(insuredPerson);

            // Forwards check changes of a person's row to the view model's selection.
            final class PersonCheckedListener extends Lambda<Unit> implements Function2<InsuredPerson, Boolean, Unit> {
                /**
                 * Arity 2 matches the two arguments of invoke.
                 */
                PersonCheckedListener() {
                    super(2);
                }

                @Override
                public Unit invoke(InsuredPerson insuredPerson2, Boolean bool) {
                    // Unboxes the Boolean and delegates to the primitive overload, then returns
                    // Unit as Function2 requires.
                    invoke(insuredPerson2, bool.booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(InsuredPerson insuredPerson2, boolean z10) {
                    Intrinsics.checkNotNullParameter(insuredPerson2, "person");
                    // Reaches the enclosing fragment through the captured final parameter, so the
                    // view model is looked up at the moment of each change.
                    baggageDamageStep2Fragment.getViewModel().setInsuredPersonSelected(insuredPerson2, z10);
                }
            }
            insuredPersonView.setOnCheckedChangeListener(new PersonCheckedListener());
            // Reads the current selection directly; checkNotNull throws if the selection LiveData
            // holds no value yet, so one must be set before the policy detail is delivered.
            Object selectedPersons = baggageDamageStep2Fragment.getViewModel().getInsuredPersons().getValue();
            Intrinsics.checkNotNull(selectedPersons);
            // The match uses List.contains and so relies on InsuredPerson's equals; a person
            // checked earlier shows as checked again when rows are rebuilt.
            if (((List) selectedPersons).contains(insuredPerson)) {
                insuredPersonView.setChecked(true);
            }
            baggageDamageStep2Fragment.getBinding2().container.addView(insuredPersonView);
        }
    }

    /**
     * Observer of the selection list. For example, an empty list disables the button and a list
     * with one person enables it.
     */
    private static final void updateNextButton(BaggageDamageStep2Fragment baggageDamageStep2Fragment, List list) {
        Intrinsics.checkNotNullParameter(baggageDamageStep2Fragment, "this$0");
        Button button = baggageDamageStep2Fragment.getBinding2().nextButton;
        Intrinsics.checkNotNullExpressionValue(list, "persons");
        button.setEnabled(!list.isEmpty());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws if there is no parent fragment or if the parent does not implement
        // BaggageStep2Callback.
        this.callback = (BaggageStep2Callback) requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the step-2 screen event on each start, but only while attached to an HlApplication.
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
        Log.d("FirebaseLogEvent", "TNVClaimBaggageDamageStep2");
        hlApplication.getFirebaseAnalytics().logEvent("TNVClaimBaggageDamageStep2", new Bundle());
        AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimBaggageDamageStep2", null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both observers use the view lifecycle owner, so they stop with the view. The selection
        // observer also runs right away if the selection already has a value.
        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), detail -> populatePersons(BaggageDamageStep2Fragment.this, detail));
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), list -> updateNextButton(BaggageDamageStep2Fragment.this, list));
        getBinding2().nextButton.setOnClickListener(view2 -> onAddPersonClicked(BaggageDamageStep2Fragment.this, view2));
    }

    @Override
    public OccurrenceClaimantsBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceClaimantsBinding bindingInflate = OccurrenceClaimantsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(bindingInflate, "inflate(layoutInflater, container, false)");
        return bindingInflate;
    }

    @Override
    public BaggageDamageClaimViewModel createViewModel() {
        // Parent-scoped, so this step sees the same selection and policy detail as the other
        // steps.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(BaggageDamageClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (BaggageDamageClaimViewModel) viewModel;
    }

    public interface BaggageStep2Callback {
        void onAddPerson();
    }
}
