/*
 * Shows the insured persons of the current claim as checkable rows and hands control back to the
 * parent once the user presses Next. The view model comes from the parent fragment's
 * ViewModelProvider, so the selected-persons state is shared with the parent and with any other
 * fragment using that provider. A policy-detail emission builds the rows in populatePersons. A row
 * tap adds a person through PersonSelectListener. Every change of the selected-persons LiveData
 * runs updateNextButton, which trims the selection and sets the Next button. Next calls
 * Callback.onDoneClicked on the parent fragment.
 */
package claim.occurrence;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowState;
import app.ui.binding.TravelLiabilityStep2Binding;
import app.ui.widget.InsuredPersonView;
import app.ui.widget.PersonListLayout;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Step two of the travel personal liability claim: lists insured persons as checkable views and lets the
 * user go on once the selection is non-empty.
 */
public final class PersonalLiabilityStep2Fragment extends BaseFragment<PersonalLiabilityViewModel, TravelLiabilityStep2Binding> {

    /**
     * Set once in onCreate from the parent fragment and read only by onNextClick.
     */
    private Callback callback;

    /**
     * The cast target is the parent fragment, not the activity. requireParentFragment() throws
     * IllegalStateException when this fragment is not nested, and the cast throws
     * ClassCastException when the parent does not implement Callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement StepCallback; otherwise this cast throws
        // ClassCastException as soon as the fragment is created.
        callback = (Callback)requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // f is captured by the lambdas so that the static handlers below receive this fragment
        // instance.
        final var f = this;
        // Observers are bound to getViewLifecycleOwner() as owner, so they are dropped when the view is destroyed,
        // and each re-created view registers them again.
        getViewModel().getPolicyDetail().observe(getViewLifecycleOwner(), detail -> populatePersons(f, detail));
        // LiveData also delivers the value it already holds when the observer becomes active, so
        // the Next button state is set as soon as the view appears, not only after the first tap.
        getViewModel().getInsuredPersons().observe(getViewLifecycleOwner(), persons -> updateNextButton(f, persons));
        getBinding2().nextButton.setOnClickListener(view$ -> onNextClick(f, view$));
    }

    @Override
    public TravelLiabilityStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        TravelLiabilityStep2Binding binding = TravelLiabilityStep2Binding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public PersonalLiabilityViewModel createViewModel() {
        // The provider is scoped to the parent fragment, so the parent and its step fragments all
        // get one instance and one selection. A new instance is created only on the first request
        // under that scope.
        PersonalLiabilityViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(PersonalLiabilityViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return viewModel;
    }


	/**
	 * Builds a new list view per policy detail update and appends it to the container, so every
	 * further emission adds one more list.
	 */
	private static void populatePersons(final PersonalLiabilityStep2Fragment f, final ClaimFlowState detail) {
        var ctx = f.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        PersonListLayout personList = new PersonListLayout(ctx, null, 0, 6, null);
        personList.setOnPersonSelected(f.new PersonSelectListener());
        // Produces one row per person that the view model derives from this detail. An empty
        // result still appends an empty list view.
        for (final var person : f.getViewModel().getInsuredPersonsOf(detail)) {
            ctx = f.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
            InsuredPersonView view = new InsuredPersonView(ctx, null, 0, 6, null);
            view.setData(person);
            // The current selection is read synchronously, and the following check assumes it has
            // already been set; a null value fails there.
            List<InsuredPerson> persons = f.getViewModel().getInsuredPersons().getValue();
            Intrinsics.checkNotNull(persons);
            // Persons already selected are shown checked, so the selection survives the view being
            // rebuilt.
            if(persons.contains(person)) {
                view.setChecked(true);
            }
            personList.addView(view);
        }
        f.getBinding2().container.addView(personList);
    }

    private static void onNextClick(final PersonalLiabilityStep2Fragment f, View view$) {
        Callback callback = f.callback;
        // If onNext is clicked before onCreate has run, the callback is unset and Intrinsics.throwUninitializedPropertyAccessException throws
        // instead of the call going ahead.
        if(callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback = null;
        }
        callback.onDoneClicked();

    }

    /**
     * persons is the LiveData value that triggered this call. With [A, B], A at index 0 is passed
     * to setInsuredPersonSelected(A, false) and B is left untouched. Any list the view model emits
     * afterwards runs this method again.
     */
    private static void updateNextButton(PersonalLiabilityStep2Fragment f, List<InsuredPerson> persons) {
        // The list is logged before and after the deselect call, so the second line shows whatever
        // the same list object holds once that call returns.
        Log.d("PersonalLiabilityStep2Fragment", persons.toString());
        // With more than one selected, the earliest selection is cleared
        if (persons.size() > 1) f.getViewModel().setInsuredPersonSelected(persons.get(0), false);
        Log.d("PersonalLiabilityStep2Fragment", persons.toString());

        // Next is enabled only while at least one person is selected.
        f.getBinding2().nextButton.setEnabled(!persons.isEmpty());

    }

    /**
     * Row selection only ever adds a person; clearing the older selection is left to
     * updateNextButton.
     */
    private final class PersonSelectListener extends Lambda implements Function1 {
		@Override
    	public Object invoke(Object person) {
    	    select((InsuredPerson)person);
    	    return Unit.INSTANCE;
    	}

        public PersonSelectListener() {
            // Declares an arity of one for the Kotlin function interface.
            super(1);
        }

        public final void select(InsuredPerson person) {
            Intrinsics.checkNotNullParameter(person, "person");
            getViewModel().setInsuredPersonSelected(person, true);
        }
    }

    /**
     * Implemented by the parent fragment and called once for each Next click.
     */
    public interface Callback {
        void onDoneClicked();
    }
}
