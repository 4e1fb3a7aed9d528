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

/**
 * Order step 3 screen for the home content product: applicant address, ground floor, building age
 * and the price summary.
 */
public final class PropertyStep3Fragment extends BaseOrderFragment {
  private HomeContentDataBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated from the fragment's own inflater without a container, so the root's layout params
    // come from the layout's defaults.
    HomeContentDataBinding binding = HomeContentDataBinding.inflate(this.getLayoutInflater());
    this.binding = binding;
    return binding.getRoot();
  }

  @Override
  public void onPause() {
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
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.getViewModel().loadData();
    final HomeContentOrderViewModel viewModel = (HomeContentOrderViewModel) this.getViewModel();
    final PropertyStep3Fragment instance = this;
    // The address view's region list fills in only after order options arrive.
    this.getViewModel().getOrderOptions().observe(this.getViewLifecycleOwner(), options -> applyLocalRegions(instance, options));
    HomeContentDataBinding var10000 = this.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    SwitchField var8 = var10000.sameAsMailingAddressButton;
    var8.setLabel(R.string.order_step3_same_as_mailing_address);
    // Hides the applicant address while the switch says it matches the mailing address.
    final class SameAddressListener extends Lambda implements Function1 {
      SameAddressListener() {
        super(1);
      }

      /**
       * A checked switch gives visibility 8 (GONE) and stores the flag in the view model, which
       * feeds bindGroundFloorDefault back to the switch.
       */
      public final void onChanged(boolean it) {
        HomeContentDataBinding var2 = PropertyStep3Fragment.this.binding;
        if (var2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        AddressInformationView var10000 = var2.addressForm;
        int var4 = 0;
        if (it) {
          var4 = 8;
        }

        var10000.setVisibility(var4);
        viewModel.setMailingSameAsProfile(it);
      }

      @Override
      public Object invoke(Object var1) {
        this.onChanged((Boolean)var1);
        return Unit.INSTANCE;
      }
    }
    var8.setOnCheckedChangedListener((Function1 < ? super Boolean, Unit >)(new SameAddressListener()));
    // Unlike the health screen, there is no manual first invoke; visibility changes only on the
    // first toggle, while the switch default follows the live value.
    viewModel.getMailingSameAsProfile().observe(this.getViewLifecycleOwner(), checked -> bindGroundFloorDefault(instance, checked));
    viewModel.getAddressFormView().getValueLive().observe(this.getViewLifecycleOwner(), value -> bindApplicantAddress(instance, value));
    viewModel.getAddressFormView().getValidationLive().observe(this.getViewLifecycleOwner(), error -> bindAddressInfo(instance, error));
    var10000 = this.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    AddressInformationView var9 = var10000.addressForm;
    var9.setTitle(R.string.order_step3_applicant_address);
    var9.setOnAddressChangedListener((Function1 < ? super ValueBox<AddressInformationView.AddressData>, Unit>)(new AddressChangeListener(viewModel)));

    viewModel.getGroundFloorFormView().getValueLive().observe(this.getViewLifecycleOwner(), value -> bindGroundFloorValue(instance, value));
    viewModel.getGroundFloorFormView().getValidationLive().observe(this.getViewLifecycleOwner(), valid -> bindGroundFloorEnabled(instance, valid));
    var10000 = this.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    SecureYesNoPickerField var7 = var10000.homeContentUnderGroundField;
    var7.setLabel(R.string.order_step3_ground_floor);
    var7.setHint(R.string.order_step3_picker_please_select_hint);
    var7.setPickerTitle(R.string.order_step3_ground_floor);
    var7.setError(R.string.error_message_cannot_blank);
    var7.setOptions(R.array.picker_yes_no_options);
    // Each picker change is boxed; a null box is dropped by the listener and never reaches the
    // view model.
    var7.setBooleanChangedListener((Function1 <? super ValueBox<Boolean>, Unit>)(new GroundFloorListener(viewModel)));

    viewModel.getUnder35FormView().getValueLive().observe(this.getViewLifecycleOwner(), value -> bindBuildingAgeValue(instance, value));
    viewModel.getUnder35FormView().getValidationLive().observe(this.getViewLifecycleOwner(), valid -> bindBuildingAgeEnabled(instance, valid));
    var10000 = this.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    SecureNumberInputField var10 = var10000.homeContentBuildingAgeField;
    var10.setLabel(R.string.order_step3_building_age);
    var10.setError(R.string.error_message_cannot_blank);
    var10.setHint(R.string.order_step3_building_age_hint);
    var10.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY);
    // Building age is limited to 1 through 99, so 0 or 100 is rejected by the field.
    var10.setNumberRange(1, 99);
    // The age field is wired to the under-35 form state, so the view model derives that flag from
    // the entered age.
    var10.setOnValueChangedListener((Function1 < ? super ValueBox<Integer>, Unit >)(new BuildingAgeListener(viewModel)));

    var10000 = this.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    ProductInfoRow var11 = var10000.productInfo.productInfoRow;
    var11.setProductName((String)this.getViewModel().getNameLive().getValue());
    this.getViewModel().getSelectedPlanLive().observe(this.getViewLifecycleOwner(), plan -> bindPlan(var11, plan));
    this.getViewModel().getHasMultiplePlans().observe(this.getViewLifecycleOwner(), visible -> bindHasPlan(var11, visible));
    var10000 = this.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    PriceEstimateRow var12 = var10000.productInfo.priceEstimateRow;
    var12.setOrderType(this.getProductType(), com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow.InfoStep.ExtraInfo);
    this.getViewModel().getGrossPremiumLive().observe(this.getViewLifecycleOwner(), price -> bindGrossPrice(var12, price));
    // This screen shows total premium where the health screen shows amount payable.
    this.getViewModel().getTotalPremiumLive().observe(this.getViewLifecycleOwner(), price -> bindTotalPrice(var12, price));
    this.getViewModel().getAmountPayableLive().observe(this.getViewLifecycleOwner(), price -> bindEstimateWithVoucher(var12, instance, price));
    this.getViewModel().getTotalExcludeLevyLive().observe(this.getViewLifecycleOwner(), price -> bindTotalWithDiscount(var12, instance, price));
    // The voucher button is always enabled on this step.
    var12.setButtonEnable(true);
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
    var12.setOnClickUseVoucherListener((Function0 < Unit >)(new UseVoucherListener()));
    var10000 = this.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    // Proceeding needs the whole form, address plus ground floor and building age, to be complete.
    var10000.productInfo.nextStepButton.setOnClickListener((v) -> onApplyClick(viewModel, instance, v));
  }

  public static final HomeContentDataBinding getBinding(PropertyStep3Fragment $this) {
    return $this.binding;
  }

  public static final OrderViewModel getViewModel(PropertyStep3Fragment $this) {
    return $this.getViewModel();
  }

  private static final void applyLocalRegions(PropertyStep3Fragment this$0, OrderOptions it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HomeContentDataBinding var10000 = this$0.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    var10000.addressForm.setLocalRegions(it.getLocalRegions());
  }

  /**
   * A valid state hides the error; a null Boolean here throws on unboxing.
   */
  private static final void bindBuildingAgeEnabled(PropertyStep3Fragment this$0, Boolean it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HomeContentDataBinding var2 = this$0.binding;
    if (var2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    var2.homeContentBuildingAgeField.setErrorVisible(!it.booleanValue());
  }

  private static final void bindPlan(ProductInfoRow $this_apply, CoveragePlan it) {
    $this_apply.setPlan(it);
  }

  private static final void bindHasPlan(ProductInfoRow $this_apply, Boolean it) {
    ProductInfoRow var10000 = $this_apply;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    var10000.setPlanVisible(it.booleanValue());
  }

  private static final void bindGrossPrice(PriceEstimateRow $this_apply, BigDecimal it) {
    // No null check, unlike the health screen; a null price goes straight to the row.
    $this_apply.setGrossPrice(it);
  }

  private static final void bindTotalPrice(PriceEstimateRow $this_apply, BigDecimal it) {
    $this_apply.setTotalPrice(it);
  }

  /**
   * Throws if the levy-ready flag or levy rate has no value yet.
   */
  private static final void bindEstimateWithVoucher(PriceEstimateRow $this_apply, PropertyStep3Fragment this$0, BigDecimal it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Object var10002 = this$0.getViewModel().isLevyReady().getValue();
    Intrinsics.checkNotNull(var10002);
    boolean var2 = ((Boolean)var10002).booleanValue();
    var10002 = this$0.getViewModel().getLevyRateLive().getValue();
    Intrinsics.checkNotNull(var10002);
    ((PriceEstimateRow)$this_apply).setLevyPrice(it, var2, (String)var10002);
  }

  private static final void bindTotalWithDiscount(PriceEstimateRow $this_apply, PropertyStep3Fragment this$0, BigDecimal it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Object var10002 = this$0.getViewModel().isLevyReady().getValue();
    Intrinsics.checkNotNull(var10002);
    $this_apply.setExcludeLevyPrice(it, (Boolean)var10002);
  }

  /**
   * Sets the switch default only; this does not fire the checked listener.
   */
  private static final void bindGroundFloorDefault(PropertyStep3Fragment this$0, Boolean it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HomeContentDataBinding var10000 = this$0.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    SwitchField var2 = var10000.sameAsMailingAddressButton;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    var2.setDefaultValue(it);
  }

  private static final void onApplyClick(HomeContentOrderViewModel $hcViewModel, PropertyStep3Fragment this$0, View it) {
    Intrinsics.checkNotNullParameter($hcViewModel, "$hcViewModel");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // An incomplete form leaves the user on this step with no tracking event.
    if ($hcViewModel.isFormComplete()) {
      this$0.getViewModel().trackApplicantStep(this$0.getProductType());
      (this$0.getViewModel()).goToNextStep();
    }

  }

  private static final void bindApplicantAddress(PropertyStep3Fragment this$0, ValueBox value) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HomeContentDataBinding var2 = this$0.binding;
    if (var2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    var2.addressForm.bindAddress(value);
  }

  private static final void bindAddressInfo(PropertyStep3Fragment this$0, AddressInformationView.ValidationError2 var1) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HomeContentDataBinding var10000 = this$0.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    AddressInformationView var2 = var10000.addressForm;
    Intrinsics.checkNotNullExpressionValue(var1, "it");
    var2.showValidationError(var1);
  }

  private static final void bindGroundFloorValue(PropertyStep3Fragment this$0, ValueBox v) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HomeContentDataBinding var10000 = this$0.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    var10000.homeContentUnderGroundField.setBooleanValue(v);
  }

  private static final void bindGroundFloorEnabled(PropertyStep3Fragment this$0, Boolean it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HomeContentDataBinding var2 = this$0.binding;
    if (var2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    // Errors show only while the ground floor validation state is false.
    var2.homeContentUnderGroundField.setErrorVisible(!it.booleanValue());
  }

  private static final void bindBuildingAgeValue(PropertyStep3Fragment this$0, ValueBox v) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    HomeContentDataBinding var10000 = this$0.binding;
    if (var10000 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    var10000.homeContentBuildingAgeField.setValue(v);
  }

  @Override
  public void onBackPressed() {
    this.getViewModel().goBack();
  }

}
