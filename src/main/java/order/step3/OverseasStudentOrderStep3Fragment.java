/*
 * Shows the overseas student data step of an order: it collects insured-person and education
 * details, shows the product and price summary, and decides whether the user may go on.
 * onCreateView stores the binding; onViewCreated loads data, casts the shared view model, sets the
 * date-of-birth bounds and registers observers that route each emission through the private static
 * bind helpers. Local listener classes send form edits back to the view model. The other-country
 * flag is shared state: the form's listener writes it, an observer pushes it back into the form as
 * the default choice, and onNextClicked reads it to pick a validation path. Every binding access
 * checks for null and throws UninitializedPropertyAccessException until onCreateView has stored
 * it.
 */
package order.step3;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.event.ValueBox;
import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;
import app.order.viewmodel.OverseasStudentViewModel;
import app.product.CoveragePlan;
import app.ui.binding.OrderStep3EducationDataBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.EducationInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.InsuredPersonInfoView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow;

import kotlin.Unit;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Works only while the shared order view model is an OverseasStudentViewModel, because
 * onViewCreated casts it.
 */
public final class OverseasStudentOrderStep3Fragment extends BaseOrderFragment {
    /**
     * Holds the inflated views; the helpers below read it through a null check that throws before
     * any view is touched.
     */
    private OrderStep3EducationDataBinding binding;

    /**
     * Static overload that takes the fragment explicitly; VoucherClickAction uses it to reach the
     * inherited view model from outside the fragment's own methods.
     */
    public static final OrderViewModel getViewModel(OverseasStudentOrderStep3Fragment fragment) {
        return fragment.getViewModel();
    }

    private final void showAgeRangeDialog() {
        // requireContext throws IllegalStateException if the fragment is detached; the dialog
        // offers only a confirm button, and the order stays on this step.
        new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).setMessage(R.string.overseas_student_not_in_age_range_message).setPositiveButton(R.string.confirm, (dialogInterface, which) -> onAgeRangeDialogConfirm(dialogInterface, which)).show();
    }

    // The confirm button only closes the dialog.
    private static final void onAgeRangeDialogConfirm(DialogInterface dialogInterface, int which) {
    }

    /**
     * Navigation happens only after education data is valid; on failure nothing is shown here, so
     * the education form must present its own errors.
     */
    private final void proceedWithOrder(OverseasStudentViewModel overseasStudentViewModel) {
        // Tracking is recorded before navigation and only on success, so a failed education check
        // records no applicant step.
        if (overseasStudentViewModel.isEducationValid()) {
            getViewModel().trackApplicantStep(getProductType());
            getViewModel().goToNextStep();
        }
    }

    /**
     * Only the gender list from the order options is used here; each emission replaces the choices
     * in the insured-person form.
     */
    private static final void bindGenderOptions(OverseasStudentOrderStep3Fragment fragment, OrderOptions orderOptions) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        OrderStep3EducationDataBinding orderStep3EducationDataBinding = fragment.binding;
        // The helper always throws, so the lines after this check never run with a null binding.
        if (orderStep3EducationDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding = null;
        }
        orderStep3EducationDataBinding.insuredPersonForm.setGenderOptions(orderOptions.getGenders());
    }

    /**
     * A null emission throws at the expression check, before bindData is reached.
     */
    private static final void bindEducationData(OverseasStudentOrderStep3Fragment fragment, ValueBox valueBox) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        OrderStep3EducationDataBinding orderStep3EducationDataBinding = fragment.binding;
        if (orderStep3EducationDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding = null;
        }
        EducationInformationView educationInformationView = orderStep3EducationDataBinding.educationForm;
        Intrinsics.checkNotNullExpressionValue(valueBox, "it");
        educationInformationView.bindData(valueBox);
    }

    /**
     * A null price throws before the levy-ready flag is read.
     */
    private static final void bindExcludeLevyPrice(PriceEstimateRow priceEstimateRow, OverseasStudentOrderStep3Fragment fragment, BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(priceEstimateRow, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "it");
        // The levy-ready flag must already be set when a price arrives, because checkNotNull
        // throws on null; the same holds for the levy rate in bindLevyPrice.
        Boolean value = fragment.getViewModel().isLevyReady().getValue();
        Intrinsics.checkNotNull(value);
        priceEstimateRow.setExcludeLevyPrice(bigDecimal, value.booleanValue());
    }

    /**
     * Passes each non-null gross premium to the price row; a null throws first.
     */
    private static final void bindGrossPrice(PriceEstimateRow priceEstimateRow, BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(priceEstimateRow, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "it");
        priceEstimateRow.setGrossPrice(bigDecimal);
    }

    /**
     * Same as bindGrossPrice, but for the amount payable, shown as the total price.
     */
    private static final void bindTotalPrice(PriceEstimateRow priceEstimateRow, BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(priceEstimateRow, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "it");
        priceEstimateRow.setTotalPrice(bigDecimal);
    }

    /**
     * Combines three values: the emitted levy amount, the levy-ready flag and the levy rate
     * string, all read when the observer fires.
     */
    private static final void bindLevyPrice(PriceEstimateRow priceEstimateRow, OverseasStudentOrderStep3Fragment fragment, BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(priceEstimateRow, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "it");
        Boolean value = fragment.getViewModel().isLevyReady().getValue();
        Intrinsics.checkNotNull(value);
        boolean booleanValue = value.booleanValue();
        // The levy rate is passed as a string and shown alongside the levy amount, so it must be
        // set before the first levy value is emitted.
        String value2 = fragment.getViewModel().getLevyRateLive().getValue();
        Intrinsics.checkNotNull(value2);
        priceEstimateRow.setLevyPrice(bigDecimal, booleanValue, value2);
    }

    /**
     * Validation order matters: the other-country flag decides which checks run. TRUE checks only
     * age (with the flag) then education; FALSE checks insured, education, age, then the
     * same-applicant rule; null means neither option was picked and only shows the no-choice
     * error.
     */
    private static final void onNextClicked(OverseasStudentOrderStep3Fragment fragment, OverseasStudentViewModel overseasStudentViewModel, View view) {
        // Both parameters are checked for null first, then the binding is resolved before any
        // validation runs.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(overseasStudentViewModel, "$osViewModel");
        OrderStep3EducationDataBinding orderStep3EducationDataBinding = fragment.binding;
        // Stays null until a later branch assigns it from the binding; it is read only after such
        // an assignment.
        OrderStep3EducationDataBinding orderStep3EducationDataBinding2 = null;
        if (orderStep3EducationDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding = null;
        }
        // The insured-person form is told the choice is not pending before validation, so errors
        // shown below reflect the current click rather than an earlier state.
        orderStep3EducationDataBinding.insuredPersonForm.setEnsuredPersonValue(false);
        // Read once, so every branch below acts on the same snapshot of the flag.
        Boolean bool = overseasStudentViewModel.getOtherCountryFlag().getValue();
        // Intrinsics.areEqual is used so that a null flag falls through to the final else branch
        // instead of throwing on unboxing.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // When the age check fails on this branch, control falls out of the if and reaches the
            // age range dialog at the end of the method.
            if (overseasStudentViewModel.isAgeValid(true)) {
                fragment.proceedWithOrder(overseasStudentViewModel);
                return;
            }
        } else {
            if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                // If insured or education data is invalid, the method returns silently; the forms
                // are expected to show their own field errors from the validators' live data.
                if (overseasStudentViewModel.isInsuredValid() && overseasStudentViewModel.isEducationValid()) {
                    // A failed age check here also falls through to the age range dialog below.
                    if (overseasStudentViewModel.isAgeValid(false)) {
                        // The same applicant as the insured person blocks the step: the form is
                        // flagged with a duplicate HKID and navigation does not happen.
                        if (overseasStudentViewModel.isInsuredSameAsApplicant()) {
                            // Looks up the binding again, because binding2 is still null on this
                            // path.
                            OrderStep3EducationDataBinding orderStep3EducationDataBinding3 = fragment.binding;
                            if (orderStep3EducationDataBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                orderStep3EducationDataBinding2 = orderStep3EducationDataBinding3;
                            }
                            // Calls the same-applicant check a second time and passes its result,
                            // which was true just above, to mark the duplicate on the form.
                            orderStep3EducationDataBinding2.insuredPersonForm.setHkidDuplicate(overseasStudentViewModel.isInsuredSameAsApplicant());
                            return;
                        }
                        // This path repeats proceedWithOrder without its education check, because
                        // education was already validated in the condition above.
                        fragment.getViewModel().trackApplicantStep(fragment.getProductType());
                        fragment.getViewModel().goToNextStep();
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // Null flag path: the binding is resolved again just to show the no-choice error
                // on the insured-person form.
                OrderStep3EducationDataBinding orderStep3EducationDataBinding4 = fragment.binding;
                if (orderStep3EducationDataBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    orderStep3EducationDataBinding2 = orderStep3EducationDataBinding4;
                }
                orderStep3EducationDataBinding2.insuredPersonForm.showNoChoiceError();
                return;
            }
        }
        // Reached only when an age check failed on either the TRUE or FALSE branch.
        fragment.showAgeRangeDialog();
    }

    /**
     * Rebinds the insured-person form from each non-null validator value; a null throws before the
     * form is touched.
     */
    private static final void bindInsuredPersonData(OverseasStudentOrderStep3Fragment fragment, ValueBox valueBox) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        OrderStep3EducationDataBinding orderStep3EducationDataBinding = fragment.binding;
        if (orderStep3EducationDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding = null;
        }
        InsuredPersonInfoView insuredPersonInfoView = orderStep3EducationDataBinding.insuredPersonForm;
        Intrinsics.checkNotNullExpressionValue(valueBox, "it");
        insuredPersonInfoView.bindInsuredPerson(valueBox);
    }

    /**
     * The flag is passed on as is, null included, so the form can show that no choice has been
     * made yet.
     */
    private static final void bindEnsuredPersonDefaultValue(OverseasStudentOrderStep3Fragment fragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        OrderStep3EducationDataBinding orderStep3EducationDataBinding = fragment.binding;
        if (orderStep3EducationDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding = null;
        }
        orderStep3EducationDataBinding.insuredPersonForm.setIsEnsuredPersonDefaultValue(bool);
    }

    /**
     * The plan is passed without a null check, so the row must handle an empty plan itself.
     */
    private static final void bindPlan(ProductInfoRow productInfoRow, CoveragePlan coveragePlan) {
        Intrinsics.checkNotNullParameter(productInfoRow, "$this_apply");
        productInfoRow.setPlan(coveragePlan);
    }

    /**
     * Unlike the plan, the visibility flag is checked for null before it is passed to the row.
     */
    private static final void bindPlanVisible(ProductInfoRow productInfoRow, Boolean bool) {
        Intrinsics.checkNotNullParameter(productInfoRow, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        productInfoRow.setPlanVisible(bool);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the inflater parameter, and the binding is stored before the root is returned.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        OrderStep3EducationDataBinding inflate = OrderStep3EducationDataBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // The binding was assigned just above, so this check passes whenever inflate returns a
        // view.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onPause() {
        // Marks this step inactive when the fragment stops being shown and active again in onResume, so
        // the parent order flow knows which step is current.
        getViewModel().setStepActive(OrderFragment.OrderStep.OverseasStudentDataStep.INSTANCE, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Marks the step active before super.onResume runs.
        getViewModel().setStepActive(OrderFragment.OrderStep.OverseasStudentDataStep.INSTANCE, true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The view is checked for null before the base class gets it.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Refresh runs before any observers are registered, so the first values they receive
        // already reflect the refreshed step.
        getViewModel().loadData();
        // This cast requires the shared order view model to be an OverseasStudentViewModel; any
        // other view model type throws ClassCastException here.
        final OverseasStudentViewModel overseasStudentViewModel = (OverseasStudentViewModel) getViewModel();
        // Only the gender options are bound from the order options stream.
        getViewModel().getOrderOptions().observe(getViewLifecycleOwner(), options -> bindGenderOptions(this, options));
        OrderStep3EducationDataBinding orderStep3EducationDataBinding = null;
        OrderStep3EducationDataBinding orderStep3EducationDataBinding2 = this.binding;
        if (orderStep3EducationDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding2 = null;
        }
        // The birth-date picker is bounded by two values from the view model: the age-adjusted
        // date as the earliest date and the latest effective date as the latest date.
        orderStep3EducationDataBinding2.insuredPersonForm.setInsuredPersonMinimumDateOfBirth(overseasStudentViewModel.getAgeAdjustedDate());
        OrderStep3EducationDataBinding orderStep3EducationDataBinding3 = this.binding;
        if (orderStep3EducationDataBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding3 = null;
        }
        // The latest birth date is read once here, so a later change in the view model does not
        // move the picker's bound.
        orderStep3EducationDataBinding3.insuredPersonForm.setInsuredPersonMaxDateOfBirth(overseasStudentViewModel.getInsuredMaxBirthDate());
        // Both validators' streams are cast to a raw ValueBox before binding; the education and
        // insured forms are rebound on every emission.
        overseasStudentViewModel.getEducationValidator().getLiveData().observe(getViewLifecycleOwner(), valueBox -> bindEducationData(this, (ValueBox) valueBox));
        overseasStudentViewModel.getInsuredValidator().getLiveData().observe(getViewLifecycleOwner(), valueBox -> bindInsuredPersonData(this, (ValueBox) valueBox));
        // The other-country flag drives the form's default choice, and the form's listener below
        // writes changes back, so the two stay in sync in both directions.
        overseasStudentViewModel.getOtherCountryFlag().observe(getViewLifecycleOwner(), bool -> bindEnsuredPersonDefaultValue(this, bool));
        OrderStep3EducationDataBinding orderStep3EducationDataBinding4 = this.binding;
        if (orderStep3EducationDataBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding4 = null;
        }
        // Local listener class for the education form: invoke casts its argument to ValueBox, and
        // a null box throws at the parameter check before it reaches the view model.
        final class EducationChangedAction extends Lambda implements Function1 {
            EducationChangedAction() {
                super(1);
            }

            /**
             * Forwards each non-null education change to the captured overseas student view model.
             */
            public final void onDataChanged(ValueBox<EducationInformationView.EducationInstitutionData> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                overseasStudentViewModel.updateEducationData(it);
            }

            @Override
            public Object invoke(Object o) {
                onDataChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        orderStep3EducationDataBinding4.educationForm.setOnDataChangedListener(new EducationChangedAction());
        OrderStep3EducationDataBinding orderStep3EducationDataBinding5 = this.binding;
        if (orderStep3EducationDataBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding5 = null;
        }
        // Same shape as EducationChangedAction, but forwards insured-person changes; a null box
        // throws before updateInsuredPersonData is called.
        final class InsuredChangedAction extends Lambda implements Function1 {
            InsuredChangedAction() {
                super(1);
            }

            public final void onDataChanged(ValueBox<InsuredPersonInfoView.InsuredPersonData> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                overseasStudentViewModel.updateInsuredPersonData(it);
            }

            @Override
            public Object invoke(Object o) {
                onDataChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        orderStep3EducationDataBinding5.insuredPersonForm.setOnDataChangedListener(new InsuredChangedAction());
        OrderStep3EducationDataBinding orderStep3EducationDataBinding6 = this.binding;
        if (orderStep3EducationDataBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding6 = null;
        }
        // The product and price rows live in a shared product info block inside this binding.
        final ProductInfoRow productInfoRow = orderStep3EducationDataBinding6.productInfo.productInfoRow;
        // The product name is read once rather than observed, so later changes to the name are not
        // shown.
        productInfoRow.setProductName(getViewModel().getNameLive().getValue());
        // Each plan change is routed through bindPlan to the product row.
        getViewModel().getSelectedPlanLive().observe(getViewLifecycleOwner(), plan -> bindPlan(productInfoRow, plan));
        getViewModel().getHasMultiplePlans().observe(getViewLifecycleOwner(), bool -> bindPlanVisible(productInfoRow, bool));
        OrderStep3EducationDataBinding orderStep3EducationDataBinding7 = this.binding;
        if (orderStep3EducationDataBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding7 = null;
        }
        final PriceEstimateRow priceEstimateRow = orderStep3EducationDataBinding7.productInfo.priceEstimateRow;
        // The price row is put in the extra-info step mode before any price observer can fire.
        priceEstimateRow.setOrderType(getProductType(), PriceEstimateRow.InfoStep.ExtraInfo);
        getViewModel().getGrossPremiumLive().observe(getViewLifecycleOwner(), decimal -> bindGrossPrice(priceEstimateRow, decimal));
        getViewModel().getAmountPayableLive().observe(getViewLifecycleOwner(), decimal -> bindTotalPrice(priceEstimateRow, decimal));
        // Unlike the other prices, the levy comes from its own levy stream, and bindLevyPrice adds
        // the ready flag and rate to it.
        getViewModel().getLevyLive().observe(getViewLifecycleOwner(), decimal -> bindLevyPrice(priceEstimateRow, this, decimal));
        // The excluded-levy price also reads the levy-ready flag, so that flag must be set before
        // either levy stream emits.
        getViewModel().getTotalExcludeLevyLive().observe(getViewLifecycleOwner(), decimal -> bindExcludeLevyPrice(priceEstimateRow, this, decimal));
        // Voucher entry is enabled at once, with no validation of the form.
        priceEstimateRow.setButtonEnable(true);
        // Voucher listener: it records the voucher step for this product type, then sends the flow
        // to the voucher step, reaching the view model through the static accessor.
        final class VoucherClickAction extends Lambda implements Function0 {
            VoucherClickAction() {
                super(0);
            }

            public final void useVoucher() {
                OverseasStudentOrderStep3Fragment.getViewModel(OverseasStudentOrderStep3Fragment.this).trackVoucherStep(OverseasStudentOrderStep3Fragment.this.getProductType());
                (OverseasStudentOrderStep3Fragment.getViewModel(OverseasStudentOrderStep3Fragment.this)).goToStep(OrderFragment.OrderStep.VoucherStep.INSTANCE);
            }

            @Override
            public Object invoke() {
                useVoucher();
                return Unit.INSTANCE;
            }
        }
        priceEstimateRow.setOnClickUseVoucherListener(new VoucherClickAction());
        OrderStep3EducationDataBinding orderStep3EducationDataBinding8 = this.binding;
        if (orderStep3EducationDataBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderStep3EducationDataBinding8 = null;
        }
        // Listener for the insured-person choice; it turns the form's ValueBox into the view
        // model's other-country flag. For example, a box holding TRUE calls
        // setOtherCountryFlag(true), and the flag observer then writes that value back to the form
        // as its default.
        final class EnsuredPersonAction extends Lambda implements Function1 {
            EnsuredPersonAction() {
                super(1);
            }

            public final void onEnsuredPersonChanged(ValueBox<Boolean> valueBox) {
                // A null box or a null value leaves the flag unchanged, so clearing the choice in
                // the form does not reset the view model.
                Boolean value = valueBox != null ? valueBox.getValue() : null;
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    overseasStudentViewModel.setOtherCountryFlag(true);
                } else if (Intrinsics.areEqual(value, Boolean.FALSE)) {
                    overseasStudentViewModel.setOtherCountryFlag(false);
                }
            }

            @Override
            public Object invoke(Object o) {
                onEnsuredPersonChanged((ValueBox) o);
                return Unit.INSTANCE;
            }
        }
        // Installed after the flag observer, so the form gets the stored value as its default
        // before user changes start flowing back.
        orderStep3EducationDataBinding8.insuredPersonForm.setIsEnsuredPersonListenerListener(new EnsuredPersonAction());
        OrderStep3EducationDataBinding orderStep3EducationDataBinding9 = this.binding;
        if (orderStep3EducationDataBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            // Assigns the binding to the local declared null at the top, so the button lookup
            // below never reads null.
            orderStep3EducationDataBinding = orderStep3EducationDataBinding9;
        }
        // The next button's click handler captures the cast view model so validation runs against
        // the same instance the forms update.
        orderStep3EducationDataBinding.productInfo.nextStepButton.setOnClickListener(clickedView -> onNextClicked(this, overseasStudentViewModel, clickedView));
    }

    @Override
    public void onBackPressed() {
        // Back steps the order flow back to the previous step.
        getViewModel().goBack();
    }
}
