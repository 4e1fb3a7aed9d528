/*
 * Sends accident-insurance checkout requests for quotes, underwriting, order verification,
 * marketing-program lookup and order creation. Each public method checks its arguments, turns form
 * data into request models, calls AccidentOrderRepository, switches to the Android main thread and
 * passes the outcome to the caller's callback. Every error path invokes the callback with null, so
 * callers must treat null as failure. Only order creation also records its error to Firebase
 * Crashlytics and maps the response using the token repository's current access token. Voucher
 * checks are passed on to another VoucherVerifier.
 */
package app.order;

import android.annotation.SuppressLint;

import order.checkout.ApplicantMapperKt;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.PaymentInfoKt;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.info.Occupation;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderDetail;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderInfo;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderQuoteRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderVerifyRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentVerifyOrderDetail;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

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

import repository.AccidentOrderRepository;
import repository.OrderRepository;

import app.settings.SettingRepository;

import app.token.TokenRepository;

import order.step3.ApplicantFragment;
import order.step3.ChildFriendInfoFragment;

import app.filepicker.ListUtilsKt;

import app.validation3.ValidatedField;

/**
 * Each subscribe call returns a Disposable that this class drops, so the class itself never
 * cancels a request once it has started. The CheckResult lint warning about the ignored return
 * value is suppressed for that reason.
 */
@SuppressLint("CheckResult")
public final class AccidentOrderService extends BaseOrderService implements VoucherVerifier {

   /**
    * Receives every verifyVouchers call unchanged. This class adds no voucher logic of its own.
    */
   private final VoucherVerifier voucherVerifyOrderService;
   private final AccidentOrderRepository accidentOrderRepo;
   /**
    * The base class also receives this repository. Here it is read only in mapOrderResponse, when
    * the order response is converted.
    */
   private final TokenRepository tokenRepo;

   public AccidentOrderService(
         SettingRepository settingRepo,
         OrderRepository orderRepo,
         VoucherVerifier voucherVerifyOrderService,
         AccidentOrderRepository accidentOrderRepo,
         TokenRepository tokenRepo
   ) {
      // Java requires the super call to come first, so the base constructor gets the repositories
      // before the null checks below run.
      super(settingRepo, orderRepo, tokenRepo);
      Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
      Intrinsics.checkNotNullParameter(orderRepo, "orderRepo");
      Intrinsics.checkNotNullParameter(voucherVerifyOrderService, "voucherVerifyOrderService");
      Intrinsics.checkNotNullParameter(accidentOrderRepo, "accidentOrderRepo");
      Intrinsics.checkNotNullParameter(tokenRepo, "tokenRepo");
      this.voucherVerifyOrderService = voucherVerifyOrderService;
      this.accidentOrderRepo = accidentOrderRepo;
      this.tokenRepo = tokenRepo;
   }


   /**
    * Builds an AccidentOrderDetail from the form data, builds an AccidentOrderRequest with the
    * normalised payment info and optional program code, and posts the mapped PaymentResult to
    * result on the main thread. insured, occupationCode, marketingConsent, promotion and
    * programCode are not null-checked and may arrive as null.
    */
   public final void submitOrder(
         String verifyCode,
         PolicyHolder policyHolder,
         Person insured,
         List<ChildFriendInfoFragment.FormData> children,
         String policyHolderOccupation,
         String occupationCode,
         AccidentOrderInfo orderInfo,
         Set<Voucher> vouchers,
         MarketingConsent marketingConsent,
         Underwrite underWrite,
         PaymentInfo paymentInfo,
         MarketingPromotion promotion,
         String programCode,
         Function1<? super PaymentResult, Unit> result
   ) {
      Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
      Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
      Intrinsics.checkNotNullParameter(children, "children");
      Intrinsics.checkNotNullParameter(policyHolderOccupation, "policyHolderOccupation");
      Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
      Intrinsics.checkNotNullParameter(vouchers, "vouchers");
      Intrinsics.checkNotNullParameter(underWrite, "underWrite");
      Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
      Intrinsics.checkNotNullParameter(result, "result");

      // Convert children list to API models.
      final ArrayList childList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
      // The list was presized with collectionSizeOrDefault, which returns the list's own size, so
      // it never grows while children are added. The converted Person values keep the order of the
      // input list.
      final Iterator<ChildFriendInfoFragment.FormData> childIterator = children.iterator();
      while (childIterator.hasNext()) {
         childList.add(childIterator.next().toPerson());
      }
      final List<Person> nullIfEmpty = ListUtilsKt.nullIfEmpty(childList);

      // Convert vouchers to api models
      final ArrayList voucherList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
      // Only each voucher's number goes into the request, in the set's iteration order. The
      // Voucher objects themselves are not sent.
      final Iterator<Voucher> voucherIterator = vouchers.iterator();
      while (voucherIterator.hasNext()) {
         voucherList.add(voucherIterator.next().getVoucherNo());
      }
      final List nullIfEmpty1 = ListUtilsKt.nullIfEmpty(voucherList);

      // The constructor arguments are positional, so the order here must match
      // AccidentOrderDetail. The insured person comes second and the children list third.
      final AccidentOrderDetail accidentOrderDetail = new AccidentOrderDetail(
            policyHolder,
            insured,
            nullIfEmpty,
            policyHolderOccupation,
            occupationCode,
            orderInfo,
            nullIfEmpty1
      );

      // The request receives the result of normalizeCardNumber, not the paymentInfo argument as
      // passed in.
      final PaymentInfo normalizeCardNumber = PaymentInfoKt.normalizeCardNumber(paymentInfo);

      //Create marketing program code if any.
      final boolean isNullOrEmpty = programCode == null || programCode.length() == 0;
      // Both null and an empty string mean no program. For example, "" gives null here, while "A1"
      // is wrapped as MarketingProgramCode("A1").
      final MarketingProgramCode marketingProgramCode = isNullOrEmpty ? null : new MarketingProgramCode(programCode);

      // observeOn comes before map, so the response mapping and both callbacks run on the main
      // thread. An error from the repository or from mapOrderResponse reaches reportErrorToResult.
      accidentOrderRepo
            .createAccidentOrder(new AccidentOrderRequest(
                  verifyCode, accidentOrderDetail, marketingConsent, underWrite, normalizeCardNumber, marketingProgramCode, promotion
            ))
            .observeOn(AndroidSchedulers.mainThread())
            .map(response -> AccidentOrderService.mapOrderResponse(this, response))
            .subscribe(r -> AccidentOrderService.postOrderResult(result, r), e -> AccidentOrderService.reportErrorToResult(result, e));
   }

   /**
    * flag and number are copied into the quote request without any change. A failed quote gives
    * result a null QuoteOutcome.
    */
   public final void fetchQuote(AccidentOrderInfo orderInfo, boolean flag, int number, Function1<? super QuoteOutcome, Unit> result) {
      Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
      Intrinsics.checkNotNullParameter(result, "result");

      accidentOrderRepo.fetchQuote(new AccidentOrderQuoteRequest(orderInfo, flag, number))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(r -> AccidentOrderService.postQuoteResult(result, r), e -> AccidentOrderService.postQuoteError(result, e));
   }

   /**
    * Builds the same detail as submitOrder but takes no payment info. It also takes the program
    * code as a ready-made MarketingProgramCode, which may be null, so empty-string filtering is up
    * to the caller.
    */
   public final void submitUnderwrite(
         String verifyCode,
         PolicyHolder policyHolder,
         Person person,
         List<ChildFriendInfoFragment.FormData> children,
         String policyHolderOccupation,
         String occupationCode,
         AccidentOrderInfo orderInfo,
         Set<Voucher> vouchers,
         MarketingConsent marketingConsent,
         Underwrite underWrite,
         MarketingPromotion promotion,
         MarketingProgramCode marketingProgramCode,
         Function1<? super UnderwriteResponse, Unit> result
   ) {
      Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
      Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
      Intrinsics.checkNotNullParameter(children, "children");
      Intrinsics.checkNotNullParameter(policyHolderOccupation, "policyHolderOccupation");
      Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
      Intrinsics.checkNotNullParameter(vouchers, "vouchers");
      Intrinsics.checkNotNullParameter(underWrite, "underWrite");
      Intrinsics.checkNotNullParameter(result, "result");

      final ArrayList childList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
      final Iterator<ChildFriendInfoFragment.FormData> childIterator = children.iterator();
      while (childIterator.hasNext()) {
         childList.add(childIterator.next().toPerson());
      }
      final List<Person> nullIfEmpty = ListUtilsKt.nullIfEmpty(childList);
      final ArrayList voucherList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
      final Iterator<Voucher> voucherIterator = vouchers.iterator();
      while (voucherIterator.hasNext()) {
         voucherList.add(voucherIterator.next().getVoucherNo());
      }
      final List nullIfEmpty1 = ListUtilsKt.nullIfEmpty(voucherList);

      final AccidentOrderDetail accidentOrderDetail = new AccidentOrderDetail(
            policyHolder, person, nullIfEmpty, policyHolderOccupation, occupationCode, orderInfo, nullIfEmpty1
      );

      accidentOrderRepo.underwrite(new AccidentOrderUnderwriteRequest(
            verifyCode, accidentOrderDetail, marketingConsent, underWrite, promotion, marketingProgramCode
      ))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(r -> postUnderwriteResult(result, r), e -> postUnderwriteError(result, e));
   }

   /**
    * programCode must not be null. Unlike the other methods it is not checked for emptiness, so ""
    * is wrapped and sent as it is.
    */
   public final void fetchMarketingProgram(String programCode, Function1<? super MarketingProgramOutcome, Unit> result) {
      Intrinsics.checkNotNullParameter(programCode, "programCode");
      Intrinsics.checkNotNullParameter(result, "result");

      accidentOrderRepo.fetchMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(r -> postMarketingProgramResult(result, r), e -> postMarketingProgramError(result, e));
   }

   /**
    * Here the form data arrives in ValueBox wrappers. The insured person and the occupation code
    * both come from the applicant box, and a null applicant leaves both of them null.
    */
   public final void verifyOrder(
         AccidentOrderInfo orderInfo,
         PolicyHolder policyHolder,
         String policyHolderOccupation,
         ValueBox<ApplicantFragment.ApplicantFormState> applicant,
         List<ValueBox<ChildFriendInfoFragment.FormData>> children,
         Set<Voucher> vouchers,
         String programCode,
         Function1<? super CheckoutResult, Unit> result
   ) {
      Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
      Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
      Intrinsics.checkNotNullParameter(policyHolderOccupation, "policyHolderOccupation");
      Intrinsics.checkNotNullParameter(children, "children");
      Intrinsics.checkNotNullParameter(vouchers, "vouchers");
      Intrinsics.checkNotNullParameter(result, "result");
      // With a null applicant the verify detail receives a null person.
      final Person person = (applicant == null) ? null : ApplicantMapperKt.toPerson(applicant);
      final ArrayList childList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
      final Iterator<ValueBox<ChildFriendInfoFragment.FormData>> childIterator = children.iterator();
      while (childIterator.hasNext()) {
         // Each child box is unwrapped with getValue before conversion, so every element of
         // children must hold a value for toPerson to be called on it.
         childList.add(childIterator.next().getValue().toPerson());
      }
      final List<Person> nullIfEmpty = ListUtilsKt.nullIfEmpty(childList);
      final ArrayList voucherList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
      final Iterator<Voucher> voucherIterator = vouchers.iterator();
      while (voucherIterator.hasNext()) {
         voucherList.add(voucherIterator.next().getVoucherNo());
      }
      final List nullIfEmpty1 = ListUtilsKt.nullIfEmpty(voucherList);
      final boolean isNullOrEmpty = programCode == null || programCode.length() == 0;
      // The code is read through four nullable layers: applicant box, form state, occupation
      // field, and the inner ValueBox holding the Occupation. A null at any layer leaves
      // occupationCode null, and the request still goes out.
      String occupationCode = null;
      if (applicant != null) {
         ApplicantFragment.ApplicantFormState formState = applicant.getValue();
         if (formState != null) {
            ValidatedField occupation = formState.getOccupation();
            if (occupation != null) {
               ValueBox box = (ValueBox) occupation.getValue();
               if (box != null) {
                  Occupation occupation2 = (Occupation) box.getValue();
                  if (occupation2 != null) {
                     occupationCode = occupation2.getCode();
                  }
               }
            }
         }
      }

      // policyHolderOccupation comes from the caller, while occupationCode comes from the
      // applicant's own form state. The two can therefore differ.
      AccidentVerifyOrderDetail accidentVerifyOrderDetail = new AccidentVerifyOrderDetail(
            policyHolder, person, nullIfEmpty, policyHolderOccupation, occupationCode, orderInfo, nullIfEmpty1
      );
      MarketingProgramCode marketingProgramCode = isNullOrEmpty ? null : new MarketingProgramCode(programCode);
      AccidentOrderVerifyRequest accidentOrderVerifyRequest = new AccidentOrderVerifyRequest(accidentVerifyOrderDetail, marketingProgramCode);
      accidentOrderRepo.verifyOrder(accidentOrderVerifyRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(r -> AccidentOrderService.postVerifyResult(result, r), e -> AccidentOrderService.postVerifyError(result, e));
   }

   /**
    * Passes all four arguments, nulls included, to the delegate. Only vouchers and result are
    * null-checked here.
    */
   @Override // app.order.VoucherVerifier
   public void verifyVouchers(List<Voucher> vouchers, ValueBox<LocalDate> valueBox, ValueBox<String> valueBox3, Function1<? super PaymentState, Unit> result) {
      Intrinsics.checkNotNullParameter(vouchers, "vouchers");
      Intrinsics.checkNotNullParameter(result, "result");
      this.voucherVerifyOrderService.verifyVouchers(vouchers, valueBox, valueBox3, result);
   }

   /**
    * Handles errors for order creation only. It records the throwable in Crashlytics and then
    * invokes result with null, so the callback fires even on failure.
    */
   private static final void reportErrorToResult(Function1 result, Throwable e) {
      Intrinsics.checkNotNullParameter(result, "$result");
      FirebaseCrashlytics.getInstance().recordException(e);
      result.invoke(null);
   }

   /**
    * Alongside the response, fromResponse gets whether the token repository currently holds a
    * non-null access token. This is read on the main thread at the moment the response arrives.
    */
   private static final PaymentResult mapOrderResponse(AccidentOrderService service, OrderOutcome response) {
      Intrinsics.checkNotNullParameter(service, "this$0");
      Intrinsics.checkNotNullParameter(response, "it");
      return PaymentResult.Companion.fromResponse(
            response,
            service.tokenRepo.getAccessToken().getValue() != null
      );
   }

   private static final void postOrderResult(Function1 result, PaymentResult paymentResult) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(paymentResult);
   }

   private static final void postQuoteResult(Function1 result, QuoteOutcome quoteOutcome) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(quoteOutcome);
   }

   /**
    * Like the other error handlers after it, this drops the throwable without logging it and
    * signals failure to the callback only as a null value.
    */
   private static final void postQuoteError(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(null);
   }

   private static final void postUnderwriteResult(Function1 result, UnderwriteResponse underwriteResponse) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(underwriteResponse);
   }

   private static final void postUnderwriteError(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(null);
   }

   private static final void postMarketingProgramResult(Function1 result, MarketingProgramOutcome marketingProgramOutcome) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(marketingProgramOutcome);
   }

   private static final void postMarketingProgramError(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(null);
   }

   private static final void postVerifyResult(Function1 result, CheckoutResult localInsuranceVerifyOrderResponse) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(localInsuranceVerifyOrderResponse);
   }

   private static final void postVerifyError(Function1 result, Throwable throwable) {
      Intrinsics.checkNotNullParameter(result, "$result");
      result.invoke(null);
   }
}
