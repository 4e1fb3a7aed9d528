/*
 * Shows the third order step for a home building product and wires each field in both directions.
 * Live data from the view model pushes values and error flags into the widgets, and widget
 * listeners send user edits back as ValueBox objects. onCreateView must run first, because
 * onViewCreated and every observer and listener read the binding it stores. After loading data and
 * casting the shared view model, onViewCreated registers the address, ground floor, building age
 * and mortgage fields, then the product and price rows read from the base view model. The next
 * button checks the property details, then either opens the member step or skips it, based on the
 * mortgage's joint count.
 */
package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.event.ValueBox;
import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.HomeBuildingOrderViewModel;
import app.order.viewmodel.OrderViewModel;
import app.ui.binding.OrderStep3HomeBuildingDataBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment.OrderStep;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.MortgageInfoView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureNumberInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoPickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SwitchField;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Step-3 fragment for a home building order; it casts the shared view model to
 * HomeBuildingOrderViewModel, so it only works when that is the view model's type.
 */
public final class HomeBuildingOrderStep3Fragment extends BaseOrderFragment {
    /**
     * Set in onCreateView; every observer and listener registered in onViewCreated reads fields of
     * this binding when it fires.
     */
    private OrderStep3HomeBuildingDataBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates with attachToParent false because the fragment framework attaches the returned
        // root to the container itself.
        binding = OrderStep3HomeBuildingDataBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Clears the flag before super.onPause, so the step already reads as inactive while the
        // base class pauses.
        getViewModel().setStepActive(OrderStep.HomeBuildingStep.INSTANCE, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The home building step is marked active while this fragment is resumed and inactive
        // again in onPause, so the flag follows visibility.
        getViewModel().setStepActive(OrderStep.HomeBuildingStep.INSTANCE, true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class finishes its view setup before this step loads data or registers
        // observers.
        super.onViewCreated(view, savedInstanceState);
        // Default-argument call: the mask marks which parameters take their defaults
        getViewModel().loadData();

        // The cast throws ClassCastException if the order view model is of any other type.
        final HomeBuildingOrderViewModel homeBuildingOrderViewModel = (HomeBuildingOrderViewModel) getViewModel();

        // Each emission replaces the bank list and the region lists; the same region list goes to
        // both the mortgage form and the address form.
        homeBuildingOrderViewModel.getOrderOptions().observe(getViewLifecycleOwner(), orderOptions -> {
            final MortgageInfoView mortgageForm = binding.mortgageForm;

            mortgageForm.setBankOption(orderOptions.getMortgageBanks());
            mortgageForm.setLocalRegions(orderOptions.getLocalRegions());

            binding.addressForm.setLocalRegions(orderOptions.getLocalRegions());
        });

        SwitchField switchField = binding.mailingAddressToggle;
        switchField.setLabel(R.string.order_step3_same_as_mailing_address);
        // The raw Function1 argument is cast to Boolean, so the switch must pass a Boolean or
        // null; a null is forwarded to setUseProfileAddress as is.
        switchField.setOnCheckedChangedListener(new Function1() {
            @Override
            public Object invoke(Object o) {
                homeBuildingOrderViewModel.setUseProfileAddress((Boolean) o);
                return Unit.INSTANCE;
            }
        });

        // This observer both hides the address form when the profile address is reused and writes
        // the value back to the toggle, keeping the switch and the form in step.
        homeBuildingOrderViewModel.getUseProfileAddressLive().observe(
                getViewLifecycleOwner(),
                isSame -> {
                    // Only an explicit TRUE hides the form; null or false leaves it visible.
                    binding.addressForm.setVisibility(Boolean.TRUE.equals(isSame) ? View.GONE : View.VISIBLE);

                    // The emitted value is passed on unchanged, including null, as the switch's
                    // shown state.
                    binding.mailingAddressToggle.setDefaultValue(isSame);
                }
        );

        // Each new address value rebinds the whole address form.
        homeBuildingOrderViewModel.getAddressSource().getValueLive().observe(
                getViewLifecycleOwner(),
                address -> binding.addressForm.bindAddress(address)
        );

        // Whatever error value the address source emits goes to the form unchanged, so the form
        // decides how to show or clear it.
        homeBuildingOrderViewModel.getAddressSource().getErrorLive().observe(
                getViewLifecycleOwner(),
                validationError -> {
                    binding.addressForm.setValidationError(validationError);
                }
        );

        AddressInformationView addressForm = binding.addressForm;
        addressForm.setTitle(R.string.order_step3_applicant_address);

        // Every change is forwarded, a null box included, because only an unchecked cast is
        // applied here; the ground floor picker below filters nulls and this one does not.
        addressForm.setOnAddressChangedListener(new Function1() {
            @Override
            public Unit invoke(Object obj) {
                ValueBox<AddressInformationView.AddressData> it = (ValueBox<AddressInformationView.AddressData>) obj;
                homeBuildingOrderViewModel.onAddressChanged(it);
                return Unit.INSTANCE;
            }
        });

        homeBuildingOrderViewModel.getGroundFloorSource().getValueLive().observe(
                getViewLifecycleOwner(),
                groundFloor -> {
                    // Each value pushed from the view model overwrites what the picker shows.
                    binding.underGroundField.setBooleanValue(groundFloor);
                }
        );

        homeBuildingOrderViewModel.getGroundFloorSource().getErrorLive().observe(
                getViewLifecycleOwner(),
                isValid -> {
                    // The error flag is the inverse of the emitted validity: false shows the
                    // error, true hides it.
                    binding.underGroundField.setErrorVisible(!isValid);
                }
        );

        // The picker's label, hint, title, blank error and yes/no options are set once per view;
        // its value comes only from the observer above.
        SecureYesNoPickerField secureYesNoPickerField = binding.underGroundField;
        secureYesNoPickerField.setLabel(R.string.order_step3_ground_floor);
        secureYesNoPickerField.setHint(R.string.order_step3_picker_please_select_hint);
        secureYesNoPickerField.setPickerTitle(R.string.order_step3_ground_floor);
        secureYesNoPickerField.setError(R.string.error_message_cannot_blank);
        secureYesNoPickerField.setOptions(R.array.picker_yes_no_options);
        secureYesNoPickerField.setBooleanChangedListener(new Function1() {
            @Override
            public Unit invoke(Object o) {
                ValueBox<Boolean> valueBox = (ValueBox<Boolean>) o;
                // A null box from the picker is dropped, so the view model never gets a null
                // ValueBox from this field.
                if (valueBox != null) {
                    homeBuildingOrderViewModel.onGroundFloorChanged(valueBox);
                }
                return Unit.INSTANCE;
            }
        });

        // Each emitted age is written to the number field, replacing what the user typed.
        homeBuildingOrderViewModel.getAgeSource().getValueLive().observe(
                getViewLifecycleOwner(),
                value -> {
                    binding.buildingAgeField.setValue(value);
                }
        );

        homeBuildingOrderViewModel.getAgeSource().getErrorLive().observe(
                getViewLifecycleOwner(),
                isValid -> {
                    // isValid is unboxed for the negation, so a null emission throws
                    // NullPointerException inside the observer.
                    binding.buildingAgeField.setErrorVisible(!isValid);
                }
        );

        SecureNumberInputField secureNumberInputField = binding.buildingAgeField;
        secureNumberInputField.setLabel(R.string.order_step3_building_age);
        secureNumberInputField.setHint(R.string.order_step3_building_age_hint);
        secureNumberInputField.setError(R.string.error_message_cannot_blank);
        secureNumberInputField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY);
        // Building age is limited to 1 through 99 in the field; values outside that range are left
        // to the field to handle.
        secureNumberInputField.setNumberRange(1, 99);
        // Unlike the ground floor listener, this one forwards the box without a null check.
        secureNumberInputField.setOnValueChangedListener(new Function1() {
            @Override
            public Unit invoke(Object o) {
                homeBuildingOrderViewModel.onInsuredAgeChanged((ValueBox<Integer>) o);
                return Unit.INSTANCE;
            }
        });

        // The same mortgage view that the order options observer fills with banks and regions.
        MortgageInfoView mortgageForm = binding.mortgageForm;
        // The mortgage section starts disabled here; the mortgage data it shows still comes from
        // the mortgage source observer.
        mortgageForm.setIsMortgageEnabled(false);
        mortgageForm.setOnMortgageDataChangedListener(new Function1() {
            @Override
            public Unit invoke(Object o) {
                homeBuildingOrderViewModel.onMortgageChanged((ValueBox<MortgageInfoView.MortgageData>) o);
                return Unit.INSTANCE;
            }
        });

        // Each new mortgage value replaces the data shown in the mortgage form.
        homeBuildingOrderViewModel.getMortgageSource().getValueLive().observe(
                getViewLifecycleOwner(),
                mortgageData -> {
                    binding.mortgageForm.setMortgageData(mortgageData);
                }
        );

        ProductInfoRow productInfoRow = binding.productInfo.productInfoRow;
        // The product name is read once when the view is created; later changes to the name are
        // not observed.
        productInfoRow.setProductName(getViewModel().getNameLive().getValue());

        // Each plan change updates the product row.
        getViewModel().getSelectedPlanLive().observe(
                getViewLifecycleOwner(),
                selectedPlan -> {
                    productInfoRow.setPlan(selectedPlan);
                }
        );

        // The plan part of the product row is shown or hidden by whether the product has more than
        // one plan.
        getViewModel().getHasMultiplePlans().observe(
                getViewLifecycleOwner(),
                visible -> {
                    productInfoRow.setPlanVisible(visible);
                }
        );

        PriceEstimateRow estimateRow = binding.productInfo.priceEstimateRow;
        // The price row is set to the extra-info step of this product type before any price
        // observers fire.
        estimateRow.setOrderType(getProductType(), PriceEstimateRow.InfoStep.ExtraInfo);

        // The gross premium and the amount payable feed separate fields of the same price row.
        getViewModel().getGrossPremiumLive().observe(
                getViewLifecycleOwner(),
                price -> {
                    estimateRow.setGrossPrice(price);
                }
        );

        getViewModel().getAmountPayableLive().observe(
                getViewLifecycleOwner(),
                price -> {
                    estimateRow.setTotalPrice(price);
                }
        );

        // Levy price is fed from the amount payable stream; the save-card and levy-rate values are
        // read at emit time and must be non-null, or requireNonNull throws inside the observer.
        getViewModel().getAmountPayableLive().observe(
                getViewLifecycleOwner(),
                levyPrice -> {
                    estimateRow.setLevyPrice(
                            levyPrice,
                            Objects.requireNonNull(getViewModel().getSaveCardLive().getValue()),
                            Objects.requireNonNull(getViewModel().getLevyRateLive().getValue())
                    );
                }
        );

        // Each emitted excluded-levy price is paired with the save-card value current at that
        // moment.
        getViewModel().getTotalExcludeLevyLive().observe(
                getViewLifecycleOwner(),
                price -> {
                    // Save-card must already hold a value when the excluded-levy price emits, or
                    // this throws.
                    estimateRow.setExcludeLevyPrice(
                            price,
                            Objects.requireNonNull(getViewModel().getSaveCardLive().getValue())
                    );
                }
        );

        // The voucher button is enabled without any condition, even before the form is valid.
        estimateRow.setButtonEnable(true);
        // The tap records the voucher step for this product type first, then moves the flow to the
        // voucher step.
        estimateRow.setOnClickUseVoucherListener(new Function0() {
            @Override
            public Object invoke() {
                onUseVoucher();
                return Unit.INSTANCE;
            }

            public void onUseVoucher() {
                getViewModel().trackVoucherStep(getProductType());
                getViewModel().goToStep(OrderStep.VoucherStep.INSTANCE);
            }
        });

        // Applicant-step tracking happens only after validation passes, so an invalid tap records
        // nothing.
        binding.productInfo.nextStepButton.setOnClickListener(v -> {
            // Nothing happens on tap until the view model reports the form as submittable.
            if (homeBuildingOrderViewModel.isPropertyDetailsValid()) {
                getViewModel().trackApplicantStep(getProductType());
                // Reads the mortgage value currently held, rather than waiting for an emission.
                ValueBox<MortgageInfoView.MortgageData> value = homeBuildingOrderViewModel.getMortgageSource().getValue().getValue();
                MortgageInfoView.MortgageData mortgageData;
                ValueBox<Integer> term;
                int termValue;
                // A missing mortgage, mortgage data or joint count counts as none
                if (value != null && (mortgageData = value.getValue()) != null && (term = mortgageData.getJointsNumber()) != null) {
                    // Unboxes the Integer, so a joint count box whose value is null throws
                    // NullPointerException here. For example, a count of 2 gives termValue 2 and
                    // goToNextStep, while a missing box gives 0 and skipMemberStep(false).
                    termValue = term.getValue();
                } else {
                    termValue = 0;
                }
                // Joint applicants are asked for on the member step; without any, that step is
                // skipped.
                if (termValue > 0) {
                    getViewModel().goToNextStep();
                } else {
                    getViewModel().skipMemberStep(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Delegates to the shared view model, which decides the previous step.
        getViewModel().goBack();
    }

    /**
     * Static accessor that lets inner classes reach the inherited view model.
     */
    public static final OrderViewModel access$getViewModel(HomeBuildingOrderStep3Fragment fragment) {
        // Lets nested classes reach the inherited view model through a passed-in fragment
        // reference.
        return fragment.getViewModel();
    }
}
