package app.claim.liability;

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
 * Step two of the personal liability claim: lists insured persons as checkable views and lets the
 * user go on once the selection is non-empty.
 */
public final class PersonalLiabilityStep2Fragment extends BaseFragment<PersonalLiabilityViewModel, TravelLiabilityStep2Binding> {

    private StepCallback callback;

    @Override
    public void F0(Bundle savedInstanceState) {
        super.F0(savedInstanceState);
        // The host activity must implement StepCallback; otherwise this cast throws
        // ClassCastException as soon as the fragment is created.
        callback = (StepCallback)K1();
    }

    @Override
    public void c1() {
        super.c1();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final var f = this;
        // Observers are bound to l0() as owner, so they are dropped when the view is destroyed,
        // and each re-created view registers them again.
        getViewModel().getPolicyDetail().i(l0(), detail -> populatePersons(f, detail));
        getViewModel().getInsuredPersons().i(l0(), persons -> updateNextButton(f, persons));
        getBinding().nextButton.setOnClickListener(view$ -> onNextClick(f, view$));
    }

    @Override
    public TravelLiabilityStep2Binding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.e(layoutInflater, "layoutInflater");
        TravelLiabilityStep2Binding binding = TravelLiabilityStep2Binding.inflate(layoutInflater, parent, false);
        Intrinsics.d(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public PersonalLiabilityViewModel createViewModel() {
        PersonalLiabilityViewModel viewModel = (PersonalLiabilityViewModel)new ViewModelProvider(K1()).get(PersonalLiabilityViewModel.class);
        Intrinsics.d(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return viewModel;
    }


	/**
	 * Builds a new list view per policy detail update and appends it to the container, so every
	 * further emission adds one more list.
	 */
	private static void populatePersons(final PersonalLiabilityStep2Fragment f, final ClaimFlowState detail) {
        var ctx = f.requireContext();
        Intrinsics.d(ctx, "requireContext()");
        PersonListLayout personList = new PersonListLayout(ctx, null, 0, 6, null);
        personList.setOnPersonSelected(f.new PersonSelectListener());
        for (final var person : f.getViewModel().getInsuredPersonsOf(detail)) {
            ctx = f.requireContext();
            Intrinsics.d(ctx, "requireContext()");
            InsuredPersonView view = new InsuredPersonView(ctx, null, 0, 6, null);
            view.setData(person);
            // The current selection is read synchronously, and the following check assumes it has
            // already been set; a null value fails there.
            List<InsuredPerson> persons = f.getViewModel().getInsuredPersons().f();
            Intrinsics.c(persons);
            // Persons already selected are shown checked, so the selection survives the view being
            // rebuilt.
            if(persons.contains(person)) {
                view.setChecked(true);
            }
            personList.addView(view);
        }
        f.getBinding().container.addView(personList);
    }

    private static void onNextClick(final PersonalLiabilityStep2Fragment f, View view$) {
        StepCallback callback = f.callback;
        // If onNext is clicked before F0 has run, the callback is unset and Intrinsics.q throws
        // instead of the call going ahead.
        if(callback == null) {
            Intrinsics.q("callback");
            callback = null;
        }
        callback.onNext();

    }

    private static void updateNextButton(PersonalLiabilityStep2Fragment f, List<InsuredPerson> persons) {
        Log.d("PersonalLiabilityStep2Fragment", persons.toString());
        // With more than one selected, the earliest selection is cleared
        if (persons.size() > 1) f.getViewModel().setInsuredPersonSelected(persons.get(0), false);
        Log.d("PersonalLiabilityStep2Fragment", persons.toString());

        // Next is enabled only while at least one person is selected.
        f.getBinding().nextButton.setEnabled(!persons.isEmpty());

    }

    /**
     * Row selection only ever adds a person; clearing the older selection is left to
     * updateNextButton.
     */
    private final class PersonSelectListener extends Lambda implements Function1 {
		@Override
    	public Object invoke(Object p1) {
    	    select((InsuredPerson)p1);
    	    return Unit.INSTANCE;
    	}

        public PersonSelectListener() {
            super(1);
        }

        public final void select(InsuredPerson person) {
            Intrinsics.e(person, "person");
            getViewModel().setInsuredPersonSelected(person, true);
        }
    }

    public interface StepCallback {
        void onNext();
    }
}
