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
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.MidavanExpense;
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
public final class MidavanStep2Fragment extends BaseFragment<MidavanViewModel, FragmentMidavanAndReplacementStep2Binding> {

    private MidavanStep2Fragment.Callback callback;
    /**
     * Each section is created once per fragment instance and rebound to the new views in
     * onViewCreated, so the items survive view recreation until the next emission refreshes them.
     */
    private final ExpenseEntry replacementExpenseSection = new ExpenseEntry(ExpenseType.ReplacementExpense);
    private final ExpenseEntry midavanExpenseSection = new ExpenseEntry(ExpenseType.MidavanExpense);

    /**
     * Runs on every emission of the view model's expenses. The button is enabled when either list
     * is non-empty, so two empty lists (for example, after the last expense is removed) disable it
     * again.
     */
    private static final void updateExpenseSections(MidavanStep2Fragment fragment, MidavanAndReplacementClaimDetailDisplay details) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.midavanExpenseSection.setItems(details.getMidavanExpenses());
        fragment.replacementExpenseSection.setItems(details.getDomesticHelperReplacementExpenses());
        fragment.getBinding2().nextButton.setEnabled(!details.getDomesticHelperReplacementExpenses().isEmpty() || !details.getMidavanExpenses().isEmpty());
    }

    /**
     * The callback is assigned in onCreate from the parent fragment. If it is still unset here, the
     * Intrinsics.throwUninitializedPropertyAccessException call throws before onSubmit is reached.
     */
    private static final void onSubmitClick(MidavanStep2Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MidavanStep2Fragment.Callback callback = fragment.callback;
        if(callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            callback = null;
        }

        callback.onSubmit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException unless the hosting activity implements Callback.
        this.callback = (MidavanStep2Fragment.Callback)this.requireParentFragment();
    }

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
        this.getBinding2().midavanExpense.bind(this.midavanExpenseSection);
        this.getBinding2().replacementExpense.bind(this.replacementExpenseSection);
        // Only the midavan section gets an occurrence category; the replacement section keeps
        // whatever default ExpenseEntry has.
        ExpenseEntry midavanSection = this.midavanExpenseSection;
        midavanSection.setOccurrence(ClaimCategory.Midavan);
        // The entry's three hooks are wired as follows: onCompleted opens an empty add dialog,
        // onNameChanged receives a key and removes that expense, and onItemChanged receives a key
        // and an item and opens the edit dialog.
        midavanSection.setOnCompleted(new AddMidavanExpenseAction());
        midavanSection.setOnNameChanged(new RemoveMidavanExpenseAction());
        midavanSection.setOnItemChanged(new EditMidavanExpenseAction());
        ExpenseEntry replacementSection = this.replacementExpenseSection;
        replacementSection.setOnCompleted(new AddReplacementExpenseAction());
        replacementSection.setOnNameChanged(new RemoveReplacementExpenseAction());
        replacementSection.setOnItemChanged(new EditReplacementExpenseAction());
        // The listeners are registered on the view lifecycle owner, so they stop when the view is
        // destroyed and are registered afresh on the next onViewCreated.
        MidavanStep2Fragment fragment = this;
        this.getViewModel().getExpenses().observe(this.getViewLifecycleOwner(), details -> updateExpenseSections(fragment, details));
        this.getBinding2().nextButton.setOnClickListener(clickedView -> onSubmitClick(fragment, clickedView));
    }

    @Override
    public FragmentMidavanAndReplacementStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        FragmentMidavanAndReplacementStep2Binding binding = FragmentMidavanAndReplacementStep2Binding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public MidavanViewModel createViewModel() {
        // The view model is scoped to the activity, not this fragment, so every step of the flow
        // shares one MidavanViewModel and its expense lists.
        ViewModel viewModel = (new ViewModelProvider(this.requireParentFragment())).get(MidavanViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (MidavanViewModel)viewModel;
    }

    public interface Callback {
        void onSubmit();
    }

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
            DomesticHelperRepatriateReplaceFragment.Companion.newInstance$default(DomesticHelperRepatriateReplaceFragment.Companion, (String)null, (DomesticHelperReplacementExpense)null, 3, (Object)null).show(MidavanStep2Fragment.this.getParentFragmentManager(), DomesticHelperRepatriateReplaceFragment.class.getName());
        }
    }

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
            MidavanStep2Fragment.this.getViewModel().removeReplacementExpense(it);
        }
    }

    final class EditReplacementExpenseAction extends Lambda implements Function2 {
        EditReplacementExpenseAction() {
            super(2);
        }

        @Override
        public Object invoke(Object key, Object item) {
            this.showEditDialog((String)key, (ExpenseItem)item);
            return Unit.INSTANCE;
        }

        public final void showEditDialog(String key, ExpenseItem item) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(item, "item");
            // The item must actually be a DomesticHelperReplacementExpense; the downcast throws
            // otherwise.
            DomesticHelperRepatriateReplaceFragment.Companion.newInstance(key, (DomesticHelperReplacementExpense)item).show(MidavanStep2Fragment.this.getParentFragmentManager(), DomesticHelperRepatriateReplaceFragment.class.getName());
        }
    }

    final class AddMidavanExpenseAction extends Lambda implements Function0 {
        AddMidavanExpenseAction() {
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
            MidavanExpenseFragment.Companion.newInstance((String)null, (MidavanExpense)null).show(MidavanStep2Fragment.this.getParentFragmentManager(), MidavanExpenseFragment.class.getName());
        }
    }

    final class RemoveMidavanExpenseAction extends Lambda implements Function1 {
        RemoveMidavanExpenseAction() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.removeExpense((String)value);
            return Unit.INSTANCE;
        }

        public final void removeExpense(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // This calls removeExpense, not a midavan-specific name; it is the midavan
            // counterpart of removeReplacementExpense.
            MidavanStep2Fragment.this.getViewModel().removeExpense(it);
        }
    }

    final class EditMidavanExpenseAction extends Lambda implements Function2 {
        EditMidavanExpenseAction() {
            super(2);
        }

        @Override
        public Object invoke(Object key, Object item) {
            this.showEditDialog((String)key, (ExpenseItem)item);
            return Unit.INSTANCE;
        }

        public final void showEditDialog(String key, ExpenseItem item) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(item, "item");
            // The item must be a MidavanExpense; the downcast throws otherwise.
            MidavanExpenseFragment.Companion.newInstance(key, (MidavanExpense)item).show(MidavanStep2Fragment.this.getParentFragmentManager(), MidavanExpenseFragment.class.getName());
        }
    }
}
