/*
 * Sends annual travel insurance requests for quoting, order verification, marketing program checks
 * and final submission through the annual travel repository, and hands voucher checks to a
 * separate VoucherVerifier. Each request method builds a domain request from its arguments,
 * switches delivery to the Android main thread and reports the outcome through a Kotlin callback,
 * passing null in place of an error. Verification and submission build the order detail the same
 * way: the voucher set is reduced to voucher numbers, and a null or empty coupon becomes no
 * program code. The token repository is read only on submission, to tell the payment result
 * whether an access token was present when the response arrived.
 */
package app.order;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checkout.PaymentState;
import app.event.ValueBox;
import app.filepicker.ListUtilsKt;
import app.token.TokenRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderDetail;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderInfo;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelQuoteRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnulTravelVerifyRequest;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.ui.state.MarketingProgramOutcome;

import order.checkout.ApplicantMapperKt;
import order.checkout.CheckoutResult;
import order.checkout.PaymentInfoKt;
import order.checkout.QuoteOutcome;

import order.step3.ApplicantFragment;
import order.step3.ChildFriendInfoFragment;

import repository.AnnualTravelOrderRepository;
import repository.OrderRepository;

import app.settings.SettingRepository;

/**
 * Each subscribe call below drops the Disposable it returns, so nothing here can cancel a request;
 * the annotation silences the lint check about that unused result.
 */
@SuppressLint("CheckResult")
public final class AnnualTravelOrderService extends BaseOrderService implements VoucherVerifier {
  private static final String TAG = AnnualTravelOrderService.class.getSimpleName();

  /**
   * Target of verifyVouchers, which forwards every argument to it unchanged.
   */
  private final @NonNull VoucherVerifier voucherVerifyOrderService;
  private final @NonNull AnnualTravelOrderRepository annualTravelOrderRepo;
  /**
   * Kept alongside the copy handed to the base class so submitOrder can read the current access
   * token.
   */
  private final @NonNull TokenRepository tokenRepo;

  public AnnualTravelOrderService(final @NonNull SettingRepository settingRepo,
      final @NonNull OrderRepository orderRepo,
      final @NonNull VoucherVerifier voucherVerifyOrderService,
      final @NonNull AnnualTravelOrderRepository annualTravelOrderRepo,
      final @NonNull TokenRepository tokenRepo) {
    super(settingRepo, orderRepo, tokenRepo);
    this.voucherVerifyOrderService = voucherVerifyOrderService;
    this.annualTravelOrderRepo = annualTravelOrderRepo;
    this.tokenRepo = tokenRepo;
  }

  public void submitOrder(final @NonNull String verifyCode, final @NonNull PolicyHolder policyHolder,
      final @Nullable MarketingPromotion promotion, final @Nullable Person applicant, final @NonNull List<Person> children,
      final @NonNull AnnualTravelOrderInfo orderInfo, final @NonNull Set<Voucher> vouchers,
      final @Nullable MarketingConsent marketingConsent, final @Nullable PaymentInfo paymentInfo,
      final @Nullable String couponCode, final @NonNull Function1<? super PaymentResult, Unit> result) {

    // A null or empty couponCode sends no MarketingProgramCode, while "ABC" becomes new
    // MarketingProgramCode("ABC"); paymentInfo, when present, goes through normalizeCardNumber
    // first. Because map comes after observeOn, the token check passed to fromResponse runs on the
    // main thread when the response arrives, not when submitOrder is called.
    annualTravelOrderRepo.submitOrder(new AnnualTravelOrderRequest(verifyCode, new AnnualTravelOrderDetail(
        policyHolder, applicant, ListUtilsKt.nullIfEmpty(children), orderInfo, ListUtilsKt.nullIfEmpty(CollectionsKt.map(vouchers, Voucher::getVoucherNo))),
        marketingConsent, promotion, paymentInfo == null ? null : PaymentInfoKt.normalizeCardNumber(paymentInfo), couponCode == null || couponCode.isEmpty() ? null : new MarketingProgramCode(couponCode)))
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        // second argument: whether a token is currently present
        .map(orderResponse -> PaymentResult.Companion.fromResponse(orderResponse, this.tokenRepo.getAccessToken().getValue() != null))
        .subscribe(response -> result.invoke(response),
            error -> {
              // Only submission failures in this class are recorded in Crashlytics; the other
              // calls pass null to their callback without logging.
              FirebaseCrashlytics.getInstance().recordException(error);
              result.invoke(null);
            }
        );
  }

  /**
   * travelWithinHK and countOfTraveller go into the quote request as given; any error reaches
   * result as a null QuoteOutcome.
   */
  public void fetchQuote(final @NonNull AnnualTravelOrderInfo orderInfo, final boolean travelWithinHK,
      final int countOfTraveller, final @NonNull Function1<? super QuoteOutcome, Unit> result) {

    annualTravelOrderRepo.fetchQuote(new AnnualTravelQuoteRequest(orderInfo, travelWithinHK, countOfTraveller))
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            response -> result.invoke(response),
            error -> result.invoke(null)
    );
  }

  /**
   * programCode is wrapped as given, without the null-or-empty check that coupon codes get in
   * submitOrder and verifyOrder.
   */
  public void validateMarketingProgram(final @NonNull String programCode, final @NonNull Function1<? super MarketingProgramOutcome, Unit> result) {
    annualTravelOrderRepo.validateMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode)))
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(response -> result.invoke(response),
            (error -> result.invoke(null))
        );
  }

  /**
   * Applicant and children arrive as form boxes and are turned into persons here, whereas
   * submitOrder receives persons already built. Each child box is unwrapped with getValue before
   * toPerson, and a null applicant box sends no applicant.
   */
  public void verifyOrder(final @NonNull AnnualTravelOrderInfo orderInfo, final @NonNull PolicyHolder policyHolder,
      final @Nullable ValueBox<ApplicantFragment.ApplicantFormState> applicant, final @NonNull List<ValueBox<ChildFriendInfoFragment.FormData>> children,
      final @NonNull Set<Voucher> vouchers, final @Nullable String couponCode,
      final @NonNull Function1<? super CheckoutResult, Unit> result) {
    // The verify request carries only the order detail and the optional program code, without the
    // consent, promotion and payment data that submission adds.
    annualTravelOrderRepo.verifyOrder(new AnnulTravelVerifyRequest(
        new AnnualTravelOrderDetail(policyHolder, applicant == null ? null : ApplicantMapperKt.toPerson(applicant),
            ListUtilsKt.nullIfEmpty(CollectionsKt.map(children, child -> child.getValue().toPerson())),
            orderInfo, ListUtilsKt.nullIfEmpty(CollectionsKt.map(vouchers, Voucher::getVoucherNo))),
        couponCode == null || couponCode.isEmpty() ? null : new MarketingProgramCode(couponCode)
    ))
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            response -> result.invoke(response),
            error -> result.invoke(null)
        );
  }

  /**
   * Voucher checking behaves exactly as the injected verifier does; the date and pax boxes may be
   * null and are forwarded as received.
   */
  @Override public void verifyVouchers(@NonNull List<Voucher> vouchers, @Nullable ValueBox<org.threeten.bp.LocalDate> departureDateValueBox, @Nullable ValueBox<String> paxValueBox, @NonNull Function1<? super PaymentState, Unit> result) {
    voucherVerifyOrderService.verifyVouchers(vouchers, departureDateValueBox, paxValueBox, result);
  }
}
