/*
 * Runs the second step of the travel curtailment claim flow. It shows one checkable row per
 * insured person of the policy and enables the next button only while at least one person is
 * selected. A submit click is forwarded to the parent fragment. The view model comes from the
 * parent fragment's provider, so the selection made here lives in the same instance the parent and
 * any other fragment using that provider see. The parent must implement StepCallback, and onCreate
 * casts it before any click can arrive.
 */
package app.claim.curtailment;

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

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.AnalyticsLogger;
import app.ui.binding.CurtailmentStep2Binding;
import app.claim3.ClaimFlowState;
import app.ui.widget.InsuredPersonView;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import policy.viewmodel.PolicyDetailViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The claim curtailment step 2, where at least a single claimant must be selected
 */
public final class ClaimCurtailmentStep2Fragment extends BaseFragment<ClaimCurtailmentViewModel, CurtailmentStep2Binding> {

    /**
     * The claim curtailment flow callback which observes this step's events
     */
    public interface StepCallback {
        /**
         * Submit button is clicked
         */
        void onStep2Submit();
    }

    /**
     * Holds the parent fragment cast in onCreate and is unset before then; onSubmitClicked reaches
     * it only after the view exists, which is after onCreate.
     */
    private StepCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireParentFragment throws IllegalStateException when this fragment is not nested, and
        // the cast throws ClassCastException when the parent does not implement StepCallback, so
        // hosting this step elsewhere fails at creation rather than at the first click.
        callback = (StepCallback) requireParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        // The step event is logged on every resume, not only the first, and only while an activity
        // is attached and its Application is the app's own subclass; otherwise nothing is logged.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");

            Application app = activity.getApplication();
            HlApplication hlApplication;
            if (app instanceof HlApplication) {
                hlApplication = (HlApplication) app;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "TNVClaimCurtailmentStep2");
                // The same event name goes to both the application's analytics instance and
                // AnalyticsLogger, so both record one event per resume.
                hlApplication.getFirebaseAnalytics().logEvent("TNVClaimCurtailmentStep2", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TNVClaimCurtailmentStep2", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Scoping to the parent fragment instead of this fragment keeps the selection alive when
        // this step's view is destroyed and shares it with the parent that handles onStep2Submit.
        ClaimCurtailmentViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimCurtailmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");

        setViewModel(viewModel);

        // Policy detail emissions build the rows, and insured-person emissions drive the button;
        // row building also reads the insured-person value, so that LiveData must already hold a
        // value when a detail arrives.
        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), detail -> addPersonCheckboxes(this, detail));
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), persons -> updateSubmitEnabled(this, persons));

        getBinding2().nextButton.setOnClickListener(view1 -> onSubmitClicked(this, view1));
    }

    private static void updateSubmitEnabled(
            ClaimCurtailmentStep2Fragment fragment,
            List<? extends InsuredPerson> persons
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(persons, "persons");

        Button button = fragment.getBinding2().nextButton;
        // The rule is at least one claimant: an empty list disables the button, while a list of
        // one or more persons enables it.
        button.setEnabled(!persons.isEmpty());
    }

    private static void onSubmitClicked(ClaimCurtailmentStep2Fragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Submitting only notifies the parent; collecting the selection is left to whoever reads
        // the shared view model.
        StepCallback callback = fragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback = null;
        }

        callback.onStep2Submit();
    }

    /**
     * Builds a checkable row for each insured person the view model derives from the emitted
     * detail, appends it to the container, and wires its toggle back into the view model.
     */
    private static void addPersonCheckboxes(
            ClaimCurtailmentStep2Fragment fragment,
            ClaimFlowState detail
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        PolicyDetailViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(detail, "detail");

        Collection<InsuredPerson> persons = viewModel.getInsuredPersonsOf(detail);

        Iterator iterator = persons.iterator();
        while (iterator.hasNext()) {
            InsuredPerson person = (InsuredPerson) iterator.next();

            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            InsuredPersonView row = new InsuredPersonView(
                    context, null,  0, 6, null
            );

            row.setData(person);

            // Adapts the row's two-argument Kotlin callback so each toggle passes the row's person
            // and its new checked state to setInsuredPersonSelected.
            class PersonCheckedListener extends Lambda implements Function2 {
                PersonCheckedListener() {
                    super(2);
                }

                public final void onCheckedChanged(
                        InsuredPerson person,
                        boolean checked
                ) {
                    Intrinsics.checkNotNullParameter(person, "person");

                    fragment.getViewModel().setInsuredPersonSelected(person, checked);
                }

                @Override
                public Object invoke(Object person, Object checked) {
                    onCheckedChanged((InsuredPerson) person, (Boolean) checked);
                    return Unit.INSTANCE;
                }
            }
            row.setOnCheckedChangeListener(new PersonCheckedListener());

            List<InsuredPerson> currPersons = (List) fragment.getViewModel().getInsuredPersons().
                    getValue();
            // Throws if the insured-person LiveData has no value yet, so that value has to be set
            // before the first policy detail is delivered.
            Intrinsics.checkNotNull(currPersons);

            // Re-checks persons already stored as selected, so a selection kept in the shared view
            // model is shown again when the view is rebuilt.
            if (currPersons.contains(person)) {
                row.setChecked(true);
            }

            // Rows are appended in the iteration order of the collection returned by
            // getInsuredPersonsOf.
            fragment.getBinding2().container.addView(row);
        }
    }

    @Override
    public CurtailmentStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        // attachToParent is false because the fragment returns the binding root, which the
        // framework attaches to the container itself.
        CurtailmentStep2Binding binding = CurtailmentStep2Binding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");

        return binding;
    }

    @Override
    public ClaimCurtailmentViewModel createViewModel() {
        // Returns the same parent-scoped instance that onViewCreated fetches, so both paths share
        // one view model.
        ClaimCurtailmentViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimCurtailmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");

        return viewModel;
    }
}
