/*
 * Drives the applicant step of a home-content order: onViewCreated binds the address form, a
 * ground-floor yes/no picker and a building-age number field to HomeContentOrderViewModel, plus
 * the shared product and price rows. Each field is two-way: a value stream and a validity stream
 * from the view model update the widget, and a listener class sends user edits back to the view
 * model. The binding field, set in onCreateView, is read by every later callback, which throws if
 * it is still null. onResume and onPause mark the step active or inactive, and the next button
 * advances only when isFormComplete holds.
 */
package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.event.ValueBox;
import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.HomeContentOrderViewModel;
import app.order.viewmodel.OrderViewModel;
import app.product.CoveragePlan;
import app.ui.binding.HomeContentDataBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureNumberInputField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureYesNoPickerField;
import com.pelmero.hlinsurance.presentation.ui.widget.SwitchField;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertyStep3Fragment extends BaseOrderFragment {
  /**
   * Assigned only in onCreateView; each reader checks for null and throws
   * UninitializedPropertyAccessException instead of touching views too early.
   */
  private HomeContentDataBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Uses the fragment's own inflater with no container, ignoring the inflater and container
    // passed in; the returned root becomes the fragment's view.
    HomeContentDataBinding binding = HomeContentDataBinding.inflate(this.getLayoutInflater());
    this.binding = binding;
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    // Flags the step inactive before the base pause, mirroring onResume, which flags it active
    // before the base resume.
    this.getViewModel().setStepActive(OrderFragment.OrderStep.HomeContentDataStep.INSTANCE, false);
    super.onPause();
  }

  @Override
  public void onResume() {
    this.getViewModel().setStepActive(OrderFragment.OrderStep.HomeContentDataStep.INSTANCE, true);
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Fails fast on a null view before the base class sees it.
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Loading starts before the observers below attach, so some values may already be present when
    // they first observe.
    this.getViewModel().loadData();
    // Throws ClassCastException unless the shared view model is a HomeContentOrderViewModel; the
    // result is captured by the field listeners and the click handler.
    final HomeContentOrderViewModel viewModel = (HomeContentOrderViewModel) this.getViewModel();
    final PropertyStep3Fragment instance = this;
    // Each emitted option list replaces the local regions offered by the address form.
    this.getViewModel().getOrderOptions().observe(this.getViewLifecycleOwner(), options -> applyLocalRegions(instance, options));
    HomeContentDataBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    SwitchField sameAsMailingSwitch = binding.sameAsMailingAddressButton;
    sameAsMailingSwitch.setLabel(R.string.order_step3_same_as_mailing_address);
    // Hides the applicant address while the switch says it matches the mailing address.
    final class SameAddressListener extends Lambda implements Function1 {
      SameAddressListener() {
        super(1);
      }

      /**
       * A checked switch hides the address form and stores the flag in the view model, which
       * feeds bindSameAsMailingDefault back to the switch.
       */
      public final void onChanged(boolean it) {
        HomeContentDataBinding binding = PropertyStep3Fragment.this.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        AddressInformationView addressForm = binding.addressForm;
        int visibility = View.VISIBLE;
        if (it) {
          visibility = View.GONE;
        }

        addressForm.setVisibility(visibility);
        viewModel.setMailingSameAsProfile(it);
      }

      @Override
      public Object invoke(Object checked) {
        // Unboxes the argument, so a null would throw before onChanged runs.
        this.onChanged((Boolean)checked);
        return Unit.INSTANCE;
      }
    }
    sameAsMailingSwitch.setOnCheckedChangedListener((Function1 < ? super Boolean, Unit >)(new SameAddressListener()));
    // bindSameAsMailingDefault throws on a null flag, so the view model must hold a value whenever
    // this observer receives one.
    viewModel.getMailingSameAsProfile().observe(this.getViewLifecycleOwner(), checked -> bindSameAsMailingDefault(instance, checked));
    // Address value and validation error flow into the form; user edits go back through
    // AddressChangeListener, keeping the form two-way.
    viewModel.getAddressFormView().getValueLive().observe(this.getViewLifecycleOwner(), value -> bindApplicantAddress(instance, value));
    viewModel.getAddressFormView().getValidationLive().observe(this.getViewLifecycleOwner(), error -> bindAddressInfo(instance, error));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    AddressInformationView addressForm = binding.addressForm;
    addressForm.setTitle(R.string.order_step3_applicant_address);
    // Each edit becomes onAddressChanged on the view model; a null box fails that listener's
    // non-null check.
    addressForm.setOnAddressChangedListener((Function1 < ? super ValueBox<AddressInformationView.AddressData>, Unit>)(new AddressChangeListener(viewModel)));

    // The stored answer refills the picker, and a false validity flag shows its error;
    // bindGroundFloorEnabled throws on a null flag because it unboxes it.
    viewModel.getGroundFloorFormView().getValueLive().observe(this.getViewLifecycleOwner(), value -> bindGroundFloorValue(instance, value));
    viewModel.getGroundFloorFormView().getValidationLive().observe(this.getViewLifecycleOwner(), valid -> bindGroundFloorEnabled(instance, valid));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    SecureYesNoPickerField groundFloorField = binding.homeContentUnderGroundField;
    groundFloorField.setLabel(R.string.order_step3_ground_floor);
    groundFloorField.setHint(R.string.order_step3_picker_please_select_hint);
    groundFloorField.setPickerTitle(R.string.order_step3_ground_floor);
    // The error text is set up front; whether it shows is driven by the validity observer above.
    groundFloorField.setError(R.string.error_message_cannot_blank);
    groundFloorField.setOptions(R.array.picker_yes_no_options);
    // GroundFloorListener drops null boxes, so only non-null boxes reach onGroundFloorChanged.
    groundFloorField.setBooleanChangedListener((Function1 <? super ValueBox<Boolean>, Unit>)(new GroundFloorListener(viewModel)));

    // The building-age field is backed by the view model's under-35 form state: its value refills
    // the field, and a false validity flag shows the error.
    viewModel.getUnder35FormView().getValueLive().observe(this.getViewLifecycleOwner(), value -> bindBuildingAgeValue(instance, value));
    viewModel.getUnder35FormView().getValidationLive().observe(this.getViewLifecycleOwner(), valid -> bindBuildingAgeEnabled(instance, valid));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    SecureNumberInputField buildingAgeField = binding.homeContentBuildingAgeField;
    buildingAgeField.setLabel(R.string.order_step3_building_age);
    buildingAgeField.setError(R.string.error_message_cannot_blank);
    buildingAgeField.setHint(R.string.order_step3_building_age_hint);
    // Digits only, with 1 and 99 as the bounds handed to the field.
    buildingAgeField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY);
    buildingAgeField.setNumberRange(1, 99);
    // BuildingAgeListener forwards every box, null included, to onUnder35Changed.
    buildingAgeField.setOnValueChangedListener((Function1 < ? super ValueBox<Integer>, Unit >)(new BuildingAgeListener(viewModel)));

    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    ProductInfoRow productInfoRow = binding.productInfo.productInfoRow;
    // Read once and not observed, so a name set after this point does not reach the row.
    productInfoRow.setProductName(this.getViewModel().getNameLive().getValue());
    // Plan changes are followed live; bindHasPlan throws on a null multiple-plans flag.
    this.getViewModel().getSelectedPlanLive().observe(this.getViewLifecycleOwner(), plan -> bindPlan(productInfoRow, plan));
    this.getViewModel().getHasMultiplePlans().observe(this.getViewLifecycleOwner(), visible -> bindHasPlan(productInfoRow, visible));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    PriceEstimateRow priceEstimateRow = binding.productInfo.priceEstimateRow;
    // Sets the price row to its extra-info form for this product type before any price arrives.
    priceEstimateRow.setOrderType(this.getProductType(), com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow.InfoStep.ExtraInfo);
    this.getViewModel().getGrossPremiumLive().observe(this.getViewLifecycleOwner(), price -> bindGrossPrice(priceEstimateRow, price));
    // Here the total price follows the total-premium stream, while the amount payable feeds only
    // the voucher estimate.
    this.getViewModel().getTotalPremiumLive().observe(this.getViewLifecycleOwner(), price -> bindTotalPrice(priceEstimateRow, price));
    this.getViewModel().getAmountPayableLive().observe(this.getViewLifecycleOwner(), price -> bindEstimateWithVoucher(priceEstimateRow, instance, price));
    // Both levy-dependent bindings read isLevyReady at the moment a price arrives, so that flag
    // must already hold a value.
    this.getViewModel().getTotalExcludeLevyLive().observe(this.getViewLifecycleOwner(), price -> bindTotalWithDiscount(priceEstimateRow, instance, price));
    // The voucher button is enabled unconditionally at setup.
    priceEstimateRow.setButtonEnable(true);
    // Records the voucher step for this product type, then jumps to it.
    final class UseVoucherListener extends Lambda implements Function0 {
      UseVoucherListener() {
        super(0);
      }

      public final void useVoucher() {
        PropertyStep3Fragment.this.getViewModel().trackVoucherStep(PropertyStep3Fragment.this.getProductType());
        PropertyStep3Fragment.this.getViewModel().goToStep(OrderFragment.OrderStep.VoucherStep.INSTANCE);
      }

      @Override
      public Object invoke() {
        this.useVoucher();
        return Unit.INSTANCE;
      }
    }
    priceEstimateRow.setOnClickUseVoucherListener((Function0 < Unit >)(new UseVoucherListener()));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    // The next button goes through onApplyClick, which checks the whole form before moving on.
    binding.productInfo.nextStepButton.setOnClickListener((v) -> onApplyClick(viewModel, instance, v));
  }

  /**
   * Static accessor for the private binding; returns null before onCreateView has run.
   */
  public static final HomeContentDataBinding getBinding(PropertyStep3Fragment $this) {
    return $this.binding;
  }

  /**
   * Static accessor for the shared order view model.
   */
  public static final OrderViewModel getViewModel(PropertyStep3Fragment $this) {
    return $this.getViewModel();
  }

  /**
   * Throws if the view is not yet inflated; a null option list would fail on getLocalRegions.
   */
  private static final void applyLocalRegions(PropertyStep3Fragment fragment, OrderOptions it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeContentDataBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    binding.addressForm.setLocalRegions(it.getLocalRegions());
  }

  /**
   * The flag means valid, so the error shows only when it is false: valid false gives
   * setErrorVisible(true). A null flag throws on unboxing.
   */
  private static final void bindBuildingAgeEnabled(PropertyStep3Fragment fragment, Boolean it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeContentDataBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    binding.homeContentBuildingAgeField.setErrorVisible(!it.booleanValue());
  }

  /**
   * Passes the plan through unchecked, null included.
   */
  private static final void bindPlan(ProductInfoRow row, CoveragePlan it) {
    row.setPlan(it);
  }

  /**
   * A null flag fails the check before it is unboxed.
   */
  private static final void bindHasPlan(ProductInfoRow row, Boolean it) {
    Intrinsics.checkNotNullExpressionValue(it, "it");
    row.setPlanVisible(it.booleanValue());
  }

  /**
   * No null check here, so a null premium reaches the row unchanged.
   */
  private static final void bindGrossPrice(PriceEstimateRow row, BigDecimal it) {
    row.setGrossPrice(it);
  }

  /**
   * No null check here either; the total goes to the row as received.
   */
  private static final void bindTotalPrice(PriceEstimateRow row, BigDecimal it) {
    row.setTotalPrice(it);
  }

  /**
   * Throws if the levy-ready flag or levy rate has no value yet.
   */
  private static final void bindEstimateWithVoucher(PriceEstimateRow row, PropertyStep3Fragment fragment, BigDecimal it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Object value = fragment.getViewModel().isLevyReady().getValue();
    Intrinsics.checkNotNull(value);
    boolean levyReady = ((Boolean)value).booleanValue();
    value = fragment.getViewModel().getLevyRateLive().getValue();
    Intrinsics.checkNotNull(value);
    // Amount, flag and rate from this same update go to the row in one call; the amount itself is
    // passed without a null check.
    row.setLevyPrice(it, levyReady, (String)value);
  }

  /**
   * Throws if the levy-ready flag has no value yet; the amount is passed unchecked.
   */
  private static final void bindTotalWithDiscount(PriceEstimateRow row, PropertyStep3Fragment fragment, BigDecimal it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Object levyReady = fragment.getViewModel().isLevyReady().getValue();
    Intrinsics.checkNotNull(levyReady);
    row.setExcludeLevyPrice(it, (Boolean)levyReady);
  }

  /**
   * Sets the switch's default from the stored flag; a null flag fails the check before the switch
   * is touched.
   */
  private static final void bindSameAsMailingDefault(PropertyStep3Fragment fragment, Boolean it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeContentDataBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    SwitchField sameAsMailingSwitch = binding.sameAsMailingAddressButton;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    sameAsMailingSwitch.setDefaultValue(it);
  }

  /**
   * Advances only when isFormComplete is true, recording the applicant step first; otherwise the
   * click does nothing here.
   */
  private static final void onApplyClick(HomeContentOrderViewModel $hcViewModel, PropertyStep3Fragment fragment, View it) {
    Intrinsics.checkNotNullParameter($hcViewModel, "$hcViewModel");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    if ($hcViewModel.isFormComplete()) {
      fragment.getViewModel().trackApplicantStep(fragment.getProductType());
      fragment.getViewModel().goToNextStep();
    }

  }

  /**
   * Refills the address form with each value box from the view model, null included.
   */
  private static final void bindApplicantAddress(PropertyStep3Fragment fragment, ValueBox value) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeContentDataBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    binding.addressForm.bindAddress(value);
  }

  /**
   * A null validation error fails the check before the form is touched.
   */
  private static final void bindAddressInfo(PropertyStep3Fragment fragment, AddressInformationView.ValidationError error) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeContentDataBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    AddressInformationView addressForm = binding.addressForm;
    Intrinsics.checkNotNullExpressionValue(error, "it");
    addressForm.showValidationError(error);
  }

  /**
   * Puts the stored yes/no answer back into the picker as received.
   */
  private static final void bindGroundFloorValue(PropertyStep3Fragment fragment, ValueBox v) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeContentDataBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    binding.homeContentUnderGroundField.setBooleanValue(v);
  }

  /**
   * Shows the picker error only when validity is false; a null flag throws on unboxing. Example:
   * valid true gives setErrorVisible(false).
   */
  private static final void bindGroundFloorEnabled(PropertyStep3Fragment fragment, Boolean it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeContentDataBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    binding.homeContentUnderGroundField.setErrorVisible(!it.booleanValue());
  }

  /**
   * Puts the stored building age back into the number field as received.
   */
  private static final void bindBuildingAgeValue(PropertyStep3Fragment fragment, ValueBox v) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeContentDataBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    binding.homeContentBuildingAgeField.setValue(v);
  }

  /**
   * Hands back navigation to the view model's goBack without calling the base class.
   */
  @Override
  public void onBackPressed() {
    this.getViewModel().goBack();
  }

}
