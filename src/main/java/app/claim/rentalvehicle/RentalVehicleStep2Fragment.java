/*
 * Runs the second step of the rental-vehicle claim, where the user picks insured persons. It
 * builds a selectable list from the policy detail in the shared view model, ticking persons
 * already in the insured-persons list, and each pick is reported back to the view model. The next
 * button is enabled only while that list is non-empty, and tapping it tells the parent fragment to
 * advance. The parent must implement PersonSelectionCallback.
 */
package app.claim.rentalvehicle;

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

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.ui.binding.VehicleStep2Binding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.filepicker.AnalyticsLogger;

import app.ui.widget.InsuredPersonView;
import app.ui.widget.PersonListLayout;

public final class RentalVehicleStep2Fragment extends BaseFragment<RentalVehicleViewModel, VehicleStep2Binding> {
    /**
     * Assigned in onCreate and used only by the next button.
     */
    private PersonSelectionCallback callback;

    public interface PersonSelectionCallback {
        void onNext();
    }

    @Override
    public VehicleStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        VehicleStep2Binding _binding = VehicleStep2Binding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(_binding, "inflate(layoutInflater, container, false)");
        return _binding;
    }

    @Override
    public RentalVehicleViewModel createViewModel() {
        ViewModel _viewModel = new ViewModelProvider(requireParentFragment()).get(RentalVehicleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(_viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        return (RentalVehicleViewModel) _viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the parent fragment does not implement
        // PersonSelectionCallback.
        this.callback = (PersonSelectionCallback) requireParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            HlApplication hlApp;
            Application app = activity.getApplication();
            if (app instanceof HlApplication) {
                hlApp = (HlApplication) app;
            } else {
                hlApp = null;
            }
            if (hlApp != null) {
                String screenName = "TNVClaimRentalVehicleStep2";
                Log.d("FirebaseLogEvent", screenName);
                hlApp.getFirebaseAnalytics().logEvent(screenName, new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), screenName, null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        final RentalVehicleStep2Fragment fragment = this;
        // Each policy-detail value adds a new person list to the container. The insured-persons
        // observer keeps the next button in step with the current selection.
        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), claimFlowState -> {
            showPersonPicker(fragment, claimFlowState);
        });
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), list -> {
            bindPersons(fragment, list);
        });
        getBinding2().nextButton.setOnClickListener(clickedView -> {
            onNextClick(fragment, clickedView);
        });
    }

    /**
     * Builds one InsuredPersonView per person that the view model derives from the policy detail,
     * and puts them in a PersonListLayout whose selection calls back into the view model.
     */
    private static final void showPersonPicker(RentalVehicleStep2Fragment fragment, ClaimFlowState detail) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        PersonListLayout pv = new PersonListLayout(context, null, 0, 6, null);
        // A pick always passes true to setInsuredPersonSelected. Nothing in this listener passes
        // false.
        pv.setOnPersonSelectedListener(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                onPersonSelected((InsuredPerson) obj);
                // The listener is typed as a function returning Unit, so Unit.INSTANCE is returned
                // after the side effect.
                return Unit.INSTANCE;
            }

            final void onPersonSelected(InsuredPerson person) {
                Intrinsics.checkNotNullParameter(person, "person");
                fragment.getViewModel().setInsuredPersonSelected(person, true);
            }
        });

        Intrinsics.checkNotNullExpressionValue(detail, "detail");
        for (InsuredPerson ip : fragment.getViewModel()
                .getInsuredPersonsOf(detail)) {
            Context context2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            InsuredPersonView iv = new InsuredPersonView(context2, null, 0, 6, null);
            iv.setData(ip);

            // Throws NullPointerException if the insured-persons LiveData holds no value when the
            // policy detail arrives.
            Object selectedPersons = fragment.getViewModel().getInsuredPersons().getValue();
            Intrinsics.checkNotNull(selectedPersons);

            // Matching relies on the equals of InsuredPerson, so a person restored from an earlier
            // request shows as checked if it compares equal.
            if (((List) selectedPersons).contains(ip)) {
                iv.setChecked(true);
            }

            pv.addView(iv);
        }

        // The list goes into the container without removing earlier children.
        fragment.getBinding2().container.addView(pv);
    }

    private static final void bindPersons(RentalVehicleStep2Fragment fragment, List persons) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Button button = fragment.getBinding2().nextButton;
        Intrinsics.checkNotNullExpressionValue(persons, "persons");
        // An empty selection disables next, so onNextClick does not need its own check.
        button.setEnabled(!persons.isEmpty());
    }

    /**
     * Advances without validation, relying on the button being enabled only when at least one
     * person is selected.
     */
    private static final void onNextClick(RentalVehicleStep2Fragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        PersonSelectionCallback callback = fragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback = null;
        }
        // Throws UninitializedPropertyAccessException if onCreate has not assigned callback yet.
        callback.onNext();
    }
}
