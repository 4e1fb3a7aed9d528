/*
 * Runs the second step of an overseas student cancellation claim. It shows one claimant's
 * irrecoverable prepaid charges in an expense section and passes the continue tap up to the parent
 * fragment, which must implement CancellationCallback. The charge view model is shared with the
 * parent fragment, and the order options come from a flow view model owned by the grandparent.
 * Adding or editing a charge opens a dialog on the parent's fragment manager, while removals go
 * straight to the shared view model. The view model's charge map drives both the listed items and
 * the next button.
 */
package app.occurrence;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.claim3.ClaimFlowViewModel;
import app.claim5.ClaimCategory;
import app.filepicker.AnalyticsLogger;
import app.ui.binding.OverseasStudentCancellationStep3Binding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import domain.expense.ExpenseEntry;
import domain.expense.ExpenseItem;
import domain.expense.ExpenseType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CancellationStep2Fragment extends BaseFragment<CancellationOccurrenceViewModel, OverseasStudentCancellationStep3Binding> {
    /**
     * Set in onCreate from the parent fragment and read only when the next button is tapped.
     */
    private CancellationCallback callback;
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * One expense section for the whole life of the fragment, bound to the view in onViewCreated;
     * its items are replaced whenever the shared charge map changes.
     */
    private final ExpenseEntry expenseSection = new ExpenseEntry(ExpenseType.IrrecoverablePrepaidChargesExpense);
    /**
     * The first insured person from the shared view model, set near the end of onViewCreated; the
     * section callbacks and the observer read it, and reading it before it is set throws.
     */
    private InsuredPerson person;

    public interface CancellationCallback {
        void onContinue();
    }

    @Override
    public OverseasStudentCancellationStep3Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OverseasStudentCancellationStep3Binding inflate = OverseasStudentCancellationStep3Binding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public CancellationOccurrenceViewModel createViewModel() {
        // Scoped to the parent fragment, so other children of the same parent get this same
        // instance with its charges and insured persons.
        CancellationOccurrenceViewModel cancellationOccurrenceViewModel = new ViewModelProvider(requireParentFragment()).get(CancellationOccurrenceViewModel.class);
        Intrinsics.checkNotNullExpressionValue(cancellationOccurrenceViewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return cancellationOccurrenceViewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException if the parent fragment does not implement
        // CancellationCallback.
        this.callback = (CancellationCallback) requireParentFragment();
    }

    @Override
    public void onResume() {
        HlApplication hlApplication;
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                // Logged to both the application's analytics and AnalyticsLogger on every resume,
                // not only on first display; nothing is logged when there is no activity or its
                // application is not an HlApplication.
                Log.d("FirebaseLogEvent", "OSIClaimCancellationStep2");
                hlApplication.getAnalytics().logEvent("OSIClaimCancellationStep2", new Bundle());
                AnalyticsLogger.Companion.getInstance().logEvent("OSIClaimCancellationStep2", null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Scoped two levels up, so this flow view model is shared across the whole claim flow
        // rather than only this step's parent.
        this.claimFlowViewModel = new ViewModelProvider(requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel.class);
        getBinding2().prepaidExpenseView.bind(this.expenseSection);
        ExpenseEntry expenseEntry = this.expenseSection;
        expenseEntry.setOccurrence(ClaimCategory.OverseasStudentCancellation);
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            // Throws when the field has not been set yet, so the assignment after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        // Reads the current order options once; later changes to that LiveData are not pushed into
        // the section.
        expenseEntry.setOrderOptions(claimFlowViewModel.getOrderOptions().getValue());
        // Completing the section opens the charge dialog with a null key and item, whereas the
        // edit path below passes the existing key and item.
        expenseEntry.setOnCompleted(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PrepaidChargesFragment.Companion factory = PrepaidChargesFragment.Companion;
                InsuredPerson person = CancellationStep2Fragment.this.person;
                if (person == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                    person = null;
                }
                factory.newInstance(person, null, null).show(CancellationStep2Fragment.this.getParentFragmentManager(), PrepaidChargesFragment.class.getName());
                return Unit.INSTANCE;
            }
        });
        // The key received here removes the matching charge of the current claimant from the
        // shared view model.
        expenseEntry.setOnNameChanged(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String key) {
                Intrinsics.checkNotNullParameter(key, "it");
                CancellationOccurrenceViewModel viewModel = CancellationStep2Fragment.this.getViewModel();
                InsuredPerson person = CancellationStep2Fragment.this.person;
                if (person == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                    person = null;
                }
                viewModel.removeCharge(person, key);
                return Unit.INSTANCE;
            }
        });
        expenseEntry.setOnItemChanged(new Function2<String, ExpenseItem, Unit>() {
            @Override
            public Unit invoke(String key, ExpenseItem item) {
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(item, "item");
                PrepaidChargesFragment.Companion factory = PrepaidChargesFragment.Companion;
                InsuredPerson person = CancellationStep2Fragment.this.person;
                if (person == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                    person = null;
                }
                // The item is cast to IrrecoverablePrepaidChargesItem, so the section must hold
                // only that kind of item; any other ExpenseItem would throw ClassCastException.
                factory.newInstance(person, key, (IrrecoverablePrepaidChargesItem) item).show(CancellationStep2Fragment.this.getParentFragmentManager(), PrepaidChargesFragment.class.getName());
                return Unit.INSTANCE;
            }
        });
        // The insured person list must already be loaded and non-empty: a null value fails the
        // not-null check, and an empty list makes first throw NoSuchElementException.
        List<InsuredPerson> f = getViewModel().getInsuredPersons().getValue();
        Intrinsics.checkNotNull(f);
        // Only the first insured person is shown and edited here; charges stored for other
        // claimants in the map still count toward enabling the button.
        this.person = CollectionsKt.first(f);
        getViewModel().getCharges().observe(getViewLifecycleOwner(), map -> updateButtonState(CancellationStep2Fragment.this, map));
        getBinding2().nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                CancellationStep2Fragment.onNextClicked(CancellationStep2Fragment.this, view2);
            }
        });
    }

    // Shows the current claimant's charges and enables the button once any claimant has a prepaid charge.
    private static void updateButtonState(CancellationStep2Fragment fragment, Map map) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        InsuredPerson insuredPerson = fragment.person;
        if (insuredPerson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("person");
            insuredPerson = null;
        }
        // Looks the claimant up in the map; when there is no entry, the section keeps the items it
        // last showed.
        CancellationClaimDetail cancellationClaimDetail = (CancellationClaimDetail) map.get(insuredPerson);
        if (cancellationClaimDetail != null) {
            fragment.expenseSection.setItems(cancellationClaimDetail.getPrepaidChargesItems());
        }
        Button button = fragment.getBinding2().nextButton;
        Intrinsics.checkNotNullExpressionValue(map, "claimDetails");
        boolean hasPrepaidCharge = false;
        // Example: with entries for two claimants, one holding no items and one holding a single
        // charge, the loop stops at the second and the button is enabled; an empty map leaves it
        // disabled.
        if (!map.isEmpty()) {
            Collection<CancellationClaimDetail> values = map.values();
            for (CancellationClaimDetail cancellationClaimDetail2 : values) {
                if (!cancellationClaimDetail2.getPrepaidChargesItems().isEmpty()) {
                    hasPrepaidCharge = true;
                    break;
                }
            }
        }
        button.setEnabled(hasPrepaidCharge);
    }

    /**
     * Hands the tap to the parent, which decides what follows; the view argument is not used.
     */
    private static void onNextClicked(CancellationStep2Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CancellationCallback cancellationCallback = fragment.callback;
        if (cancellationCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            cancellationCallback = null;
        }
        cancellationCallback.onContinue();
    }
}
