/*
 * A dialog form that adds or edits one hospital expense in the claim held by the parent fragment's
 * HospitalClaimViewModel. newInstance stores an optional id and expense as arguments. onCreate
 * reads them back, and onViewCreated gets the shared ViewModel, wires the buttons, limits the date
 * pickers and fills in the fields when an expense was passed. Submitting validates the fields,
 * builds a HospitalExpense, stores it in the ViewModel under the given id or a new random UUID,
 * and closes the dialog. onResume logs a screen event each time the dialog resumes.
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

import app.filepicker.AnalyticsLogger;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalExpense;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;

import app.ui.binding.AddHospitalExpenseBinding;

import org.threeten.bp.LocalDate;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.event.ValueBox;

public final class ClaimHospitalStep2Fragment extends BaseDialogFragment<AddHospitalExpenseBinding> {
    public static final Companion Companion = new Companion(null);

    private HospitalExpense hospitalExpense;

    private String payloadId;
    private HospitalClaimViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both arguments may be null; a null expense opens an empty form, and a null id makes the
         * submit create a new entry.
         */
        public final ClaimHospitalStep2Fragment newInstance(String payloadId, HospitalExpense hospitalExpense) {
            ClaimHospitalStep2Fragment claimHospitalStep2Fragment = new ClaimHospitalStep2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("payload_id", payloadId);
            bundle.putSerializable("payload", hospitalExpense);
            claimHospitalStep2Fragment.setArguments(bundle);
            return claimHospitalStep2Fragment;
        }

        public static /* synthetic */ ClaimHospitalStep2Fragment newInstance$default(Companion companion, String payloadId, HospitalExpense hospitalExpense, int mask, Object marker) {
            if ((mask & 1) != 0) {
                payloadId = null;
            }
            if ((mask & 2) != 0) {
                hospitalExpense = null;
            }
            return companion.newInstance(payloadId, hospitalExpense);
        }
    }

    /**
     * Reads every field straight from the binding, so it depends on areAllFieldsFilled having
     * passed first. checkNotNull throws if a picker returns no ValueBox.
     */
    private final void submitClaim() {
        String description = getBinding().nameInput.getInputText();
        ValueBox<LocalDate> data = getBinding().admissionDatePicker.getData();
        Intrinsics.checkNotNull(data);
        LocalDate localDate = data.getValue();
        ValueBox<LocalDate> data2 = getBinding().dischargeDatePicker.getData();
        Intrinsics.checkNotNull(data2);
        LocalDate localDate2 = data2.getValue();
        // dayCountInput is among the fields checked before submit, so its text parses here.
        int parseInt = Integer.parseInt(getBinding().confinementDayInput.getInputText());
        ValueBox<LocalDate> data3 = getBinding().paymentDatePicker.getData();
        Intrinsics.checkNotNull(data3);
        // The constructor order is admission date, discharge date, day count, amount, description,
        // payment date, which matches the getters used to prefill the form in onViewCreated. The
        // amount is kept as the raw input text.
        HospitalExpense hospitalExpense = new HospitalExpense(localDate, localDate2, parseInt, new ClaimAmount(getBinding().claimAmountInput.getInputText()), description, data3.getValue());
        HospitalClaimViewModel hospitalClaimViewModel = this.viewModel;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs.
        if (hospitalClaimViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hospitalClaimViewModel = null;
        }
        // An edit keeps the key it was opened with, while a new expense gets a fresh UUID each
        // time.
        String str = this.payloadId;
        if (str == null) {
            str = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
        }
        hospitalClaimViewModel.putExpense(str, hospitalExpense);
    }

    /**
     * All five checks are computed before any result is combined, so the loop does not stop at the
     * first failure. endDatePicker is not part of these checks.
     */
    private final boolean areAllFieldsFilled() {
        List<Boolean> values;
        Boolean bool;
        // Every field is checked so that each one can show its own error.
        Boolean[] boolArr = new Boolean[5];
        boolArr[0] = Boolean.valueOf(!getBinding().nameInput.hasError());
        boolArr[1] = Boolean.valueOf(!getBinding().admissionDatePicker.validate());
        boolArr[2] = Boolean.valueOf(!getBinding().paymentDatePicker.validate());
        boolArr[3] = Boolean.valueOf(!getBinding().claimAmountInput.hasError());
        // The parse check runs only when the field reports no error, because && stops at the first
        // false value.
        boolArr[4] = Boolean.valueOf(!getBinding().confinementDayInput.hasError() && isDayCountValid());
        values = CollectionsKt.listOf(boolArr);
        if ((values instanceof Collection) && values.isEmpty()) {
            bool = Boolean.TRUE;
        } else {
            bool = Boolean.TRUE;
            // The result stays TRUE only if all five entries are true.
            for (Boolean it : values) {
                if (!it.booleanValue()) {
                    bool = Boolean.FALSE;
                }
            }
        }
        return bool.booleanValue();
    }

    /**
     * Accepts any text Integer.parseInt accepts, including zero, negative values and a leading
     * sign. Input of "12" passes, while "", "1.5" and "2147483648" fail.
     */
    private boolean isDayCountValid() {
        try {
            Integer.parseInt(getBinding().confinementDayInput.getInputText());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Closes the dialog without writing anything to the ViewModel.
     */
    private static final void onNavigationClick(ClaimHospitalStep2Fragment claimHospitalStep2Fragment, View view) {
        Intrinsics.checkNotNullParameter(claimHospitalStep2Fragment, "this$0");
        claimHospitalStep2Fragment.dismiss();
    }

    /**
     * When a check fails, nothing else happens and the dialog stays open with its fields showing
     * their errors. On success, the order is keyboard, then submit, then dismiss, so the data is
     * read while the views still exist.
     */
    private static final void onSubmitClick(ClaimHospitalStep2Fragment claimHospitalStep2Fragment, View view) {
        Intrinsics.checkNotNullParameter(claimHospitalStep2Fragment, "this$0");
        if (claimHospitalStep2Fragment.areAllFieldsFilled()) {
            claimHospitalStep2Fragment.hideKeyboard();
            claimHospitalStep2Fragment.submitClaim();
            claimHospitalStep2Fragment.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys give null, so the fields keep their defaults and the form opens empty.
            this.hospitalExpense = (HospitalExpense) arguments.getSerializable("payload");
            this.payloadId = arguments.getString("payload_id");
        }
    }

    @Override
    public AddHospitalExpenseBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent is false because the fragment attaches the returned root view itself.
        AddHospitalExpenseBinding inflate = AddHospitalExpenseBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onResume() {
        HlApplication hlApplication;
        super.onResume();
        Activity activity = getActivity();
        // Logging is skipped when the fragment has no activity or the application is not an
        // HlApplication.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                Log.d("FirebaseLogEvent", "DHPClaimHospitalStep2Modal");
                hlApplication.getFirebaseAnalytics().logEvent("DHPClaimHospitalStep2Modal", new Bundle());
                // The same event name goes both to Firebase Analytics and to AnalyticsLogger.
                AnalyticsLogger.logEvent$default(AnalyticsLogger.Companion.getInstance(), "DHPClaimHospitalStep2Modal", null, 2, null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        final ClaimHospitalStep2Fragment claimHospitalStep2Fragment;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The ViewModel is scoped to the host dialog (the parent), so this dialog and the screen that opened it
        // share one HospitalClaimViewModel and its expenses. It is assigned here, so submitClaim
        // must not run before onViewCreated.
        ViewModel lifecycleViewModel = new ViewModelProvider(requireParentFragment()).get(HospitalClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(lifecycleViewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.viewModel = (HospitalClaimViewModel) lifecycleViewModel;
        // The lambdas below capture this final local, not the field.
        claimHospitalStep2Fragment = this;
        getBinding().toolbar.setNavigationOnClickListener(view2 -> onNavigationClick(claimHospitalStep2Fragment, view2));
        getBinding().nextButton.setOnClickListener(view2 -> onSubmitClick(claimHospitalStep2Fragment, view2));
        HlDatePickerView hlDatePickerView = getBinding().paymentDatePicker;
        // The payment and admission dates may fall from three months ago up to today. Both bounds
        // are taken from LocalDate.now() when the view is created.
        LocalDate maxDate = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(maxDate, "now()");
        hlDatePickerView.setMaxDate(maxDate);
        LocalDate minDate = LocalDate.now().minusMonths(3L);
        Intrinsics.checkNotNullExpressionValue(minDate, "now().minusMonths(3)");
        hlDatePickerView.setMinDate(minDate);
        HlDatePickerView hlDatePickerView2 = getBinding().admissionDatePicker;
        LocalDate maxDate2 = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(maxDate2, "now()");
        hlDatePickerView2.setMaxDate(maxDate2);
        LocalDate minDate2 = LocalDate.now().minusMonths(3L);
        Intrinsics.checkNotNullExpressionValue(minDate2, "now().minusMonths(3)");
        hlDatePickerView2.setMinDate(minDate2);
        HlDatePickerView hlDatePickerView3 = getBinding().dischargeDatePicker;
        LocalDate maxDate3 = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(maxDate3, "now()");
        hlDatePickerView3.setMaxDate(maxDate3);
        // The discharge date has a shorter window, from two months back up to today.
        LocalDate minDate3 = LocalDate.now().minusMonths(2L);
        Intrinsics.checkNotNullExpressionValue(minDate3, "now().minusMonths(2)");
        hlDatePickerView3.setMinDate(minDate3);
        HospitalExpense hospitalExpense = this.hospitalExpense;
        // Prefills the form for an edit, before any user input, so the values can fall outside the
        // picker limits set above.
        if (hospitalExpense != null) {
            getBinding().nameInput.setInputText(hospitalExpense.getDescription());
            getBinding().admissionDatePicker.setDate(new ValueBox<>(hospitalExpense.getStartDate()));
            getBinding().dischargeDatePicker.setDate(new ValueBox<>(hospitalExpense.getEndDate()));
            getBinding().paymentDatePicker.setDate(new ValueBox<>(hospitalExpense.getExpenseDate()));
            getBinding().claimAmountInput.setInputText(hospitalExpense.getAmount().getAmount());
            getBinding().confinementDayInput.setInputText(String.valueOf(hospitalExpense.getDayCount()));
        }
    }
}
