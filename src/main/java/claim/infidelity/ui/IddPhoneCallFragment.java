/*
 * A dialog form for adding or editing one record of unauthorized international calls: a date
 * range, the number of calls, their total duration and a claim amount. The factory passes an
 * optional key and an optional existing call through the arguments, and onCreate restores them.
 * onViewCreated limits both pickers to the past three months and pre-fills the form when a call
 * was given. Next validates the form, builds a new IDDPhoneCall, stores it in the parent-scoped
 * view model under the passed key or a random one, and closes the dialog.
 */
package claim.infidelity.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.IDDPhoneCall;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView;

import org.threeten.bp.LocalDate;

import kotlin.collections.CollectionsKt;

import java.util.UUID;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.AddUnauthorizedUseIddBinding;

public final class IddPhoneCallFragment extends BaseDialogFragment<AddUnauthorizedUseIddBinding> {
    public static final IddPhoneCallFragmentFactory Companion = new IddPhoneCallFragmentFactory(null);
    /**
     * The call being edited, or null when a new one is being added. It is used only to fill the
     * form.
     */
    private IDDPhoneCall phoneCall;
    /**
     * The storage key. It is null for a new call, and then submitCall creates a UUID.
     */
    private String payloadId = null;
    /**
     * Obtained from the parent fragment in onViewCreated, so saves reach the view model the parent
     * observes.
     */
    private InfidelityViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the dialog opens blank and saves under a new key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.phoneCall = (IDDPhoneCall) arguments.getSerializable("payload");
            this.payloadId = arguments.getString("payload_id");
        }
    }

    @Override
    public AddUnauthorizedUseIddBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        AddUnauthorizedUseIddBinding inflate = AddUnauthorizedUseIddBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(InfidelityViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.viewModel = (InfidelityViewModel) viewModel;
        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                IddPhoneCallFragment.onNavigationClicked(IddPhoneCallFragment.this, view2);
            }
        });
        getBinding().nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                IddPhoneCallFragment.onNextClicked(IddPhoneCallFragment.this, view2);
            }
        });
        // both dates are limited to the last three months
        HlDatePickerView hlDatePickerView = getBinding().fromDatePicker;
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now()");
        hlDatePickerView.setMaxDate(now);
        // minusMonths clamps to the last valid day of the month. On the 31st of May, for example,
        // the earliest allowed date becomes the last day of February.
        LocalDate minusMonths = LocalDate.now().minusMonths(3L);
        Intrinsics.checkNotNullExpressionValue(minusMonths, "now().minusMonths(3)");
        hlDatePickerView.setMinDate(minusMonths);
        // The same bounds are applied to the end-date picker. Each call to now() is made
        // separately from the ones above.
        HlDatePickerView hlDatePickerView2 = getBinding().toDatePicker;
        LocalDate now2 = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now2, "now()");
        hlDatePickerView2.setMaxDate(now2);
        LocalDate minusMonths2 = LocalDate.now().minusMonths(3L);
        Intrinsics.checkNotNullExpressionValue(minusMonths2, "now().minusMonths(3)");
        hlDatePickerView2.setMinDate(minusMonths2);
        IDDPhoneCall iDDPhoneCall = this.phoneCall;
        if (iDDPhoneCall != null) {
            // The stored dates are boxed in ValueBox because that is the type setDate takes.
            getBinding().fromDatePicker.setDate(new ValueBox<>(iDDPhoneCall.getFromDate()));
            getBinding().toDatePicker.setDate(new ValueBox<>(iDDPhoneCall.getToDate()));
            // The duration and the number of calls are ints on the model, so they are turned into
            // text for the inputs.
            getBinding().totalDurationView.setText(String.valueOf(iDDPhoneCall.getDuration()));
            getBinding().totalNumberView.setText(String.valueOf(iDDPhoneCall.getNumberOfCalls()));
            getBinding().amountOfClaimView.setText(iDDPhoneCall.getClaimAmount().getAmount());
        }
    }

    private static final void onNavigationClicked(IddPhoneCallFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static final void onNextClicked(IddPhoneCallFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // If the check fails, nothing is stored and the dialog stays open.
        if (fragment.isFormValid()) {
            fragment.hideKeyboard();
            fragment.submitCall();
            fragment.dismiss();
        }
    }

    private final void submitCall() {
        // checkNotNull throws if a picker has no data. This path is reached only after isFormValid
        // has run the pickers' validate checks.
        ValueBox<LocalDate> data = getBinding().fromDatePicker.getData();
        Intrinsics.checkNotNull(data);
        LocalDate value = data.getValue();
        ValueBox<LocalDate> data2 = getBinding().toDatePicker.getData();
        Intrinsics.checkNotNull(data2);
        // The constructor order is from, to, number of calls, duration, amount. Both count fields
        // go through Integer.parseInt, so they must contain whole numbers.
        IDDPhoneCall iDDPhoneCall = new IDDPhoneCall(value, data2.getValue(), Integer.parseInt(getBinding().totalNumberView.getText()), Integer.parseInt(getBinding().totalDurationView.getText()), new ClaimAmount(getBinding().amountOfClaimView.getText()));
        InfidelityViewModel infidelityViewModel = this.viewModel;
        if (infidelityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // Never reached, because the throw above always raises.
            infidelityViewModel = null;
        }
        String str = this.payloadId;
        // Reusing the key passed in lets an edit go back under the same key. Without one, a random
        // UUID string is used.
        if (str == null) {
            str = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
        }
        infidelityViewModel.putPhoneCall(str, iDDPhoneCall);
    }

    // the form is valid when none of the required fields is empty
    private final boolean isFormValid() {
        // Five flags are collected: the results of both date pickers' checks and whether the
        // duration, number and amount fields are filled. The form passes only when none of them is
        // false.
        return !CollectionsKt.listOf((Object[]) new Boolean[]{Boolean.valueOf(!getBinding().toDatePicker.validate()), Boolean.valueOf(!getBinding().fromDatePicker.validate()), Boolean.valueOf(!getBinding().totalDurationView.isEmpty()), Boolean.valueOf(!getBinding().totalNumberView.isEmpty()), Boolean.valueOf(!getBinding().amountOfClaimView.isEmpty())}).contains(false);
    }

    public static final class IddPhoneCallFragmentFactory {
        private IddPhoneCallFragmentFactory() {
        }

        public IddPhoneCallFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 1 of the mask nulls the key and bit 2 nulls the call before both are forwarded to
         * newInstance.
         */
        public static IddPhoneCallFragment create$default(IddPhoneCallFragmentFactory iddPhoneCallFragmentFactory, String str, IDDPhoneCall iDDPhoneCall, int i, Object obj) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                iDDPhoneCall = null;
            }
            return iddPhoneCallFragmentFactory.newInstance(str, iDDPhoneCall);
        }

        /**
         * Either argument may be null. They are written under the keys onCreate reads.
         */
        public final IddPhoneCallFragment newInstance(String payloadId, IDDPhoneCall phoneCall) {
            IddPhoneCallFragment iddPhoneCallFragment = new IddPhoneCallFragment();
            Bundle bundle = new Bundle();
            bundle.putString("payload_id", payloadId);
            bundle.putSerializable("payload", phoneCall);
            iddPhoneCallFragment.setArguments(bundle);
            return iddPhoneCallFragment;
        }
    }
}
