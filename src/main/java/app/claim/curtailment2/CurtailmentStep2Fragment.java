/*
 * Drives the second step of a working holiday curtailment claim, where irrecoverable prepaid
 * charges and additional expenses are listed for one insured person. Two ExpenseEntry objects back
 * the two list views. Their callbacks open add or edit dialogs and forward removals to the shared
 * TravelCurtailmentViewModel. The view model's per-person details map comes back through
 * onClaimDetailsChanged, which refreshes both entries and enables next only when some person has a
 * prepaid charge. Setup needs order options in the grandparent's ClaimFlowViewModel and a
 * non-empty insured persons list before the view is created.
 */
package app.claim.curtailment2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.AdditionalExpensesIncurredItem;
import com.pelmero.hlinsurance.domain.info.Category;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.AnalyticsLogger;

import app.claim.curtailment.CurtailmentClaimDetail;

import kotlin.Unit;

import domain.expense.ExpenseEntry;
import domain.expense.ExpenseItem;
import domain.expense.ExpenseType;

import app.claim3.ClaimFlowViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.claim5.ClaimCategory;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.WorkingHolidayCurtailmentStep2Binding;

/**
 * Second step of the curtailment claim. It lists irrecoverable prepaid charges and additional
 * expenses for the first insured person and calls Callback.onSubmit when the next button is
 * pressed.
 */
public final class CurtailmentStep2Fragment extends BaseFragment<TravelCurtailmentViewModel, WorkingHolidayCurtailmentStep2Binding> {
    /**
     * callback is set in onCreate, and person and claimFlowViewModel in onViewCreated. Reading any
     * of them earlier hits the uninitialized-property checks below.
     */
    private Callback callback;
    /**
     * Both entries belong to the fragment instance rather than its view, so they outlive a view
     * rebuild until the observer refreshes them.
     */
    private final ExpenseEntry irrecoverablePrepaidChargesExpense = new ExpenseEntry(ExpenseType.IrrecoverablePrepaidChargesExpense);
    private final ExpenseEntry additionalExpensesIncurredExpense;
    private List<Category> filteredCategories;
    private InsuredPerson person;
    private ClaimFlowViewModel claimFlowViewModel;

    public CurtailmentStep2Fragment() {
        this.additionalExpensesIncurredExpense = new ExpenseEntry(ExpenseType.AdditionalExpensesIncurredExpense);
    }

    /**
     * Refreshes both expense lists from the chosen person's detail. A person without an entry
     * keeps the items already shown.
     */
    private static final void onClaimDetailsChanged(CurtailmentStep2Fragment fragment, Map claimDetails) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        InsuredPerson insuredPerson = fragment.person;
        if (insuredPerson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("person");
            insuredPerson = null;
        }
        // Looks up the current person's detail in the map keyed by InsuredPerson.
        CurtailmentClaimDetail detail = (CurtailmentClaimDetail)claimDetails.get(insuredPerson);
        if (detail != null) {
            fragment.irrecoverablePrepaidChargesExpense.setItems(detail.getIrrecoverableCharges());
            fragment.additionalExpensesIncurredExpense.setItems(detail.getAdditionalExpenses());
        }
        Button nextButton = fragment.getBinding2().nextButton;
        Intrinsics.checkNotNullExpressionValue(claimDetails, "claimDetails");
        // enabled once any person has at least one irrecoverable prepaid charge
        boolean enabled = false;
        // The button is enabled if any person in the map, not only the one shown, has a prepaid
        // charge. An empty map leaves it disabled, and additional expenses alone never enable it.
        if (!claimDetails.isEmpty()) {
            Iterator iterator = claimDetails.entrySet().iterator();
            while (iterator.hasNext()) {
                // For example, with person A having no charges and person B having one, A is
                // skipped, B sets enabled and the loop stops.
                if (((CurtailmentClaimDetail)((Map.Entry)iterator.next()).getValue()).getIrrecoverableCharges().isEmpty()) continue;
                enabled = true;
                break;
            }
        }
        nextButton.setEnabled(enabled);
    }

    /**
     * The next button submits directly; this step does not check validity or save first.
     */
    private static final void onSubmitClicked(CurtailmentStep2Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Callback callback = fragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback = null;
        }
        callback.onSubmit();
    }

    @Override
    public WorkingHolidayCurtailmentStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        WorkingHolidayCurtailmentStep2Binding binding = WorkingHolidayCurtailmentStep2Binding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public TravelCurtailmentViewModel createViewModel() {
        // Taken from the parent fragment's store, so the instance is shared with the parent and
        // anything else that uses the same owner.
        ViewModel viewModel = new ViewModelProvider(this.requireParentFragment()).get(TravelCurtailmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (TravelCurtailmentViewModel)viewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The parent fragment must implement Callback, or this cast throws.
        this.callback = (Callback)this.requireParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = this.getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            // Events are logged only when the application is an HlApplication.
            HlApplication hlApplication = application instanceof HlApplication ? (HlApplication)application : null;
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "TWKClaimCurtailmentStep2");
                hlApplication.getFirebaseAnalytics().logEvent("TWKClaimCurtailmentStep2", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "TWKClaimCurtailmentStep2", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The flow view model comes from the grandparent fragment. Order options must already be
        // loaded, or the null check throws.
        ViewModel viewModel = new ViewModelProvider(this.requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        ClaimFlowViewModel flowViewModel = (ClaimFlowViewModel)viewModel;
        this.claimFlowViewModel = flowViewModel;
        Object orderOptions = flowViewModel.getOrderOptions().getValue();
        Intrinsics.checkNotNull(orderOptions);
        // Keeps only categories whose id matches WorkingHolidayCurtailment. The result is stored
        // but not read in this class.
        ArrayList categories = new ArrayList();
        Iterator iterator = ((OrderOptions)orderOptions).getClaim().getExpenseCategories().iterator();
        while (iterator.hasNext()) {
            Object category = iterator.next();
            // For example, with categories for two claim types, only those whose claim type id
            // equals the WorkingHolidayCurtailment id are kept.
            if (!Intrinsics.areEqual(((Category)category).getClaimTypeId(), ClaimCategory.WorkingHolidayCurtailment.getId())) continue;
            categories.add(category);
        }
        this.filteredCategories = categories;
        // The insured persons list must be loaded and non-empty. Only the first person is used in
        // this step.
        Object persons = this.getViewModel().getInsuredPersons().getValue();
        Intrinsics.checkNotNull(persons);
        this.person = (InsuredPerson)CollectionsKt.first((List)persons);
        this.getBinding2().vPrepaidExpense.setEntry(this.irrecoverablePrepaidChargesExpense);
        this.getBinding2().vAdditionalExpense.setEntry(this.additionalExpensesIncurredExpense);
        ExpenseEntry prepaidEntry = this.irrecoverablePrepaidChargesExpense;
        prepaidEntry.setOccurrence(ClaimCategory.WorkingHolidayCurtailment);
        ClaimFlowViewModel currentFlowViewModel = this.claimFlowViewModel;
        if (currentFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            currentFlowViewModel = null;
        }
        // Only the prepaid entry gets an occurrence and order options. The additional-expense
        // entry is left without them.
        prepaidEntry.setOrderOptions(currentFlowViewModel.getOrderOptions().getValue());
        // Completing the entry opens a dialog for a new item with no key or item, relying on the
        // defaults selected by mask 6.
        prepaidEntry.setOnCompleted(() -> {
            IrrecoverablePrepaidChargeFragment.Companion companion = IrrecoverablePrepaidChargeFragment.Companion;
            InsuredPerson insuredPerson = this.person;
            if (insuredPerson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                insuredPerson = null;
            }
            // Both dialogs are shown with their class name as the tag.
            companion.newInstance(insuredPerson, null, null).show(this.getParentFragmentManager(), IrrecoverablePrepaidChargeFragment.class.getName());
            return Unit.INSTANCE;
        });
        // A name change is passed to the view model for the current person. The observer then
        // pushes the updated detail back into this entry.
        prepaidEntry.setOnNameChanged(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            TravelCurtailmentViewModel travelViewModel = this.getViewModel();
            InsuredPerson insuredPerson = this.person;
            if (insuredPerson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                insuredPerson = null;
            }
            // The string passed in identifies the charge that is removed for the current person
            // only.
            travelViewModel.removeIrrecoverableCharge(insuredPerson, it);
            return Unit.INSTANCE;
        });
        // Editing an existing item reopens the dialog with its key and item. The item is cast to
        // the prepaid type, so this entry must hold only those.
        prepaidEntry.setOnItemChanged((key, item) -> {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(item, "item");
            IrrecoverablePrepaidChargeFragment.Companion companion = IrrecoverablePrepaidChargeFragment.Companion;
            InsuredPerson insuredPerson = this.person;
            if (insuredPerson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                insuredPerson = null;
            }
            companion.newInstance(insuredPerson, key, (IrrecoverablePrepaidChargesItem)item).show(this.getParentFragmentManager(), IrrecoverablePrepaidChargeFragment.class.getName());
            return Unit.INSTANCE;
        });
        ExpenseEntry additionalEntry = this.additionalExpensesIncurredExpense;
        // The additional-expense callbacks mirror the prepaid ones but open
        // AdditionalExpensesFragment instead.
        additionalEntry.setOnCompleted(() -> {
            AdditionalExpensesFragment.Companion companion = AdditionalExpensesFragment.Companion;
            InsuredPerson insuredPerson = this.person;
            if (insuredPerson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                insuredPerson = null;
            }
            companion.newInstance(insuredPerson, null, null).show(this.getParentFragmentManager(), AdditionalExpensesFragment.class.getName());
            return Unit.INSTANCE;
        });
        additionalEntry.setOnNameChanged(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            TravelCurtailmentViewModel travelViewModel = this.getViewModel();
            InsuredPerson insuredPerson = this.person;
            if (insuredPerson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                insuredPerson = null;
            }
            // Removes the named additional expense for the current person only.
            travelViewModel.removeAdditionalExpense(insuredPerson, it);
            return Unit.INSTANCE;
        });
        // The item is cast to AdditionalExpensesIncurredItem, so this entry must hold only items
        // of that type.
        additionalEntry.setOnItemChanged((key, item) -> {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(item, "item");
            AdditionalExpensesFragment.Companion companion = AdditionalExpensesFragment.Companion;
            InsuredPerson insuredPerson = this.person;
            if (insuredPerson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("person");
                insuredPerson = null;
            }
            companion.newInstance(insuredPerson, key, (AdditionalExpensesIncurredItem)item).show(this.getParentFragmentManager(), AdditionalExpensesFragment.class.getName());
            return Unit.INSTANCE;
        });
        // Observing with the view lifecycle owner stops updates when the view is destroyed. person
        // must already be set here, since the observer reads it.
        this.getViewModel().getPersonDetailsLive().observe(this.getViewLifecycleOwner(), claimDetails -> onClaimDetailsChanged(this, claimDetails));
        // Next calls the parent directly, and the observer above controls whether the button is
        // enabled.
        this.getBinding2().nextButton.setOnClickListener(clicked -> onSubmitClicked(this, clicked));
    }

    /**
     * Implemented by the parent fragment, which receives the press of this step's next button.
     */
    public interface Callback {
        void onSubmit();
    }

}
