/*
 * Drives the overseas student insurance order through quote, verification, underwriting and
 * submission calls on its repository, plus marketing program validation, while voucher checks go
 * to an injected VoucherVerifier. Verification, underwriting and submission all build an
 * OverseasStudentOrderDetail from the same kinds of input: an institution mapped with the country
 * list and an optional other-country name, the policy holder, optional father and mother converted
 * to persons, and the voucher numbers taken from the voucher set. Each call delivers its outcome
 * on the Android main thread through a Kotlin callback, with null standing for any error. The
 * access token is read only after a submission response arrives, to build the payment result.
 */
package app.order;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checkout.PaymentState;
import app.event.ValueBox;
import app.filepicker.ListUtilsKt;
import app.mapping.EducationInstitutionMapper;
import app.token.TokenRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.info.homecontent.Countries;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderDetail;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderInfo;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentQuoteRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentUnderwrite;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentVerifyRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.step3.EducationInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.InsuredPersonInfoView;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.ui.state.MarketingProgramOutcome;

import order.checkout.CheckoutResult;
import order.checkout.PaymentInfoKt;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import repository.OrderRepository;
import repository.OverseasStudentOrderRepository;

import app.settings.SettingRepository;

/**
 * The Disposable from subscribe is dropped in every method, so calls cannot be cancelled from
 * here; the annotation hides the lint warning about that.
 */
@SuppressLint("CheckResult")
public final class OverseasStudentOrderService extends BaseOrderService implements VoucherVerifier {
  private static final String TAG = OverseasStudentOrderService.class.getSimpleName();

  /**
   * Receives every verifyVouchers call unchanged.
   */
  private final @NonNull VoucherVerifier voucherVerifyOrderService;
  private final @NonNull OverseasStudentOrderRepository overseasStudentOrderRepo;
  /**
   * Also given to the base class; this copy lets submitOrder check for an access token after the
   * response.
   */
  private final @NonNull TokenRepository tokenRepo;

  public OverseasStudentOrderService(
      final @NonNull SettingRepository settingRepo,
      final @NonNull OrderRepository orderRepo,
      final @NonNull VoucherVerifier voucherVerifyOrderService,
      final @NonNull OverseasStudentOrderRepository overseasStudentOrderRepo,
      final @NonNull TokenRepository tokenRepo) {
    super(settingRepo, orderRepo, tokenRepo);
    this.voucherVerifyOrderService = voucherVerifyOrderService;
    this.overseasStudentOrderRepo = overseasStudentOrderRepo;
    this.tokenRepo = tokenRepo;
  }

  /**
   * Submits the full overseas student order. The education institution is mapped together with the
   * country list, and otherCountry is passed alongside for a country outside that list. The
   * outcome arrives once through result, on whatever scheduler io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() names.
   */
  public void submitOrder(final @NonNull String verifyCode, final @NonNull OverseasStudentOrderInfo orderInfo,
      final @NonNull PolicyHolder policyHolder, final @NonNull ValueBox<EducationInformationView.EducationInstitutionData> educationInstitution,
      final @NonNull Set<Voucher> vouchers, final @Nullable MarketingConsent marketingConsent,
      final @Nullable PaymentInfo paymentInfo, final @Nullable InsuredPersonInfoView.InsuredPersonData father,
      final @Nullable InsuredPersonInfoView.InsuredPersonData mother, final @NonNull OverseasStudentUnderwrite underwrite,
      final @NonNull Countries countries, final @Nullable String otherCountry, final @Nullable MarketingPromotion promotion,
      final @Nullable String programCode, final @NonNull Function1<? super PaymentResult, Unit> result) {

    // A null or empty programCode sends no MarketingProgramCode, so null and "" behave alike,
    // while "ABC" is wrapped. Beyond what verification sends, submission adds consent, payment
    // info passed through normalizeCardNumber, the underwrite data and the promotion. Since map
    // follows observeOn, the token presence given to fromResponse is read on the main thread at
    // response time.
    overseasStudentOrderRepo.submitOrder(new OverseasStudentOrderRequest(
            verifyCode, new OverseasStudentOrderDetail(
            EducationInstitutionMapper.createInstitution(educationInstitution, countries, otherCountry), orderInfo, policyHolder,
                father == null ? null : father.toPerson(), mother == null ? null : mother.toPerson(), ListUtilsKt.nullIfEmpty(CollectionsKt.map(vouchers, Voucher::getVoucherNo)
        )), marketingConsent, paymentInfo == null ? null : PaymentInfoKt.normalizeCardNumber(paymentInfo), underwrite, promotion,
                programCode == null || programCode.isEmpty() ? null : new MarketingProgramCode(programCode)
        ))
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          // second argument: whether a token is currently present
          .map(orderResponse -> PaymentResult.Companion.fromResponse(orderResponse, this.tokenRepo.getAccessToken().getValue() != null))
          .subscribe(response -> result.invoke(response), error -> {
                // A failed submission is recorded in Crashlytics and then reported to the caller
                // as null, so result receives either an PaymentResult or null and is never left
                // uncalled.
                FirebaseCrashlytics.getInstance().recordException(error);
                result.invoke(null);
              }
          );
  }

  /**
   * A quote needs only the order info; an error becomes a null QuoteOutcome without logging.
   */
  public void fetchQuote(
      final @NonNull OverseasStudentOrderInfo orderInfo,
      final @NonNull Function1<? super QuoteOutcome, Unit> result) {

    overseasStudentOrderRepo.fetchQuote(new OverseasStudentQuoteRequest(orderInfo))
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            response -> result.invoke(response),
            error -> result.invoke(null)
        );
  }

  /**
   * Sends the same detail as submitOrder plus consent, underwrite data and promotion, but no
   * payment info. programCode arrives already wrapped and is passed on as is, so a null reaches
   * the request unchanged, whereas submitOrder builds the code from a string.
   */
  public void submitUnderwrite(final @NonNull String verifyCode, final @NonNull OverseasStudentOrderInfo orderInfo,
      final @NonNull PolicyHolder policyHolder, final @NonNull ValueBox<EducationInformationView.EducationInstitutionData> educationInstitution,
      final @Nullable InsuredPersonInfoView.InsuredPersonData father, final @Nullable InsuredPersonInfoView.InsuredPersonData mother,
      final @NonNull Set<Voucher> vouchers, final @Nullable MarketingConsent marketingConsent,
      final @NonNull OverseasStudentUnderwrite underWrite, final @NonNull Countries countries, final @Nullable String otherCountry,
      final @Nullable MarketingPromotion promotion, final @Nullable MarketingProgramCode programCode,
      final @NonNull Function1<? super UnderwriteResponse, Unit> result) {

    overseasStudentOrderRepo.submitUnderwrite(new OverseasStudentUnderwriteRequest(
        verifyCode, new OverseasStudentOrderDetail(
        EducationInstitutionMapper.createInstitution(educationInstitution, countries, otherCountry), orderInfo, policyHolder, father == null ? null : father.toPerson(), mother == null ? null : mother.toPerson(), ListUtilsKt.nullIfEmpty(CollectionsKt.map(vouchers, Voucher::getVoucherNo))
    ), marketingConsent, underWrite, promotion, programCode))
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            response -> result.invoke(response),
            error -> result.invoke(null)
    );
  }

  /**
   * programCode is wrapped without the null-or-empty check applied to coupon and program strings
   * elsewhere in this class; any failure gives result a null outcome.
   */
  public void validateMarketingProgram(final @NonNull String programCode, final @NonNull Function1<? super MarketingProgramOutcome, Unit> result) {
    overseasStudentOrderRepo.validateMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode)))
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            response -> result.invoke(response),
            error -> result.invoke(null)
    );
  }

  /**
   * couponCode follows the same rule as the program code in submitOrder: null or empty sends no
   * code. The verify request holds only the detail and that code.
   */
  public void verifyOrder(final @NonNull OverseasStudentOrderInfo orderInfo, final @NonNull ValueBox<EducationInformationView.EducationInstitutionData> educationInstitution,
      final @NonNull PolicyHolder policyHolder, final @Nullable InsuredPersonInfoView.InsuredPersonData father,
      final @Nullable InsuredPersonInfoView.InsuredPersonData mother, final @NonNull Set<Voucher> vouchers,
      final @NonNull Countries countries, final @Nullable String otherCountry, final @Nullable String couponCode,
      final @NonNull Function1<? super CheckoutResult, Unit> result) {

    // The detail is built synchronously while the arguments are evaluated, so an exception from
    // createInstitution or toPerson is thrown to the caller of verifyOrder instead of reaching
    // result.
    overseasStudentOrderRepo.verifyOrder(new OverseasStudentVerifyRequest(
        new OverseasStudentOrderDetail(EducationInstitutionMapper.createInstitution(educationInstitution,
            countries, otherCountry), orderInfo, policyHolder, father == null ? null : father.toPerson(),
            mother == null ? null : mother.toPerson(),
            ListUtilsKt.nullIfEmpty(CollectionsKt.map(vouchers, Voucher::getVoucherNo))),
        couponCode == null || couponCode.isEmpty() ? null : new MarketingProgramCode(couponCode)))
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            response -> result.invoke(response),
            error -> result.invoke(null)
        );
  }

  /**
   * Pure delegation: the date and pax boxes may be null and are forwarded as received.
   */
  @Override
  public void verifyVouchers(final @NonNull List<Voucher> vouchers, final @Nullable ValueBox<org.threeten.bp.LocalDate> dateValueBox,
      final @Nullable ValueBox<String> paxCodeBox, final @NonNull Function1<? super PaymentState, Unit> result) {
    voucherVerifyOrderService.verifyVouchers(vouchers, dateValueBox, paxCodeBox, result);
  }
}
