package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.event.ValueBox;
import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.HomeAssistantOrderViewModel;
import app.order.viewmodel.OrderViewModel;
import app.product.CoveragePlan;
import app.ui.binding.FragmentOrderStep3HomeAssistantDataBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow;
import com.pelmero.hlinsurance.presentation.ui.widget.SwitchField;

import java.math.BigDecimal;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Order step 3 screen for the home assistant product: applicant address, same-as-mailing switch
 * and the price summary, all driven by the shared order view model cast to
 * HomeAssistantOrderViewModel.
 */
public final class HealthStep3Fragment extends BaseOrderFragment {

  private FragmentOrderStep3HomeAssistantDataBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToParent false, because the fragment framework adds the returned root
    // itself.
    FragmentOrderStep3HomeAssistantDataBinding binding = FragmentOrderStep3HomeAssistantDataBinding.inflate(inflater, container, false);
    // Stored before any observer runs; every later access throws
    // UninitializedPropertyAccessException while this is still null.
    this.binding = binding;
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    // Marks this step inactive before the base pause work, so the view model no longer treats it
    // as the visible step.
    getViewModel().setStepActive(OrderFragment.OrderStep.HomeAssistantStep.INSTANCE, false);
    super.onPause();
  }

  @Override
  public void onResume() {
    // Marks this step active again whenever it resumes, including on return from the voucher step.
    getViewModel().setStepActive(OrderFragment.OrderStep.HomeAssistantStep.INSTANCE, true);
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The 1 is a default-argument mask, so the null in the second position is ignored and the view
    // model's default is used.
    getViewModel().loadData();
    // The cast fails with ClassCastException if this fragment is hosted by any other order view
    // model type.
    final HomeAssistantOrderViewModel viewModel = (HomeAssistantOrderViewModel) getViewModel();
    final HealthStep3Fragment instance = this;
    // Hides the applicant address while the switch says it matches the mailing address.
    final class SameAddressListener extends Lambda implements Function1 {
      SameAddressListener() {
        super(1);
      }

      /**
       * A checked switch gives visibility 8 (GONE), and unchecked gives 0 (VISIBLE).
       */
      public final void onChanged(boolean it) {
        FragmentOrderStep3HomeAssistantDataBinding binding = HealthStep3Fragment.this.binding;
        if (binding == null) {
          throw new UninitializedPropertyAccessException("binding");
        }
        AddressInformationView view1 = binding.addressForm;
        int var5 = 0;
        if (it) {
          var5 = 8;
        }
        view1.setVisibility(var5);
        viewModel.setUseCustomAddress(it);
      }

      @Override
      public Object invoke(Object var1) {
        this.onChanged(((Boolean)var1).booleanValue());
        return Unit.INSTANCE;
      }
    }
    final Function1<Boolean, Unit> mailingListener = new SameAddressListener();
    // Local regions come from order options, so the address view's region list fills in only after
    // the options arrive.
    this.getViewModel().getOrderOptions().observe(this.getViewLifecycleOwner(), options -> applyLocalRegions(instance, options));
      FragmentOrderStep3HomeAssistantDataBinding var10000 = this.binding;
      if (var10000 == null) {
        throw new UninitializedPropertyAccessException("binding");
      }
      SwitchField var10 = var10000.sameAsMailingAddressSwitch;
      var10.setLabel(R.string.order_step3_same_as_mailing_address);
      // The switch default is read from the same flag that the listener writes, so the two stay in
      // step across recreation.
      var10.setDefaultValue(Boolean.valueOf(viewModel.isUseCustomAddress()));
      var10.setOnCheckedChangedListener((Function1)mailingListener);
      // Called once by hand so the address view's visibility matches the stored flag before the
      // user touches the switch.
      mailingListener.invoke(viewModel.isUseCustomAddress());
      viewModel.getAddressState().getValueLive().observe(getViewLifecycleOwner(), value -> bindApplicantAddress(instance, value));
      viewModel.getAddressState().getValidationLive().observe(getViewLifecycleOwner(), error -> bindAddressInfo(instance, error));
      var10000 = this.binding;
      if (var10000 == null) {
        throw new UninitializedPropertyAccessException("binding");
      }

      AddressInformationView var11 = var10000.addressForm;
      var11.setTitle(R.string.order_step3_applicant_address);
      // Address edits go back to the view model, which feeds getAddressState and so the observers
      // above.
      var11.setOnAddressChangedListener((Function1< ? super ValueBox<AddressInformationView.AddressData>, Unit>)(new MailingAddressListener(viewModel)));
      var10000 = this.binding;
      if (var10000 == null) {
        throw new UninitializedPropertyAccessException("binding");
      }
      ProductInfoRow var13 = var10000.productInfo.productInfoRow;
      // Read once, not observed; a name set later is not shown.
      var13.setProductName((String)this.getViewModel().getNameLive().getValue());
      this.getViewModel().getSelectedPlanLive().observe(this.getViewLifecycleOwner(), plan -> bindPlan(var13, plan));
      this.getViewModel().getHasMultiplePlans().observe(this.getViewLifecycleOwner(), visible -> bindHasPlan(var13, visible));
      var10000 = this.binding;
      if (var10000 == null) {
        throw new UninitializedPropertyAccessException("binding");
      }

      PriceEstimateRow var12 = var10000.productInfo.priceEstimateRow;
      // ExtraInfo selects the layout variant of the price row for this step.
      var12.setOrderType(this.getProductType(), com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow.InfoStep.ExtraInfo);
      this.getViewModel().getGrossPremiumLive().observe(this.getViewLifecycleOwner(), price -> bindGrossPrice(var12, price));
      this.getViewModel().getAmountPayableLive().observe(this.getViewLifecycleOwner(), price -> bindTotalPrice(var12, price));
      // Each amount update also reads the levy-ready flag and levy rate at that moment; both must already
      // hold values or checkNotNull throws.
      this.getViewModel().getAmountPayableLive().observe(this.getViewLifecycleOwner(), price -> bindEstimateWithVoucher(var12, instance, price));
      this.getViewModel().getTotalExcludeLevyLive().observe(this.getViewLifecycleOwner(), price -> bindTotalWithDiscount(var12, instance, price));
      // The voucher button is always enabled on this step.
      var12.setButtonEnable(true);
      final class UseVoucherListener extends Lambda implements Function0 {
        UseVoucherListener() {
          super(0);
        }

        public final void useVoucher() {
          HealthStep3Fragment.this.getViewModel().trackVoucherStep(HealthStep3Fragment.this.getProductType());
          // The 2 mask leaves the third argument at its default, so only false is passed
          // explicitly.
          HealthStep3Fragment.this.getViewModel().goToStep(OrderFragment.OrderStep.VoucherStep.INSTANCE);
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
        throw new UninitializedPropertyAccessException("binding");
      }

      // Proceeding is gated only on a valid address; an invalid tap does nothing here.
      var10000.productInfo.nextStepButton.setOnClickListener((v) -> onApplyClick(viewModel, instance, v));
  }

   /**
    * Static accessors let outside code reach the binding and view model; the binding may still be
    * null.
    */
   public static final FragmentOrderStep3HomeAssistantDataBinding getBinding(HealthStep3Fragment $this) {
      return $this.binding;
   }

   public static final OrderViewModel getViewModel(HealthStep3Fragment $this) {
      return $this.getViewModel();
   }

   private static final void applyLocalRegions(HealthStep3Fragment this$0, OrderOptions optionList) {
      FragmentOrderStep3HomeAssistantDataBinding var2 = this$0.binding;
      if (var2 == null) {
         throw new UninitializedPropertyAccessException("binding");
      }

      var2.addressForm.setLocalRegions(optionList.getLocalRegions());
   }

   /**
    * Throws if the levy-ready flag or levy rate has no value yet, even when the amount itself is non-null.
    */
   private static final void bindEstimateWithVoucher(PriceEstimateRow $this_apply, HealthStep3Fragment this$0, BigDecimal it) {
      PriceEstimateRow var10001 = $this_apply;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      Object var10002 = this$0.getViewModel().isLevyReady().getValue();
      Intrinsics.checkNotNull(var10002);
      boolean var2 = ((Boolean)var10002).booleanValue();
      var10002 = this$0.getViewModel().getLevyRateLive().getValue();
      Intrinsics.checkNotNull(var10002);
      ((PriceEstimateRow)var10001).setLevyPrice(it, var2, (String)var10002);
   }

   /**
    * Needs a save-card value before it can run.
    */
   private static final void bindTotalWithDiscount(PriceEstimateRow $this_apply, HealthStep3Fragment this$0, BigDecimal it) {
      PriceEstimateRow var10001 = $this_apply;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      Object var10002 = this$0.getViewModel().isLevyReady().getValue();
      Intrinsics.checkNotNull(var10002);
      ((PriceEstimateRow)var10001).setExcludeLevyPrice(it, (Boolean)var10002);
   }

   private static final void bindGrossPrice(PriceEstimateRow $this_apply, BigDecimal it) {
      PriceEstimateRow var10000 = $this_apply;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      ((PriceEstimateRow)var10000).setGrossPrice(it);
   }

   private static final void bindTotalPrice(PriceEstimateRow $this_apply, BigDecimal it) {
      PriceEstimateRow var10000 = $this_apply;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      ((PriceEstimateRow)var10000).setTotalPrice(it);
   }

   private static final void onApplyClick(HomeAssistantOrderViewModel $haViewModel, HealthStep3Fragment this$0, View it) {
      Intrinsics.checkNotNullParameter($haViewModel, "$haViewModel");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Tracking happens only on a valid tap, so a blocked tap records no applicant-step event.
      if ($haViewModel.hasValidAddress()) {
         this$0.getViewModel().trackApplicantStep(this$0.getProductType());
         (this$0.getViewModel()).goToNextStep();
      }
   }

   /**
    * The address view itself renders the boxed value, including an empty one.
    */
   private static final void bindApplicantAddress(HealthStep3Fragment this$0, ValueBox value) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      FragmentOrderStep3HomeAssistantDataBinding var2 = this$0.binding;
      if (var2 == null) {
         throw new UninitializedPropertyAccessException("binding");
      }

      var2.addressForm.bindAddress(value);
   }

   private static final void bindAddressInfo(HealthStep3Fragment this$0, AddressInformationView.ValidationError2 var1) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      FragmentOrderStep3HomeAssistantDataBinding var2 = this$0.binding;
      if (var2 == null) {
         throw new UninitializedPropertyAccessException("binding");
      }

      AddressInformationView var10000 = var2.addressForm;
      Intrinsics.checkNotNullExpressionValue(var1, "it");
      var10000.showValidationError(var1);
   }

   private static final void bindPlan(ProductInfoRow $this_apply, CoveragePlan it) {
      $this_apply.setPlan(it);
   }

   private static final void bindHasPlan(ProductInfoRow $this_apply, Boolean it) {
      ProductInfoRow var10000 = $this_apply;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      var10000.setPlanVisible(it);
   }

   /**
    * Back goes through the view model rather than the fragment back stack, so step order stays
    * with the view model.
    */
   @Override
   public void onBackPressed() {
      this.getViewModel().goBack();
   }
}
