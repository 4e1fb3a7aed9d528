/*
 * A claim step with two expense sections: household content losses and unauthorized phone calls.
 * Each section is bound to its view and wired to open an add or edit dialog, or to remove an item
 * through the view model. The view model is shared through requireParentFragment(). Its draft
 * LiveData fills both sections and enables the next button only when the draft is not empty.
 * Pressing next calls onSubmit on the parent fragment, which must implement Callback.
 */
package claim.infidelity.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.FragmentHelperInfidelityStep2Binding;

import app.claim5.ClaimCategory;

import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.HouseholdContentLossItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.IDDPhoneCall;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import domain.expense.ExpenseEntry;
import domain.expense.ExpenseItem;
import domain.expense.ExpenseType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class InfidelityFragment extends BaseFragment<InfidelityViewModel, FragmentHelperInfidelityStep2Binding> {

    /**
     * Each section is created once per fragment instance and is bound again to the new views on
     * each onViewCreated.
     */
    private final ExpenseEntry householdSection = new ExpenseEntry(ExpenseType.HouseholdContentLossExpense);

    private final ExpenseEntry telephoneSection = new ExpenseEntry(ExpenseType.UnauthorizedTelephoneCallsExpense);


    /**
     * Set in onCreate from requireParentFragment(), so the host returned by requireParentFragment() must implement Callback. If it does not,
     * the cast throws ClassCastException when the fragment is created.
     */
    private Callback callback;

    public interface Callback {

        void onSubmit();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is taken in onCreate, so it is already set when the next button can first
        // be clicked.
        this.callback = (Callback) requireParentFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().householdContentView.bind(this.householdSection);
        getBinding().unauthorizedPhoneView.bind(this.telephoneSection);

        // Only the household section is given the occurrence category; the telephone section gets
        // none.
        this.householdSection.setOccurrence(ClaimCategory.DomesticHelperInfidelity);

        // For each section, the completed hook opens an empty add dialog, the name-changed hook
        // removes the item by its key, and the item-changed hook opens an edit dialog for that key
        // and item.
        this.householdSection.setOnCompleted(new ShowHouseholdDialog());
        this.householdSection.setOnNameChanged(new RemoveHouseholdItem());
        this.householdSection.setOnItemChanged(new EditHouseholdItem());

        this.telephoneSection.setOnCompleted(new ShowPhoneCallDialog());
        this.telephoneSection.setOnNameChanged(new RemovePhoneCall());
        this.telephoneSection.setOnItemChanged(new EditPhoneCall());

        // The draft is observed with getViewLifecycleOwner() as the owner, so updates stop when the view is destroyed
        // and resume for the new view.
        getViewModel().getDraft().observe(getViewLifecycleOwner(), state -> observeState(this, state));

        // The button is enabled or disabled by observeState as the draft changes.
        getBinding().nextButton.setOnClickListener(v -> onSubmitClick(this, v));
    }

    /**
     * A zero-argument callback that opens the household loss dialog in the parent fragment
     * manager. Mask 3 leaves both optional arguments at their defaults, so the dialog starts
     * empty.
     */
    private final class ShowHouseholdDialog extends Lambda<Unit> implements Function0<Unit> {

        ShowHouseholdDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            this.show();
            return Unit.INSTANCE;
        }

        public final void show() {
            HouseholdLossFragment.HouseholdLossFragmentFactory.create$default(HouseholdLossFragment.Companion, null, null, 3, null)
                    .show(getParentFragmentManager(), HouseholdLossFragment.class.getName());
        }

    }

    /**
     * A one-argument callback that removes the household item with the given key from the shared
     * view model.
     */
    private final class RemoveHouseholdItem extends Lambda<Unit> implements Function1<String, Unit> {

        RemoveHouseholdItem() {
            super(1);
        }

        @Override
        public Unit invoke(@NonNull String s) {
            this.remove(s);
            return Unit.INSTANCE;
        }

        public final void remove(@NonNull String it) {
            getViewModel().removeHouseholdItem(it);
        }

    }

    private final class EditHouseholdItem extends Lambda<Unit> implements Function2<String, ExpenseItem, Unit> {

        EditHouseholdItem() {
            super(2);
        }

        @Override
        public Unit invoke(String key, ExpenseItem expenseItem) {
            this.edit(key, expenseItem);
            return Unit.INSTANCE;
        }

        /**
         * Casts the item to HouseholdContentLossItem; an item of any other type throws
         * ClassCastException here.
         */
        public final void edit(@NonNull String key, @NonNull ExpenseItem item) {
            HouseholdLossFragment.Companion.newInstance(key, (HouseholdContentLossItem) item)
                    .show(getParentFragmentManager(), HouseholdLossFragment.class.getName());
        }

    }

    /**
     * Same as ShowHouseholdDialog, for an empty phone call dialog.
     */
    private final class ShowPhoneCallDialog extends Lambda<Unit> implements Function0<Unit> {

        ShowPhoneCallDialog() {
            super(0);
        }

        @Override
        public Unit invoke() {
            this.show();
            return Unit.INSTANCE;
        }

        public final void show() {
            IddPhoneCallFragment.IddPhoneCallFragmentFactory.create$default(IddPhoneCallFragment.Companion, null, null, 3, null)
                    .show(getParentFragmentManager(), IddPhoneCallFragment.class.getName());
        }

    }

    /**
     * Removes the phone call with the given key from the shared view model.
     */
    private final class RemovePhoneCall extends Lambda<Unit> implements Function1<String, Unit> {

        RemovePhoneCall() {
            super(1);
        }

        @Override
        public Unit invoke(@NonNull String s) {
            this.remove(s);
            return Unit.INSTANCE;
        }

        public final void remove(@NonNull String it) {
            getViewModel().removePhoneCall(it);
        }

    }

    private final class EditPhoneCall extends Lambda<Unit> implements Function2<String, ExpenseItem, Unit> {

        EditPhoneCall() {
            super(2);
        }

        @Override
        public Unit invoke(String key, ExpenseItem expenseItem) {
            this.edit(key, expenseItem);
            return Unit.INSTANCE;
        }

        public final void edit(@NonNull String key, @NonNull ExpenseItem item) {
            // Casts the item to IDDPhoneCall; an item of any other type throws ClassCastException.
            IddPhoneCallFragment.Companion.newInstance(key, (IDDPhoneCall) item)
                    .show(getParentFragmentManager(), IddPhoneCallFragment.class.getName());
        }

    }

    /**
     * Replaces both sections' items with the draft's lists on every emission. Next is enabled only
     * while the display reports it is not empty.
     */
    private static final void observeState(InfidelityFragment fragment, InfidelityClaimDetailDisplay display) {
        fragment.householdSection.setItems(display.getLossHouseholdItems());
        fragment.telephoneSection.setItems(display.getUnauthorizedUseIdd());

        fragment.getBinding().nextButton.setEnabled(!display.isEmpty());
    }

    private static final void onSubmitClick(InfidelityFragment fragment, View view) {
        fragment.callback.onSubmit();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @NonNull
    @Override
    public InfidelityViewModel createViewModel() {
        // The view model is scoped to requireParentFragment(), not to this fragment. It therefore outlives the
        // fragment and is shared with anything else that asks requireParentFragment() for it.
        ViewModel base = new ViewModelProvider(requireParentFragment()).get(InfidelityViewModel.class);
        return (InfidelityViewModel) base;
    }

    @NonNull
    @Override
    public FragmentHelperInfidelityStep2Binding createBinding2(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup container) {
        // Inflates without attaching to the container; the fragment framework attaches the
        // returned view.
        FragmentHelperInfidelityStep2Binding binding = FragmentHelperInfidelityStep2Binding
                .inflate(layoutInflater, container, false);
        return binding;
    }

}
