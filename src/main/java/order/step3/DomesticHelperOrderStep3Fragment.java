/*
 * Shows the domestic helper step of the order flow and keeps its form and price rows in step with
 * the order view models. Data flows both ways. LiveData from the shared OrderViewModel, and from
 * the DomesticHelperOrderViewModel it is cast to, fills the views. Listeners on the helper form,
 * the address form, the same-as-mailing switch, the voucher link and the next step button send
 * edits and navigation back. The binding field is read again at each use, and onResume and onPause
 * toggle the step's active flag in the view model.
 */
package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.event.ValueBox;
import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.DomesticHelperOrderViewModel;
import app.order.viewmodel.OrderViewModel;
import app.product.CoveragePlan;
import app.ui.binding.DomesticHelperDataBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.DomesticHelperInfoView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.SwitchField;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment for the domestic helper data step of an order: it binds helper details, the applicant
 * address, the product row and the price row to the shared order view model. Views are created in
 * onCreateView and all observers are registered in onViewCreated against the view lifecycle owner,
 * so they stop when the view is destroyed.
 */
public final class DomesticHelperOrderStep3Fragment extends BaseOrderFragment {
    /**
     * Set only in onCreateView; every read before that throws an uninitialized property exception
     * rather than returning null.
     */
    private DomesticHelperDataBinding binding;

    /**
     * Static accessor so the local listener classes in onViewCreated can reach the binding of the
     * enclosing fragment.
     */
    public static final DomesticHelperDataBinding getBinding(DomesticHelperOrderStep3Fragment step3Fragment2) {
        // Returns the field as it is, possibly null; callers still make their own uninitialized
        // check.
        return step3Fragment2.binding;
    }

    /**
     * Gives the local listener classes declared in onViewCreated access to the inherited
     * getViewModel.
     */
    public static final OrderViewModel getViewModel(DomesticHelperOrderStep3Fragment step3Fragment2) {
        return step3Fragment2.getViewModel();
    }

    /**
     * Fills the choice lists (genders, nationalities, local regions) each time the order options
     * change; it runs again on every new options value.
     */
    private static final void bindOptions(DomesticHelperOrderStep3Fragment fragment, OrderOptions it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DomesticHelperDataBinding domesticHelperDataBinding = fragment.binding;
        DomesticHelperDataBinding domesticHelperDataBinding2 = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached; the same guard pattern appears at every binding read in this class.
        if (domesticHelperDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding = null;
        }
        domesticHelperDataBinding.domesticHelperInfoView.setGenders(it.getGenders());
        DomesticHelperDataBinding domesticHelperDataBinding3 = fragment.binding;
        if (domesticHelperDataBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding3 = null;
        }
        // Only the options list of the nationalities entry is passed to the helper form.
        domesticHelperDataBinding3.domesticHelperInfoView.setNationalitiesOptions(it.getNationalities().getOptions());
        DomesticHelperDataBinding domesticHelperDataBinding4 = fragment.binding;
        if (domesticHelperDataBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            domesticHelperDataBinding2 = domesticHelperDataBinding4;
        }
        // Local regions go to the applicant address form, not the helper form.
        domesticHelperDataBinding2.addressInformationView.setLocalRegions(it.getLocalRegions());
    }

    /**
     * Rebinds the helper form from the view model, passing the waiting period end each time so the
     * form sees the current value rather than the one read at setup.
     */
    private static final void bindDomesticHelperInfo(DomesticHelperOrderStep3Fragment fragment, DomesticHelperOrderViewModel $dhViewModel, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter($dhViewModel, "$dhViewModel");
        DomesticHelperDataBinding domesticHelperDataBinding = fragment.binding;
        if (domesticHelperDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding = null;
        }
        DomesticHelperInfoView domesticHelperInfoView = domesticHelperDataBinding.domesticHelperInfoView;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        domesticHelperInfoView.bindDomesticHelper(it, $dhViewModel.getWaitingPeriodEnd());
    }

    private static final void showGrossPrice(PriceEstimateRow row, BigDecimal it) {
        Intrinsics.checkNotNullParameter(row, "$this_apply");
        // A null gross premium throws here instead of clearing the row, as in most observers
        // below.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        row.setGrossPrice(it);
    }

    private static final void showTotalPrice(PriceEstimateRow row, BigDecimal it) {
        Intrinsics.checkNotNullParameter(row, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        row.setTotalPrice(it);
    }

    /**
     * Requires the levy-ready flag to be set; a null flag throws here instead of being treated as
     * false.
     */
    private static final void showExcludeLevyPrice(PriceEstimateRow row, DomesticHelperOrderStep3Fragment fragment, BigDecimal it) {
        Intrinsics.checkNotNullParameter(row, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Boolean value = fragment.getViewModel().isLevyReady().getValue();
        Intrinsics.checkNotNull(value);
        row.setExcludeLevyPrice(it, value.booleanValue());
    }

    /**
     * Needs both the levy-ready flag and the levy rate to be set before a payable amount arrives;
     * either one null throws.
     */
    private static final void showEstimateWithVoucher(PriceEstimateRow row, DomesticHelperOrderStep3Fragment fragment, BigDecimal it) {
        Intrinsics.checkNotNullParameter(row, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Boolean value = fragment.getViewModel().isLevyReady().getValue();
        Intrinsics.checkNotNull(value);
        boolean flag = value.booleanValue();
        String value2 = fragment.getViewModel().getLevyRateLive().getValue();
        Intrinsics.checkNotNull(value2);
        // The levy rate string is passed on as read, with no parsing here.
        row.setLevyPrice(it, flag, value2);
    }

    /**
     * Saves only when the applicant data passes validation; otherwise nothing is tracked or saved.
     */
    private static final void onNextStepClick(DomesticHelperOrderViewModel $dhViewModel, DomesticHelperOrderStep3Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter($dhViewModel, "$dhViewModel");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if ($dhViewModel.checkApplicantValidity()) {
            // Tracking runs before navigation, and both run only after validation passes.
            fragment.getViewModel().trackApplicantStep(fragment.getProductType());
            fragment.getViewModel().goToNextStep();
        }
    }

    /**
     * Pushes the view model value into the switch as its default state, so the switch follows the
     * stored choice when the view is recreated.
     */
    private static final void bindSameAsMailingDefault(DomesticHelperOrderStep3Fragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DomesticHelperDataBinding domesticHelperDataBinding = fragment.binding;
        if (domesticHelperDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding = null;
        }
        SwitchField switchField = domesticHelperDataBinding.switchField;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        switchField.setDefaultValue(it.booleanValue());
    }

    private static final void bindApplicantAddress(DomesticHelperOrderStep3Fragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DomesticHelperDataBinding domesticHelperDataBinding = fragment.binding;
        if (domesticHelperDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding = null;
        }
        // The raw ValueBox is passed on unchanged; unlike the helper observer, no extra value goes
        // with it.
        domesticHelperDataBinding.addressInformationView.bindAddress(it);
    }

    private static final void bindAddressError(DomesticHelperOrderStep3Fragment fragment, AddressInformationView.ValidationError it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DomesticHelperDataBinding domesticHelperDataBinding = fragment.binding;
        if (domesticHelperDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding = null;
        }
        AddressInformationView addressInformationView = domesticHelperDataBinding.addressInformationView;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        addressInformationView.showValidationError(it);
    }

    private static final void bindPlan(ProductInfoRow row, CoveragePlan it) {
        Intrinsics.checkNotNullParameter(row, "$this_apply");
        // Unlike the other observers, there is no null check here, so a null plan is passed on to
        // the row.
        row.setPlan(it);
    }

    private static final void bindHasPlan(ProductInfoRow row, Boolean it) {
        Intrinsics.checkNotNullParameter(row, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A null flag throws in the check above, before unboxing.
        row.setPlanVisible(it.booleanValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        DomesticHelperDataBinding domesticHelperDataBinding = DomesticHelperDataBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(domesticHelperDataBinding, "inflate(inflater, container, false)");
        this.binding = domesticHelperDataBinding;
        // The field has just been assigned a value checked as non-null, so this branch cannot run.
        if (domesticHelperDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding = null;
        }
        return domesticHelperDataBinding.getRoot();
    }

    /**
     * Marks the step hidden before the base pause runs, the reverse order of onResume.
     */
    @Override
    public void onPause() {
        getViewModel().setStepActive(OrderFragment.OrderStep.DomesticHelperDataStep.INSTANCE, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The active flag is set before the base resume runs and cleared again in onPause.
        getViewModel().setStepActive(OrderFragment.OrderStep.DomesticHelperDataStep.INSTANCE, true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Base setup runs before this fragment registers any observer or listener.
        super.onViewCreated(view, savedInstanceState);
        OrderViewModel viewModel = getViewModel();
        DomesticHelperDataBinding domesticHelperDataBinding2 = null;
        // Starts loading initial data before any observer is attached; the observers below then
        // receive the latest loaded values.
        viewModel.loadData();
        // This cast assumes the activity scoped view model for this step is always the domestic
        // helper kind; any other kind throws ClassCastException.
        DomesticHelperOrderViewModel dhViewModel = (DomesticHelperOrderViewModel) getViewModel();
        DomesticHelperOrderStep3Fragment fragment = this;
        // Every observer uses the view lifecycle owner, so a recreated view gets fresh
        // registrations and the old ones stop with the old view.
        getViewModel().getOrderOptions().observe(getViewLifecycleOwner(), options -> bindOptions(fragment, options));
        DomesticHelperDataBinding domesticHelperDataBinding = this.binding;
        if (domesticHelperDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding = null;
        }
        // Sets the earliest allowed helper date of birth once, at setup, from the waiting period
        // end.
        domesticHelperDataBinding.domesticHelperInfoView.setDomesticHelperMinimumDateOfBirth(dhViewModel.getWaitingPeriodEnd());
        // Each new helper info value rebinds the whole helper form.
        dhViewModel.getDomesticHelperInfoHandle().getLiveData().observe(getViewLifecycleOwner(), it -> bindDomesticHelperInfo(fragment, dhViewModel, it));
        DomesticHelperDataBinding domesticHelperDataBinding3 = this.binding;
        if (domesticHelperDataBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding3 = null;
        }
        // The listener is built around dhViewModel, the same object the helper info observer above
        // reads from.
        domesticHelperDataBinding3.domesticHelperInfoView.setOnDataChangedListener(new DataChangedListener(dhViewModel));
        DomesticHelperDataBinding domesticHelperDataBinding4 = this.binding;
        if (domesticHelperDataBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding4 = null;
        }
        SwitchField switchField = domesticHelperDataBinding4.switchField;
        switchField.setLabel(R.string.order_step3_same_as_mailing_address);
        // Hides the address form when the mailing address is the same as the profile address
        final class CheckedChangedListener extends Lambda implements Function1 {
            CheckedChangedListener() {
                // Arity 1 matches Function1, whose invoke receives the checked flag.
                super(1);
            }

            public final void onCheckedChanged(boolean checked) {
                DomesticHelperDataBinding currentBinding = DomesticHelperOrderStep3Fragment.getBinding(DomesticHelperOrderStep3Fragment.this);
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                // A checked switch hides the address form.
                currentBinding.addressInformationView.setVisibility(checked ? View.GONE : View.VISIBLE);
                // Stores the choice in the view model as well, so it comes back through the
                // observer below when the view is recreated.
                dhViewModel.setMailingAddressSameAsProfile(checked);
            }

            @Override
            public Object invoke(Object o) {
                // The boxed argument is unboxed here, so a null value would throw.
                onCheckedChanged((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        switchField.setOnCheckedChangedListener(new CheckedChangedListener());
        dhViewModel.getMailingAddressSameAsProfile().observe(getViewLifecycleOwner(), it -> bindSameAsMailingDefault(fragment, it));
        // Address values and address validation errors are two separate streams of the same
        // handle, so an error can be shown without the address being bound again.
        dhViewModel.getAddressInfoHandle().getLiveData().observe(getViewLifecycleOwner(), it -> bindApplicantAddress(fragment, it));
        dhViewModel.getAddressInfoHandle().getErrorLiveData().observe(getViewLifecycleOwner(), it -> bindAddressError(fragment, it));
        DomesticHelperDataBinding domesticHelperDataBinding5 = this.binding;
        if (domesticHelperDataBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding5 = null;
        }
        AddressInformationView addressInformationView = domesticHelperDataBinding5.addressInformationView;
        addressInformationView.setTitle(R.string.order_step3_applicant_address);
        // Like the helper form listener, this one is built around dhViewModel.
        addressInformationView.setOnAddressChangedListener(new AddressChangedListener(dhViewModel));
        DomesticHelperDataBinding domesticHelperDataBinding6 = this.binding;
        if (domesticHelperDataBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding6 = null;
        }
        ProductInfoRow productInfoRow = domesticHelperDataBinding6.productInfoView.productInfoRow;
        // Reads the product name once; later changes to the name do not update this row.
        productInfoRow.setProductName(getViewModel().getNameLive().getValue());
        // The row follows the selected plan, while the separate multiple-plans flag below decides
        // whether the plan is visible.
        getViewModel().getSelectedPlanLive().observe(getViewLifecycleOwner(), it -> bindPlan(productInfoRow, it));
        getViewModel().getHasMultiplePlans().observe(getViewLifecycleOwner(), it -> bindHasPlan(productInfoRow, it));
        DomesticHelperDataBinding domesticHelperDataBinding7 = this.binding;
        if (domesticHelperDataBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            domesticHelperDataBinding7 = null;
        }
        PriceEstimateRow priceEstimateRow = domesticHelperDataBinding7.productInfoView.priceEstimateRow;
        // Order type and info step are set before the price observers below are attached.
        priceEstimateRow.setOrderType(getProductType(), PriceEstimateRow.InfoStep.ExtraInfo);
        getViewModel().getGrossPremiumLive().observe(getViewLifecycleOwner(), it -> showGrossPrice(priceEstimateRow, it));
        getViewModel().getAmountPayableLive().observe(getViewLifecycleOwner(), it -> showTotalPrice(priceEstimateRow, it));
        getViewModel().getTotalExcludeLevyLive().observe(getViewLifecycleOwner(), it -> showExcludeLevyPrice(priceEstimateRow, fragment, it));
        // A second observer on the same amount payable stream, so each new value updates both the
        // total price and the levy price, in registration order.
        getViewModel().getAmountPayableLive().observe(getViewLifecycleOwner(), it -> showEstimateWithVoucher(priceEstimateRow, fragment, it));
        // The voucher button is always enabled on this step.
        priceEstimateRow.setButtonEnable(true);
        // Opens the voucher step
        final class UseVoucherListener extends Lambda implements Function0 {
            UseVoucherListener() {
                // Arity 0 matches Function0, which the voucher click calls with no arguments.
                super(0);
            }

            @Override
            public Object invoke() {
                onUseVoucher();
                return Unit.INSTANCE;
            }

            public final void onUseVoucher() {
                // Tracks the voucher step and then navigates to it; unlike the next step button,
                // no validation runs first.
                DomesticHelperOrderStep3Fragment.getViewModel(DomesticHelperOrderStep3Fragment.this).trackVoucherStep(DomesticHelperOrderStep3Fragment.this.getProductType());
                (DomesticHelperOrderStep3Fragment.getViewModel(DomesticHelperOrderStep3Fragment.this)).goToStep(OrderFragment.OrderStep.VoucherStep.INSTANCE);
            }
        }
        priceEstimateRow.setOnClickUseVoucherListener(new UseVoucherListener());
        DomesticHelperDataBinding domesticHelperDataBinding8 = this.binding;
        if (domesticHelperDataBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            domesticHelperDataBinding2 = domesticHelperDataBinding8;
        }
        // The save button goes through the validity check in onNextStepClick
        // before anything is saved.
        domesticHelperDataBinding2.productInfoView.nextStepButton.setOnClickListener(clickedView -> onNextStepClick(dhViewModel, fragment, clickedView));
    }

    /**
     * Clears the form through the shared view model; this fragment's views are not touched
     * directly.
     */
    public void resetStep() {
        getViewModel().resetForm();
    }
}
