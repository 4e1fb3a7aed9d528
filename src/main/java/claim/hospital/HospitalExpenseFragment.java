/*
 * Second step of the hospital claim. It lists the expenses held in the shared
 * HospitalClaimViewModel and opens ClaimHospitalStep2Fragment to add or edit one. The view model
 * comes from the parent fragment's provider, so it is the same instance HospitalClaimFragment
 * created. The next button hands control back to the parent through
 * ExpenseStepCallback.onNextRequested.
 */
package claim.hospital;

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
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalExpense;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.filepicker.AnalyticsLogger;
import app.ui.binding.HospitalStep2Binding;

import domain.expense.ExpenseEntry;
import domain.expense.ExpenseType;

import kotlin.Unit;

public final class HospitalExpenseFragment extends BaseFragment<HospitalClaimViewModel, HospitalStep2Binding> {
    /**
     * One adapter per fragment instance, rebound to the view each time the view is created.
     */
    private final ExpenseEntry expenseAdapter = new ExpenseEntry(ExpenseType.HospitalExpense);
    private ExpenseStepCallback callback;

    /**
     * Implemented by the hosting fragment to move the flow to the review step.
     */
    public interface ExpenseStepCallback {
        void onNextRequested();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireParentFragment() must implement ExpenseStepCallback; HospitalClaimFragment does.
        this.callback = (ExpenseStepCallback) requireParentFragment();
    }

    /**
     * Logs the step-2 event each time onStart runs, and only when the application is an HlApplication.
     */
    @Override
    public void onStart() {
        HlApplication hlApplication;
        super.onStart();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "DHPClaimHospitalStep2");
                hlApplication.getFirebaseAnalytics().logEvent("DHPClaimHospitalStep2", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "DHPClaimHospitalStep2", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Binds before the observer below runs, so the first setItems call reaches a bound view.
        getBinding2().hospitalExpenseView.bind(this.expenseAdapter);
        this.expenseAdapter.setOnCompleted(() -> {
            // Opens the expense dialog empty; mask 3 defaults both arguments, so it starts a new
            // expense. It uses the parent's fragment manager.
            ClaimHospitalStep2Fragment.Companion.newInstance$default(ClaimHospitalStep2Fragment.Companion, null, null, 3, null).show(getParentFragmentManager(), ClaimHospitalStep2Fragment.class.getName());
            return Unit.INSTANCE;
        });
        this.expenseAdapter.setOnNameChanged(it -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            // Removes the expense stored under the key the adapter passes.
            getViewModel().removeExpense(it);
            return Unit.INSTANCE;
        });
        this.expenseAdapter.setOnItemChanged((key, item) -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            // Opens the same dialog filled with the chosen expense and its key, so a save can
            // replace the entry under that key.
            ClaimHospitalStep2Fragment.Companion.newInstance(key, (HospitalExpense) item).show(getParentFragmentManager(), ClaimHospitalStep2Fragment.class.getName());
            return Unit.INSTANCE;
        });
        // Fires with the current value as soon as the view is started, and again on every
        // putExpense or removeExpense, keeping the list in step with the view model.
        getViewModel().getDetailHolder().observe(getViewLifecycleOwner(), holder -> onDetailHolderChanged(this, holder));
        getBinding2().nextButton.setOnClickListener(view2 -> onNextClick(this, view2));
    }

    private static final void onDetailHolderChanged(HospitalExpenseFragment hospitalExpenseFragment, HospitalClaimDetailDisplay hospitalClaimDetailDisplay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalExpenseFragment, "this$0");
        hospitalExpenseFragment.expenseAdapter.setItems(hospitalClaimDetailDisplay.getHospitalExpenses());
        // Next is enabled only while the display reports itself not empty.
        hospitalExpenseFragment.getBinding2().nextButton.setEnabled(!hospitalClaimDetailDisplay.isEmpty());
    }

    private static final void onNextClick(HospitalExpenseFragment hospitalExpenseFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalExpenseFragment, "this$0");
        ExpenseStepCallback expenseStepCallback = hospitalExpenseFragment.callback;
        if (expenseStepCallback == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
            expenseStepCallback = null;
        }
        expenseStepCallback.onNextRequested();
    }

    @Override
    public HospitalClaimViewModel createViewModel() {
        // Scoped to requireParentFragment(), so this resolves to the view model
        // HospitalClaimFragment created, not a new one.
        ViewModel providedModel = new ViewModelProvider(requireParentFragment()).get(HospitalClaimViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(providedModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        return (HospitalClaimViewModel) providedModel;
    }

    @Override
    public HospitalStep2Binding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is false because the fragment adds the root view to its container itself.
        HospitalStep2Binding hospitalStep2Binding = HospitalStep2Binding.inflate(layoutInflater, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hospitalStep2Binding, "inflate(layoutInflater, container, false)");
        return hospitalStep2Binding;
    }
}
