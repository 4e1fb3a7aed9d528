/*
 * Shows a dialog form for one expense (payee, payment date, claim amount) and hands the entered
 * expense to a view model shared with the parent fragment. Factory.newInstance stores an optional
 * id and an optional existing expense as arguments, and onCreate reads them back. onViewCreated
 * fetches the view model, wires the buttons, bounds the date picker and prefills the form. The
 * next button then validates, submits and closes. onResume records an analytics event each time
 * the dialog resumes.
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

import app.event.ValueBox;
import app.filepicker.AnalyticsLogger;
import app.ui.binding.AddReplacementExpenseBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.DomesticHelperReplacementExpense;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;

import org.threeten.bp.LocalDate;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DomesticHelperRepatriateReplaceFragment extends BaseDialogFragment<AddReplacementExpenseBinding> {

    /**
     * Shared Factory instance through which callers build the fragment together with its
     * arguments.
     */
    public static final Factory Companion = new Factory(null);

    private RepatriationViewModel viewModel;
    /**
     * Key sent to the view model with the submitted expense. When it is null, submitExpense
     * generates a random one.
     */
    private String payloadId;
    private DomesticHelperReplacementExpense payload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, which leaves payload and payloadId null and the form blank.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.payload = (DomesticHelperReplacementExpense) arguments.getSerializable("payload");
            this.payloadId = arguments.getString("payload_id");
        }
    }

    @Override
    public AddReplacementExpenseBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        AddReplacementExpenseBinding inflate = AddReplacementExpenseBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onResume() {
        HlApplication hlApplication;
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            // The event is written to the debug log and to both analytics calls only when the
            // application is an HlApplication. Any other application type, or a fragment with no
            // activity, skips logging.
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "DHPClaimRepatriateReplaceStep2Modal");
                hlApplication.getFirebaseAnalytics().logEvent("DHPClaimRepatriateReplaceStep2Modal", new Bundle());
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "DHPClaimRepatriateReplaceStep2Modal", null, 2, null);
            }
        }
    }

    /**
     * The view model is scoped to the host dialog (the parent), so this dialog and the rest of the midavan
     * flow share one instance.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModel model = new ViewModelProvider(requireParentFragment()).get(RepatriationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.viewModel = (RepatriationViewModel) model;
        getBinding().toolbar.setNavigationOnClickListener(v -> onNavigationClicked(this, v));
        getBinding().nextButton.setOnClickListener(v -> onNextClicked(this, v));
        HlDatePickerView hlDatePickerView = getBinding().paymentDatePicker;
        // Allowed payment dates run from two calendar months before today up to today, so neither
        // a future date nor an older one can be picked.
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now()");
        hlDatePickerView.setMaxDate(now);
        LocalDate minusMonths = LocalDate.now().minusMonths(2L);
        Intrinsics.checkNotNullExpressionValue(minusMonths, "now().minusMonths(2)");
        hlDatePickerView.setMinDate(minusMonths);
        // When an expense was supplied, its payee, payment date and amount are written into the
        // form; otherwise the form starts empty.
        DomesticHelperReplacementExpense domesticHelperReplacementExpense = this.payload;
        if (domesticHelperReplacementExpense != null) {
            getBinding().payeeInput.setInputText(domesticHelperReplacementExpense.getPayee());
            getBinding().paymentDatePicker.setDate(new ValueBox<>(domesticHelperReplacementExpense.getPaymentDate()));
            getBinding().claimAmountInput.setInputText(domesticHelperReplacementExpense.getClaimAmount().getAmount());
        }
    }

    private static final void onNavigationClicked(DomesticHelperRepatriateReplaceFragment domesticHelperRepatriateReplaceFragment, View view) {
        Intrinsics.checkNotNullParameter(domesticHelperRepatriateReplaceFragment, "this$0");
        domesticHelperRepatriateReplaceFragment.dismiss();
    }

    private static final void onNextClicked(DomesticHelperRepatriateReplaceFragment domesticHelperRepatriateReplaceFragment, View view) {
        Intrinsics.checkNotNullParameter(domesticHelperRepatriateReplaceFragment, "this$0");
        // An invalid form does nothing, so the dialog stays open for correction. submitExpense
        // reads the inputs through the binding, so it runs before dismiss closes the dialog.
        if (domesticHelperRepatriateReplaceFragment.isFormValid()) {
            domesticHelperRepatriateReplaceFragment.hideKeyboard();
            domesticHelperRepatriateReplaceFragment.submitExpense();
            domesticHelperRepatriateReplaceFragment.dismiss();
        }
    }

    /**
     * Returns true when every field is valid.
     */
    private final boolean isFormValid() {
        return !getBinding().scrollView.hasInvalidField();
    }

    private final void submitExpense() {
        String payee = getBinding().payeeInput.getInputText();
        ValueBox<LocalDate> data = getBinding().paymentDatePicker.getData();
        // Throws if the date picker holds no value. This relies on the validity check that
        // onNextClicked performs first.
        Intrinsics.checkNotNull(data);
        DomesticHelperReplacementExpense domesticHelperReplacementExpense = new DomesticHelperReplacementExpense(new ClaimAmount(getBinding().claimAmountInput.getInputText()), payee, data.getValue());
        RepatriationViewModel repatriationViewModel = this.viewModel;
        // Throws when onViewCreated has not yet stored the view model, so the assignment below
        // never actually runs.
        if (repatriationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            repatriationViewModel = null;
        }
        String str = this.payloadId;
        // An expense opened with an id is submitted under that same id. Without one, a fresh
        // random UUID string becomes its key.
        if (str == null) {
            str = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
        }
        repatriationViewModel.addReplacementExpense(str, domesticHelperReplacementExpense);
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Applies default arguments by bit: bit 1 sets payloadId to null and bit 2 sets the
         * expense to null. Mask 3, for example, yields a blank form that gets a generated id at
         * submit. The marker argument is ignored.
         */
        public static /* synthetic */ DomesticHelperRepatriateReplaceFragment newInstance$default(Factory factory, String payloadId, DomesticHelperReplacementExpense domesticHelperReplacementExpense, int mask, Object marker) {
            if ((mask & 1) != 0) {
                payloadId = null;
            }
            if ((mask & 2) != 0) {
                domesticHelperReplacementExpense = null;
            }
            return factory.newInstance(payloadId, domesticHelperReplacementExpense);
        }

        public final DomesticHelperRepatriateReplaceFragment newInstance(String payloadId, DomesticHelperReplacementExpense domesticHelperReplacementExpense) {
            DomesticHelperRepatriateReplaceFragment domesticHelperRepatriateReplaceFragment = new DomesticHelperRepatriateReplaceFragment();
            Bundle bundle = new Bundle();
            // Both values are stored even when null, so onCreate reads them back under the same
            // keys after the fragment is re-created.
            bundle.putString("payload_id", payloadId);
            bundle.putSerializable("payload", domesticHelperReplacementExpense);
            domesticHelperRepatriateReplaceFragment.setArguments(bundle);
            return domesticHelperRepatriateReplaceFragment;
        }
    }
}
