/*
 * Sends home-content insurance checkout requests for quotes, underwriting, order verification,
 * marketing-program lookup and order creation. Order creation, underwriting and verification each
 * build a HomeContentProperty from the ground-floor flag, building age and address, replacing a
 * missing address with a fallback OrderAddress. They also send voucher numbers instead of Voucher
 * objects. Every repository call switches to the main thread, and on error it invokes the caller's
 * callback with null. Only order creation also records the error to Crashlytics.
 */
package app.order;

import android.annotation.SuppressLint;

import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.PaymentInfoKt;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.order.OrderAddress;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderDetail;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderInfo;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentProperty;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentVerifyOrderDetail;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;

import org.threeten.bp.LocalDate;

import app.event.ValueBox;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.state.MarketingProgramOutcome;

import app.checkout.PaymentState;

import repository.HomeContentOrderRepository;
import repository.OrderRepository;

import app.settings.SettingRepository;

import app.token.TokenRepository;

import app.filepicker.ListUtilsKt;

/**
 * No Disposable is kept, so requests run to completion or error without this class cancelling
 * them.
 */
@SuppressLint("CheckResult")
public final class HomeContentOrderService extends BaseOrderService implements VoucherVerifier {

   /**
    * Every verifyVouchers call is forwarded here unchanged.
    */
   private final VoucherVerifier voucherVerifyOrderService;
   private final HomeContentOrderRepository homeContentOrderRepo;
   /**
    * Read only when an order response is mapped, to tell whether an access token is present.
    */
   private final TokenRepository tokenRepo;

   public HomeContentOrderService(
         SettingRepository settingRepo,
         OrderRepository orderRepo,
         VoucherVerifier voucherVerifyOrderService,
         HomeContentOrderRepository homeContentOrderRepo,
         TokenRepository tokenRepo
   ) {
      super(settingRepo, orderRepo, tokenRepo);
      Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
      Intrinsics.checkNotNullParameter(orderRepo, "orderRepo");
      Intrinsics.checkNotNullParameter(voucherVerifyOrderService, "voucherVerifyOrderService");
      Intrinsics.checkNotNullParameter(homeContentOrderRepo, "homeContentOrderRepo");
      Intrinsics.checkNotNullParameter(tokenRepo, "tokenRepo");
      this.voucherVerifyOrderService = voucherVerifyOrderService;
      this.homeContentOrderRepo = homeContentOrderRepo;
      this.tokenRepo = tokenRepo;
   }

   /**
    * addressInfo and paymentInfo's derived fields may be null. buildingAge and groundFloor must be
    * non-null boxes, but the values inside them are passed through as they are, nulls included.
    */
   public final void submitOrder(
         String verifyCode,
         PolicyHolder policyHolder,
         ValueBox<AddressInformationView.AddressData> addressInfo,
         ValueBox<Integer> buildingAge,
         ValueBox<Boolean> groundFloor,
         HomeContentOrderInfo orderInfo,
         Set<Voucher> vouchers,
         MarketingConsent marketingConsent,
         Underwrite underWrite,
         PaymentInfo paymentInfo,
         MarketingPromotion marketingPromotion,
         String programCode,
         Function1<? super PaymentResult, Unit> result
   ) {
      Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
      Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
      Intrinsics.checkNotNullParameter(buildingAge, "buildingAge");
      Intrinsics.checkNotNullParameter(groundFloor, "groundFloor");
      Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
      Intrinsics.checkNotNullParameter(vouchers, "vouchers");
      Intrinsics.checkNotNullParameter(underWrite, "underWrite");
      Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
      Intrinsics.checkNotNullParameter(result, "result");

      // Fall back to an empty address when none was entered.
      AddressInformationView.AddressData addressData;
      OrderAddress address;
      // The fallback is taken when the box is null, when it holds no value, or when toOrderAddress
      // returns null. The short-circuit assignments make sure each step runs only if the previous
      // one gave a value.
      if (addressInfo == null || (addressData = addressInfo.getValue()) == null || (address = addressData.toOrderAddress()) == null) {
         address = new OrderAddress(null, null, null, null, null, 31, null);
      }
      // Unlike the accident service, the number list is not passed through nullIfEmpty here. That
      // happens inline when the detail is built.
      final ArrayList voucherList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
      final Iterator<Voucher> voucherIterator = vouchers.iterator();
      while (voucherIterator.hasNext()) {
         voucherList.add(voucherIterator.next().getVoucherNo());
      }

      // The third HomeContentProperty argument is true only when the addressInfo box itself is
      // null. A box that holds no value still sends false, together with the fallback address.
      homeContentOrderRepo
            .createHomeContentOrder(new HomeContentOrderRequest(
                  verifyCode,
                  new HomeContentOrderDetail(
                        policyHolder,
                        new HomeContentProperty(
                              groundFloor.getValue(),
                              buildingAge.getValue(),
                              addressInfo == null,
                              address
                        ),
                        orderInfo,
                        ListUtilsKt.nullIfEmpty(voucherList)
                  ),
                  marketingConsent,
                  underWrite,
                  PaymentInfoKt.normalizeCardNumber(paymentInfo),
                  (programCode == null || programCode.length() == 0) ? null : new MarketingProgramCode(programCode),
                  marketingPromotion
            ))
            .observeOn(AndroidSchedulers.mainThread())
            .map(response -> mapOrderResponse(this, response))
            .subscribe(
                  r -> postOrderResult(result, r),
                  e -> reportErrorToResult(result, e)
            );
   }

   /**
    * The quote request carries only orderInfo. Success or null is delivered on the main thread.
    */
   public final void fetchQuote(HomeContentOrderInfo orderInfo, Function1<? super QuoteOutcome, Unit> result) {
      Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
      Intrinsics.checkNotNullParameter(result, "result");

      homeContentOrderRepo.fetchQuote(new HomeContentQuoteRequest(orderInfo))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                  r -> postQuoteResult(result, r),
                  e -> postQuoteError(result, e)
            );
   }

   /**
    * Builds the same property and detail as submitOrder, without payment info. The ready-made,
    * possibly null MarketingProgramCode is sent as given.
    */
   public final void submitUnderwrite(
         String verifyCode,
         PolicyHolder policyHolder,
         ValueBox<AddressInformationView.AddressData> addressInfo,
         ValueBox<Integer> buildingAge,
         ValueBox<Boolean> groundFloor,
         HomeContentOrderInfo orderInfo,
         Set<Voucher> vouchers,
         MarketingConsent marketingConsent,
         Underwrite underWrite,
         MarketingPromotion marketingPromotion,
         MarketingProgramCode marketingProgramCode,
         Function1<? super UnderwriteResponse, Unit> result
   ) {
      Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
      Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
      Intrinsics.checkNotNullParameter(buildingAge, "buildingAge");
      Intrinsics.checkNotNullParameter(groundFloor, "groundFloor");
      Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
      Intrinsics.checkNotNullParameter(vouchers, "vouchers");
      Intrinsics.checkNotNullParameter(underWrite, "underWrite");
      Intrinsics.checkNotNullParameter(result, "result");

      AddressInformationView.AddressData addressData;
      OrderAddress address;
      if (addressInfo == null || (addressData = addressInfo.getValue()) == null || (address = addressData.toOrderAddress()) == null) {
         address = new OrderAddress(null, null, null, null, null, 31, null);
      }
      final ArrayList voucherList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
      final Iterator<Voucher> voucherIterator = vouchers.iterator();
      while (voucherIterator.hasNext()) {
         voucherList.add(voucherIterator.next().getVoucherNo());
      }

      homeContentOrderRepo.underwrite(new HomeContentUnderwriteRequest(
            verifyCode,
            new HomeContentOrderDetail(
                  policyHolder,
                  new HomeContentProperty(
                        groundFloor.getValue(),
                        buildingAge.getValue(),
                        addressInfo == null,
                        address
                  ),
                  orderInfo,
                  ListUtilsKt.nullIfEmpty(voucherList)
            ),
            marketingConsent,
            underWrite,
            marketingPromotion,
            marketingProgramCode
      ))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                  r -> postUnderwriteResult(result, r),
                  e -> postUnderwriteError(result, e)
            );
   }

   /**
    * The code is wrapped even when empty, because only null is rejected here.
    */
   public final void fetchMarketingProgram(String programCode, Function1<? super MarketingProgramOutcome, Unit> result) {
      Intrinsics.checkNotNullParameter(programCode, "programCode");
      Intrinsics.checkNotNullParameter(result, "result");

      homeContentOrderRepo.fetchMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                  r -> postMarketingProgramResult(result, r),
                  e -> postMarketingProgramError(result, e)
            );
   }

   /**
    * Builds the same property as the order methods, but this detail type is
    * HomeContentVerifyOrderDetail, and the verify request carries no verifyCode, consent or
    * underwrite data.
    */
   public final void verifyOrder(
         HomeContentOrderInfo orderInfo,
         PolicyHolder policyHolder,
         ValueBox<AddressInformationView.AddressData> addressInfo,
         ValueBox<Integer> buildingAge,
         ValueBox<Boolean> groundFloor,
         Set<Voucher> vouchers,
         String programCode,
         Function1<? super CheckoutResult, Unit> result
   ) {
      Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
      Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
      Intrinsics.checkNotNullParameter(buildingAge, "buildingAge");
      Intrinsics.checkNotNullParameter(groundFloor, "groundFloor");
      Intrinsics.checkNotNullParameter(vouchers, "vouchers");
      Intrinsics.checkNotNullParameter(result, "result");
      AddressInformationView.AddressData addressData;
      OrderAddress address;
      if (addressInfo == null || (addressData = addressInfo.getValue()) == null || (address = addressData.toOrderAddress()) == null) {
         address = new OrderAddress(null, null, null, null, null, 31, null);
      }
      final ArrayList voucherList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
      final Iterator<Voucher> voucherIterator = vouchers.iterator();
      while (voucherIterator.hasNext()) {
         voucherList.add(voucherIterator.next().getVoucherNo());
      }
      homeContentOrderRepo.verifyOrder(new HomeContentVerifyRequest(
            new HomeContentVerifyOrderDetail(
                  policyHolder,
                  new HomeContentProperty(
                        groundFloor.getValue(),
                        buildingAge.getValue(),
                        addressInfo == null,
                        address
                  ),
                  orderInfo,
                  ListUtilsKt.nullIfEmpty(voucherList)
            ),
            (programCode == null || programCode.length() == 0) ? null : new MarketingProgramCode(programCode))
      )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                  r -> postVerifyResult(result, r),
                  e -> postVerifyError(result, e)
            );
   }

   @Override // app.order.VoucherVerifier
   public void verifyVouchers(
         List<Voucher> vouchers,
         ValueBox<LocalDate> valueBox,
         ValueBox<String> valueBox2,
         Function1<? super PaymentState, Unit> result
   ) {
      Intrinsics.checkNotNullParameter(vouchers, "vouchers");
      Intrinsics.checkNotNullParameter(result, "result");
      // Passes all arguments on to the delegate as they are, including null date or string boxes.
      voucherVerifyOrderService.verifyVouchers(vouchers, valueBox, valueBox2, result);
   }

   /**
    * Tells fromResponse whether the token repository holds a non-null access token at the moment
    * the response is mapped.
    */
   private static final PaymentResult mapOrderResponse(HomeContentOrderService service, OrderOutcome orderOutcome) {
      Intrinsics.checkNotNullParameter(service, "this$0");
      Intrinsics.checkNotNullParameter(orderOutcome, "it");
      return PaymentResult.Companion.fromResponse(
            orderOutcome,
            service.tokenRepo.getAccessToken().getValue() != null
      );
   }

   private static final void postVerifyResult(Function1 result, CheckoutResult checkoutResult) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(checkoutResult);
   }

   /**
    * Failed verification turns into a null CheckoutResult. The throwable is neither logged nor
    * recorded.
    */
   private static final void postVerifyError(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke((CheckoutResult) null);
   }

   private static final void postOrderResult(Function1 result, PaymentResult paymentResult) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(paymentResult);
   }

   /**
    * Only this error path records to Crashlytics before passing null to the order callback.
    */
   private static final void reportErrorToResult(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      FirebaseCrashlytics.getInstance().recordException(throwable);
      result.invoke((PaymentResult) null);
   }

   private static final void postQuoteResult(Function1 result, QuoteOutcome quoteOutcome) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(quoteOutcome);
   }

   /**
    * Quote, underwrite and marketing-program errors all reach their callbacks as null, with the
    * cause dropped.
    */
   private static final void postQuoteError(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke((QuoteOutcome) null);
   }

   private static final void postUnderwriteResult(Function1 result, UnderwriteResponse underwriteResponse) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(underwriteResponse);
   }

   private static final void postUnderwriteError(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke((UnderwriteResponse) null);
   }

   private static final void postMarketingProgramResult(Function1 result, MarketingProgramOutcome marketingProgramOutcome) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(marketingProgramOutcome);
   }

   private static final void postMarketingProgramError(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke((MarketingProgramOutcome) null);
   }
}
