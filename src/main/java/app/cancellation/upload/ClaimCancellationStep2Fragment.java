/*
 * Shows and edits the irrecoverable prepaid charges of one insured person in the working-holiday
 * cancellation claim flow, and lets the user continue once any person has items. It shares
 * ClaimTravelCancellationViewModel with its parent fragment and ClaimFlowViewModel with its
 * grandparent, so claim state is held outside this screen. The adapter's callbacks open
 * IrrecoverablePrepaidChargesItemModal to add or edit an item, or remove one through the view
 * model. The view model's per-person map then comes back through the observer set in
 * onViewCreated, which refreshes the list and the next button. The parent fragment must implement
 * Callback, which receives the continue click.
 */
package app.cancellation.upload;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.info.Category;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.claim3.ClaimFlowViewModel;
import app.claim5.ClaimCategory;
import app.filepicker.AnalyticsLogger;
import app.ui.binding.WorkingHolidayCancellationStep3Binding;
import claim.cancellation.CancellationClaimDetailDisplay;
import domain.expense.ExpenseEntry;
import domain.expense.ExpenseItem;
import domain.expense.ExpenseType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClaimCancellationStep2Fragment extends BaseFragment<ClaimTravelCancellationViewModel, WorkingHolidayCancellationStep3Binding> {
    /**
     * The insured person whose items this screen lists and edits; set in onViewCreated to the
     * first of the view model's insured persons, and every callback throws the
     * uninitialized-property exception if it is read before then.
     */
    private InsuredPerson person;
    /**
     * Expense categories from the order options, kept only when their claim type id matches the
     * working-holiday cancellation category.
     */
    private List<Category> categories;
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Created once per fragment instance and attached to the current view's list in onViewCreated.
     */
    private final ExpenseEntry expenseAdapter = new ExpenseEntry(ExpenseType.IrrecoverablePrepaidChargesExpense);
    /**
     * The parent fragment, cast in onCreate; it handles the continue action.
     */
    private Callback callback;

    /**
     * Click target for the next button; it throws the uninitialized-property exception if onCreate
     * has not yet set the callback.
     */
    private static final void onNextClick(ClaimCancellationStep2Fragment fragment, View v) {
        Callback callback = fragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
        }
        callback.onContinue();
    }

    /**
     * Runs on each change of the view model's per-person map. It refreshes the adapter only from
     * the current person's entry, while the button state looks at every entry. Example: if the
     * first person has no entry and a second person has two items, the adapter is left as it was
     * but the button is enabled.
     */
    private final void updateNextButton(Map<InsuredPerson, CancellationClaimDetailDisplay> it) {
        InsuredPerson currentPerson = this.person;
        if (currentPerson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("person");
        }

        CancellationClaimDetailDisplay detail = it.get(currentPerson);
        // A missing entry leaves the adapter's items unchanged rather than clearing them.
        if (detail != null) {
            this.expenseAdapter.setItems(detail.getPrepaidChargesItems());
        }

        Button nextButton = this.getBinding2().nextButton;
        Intrinsics.checkNotNullExpressionValue(it, "claimDetails");
        boolean isEmpty = it.isEmpty();
        // enabled as soon as any insured person has at least one item
        boolean enabled = false;
        // An empty map skips the loop, so the button stays disabled.
        if (!isEmpty) {
            Iterator<Map.Entry<InsuredPerson, CancellationClaimDetailDisplay>> iterator = it.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<InsuredPerson, CancellationClaimDetailDisplay> entry = iterator.next();
                if (!entry.getValue().getPrepaidChargesItems().isEmpty()) {
                    enabled = true;
                    break;
                }
            }
        }

        nextButton.setEnabled(enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireParentFragment throws if this fragment is not nested, and the cast throws
        // ClassCastException if the parent does not implement Callback.
        Fragment parent = this.requireParentFragment();
        this.callback = (Callback) parent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen event to Firebase Analytics and to AnalyticsLogger each time the fragment
        // starts, but only when an activity is attached and its application is an HlApplication.
        Activity activity = this.getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            HlApplication hlApplication;
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                String eventName = "TWKClaimCancellationStep2";
                Log.d("FirebaseLogEvent", eventName);
                hlApplication.getFirebaseAnalytics().logEvent(eventName, new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), eventName, null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ClaimFlowViewModel is scoped to the grandparent fragment, so this is the instance the
        // rest of the claim flow shares.
        ViewModel flowViewModel = new ViewModelProvider(this.requireParentFragment().requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(flowViewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) flowViewModel;
        ClaimFlowViewModel flowModel = this.claimFlowViewModel;
        if (flowModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        }

        // The order options must already hold a value; a null value throws here before any view
        // setup.
        Object categoryValues = flowModel.getOrderOptions().getValue().getClaim().getExpenseCategories();
        Collection filteredCategories = new ArrayList();

        for (Object element : (Iterable) categoryValues) {
            Category it = (Category) element;
            if (Intrinsics.areEqual(it.getClaimTypeId(), ClaimCategory.WorkingHolidayCancellation.getId())) {
                filteredCategories.add(element);
            }
        }

        this.categories = (List<Category>) filteredCategories;
        // The insured persons must be loaded and non-empty: checkNotNull throws on null and first
        // throws NoSuchElementException on an empty list.
        Object insuredPersons = this.getViewModel().getInsuredPersons().getValue();
        Intrinsics.checkNotNull(insuredPersons);
        this.person = (InsuredPerson) CollectionsKt.first((List) insuredPersons);
        // The adapter gets its occurrence type and order options before its callbacks are attached
        // and before the observer first delivers items.
        this.getBinding2().prepaidExpenseView.setAdapter(this.expenseAdapter);
        this.expenseAdapter.setOccurrence(ClaimCategory.WorkingHolidayCancellation);
        ExpenseEntry adapter = this.expenseAdapter;
        flowModel = this.claimFlowViewModel;
        if (flowModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        }

        adapter.setOrderOptions(flowModel.getOrderOptions().getValue());
        // Given to setOnCompleted; it opens the item dialog for the current person with no key and
        // no item, so the dialog starts a new entry.
        final class AddItemLambda extends Lambda implements Function0 {
            AddItemLambda() {
                super(0);
            }

            public final void openPersonItemDialog() {
                InsuredPerson currentPerson = ClaimCancellationStep2Fragment.this.person;
                if (currentPerson == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                }
                IrrecoverablePrepaidChargesItemModal.Companion.newInstance(currentPerson, null, null).show(ClaimCancellationStep2Fragment.this.getParentFragmentManager(), IrrecoverablePrepaidChargesItemModal.class.getName());
            }

            @Override
            public Object invoke() {
                this.openPersonItemDialog();
                return Unit.INSTANCE;
            }
        }
        this.expenseAdapter.setOnCompleted(new AddItemLambda());
        // The callback given to setOnNameChanged receives an item id and removes that item for the
        // current person through the view model, which then republishes its per-person map.
        this.expenseAdapter.setOnNameChanged(new Function1() {
            public final void removeItemById(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ClaimTravelCancellationViewModel viewModel = getViewModel();
                InsuredPerson currentPerson = ClaimCancellationStep2Fragment.this.person;
                if (currentPerson == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                }
                viewModel.removeItem(currentPerson, it);
            }

            @Override
            public Object invoke(Object o) {
                removeItemById((String) o);
                return Unit.INSTANCE;
            }
        });
        // The callback given to setOnItemChanged reopens the dialog with the item's key and data;
        // the cast to IrrecoverablePrepaidChargesItem throws if another ExpenseItem type is
        // passed.
        this.expenseAdapter.setOnItemChanged(new Function2() {
            public final void addItemFromDialog(String key, ExpenseItem item) {
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(item, "item");
                InsuredPerson currentPerson = ClaimCancellationStep2Fragment.this.person;
                if (currentPerson == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("person");
                }
                IrrecoverablePrepaidChargesItemModal modal = IrrecoverablePrepaidChargesItemModal.Companion.newInstance(currentPerson, key, (IrrecoverablePrepaidChargesItem) item);
                modal.show(ClaimCancellationStep2Fragment.this.getParentFragmentManager(), IrrecoverablePrepaidChargesItemModal.class.getName());
            }

            @Override
            public Object invoke(Object o, Object o1) {
                addItemFromDialog((String) o, (ExpenseItem) o1);
                return Unit.INSTANCE;
            }
        });

        ClaimCancellationStep2Fragment fragment = this;
        // Observing with the view lifecycle owner stops updates once the view is destroyed;
        // LiveData hands the current map to an active observer at once, so the list and button are
        // filled as soon as the view starts.
        this.getViewModel().getPersonItemsLiveData().observe(this.getViewLifecycleOwner(), map -> fragment.updateNextButton(map));
        this.getBinding2().nextButton.setOnClickListener(v -> onNextClick(fragment, v));
    }

    @Override
    public WorkingHolidayCancellationStep3Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        WorkingHolidayCancellationStep3Binding binding = WorkingHolidayCancellationStep3Binding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public ClaimTravelCancellationViewModel createViewModel() {
        Fragment parent = this.requireParentFragment();
        ViewModel viewModel = (new ViewModelProvider(parent)).get(ClaimTravelCancellationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (ClaimTravelCancellationViewModel) viewModel;
    }

    public interface Callback {
        void onContinue();
    }
}
