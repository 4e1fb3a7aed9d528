/*
 * Runs the working-holiday insurance order flow in the same shape as the home-assistant service,
 * but with no address or address flag. Each public method builds a request, sends it through the
 * working-holiday repository, moves the answer to the main thread and hands it to a callback, or
 * hands null on error. Only a failed submission is recorded in Crashlytics; failed quote,
 * program-lookup and verification calls just deliver null. Submission maps the reply into a
 * PaymentResult tagged with whether an access token exists. Voucher checks go to the injected
 * verifier.
 */
package app.order;

import android.annotation.SuppressLint;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderDetail;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderInfo;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderRequest;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayQuoteRequest;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayVerifyOrderDetail;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayVerifyRequest;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

import app.event.ValueBox;
import app.filepicker.ListUtilsKt;
import app.checkout.PaymentState;
import app.token.TokenRepository;

import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.CheckoutResult;
import order.checkout.PaymentInfoKt;

import app.ui.state.MarketingProgramOutcome;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import repository.OrderRepository;
import repository.WorkingHolidayOrderRepository;

import app.settings.SettingRepository;

@SuppressLint("CheckResult")
public final class WorkingHolidayOrderService extends BaseOrderService implements VoucherVerifier {

    /**
     * Target of verifyVouchers, which forwards all four arguments to it untouched.
     */
    private final VoucherVerifier voucherVerifyOrderService;

    private final WorkingHolidayOrderRepository workingHolidayOrderRepo;

    private final TokenRepository tokenRepo;

    public WorkingHolidayOrderService(SettingRepository settingRepo, OrderRepository orderRepo, VoucherVerifier voucherVerifyOrderService, WorkingHolidayOrderRepository workingHolidayOrderRepo, TokenRepository tokenRepo) {
        super(settingRepo, orderRepo, tokenRepo);
        this.voucherVerifyOrderService = voucherVerifyOrderService;
        this.workingHolidayOrderRepo = workingHolidayOrderRepo;
        this.tokenRepo = tokenRepo;
    }

    /**
     * The callback receives a PaymentResult on the main thread, or null when the request, the
     * mapping or the reply fails. Unlike the home-assistant request, this request takes the
     * promotion before the program code.
     */
    public final void submitOrder(String verifyCode, PolicyHolder policyHolder, WorkingHolidayOrderInfo orderInfo, Set<Voucher> vouchers, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingPromotion marketingPromotion, String marketingProgramCode, Function1<? super PaymentResult, Unit> result) {
        // One voucher number per voucher, sized and ordered by the set, then passed through
        // nullIfEmpty before it goes into the order detail.
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        Iterator<Voucher> iterator = vouchers.iterator();
        while (iterator.hasNext()) {
            voucherCodes.add(iterator.next().getVoucherNo());
        }
        List voucherCodeList = ListUtilsKt.nullIfEmpty(voucherCodes);
        // A null or empty program code is sent as null, and a null paymentInfo skips card
        // normalisation. The mapping runs after observeOn, so a failure inside mapOrderResponse
        // also ends in reportOrderError.
        this.workingHolidayOrderRepo.submit(new WorkingHolidayOrderRequest(verifyCode, new WorkingHolidayOrderDetail(policyHolder, orderInfo, voucherCodeList), marketingConsent, paymentInfo == null ? null : PaymentInfoKt.normalizeCardNumber(paymentInfo), marketingPromotion, (marketingProgramCode == null || marketingProgramCode.length() == 0) ? null : new MarketingProgramCode(marketingProgramCode))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map(response -> mapOrderResponse(this, response)).subscribe(orderResult -> deliverOrderResult(result, orderResult), throwable -> reportOrderError(result, throwable));
    }

    /**
     * Reads the access token when the reply is mapped: any non-null value marks the result as
     * logged in.
     */
    private static final PaymentResult mapOrderResponse(WorkingHolidayOrderService service, OrderOutcome response) {
        return PaymentResult.Companion.fromResponse(response, service.tokenRepo.getAccessToken().getValue() != null);
    }

    private static final void deliverOrderResult(Function1<? super PaymentResult, Unit> result, PaymentResult orderResult) {
        result.invoke(orderResult);
    }

    /**
     * The only error handler in this class that records the exception before passing null to the
     * callback.
     */
    private static final void reportOrderError(Function1<? super PaymentResult, Unit> result, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        result.invoke(null);
    }

    /**
     * The callback gets the repository's QuoteOutcome unchanged, or null on error.
     */
    public final void requestQuote(WorkingHolidayOrderInfo orderInfo, Function1<? super QuoteOutcome, Unit> result) {
        this.workingHolidayOrderRepo.requestQuote(new WorkingHolidayQuoteRequest(orderInfo)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(quote -> deliverQuoteResult(result, quote), throwable -> reportQuoteError(result, throwable));
    }

    private static final void deliverQuoteResult(Function1<? super QuoteOutcome, Unit> result, QuoteOutcome quote) {
        result.invoke(quote);
    }

    /**
     * Nothing is recorded here; the caller sees only a null outcome and cannot tell why.
     */
    private static final void reportQuoteError(Function1<? super QuoteOutcome, Unit> result, Throwable throwable) {
        result.invoke(null);
    }

    /**
     * programCode is wrapped as given, with no null or empty check, unlike submitOrder and
     * verifyOrder.
     */
    public final void queryMarketingProgram(String programCode, Function1<? super MarketingProgramOutcome, Unit> result) {
        this.workingHolidayOrderRepo.queryMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> deliverProgramResult(result, response), throwable -> reportProgramError(result, throwable));
    }

    private static final void reportProgramError(Function1<? super MarketingProgramOutcome, Unit> result, Throwable throwable) {
        result.invoke(null);
    }

    private static final void deliverProgramResult(Function1<? super MarketingProgramOutcome, Unit> result, MarketingProgramOutcome response) {
        result.invoke(response);
    }

    /**
     * Builds the same voucher list as submitOrder but sends no verify code, consent, payment or
     * promotion. The callback receives the CheckoutResult or null.
     */
    public final void verifyOrder(WorkingHolidayOrderInfo orderInfo, PolicyHolder policyHolder, Set<Voucher> vouchers, String marketingProgramCode, Function1<? super CheckoutResult, Unit> result) {
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        Iterator<Voucher> iterator = vouchers.iterator();
        while (iterator.hasNext()) {
            voucherCodes.add(iterator.next().getVoucherNo());
        }
        List voucherCodeList = ListUtilsKt.nullIfEmpty(voucherCodes);
        // The program code is converted the same way as in submitOrder: "" and null both become
        // null.
        this.workingHolidayOrderRepo.verify(new WorkingHolidayVerifyRequest(new WorkingHolidayVerifyOrderDetail(policyHolder, orderInfo, voucherCodeList), (marketingProgramCode == null || marketingProgramCode.length() == 0) ? null : new MarketingProgramCode(marketingProgramCode))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(checkout -> deliverVerifyResult(result, checkout), throwable -> reportVerifyError(result, throwable));
    }

    private static final void deliverVerifyResult(Function1<? super CheckoutResult, Unit> result, CheckoutResult checkoutResult) {
        result.invoke(checkoutResult);
    }

    private static final void reportVerifyError(Function1<? super CheckoutResult, Unit> result, Throwable throwable) {
        result.invoke(null);
    }

    /**
     * Pure delegation, so voucher results depend only on the injected verifier.
     */
    @Override
    public void verifyVouchers(List<Voucher> vouchers, ValueBox<org.threeten.bp.LocalDate> valueBox, ValueBox<String> stringBox, Function1<? super PaymentState, Unit> result) {
        this.voucherVerifyOrderService.verifyVouchers(vouchers, valueBox, stringBox, result);
    }
}
