/*
 * Drives the applicant step of a home-assistant order: it inflates the step's layout, then
 * onViewCreated wires view-model live data to the address form, the product row and the price row,
 * and wires widget callbacks back to the view model. The binding field is set in onCreateView and
 * read by every later callback, which throws UninitializedPropertyAccessException if it is still
 * null. The shared view model from getViewModel is cast to HomeAssistantOrderViewModel, so the
 * host must supply that type. onResume and onPause mark the step active or inactive, and the next
 * button advances only while hasValidAddress holds.
 */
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

public final class HealthStep3Fragment extends BaseOrderFragment {

  /**
   * Assigned only in onCreateView; each reader checks it for null and throws rather than touching
   * views before inflation.
   */
  private FragmentOrderStep3HomeAssistantDataBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated against the container for layout parameters but not attached to it, because the
    // fragment attaches the returned root itself.
    FragmentOrderStep3HomeAssistantDataBinding binding = FragmentOrderStep3HomeAssistantDataBinding.inflate(inflater, container, false);
    this.binding = binding;
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    // The step is flagged inactive before the base class pauses, and onResume flags it active
    // again before the base class resumes.
    getViewModel().setStepActive(OrderFragment.OrderStep.HomeAssistantStep.INSTANCE, false);
    super.onPause();
  }

  @Override
  public void onResume() {
    getViewModel().setStepActive(OrderFragment.OrderStep.HomeAssistantStep.INSTANCE, true);
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading starts before the observers below are registered, so some values may already be set
    // when they attach.
    getViewModel().loadData();
    // Throws ClassCastException if the shared view model is any other type; the result is captured
    // by the switch listener, the address listener and the click handler.
    final HomeAssistantOrderViewModel viewModel = (HomeAssistantOrderViewModel) getViewModel();
    // Captured by the lambdas below so the static helpers can reach this fragment's binding.
    final HealthStep3Fragment instance = this;
    // Hides the applicant address while the switch says it matches the mailing address.
    final class SameAddressListener extends Lambda implements Function1 {
      SameAddressListener() {
        super(1);
      }

      /**
       * A checked switch hides the address form, and unchecked shows it.
       */
      public final void onChanged(boolean it) {
        FragmentOrderStep3HomeAssistantDataBinding binding = HealthStep3Fragment.this.binding;
        if (binding == null) {
          throw new UninitializedPropertyAccessException("binding");
        }
        AddressInformationView addressForm = binding.addressForm;
        int visibility = View.VISIBLE;
        if (it) {
          visibility = View.GONE;
        }
        addressForm.setVisibility(visibility);
        viewModel.setUseCustomAddress(it);
      }

      @Override
      public Object invoke(Object checked) {
        // Unboxes the argument, so a null would throw NullPointerException before onChanged runs.
        this.onChanged(((Boolean)checked).booleanValue());
        return Unit.INSTANCE;
      }
    }
    // Typed as Function1 so the same instance can be registered on the switch and also called
    // directly below to apply the starting state.
    final Function1<Boolean, Unit> mailingListener = new SameAddressListener();
    // Each new set of order options replaces the region choices offered by the address form.
    this.getViewModel().getOrderOptions().observe(this.getViewLifecycleOwner(), options -> applyLocalRegions(instance, options));
      FragmentOrderStep3HomeAssistantDataBinding binding = this.binding;
      if (binding == null) {
        throw new UninitializedPropertyAccessException("binding");
      }
      SwitchField sameAsMailingSwitch = binding.sameAsMailingAddressSwitch;
      sameAsMailingSwitch.setLabel(R.string.order_step3_same_as_mailing_address);
      // The switch starts from the view model's stored flag rather than a fixed default, so a
      // recreated view shows the stored choice.
      sameAsMailingSwitch.setDefaultValue(Boolean.valueOf(viewModel.isUseCustomAddress()));
      sameAsMailingSwitch.setOnCheckedChangedListener((Function1)mailingListener);
      // Calling the listener once by hand applies the matching form visibility at setup and writes
      // the same flag back without waiting for a toggle. Example: a stored true hides the address
      // form immediately.
      mailingListener.invoke(viewModel.isUseCustomAddress());
      // Address value and validation error flow from the view model into the form; edits flow back
      // through MailingAddressListener below, keeping the form two-way.
      viewModel.getAddressState().getValueLive().observe(getViewLifecycleOwner(), value -> bindApplicantAddress(instance, value));
      viewModel.getAddressState().getValidationLive().observe(getViewLifecycleOwner(), error -> bindAddressInfo(instance, error));
      binding = this.binding;
      if (binding == null) {
        throw new UninitializedPropertyAccessException("binding");
      }

      AddressInformationView addressForm = binding.addressForm;
      addressForm.setTitle(R.string.order_step3_applicant_address);
      // Each edit in the form becomes setServiceAddress on the view model; a null box fails that
      // listener's non-null check.
      addressForm.setOnAddressChangedListener((Function1< ? super ValueBox<AddressInformationView.AddressData>, Unit>)(new MailingAddressListener(viewModel)));
      binding = this.binding;
      if (binding == null) {
        throw new UninitializedPropertyAccessException("binding");
      }
      ProductInfoRow productInfoRow = binding.productInfo.productInfoRow;
      // The product name is read once here and not observed, so a name set later does not reach
      // this row; a missing value passes null.
      productInfoRow.setProductName(this.getViewModel().getNameLive().getValue());
      // Plan and multiple-plan visibility are observed, so the row follows plan changes;
      // bindHasPlan throws on a null flag.
      this.getViewModel().getSelectedPlanLive().observe(this.getViewLifecycleOwner(), plan -> bindPlan(productInfoRow, plan));
      this.getViewModel().getHasMultiplePlans().observe(this.getViewLifecycleOwner(), visible -> bindHasPlan(productInfoRow, visible));
      binding = this.binding;
      if (binding == null) {
        throw new UninitializedPropertyAccessException("binding");
      }

      PriceEstimateRow priceEstimateRow = binding.productInfo.priceEstimateRow;
      // Sets the price row to its extra-info form for this product type before any price arrives.
      priceEstimateRow.setOrderType(this.getProductType(), com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow.InfoStep.ExtraInfo);
      this.getViewModel().getGrossPremiumLive().observe(this.getViewLifecycleOwner(), price -> bindGrossPrice(priceEstimateRow, price));
      // Here the total price follows the amount payable; the same stream also feeds the voucher
      // estimate through the next observer.
      this.getViewModel().getAmountPayableLive().observe(this.getViewLifecycleOwner(), price -> bindTotalPrice(priceEstimateRow, price));
      // Each amount update also reads the levy-ready flag and levy rate at that moment; both must already
      // hold values or checkNotNull throws.
      this.getViewModel().getAmountPayableLive().observe(this.getViewLifecycleOwner(), price -> bindEstimateWithVoucher(priceEstimateRow, instance, price));
      this.getViewModel().getTotalExcludeLevyLive().observe(this.getViewLifecycleOwner(), price -> bindTotalWithDiscount(priceEstimateRow, instance, price));
      // The voucher button is enabled unconditionally at setup.
      priceEstimateRow.setButtonEnable(true);
      // Records the voucher step for this product type before jumping to it, so tracking comes
      // before navigation.
      final class UseVoucherListener extends Lambda implements Function0 {
        UseVoucherListener() {
          super(0);
        }

        public final void useVoucher() {
          HealthStep3Fragment.this.getViewModel().trackVoucherStep(HealthStep3Fragment.this.getProductType());
          HealthStep3Fragment.this.getViewModel().goToStep(OrderFragment.OrderStep.VoucherStep.INSTANCE);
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
        throw new UninitializedPropertyAccessException("binding");
      }

      // The next button goes through onApplyClick, which checks the address before moving on.
      binding.productInfo.nextStepButton.setOnClickListener((v) -> onApplyClick(viewModel, instance, v));
  }

   /**
    * Static accessor for the private binding; returns null if called before onCreateView.
    */
   public static final FragmentOrderStep3HomeAssistantDataBinding getBinding(HealthStep3Fragment $this) {
      return $this.binding;
   }

   /**
    * Static accessor that lets code outside the instance reach the shared order view model.
    */
   public static final OrderViewModel getViewModel(HealthStep3Fragment $this) {
      return $this.getViewModel();
   }

   /**
    * Passes the latest option list's local regions to the address form; throws if the view is not
    * yet inflated.
    */
   private static final void applyLocalRegions(HealthStep3Fragment fragment, OrderOptions optionList) {
      FragmentOrderStep3HomeAssistantDataBinding binding = fragment.binding;
      if (binding == null) {
         throw new UninitializedPropertyAccessException("binding");
      }

      binding.addressForm.setLocalRegions(optionList.getLocalRegions());
   }

   /**
    * Throws if the levy-ready flag or levy rate has no value yet, even when the amount itself is non-null.
    */
   private static final void bindEstimateWithVoucher(PriceEstimateRow row, HealthStep3Fragment fragment, BigDecimal it) {
      // A null amount fails here, before either levy value is read.
      Intrinsics.checkNotNullExpressionValue(it, "it");
      Object value = fragment.getViewModel().isLevyReady().getValue();
      Intrinsics.checkNotNull(value);
      boolean levyReady = ((Boolean)value).booleanValue();
      value = fragment.getViewModel().getLevyRateLive().getValue();
      Intrinsics.checkNotNull(value);
      // Amount, flag and rate from this same update are handed to the row in one call.
      row.setLevyPrice(it, levyReady, (String)value);
   }

   /**
    * Throws if the levy-ready flag has no value yet.
    */
   private static final void bindTotalWithDiscount(PriceEstimateRow row, HealthStep3Fragment fragment, BigDecimal it) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      Object levyReady = fragment.getViewModel().isLevyReady().getValue();
      Intrinsics.checkNotNull(levyReady);
      row.setExcludeLevyPrice(it, (Boolean)levyReady);
   }

   /**
    * Rejects a null gross premium before the row sees it.
    */
   private static final void bindGrossPrice(PriceEstimateRow row, BigDecimal it) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      row.setGrossPrice(it);
   }

   /**
    * Rejects a null total before the row sees it.
    */
   private static final void bindTotalPrice(PriceEstimateRow row, BigDecimal it) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      row.setTotalPrice(it);
   }

   /**
    * Advances only when hasValidAddress is true, recording the applicant step first; with an
    * invalid address the click does nothing here.
    */
   private static final void onApplyClick(HomeAssistantOrderViewModel $haViewModel, HealthStep3Fragment fragment, View it) {
      Intrinsics.checkNotNullParameter($haViewModel, "$haViewModel");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if ($haViewModel.hasValidAddress()) {
         fragment.getViewModel().trackApplicantStep(fragment.getProductType());
         fragment.getViewModel().goToNextStep();
      }
   }

   private static final void bindApplicantAddress(HealthStep3Fragment fragment, ValueBox value) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      FragmentOrderStep3HomeAssistantDataBinding binding = fragment.binding;
      if (binding == null) {
         throw new UninitializedPropertyAccessException("binding");
      }

      binding.addressForm.bindAddress(value);
   }

   private static final void bindAddressInfo(HealthStep3Fragment fragment, AddressInformationView.ValidationError error) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      FragmentOrderStep3HomeAssistantDataBinding binding = fragment.binding;
      if (binding == null) {
         throw new UninitializedPropertyAccessException("binding");
      }

      AddressInformationView addressForm = binding.addressForm;
      // A null validation error fails this check before the form is touched.
      Intrinsics.checkNotNullExpressionValue(error, "it");
      addressForm.showValidationError(error);
   }

   private static final void bindPlan(ProductInfoRow row, CoveragePlan it) {
      // Passes the plan through unchecked, so a null plan reaches the row.
      row.setPlan(it);
   }

   private static final void bindHasPlan(ProductInfoRow row, Boolean it) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // A null flag fails the check; otherwise the flag is handed to setPlanVisible.
      row.setPlanVisible(it);
   }

   @Override
   public void onBackPressed() {
      // Back navigation is handed to the view model's goBack without calling the base class.
      this.getViewModel().goBack();
   }
}
