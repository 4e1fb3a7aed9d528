/*
 * Presents the midavan and replacement expenses of the shared RepatriationViewModel in two
 * ExpenseEntry sections. It routes each section's add, edit and remove hooks either to a dialog or
 * to a view model call. Adding and editing open a dialog fragment in the parent fragment manager,
 * passing the key and item when there is one, while removal calls the view model directly by key.
 * Every expenses emission refills both sections and toggles Next. Next calls Callback.onSubmit on
 * the parent, which rebuilds the claim detail and moves to the document step.
 */
package midavan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.DomesticHelperReplacementExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationExpense;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.AnalyticsLogger;

import kotlin.Unit;

import domain.expense.ExpenseEntry;
import domain.expense.ExpenseItem;
import domain.expense.ExpenseType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.claim5.ClaimCategory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.FragmentMidavanAndReplacementStep2Binding;

/**
 * Second step of the midavan and replacement claim: it lists both expense kinds and lets the
 * host move on once at least one expense of either kind exists. The host activity must implement
 * Callback.
 */
public final class RepatriationStep2Fragment extends BaseFragment<RepatriationViewModel, FragmentMidavanAndReplacementStep2Binding> {

    /**
     * The parent fragment, cast to Callback in onCreate; only onSubmitClick uses it.
     */
    private RepatriationStep2Fragment.Callback callback;
    /**
     * Each section is created once per fragment instance and rebound to the new views in
     * onViewCreated, so the items survive view recreation until the next emission refreshes them.
     */
    private final ExpenseEntry replacementExpenseSection = new ExpenseEntry(ExpenseType.ReplacementExpense);
    /**
     * Shows the midavan expenses, and is wired with the midavan add, edit and remove actions in
     * onViewCreated.
     */
    private final ExpenseEntry repatriationExpenseSection = new ExpenseEntry(ExpenseType.MidavanExpense);

    /**
     * Runs on every emission of the view model's expenses. The button is enabled when either list
     * is non-empty, so two empty lists (for example, after the last expense is removed) disable it
     * again.
     */
    private static final void updateExpenseSections(RepatriationStep2Fragment fragment, RepatriationAndReplacementClaimDetailDisplay details) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both sections are refilled from the same emission, so they always show one snapshot of
        // the expenses.
        fragment.repatriationExpenseSection.setItems(details.getMidavanExpenses());
        fragment.replacementExpenseSection.setItems(details.getDomesticHelperReplacementExpenses());
        // Example: no midavan expenses and one replacement expense give false || true, so Next is
        // enabled.
        fragment.getBinding2().nextButton.setEnabled(!details.getDomesticHelperReplacementExpenses().isEmpty() || !details.getMidavanExpenses().isEmpty());
    }

    /**
     * The callback is assigned in onCreate from the parent fragment. If it is still unset here, the
     * Intrinsics.throwUninitializedPropertyAccessException call throws before onSubmit is reached.
     */
    private static final void onSubmitClick(RepatriationStep2Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RepatriationStep2Fragment.Callback callback = fragment.callback;
        if(callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback = null;
        }

        // The parent rebuilds the claim detail and opens the document step.
        callback.onSubmit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException unless the hosting activity implements Callback.
        this.callback = (RepatriationStep2Fragment.Callback)this.requireParentFragment();
    }

    /**
     * Runs on every start, so returning to this step logs the event again.
     */
    @Override
    public void onStart() {
        super.onStart();
        // With no attached activity, the analytics event is skipped rather than failing.
        Activity activity = this.getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            HlApplication hlApplication;
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }

            if (hlApplication != null) {
                // The same event name goes to both the Firebase analytics and the AnalyticsLogger,
                // so the two reports stay comparable.
                Log.d("FirebaseLogEvent", "DHPClaimRepatriateReplaceStep2");
                hlApplication.getFirebaseAnalytics().logEvent("DHPClaimRepatriateReplaceStep2", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "DHPClaimRepatriateReplaceStep2", null, 2, null);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The midavan section goes to the midavanExpense view and the replacement section to the
        // replacementExpense view.
        this.getBinding2().midavanExpense.bind(this.repatriationExpenseSection);
        this.getBinding2().replacementExpense.bind(this.replacementExpenseSection);
        // Only the midavan section gets an occurrence category; the replacement section keeps
        // whatever default ExpenseEntry has.
        ExpenseEntry repatriationSection = this.repatriationExpenseSection;
        repatriationSection.setOccurrence(ClaimCategory.Midavan);
        // The entry's three hooks are wired as follows: onCompleted opens an empty add dialog,
        // onNameChanged receives a key and removes that expense, and onItemChanged receives a key
        // and an item and opens the edit dialog.
        repatriationSection.setOnCompleted(new AddRepatriationExpenseAction());
        repatriationSection.setOnNameChanged(new RemoveRepatriationExpenseAction());
        repatriationSection.setOnItemChanged(new EditRepatriationExpenseAction());
        ExpenseEntry replacementSection = this.replacementExpenseSection;
        // The replacement section gets the same three hooks, each with its replacement-specific
        // action.
        replacementSection.setOnCompleted(new AddReplacementExpenseAction());
        replacementSection.setOnNameChanged(new RemoveReplacementExpenseAction());
        replacementSection.setOnItemChanged(new EditReplacementExpenseAction());
        // The listeners are registered on the view lifecycle owner, so they stop when the view is
        // destroyed and are registered afresh on the next onViewCreated.
        RepatriationStep2Fragment fragment = this;
        // LiveData delivers its current value when the observer becomes active, so returning to
        // this step refills the sections from the view model.
        this.getViewModel().getExpenses().observe(this.getViewLifecycleOwner(), details -> updateExpenseSections(fragment, details));
        // Clicks reach onSubmitClick only while updateExpenseSections has left the button enabled.
        this.getBinding2().nextButton.setOnClickListener(clickedView -> onSubmitClick(fragment, clickedView));
    }

    @Override
    public FragmentMidavanAndReplacementStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing false leaves attaching the root to the fragment, which adds the returned view
        // itself.
        FragmentMidavanAndReplacementStep2Binding binding = FragmentMidavanAndReplacementStep2Binding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public RepatriationViewModel createViewModel() {
        // The view model is scoped to the activity, not this fragment, so every step of the flow
        // shares one RepatriationViewModel and its expense lists.
        ViewModel viewModel = (new ViewModelProvider(this.requireParentFragment())).get(RepatriationViewModel.class);
        // requireParentFragment scopes the instance to the parent fragment, so this step gets the
        // same RepatriationViewModel that RepatriationFragment created.
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (RepatriationViewModel)viewModel;
    }

    /**
     * Implemented by the parent fragment; onSubmit is called when Next is clicked.
     */
    public interface Callback {
        void onSubmit();
    }

    /**
     * Function0 with arity 0, so it can serve as the section's no-argument onCompleted hook;
     * invoke returns Unit.INSTANCE as a Kotlin lambda would.
     */
    final class AddReplacementExpenseAction extends Lambda implements Function0 {
        AddReplacementExpenseAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            this.showAddDialog();
            return Unit.INSTANCE;
        }

        public final void showAddDialog() {
            // The dialog is shown with no key and no expense, which opens it in add mode. It is
            // shown in the parent fragment manager, tagged with the dialog class name.
            DomesticHelperRepatriateReplaceFragment.Companion.newInstance$default(DomesticHelperRepatriateReplaceFragment.Companion, (String)null, (DomesticHelperReplacementExpense)null, 3, (Object)null).show(RepatriationStep2Fragment.this.getParentFragmentManager(), DomesticHelperRepatriateReplaceFragment.class.getName());
        }
    }

    /**
     * Arity 1: receives the key of the replacement expense to remove.
     */
    final class RemoveReplacementExpenseAction extends Lambda implements Function1 {
        RemoveReplacementExpenseAction() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            // Callers must pass a String key, because the cast throws ClassCastException for any
            // other type.
            this.removeExpense((String)value);
            return Unit.INSTANCE;
        }

        public final void removeExpense(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The key is the one the replacement section passed to its onNameChanged hook.
            RepatriationStep2Fragment.this.getViewModel().removeReplacementExpense(it);
        }
    }

    /**
     * Arity 2: receives the key and the item chosen for editing.
     */
    final class EditReplacementExpenseAction extends Lambda implements Function2 {
        EditReplacementExpenseAction() {
            super(2);
        }

        @Override
        public Object invoke(Object key, Object item) {
            // Both casts throw ClassCastException if the section passes anything other than a
            // String key and an ExpenseItem.
            this.showEditDialog((String)key, (ExpenseItem)item);
            return Unit.INSTANCE;
        }

        public final void showEditDialog(String key, ExpenseItem item) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(item, "item");
            // The item must actually be a DomesticHelperReplacementExpense; the downcast throws
            // otherwise.
            DomesticHelperRepatriateReplaceFragment.Companion.newInstance(key, (DomesticHelperReplacementExpense)item).show(RepatriationStep2Fragment.this.getParentFragmentManager(), DomesticHelperRepatriateReplaceFragment.class.getName());
        }
    }

    /**
     * Midavan counterpart of AddReplacementExpenseAction, used as the midavan section's
     * onCompleted hook.
     */
    final class AddRepatriationExpenseAction extends Lambda implements Function0 {
        AddRepatriationExpenseAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            this.showAddDialog();
            return Unit.INSTANCE;
        }

        public final void showAddDialog() {
            // The dialog is shown with no key and no expense, which opens it in add mode for a
            // midavan expense.
            RepatriationExpenseFragment.Companion.newInstance((String)null, (RepatriationExpense)null).show(RepatriationStep2Fragment.this.getParentFragmentManager(), RepatriationExpenseFragment.class.getName());
        }
    }

    /**
     * Arity 1: receives the key of the midavan expense to remove.
     */
    final class RemoveRepatriationExpenseAction extends Lambda implements Function1 {
        RemoveRepatriationExpenseAction() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            // Same String key requirement as the replacement removal.
            this.removeExpense((String)value);
            return Unit.INSTANCE;
        }

        public final void removeExpense(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // This calls removeExpense, not a midavan-specific name; it is the midavan
            // counterpart of removeReplacementExpense.
            RepatriationStep2Fragment.this.getViewModel().removeExpense(it);
        }
    }

    /**
     * Arity 2, used for the midavan section's edit hook.
     */
    final class EditRepatriationExpenseAction extends Lambda implements Function2 {
        EditRepatriationExpenseAction() {
            super(2);
        }

        @Override
        public Object invoke(Object key, Object item) {
            // As with replacement edits, both arguments are cast, and a mismatched type throws.
            this.showEditDialog((String)key, (ExpenseItem)item);
            return Unit.INSTANCE;
        }

        public final void showEditDialog(String key, ExpenseItem item) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(item, "item");
            // The item must be a RepatriationExpense; the downcast throws otherwise.
            RepatriationExpenseFragment.Companion.newInstance(key, (RepatriationExpense)item).show(RepatriationStep2Fragment.this.getParentFragmentManager(), RepatriationExpenseFragment.class.getName());
        }
    }
}
