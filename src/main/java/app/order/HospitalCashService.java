/*
 * Turns the hospital-cash checkout forms into repository requests for quoting, verifying,
 * underwriting, querying a marketing program and submitting the order, then hands each outcome
 * back through a callback. Each public method follows the same path: it flattens the child form
 * boxes into persons and the voucher set into voucher numbers, wraps everything in a request
 * object, calls the matching HospitalCashOrderRepository method and switches observation to the
 * Android main thread before invoking the callback. A failure reaches the callback as null, so
 * callers must treat null as "request failed". Voucher checks are forwarded to a separate
 * VoucherVerifier rather than handled here.
 */
package app.order;

import android.annotation.SuppressLint;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.Person;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderDetail;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderInfo;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashQuoteRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashUnderwrite;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashVerifyOrderDetail;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

import app.filepicker.ListUtilsKt;
import app.checkout.PaymentState;
import app.event.ValueBox;
import app.token.TokenRepository;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.pelmero.hlinsurance.data.order.impl.HospitalCashOrderRepository;
import repository.OrderRepository;

import order.checkout.ApplicantMapperKt;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.PaymentInfoKt;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import order.step3.ApplicantFragment;
import order.step3.ChildFriendInfoFragment;

import app.settings.SettingRepository;

import app.ui.state.MarketingProgramOutcome;

import kotlin.jvm.functions.Function1;

/**
 * Each subscribe call below returns a Disposable that is not stored, and this annotation silences
 * the lint check that flags an ignored result.
 */
@SuppressLint("CheckResult")
public final class HospitalCashService extends BaseOrderService implements VoucherVerifier {

    /**
     * Receives every verifyVouchers call unchanged, so voucher rules live in whatever
     * implementation is injected here.
     */
    private final VoucherVerifier voucherVerifyOrderService;
    private final HospitalCashOrderRepository hospitalCashOrderRepo;
    /**
     * Also passed to the base class; this copy is read after submission to decide whether a user
     * is logged in when building the PaymentResult.
     */
    private final TokenRepository tokenRepo;

    public HospitalCashService(
            SettingRepository settingRepo,
            OrderRepository orderRepo,
            VoucherVerifier voucherVerifyOrderService,
            HospitalCashOrderRepository hospitalCashOrderRepo,
            TokenRepository tokenRepo) {
        super(settingRepo, orderRepo, tokenRepo);
        this.voucherVerifyOrderService = voucherVerifyOrderService;
        this.hospitalCashOrderRepo = hospitalCashOrderRepo;
        this.tokenRepo = tokenRepo;
    }

    /**
     * Sends the final order with payment details and reports a PaymentResult, or null on any error
     * after logging the exception to Crashlytics.
     */
    public void submitOrder(
            String verifyCode,
            PolicyHolder policyHolder,
            Person applicant,
            List<ValueBox<ChildFriendInfoFragment.FormData>> children,
            String policyHolderOccupation,
            HospitalCashOrderInfo orderInfo,
            Set<Voucher> vouchers,
            MarketingConsent marketingConsent,
            HospitalCashUnderwrite underwrite,
            PaymentInfo paymentInfo,
            MarketingPromotion marketingPromotion,
            String marketingProgramCode,
            Function1<? super PaymentResult, Unit> result) {

        // The initial capacity is the size of children when it is a Collection, and 10 otherwise;
        // for example, three child boxes give a capacity of 3.
        ArrayList childList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
        for (ValueBox<ChildFriendInfoFragment.FormData> child : children) {
            // Each box is unwrapped and its form data converted with toPerson, so a box holding no
            // value would fail here before any request is sent.
            childList.add(child.getValue().toPerson());
        }
        // Only the voucher numbers are sent, in the set's iteration order.
        ArrayList voucherNos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            voucherNos.add(voucher.getVoucherNo());
        }
        // The child and voucher lists go through nullIfEmpty before being placed in the detail.
        HospitalCashOrderDetail detailRequest = new HospitalCashOrderDetail(
                policyHolder,
                applicant,
                ListUtilsKt.nullIfEmpty(childList),
                policyHolderOccupation,
                orderInfo,
                ListUtilsKt.nullIfEmpty(voucherNos));
        // A null or empty program code is sent as null, so "" and null produce the same request,
        // while "ABC" is wrapped as a MarketingProgramCode.
        HospitalCashOrderRequest orderRequest = new HospitalCashOrderRequest(
                verifyCode,
                detailRequest,
                marketingConsent,
                underwrite,
                PaymentInfoKt.normalizeCardNumber(paymentInfo),
                marketingProgramCode == null || marketingProgramCode.isEmpty() ? null : new MarketingProgramCode(marketingProgramCode),
                marketingPromotion
        );

        // Results are mapped to a PaymentResult on the main thread, after observeOn, so the token
        // lookup in toPaymentResult and the callback both run there.
        hospitalCashOrderRepo.submit(orderRequest)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(it -> toPaymentResult(this, it))
                .subscribe(it -> deliverPaymentResult(result, it), it -> notifyErrorAndReturnNull(result, it));

    }

    /**
     * This is the only error path in the class that records the throwable with Crashlytics; the
     * callback still receives null.
     */
    private static void notifyErrorAndReturnNull(Function1<? super PaymentResult, Unit> result, Throwable it) {
        FirebaseCrashlytics.getInstance().recordException(it);
        result.invoke(null);
    }

    private static PaymentResult toPaymentResult(HospitalCashService orderService, OrderOutcome response) {
        // The PaymentResult is built with a flag that is true only when the token repository
        // currently holds a non-null access token value.
        return PaymentResult.Companion.fromResponse(response, orderService.tokenRepo.getAccessToken().getValue() != null);
    }

    private static void deliverPaymentResult(Function1<? super PaymentResult, Unit> result, PaymentResult it) {
        result.invoke(it);
    }

    /**
     * Asks for a price quote; the outcome is delivered on the main thread, and any failure is
     * reported as null without being logged.
     */
    public void requestQuote(
            HospitalCashOrderInfo orderInfo,
            String policyHolderAgeGroup,
            String marketingProgramCode,
            int packageCode,
            Function1<? super QuoteOutcome, Unit> result) {
        hospitalCashOrderRepo.quote(
                new HospitalCashQuoteRequest(
                        orderInfo,
                        policyHolderAgeGroup,
                        marketingProgramCode,
                        packageCode))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> deliverQuote(result, it), it -> deliverQuoteError(result, it));
    }

    private static void deliverQuote(Function1<? super QuoteOutcome, Unit> result, QuoteOutcome it) {
        result.invoke(it);
    }

    private static void deliverQuoteError(Function1<? super QuoteOutcome, Unit> result, Throwable it) {
        result.invoke(null);
    }

    /**
     * Builds the same order detail as submitOrder but with no payment info, and takes the program
     * code already wrapped, so any blank check is the caller's job.
     */
    public void underwriteOrder(
            String verifyCode,
            PolicyHolder policyHolder,
            Person applicant,
            List<ValueBox<ChildFriendInfoFragment.FormData>> children,
            String policyHolderOccupation,
            HospitalCashOrderInfo orderInfo,
            Set<Voucher> vouchers,
            MarketingConsent marketingConsent,
            HospitalCashUnderwrite underwrite,
            MarketingPromotion marketingPromotion,
            MarketingProgramCode marketingProgramCode,
            Function1<? super UnderwriteResponse, Unit> result) {

        ArrayList childList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
        for (ValueBox<ChildFriendInfoFragment.FormData> child : children) {
            childList.add(child.getValue().toPerson());
        }
        ArrayList voucherNos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            voucherNos.add(voucher.getVoucherNo());
        }
        HospitalCashOrderDetail detailRequest = new HospitalCashOrderDetail(
                policyHolder,
                applicant,
                ListUtilsKt.nullIfEmpty(childList),
                policyHolderOccupation,
                orderInfo,
                ListUtilsKt.nullIfEmpty(voucherNos));
        // The promotion is placed before the program code here, which is the reverse of the
        // argument order in HospitalCashOrderRequest.
        HospitalCashUnderwriteRequest underwriteRequest = new HospitalCashUnderwriteRequest(
                verifyCode,
                detailRequest,
                marketingConsent,
                underwrite,
                marketingPromotion,
                marketingProgramCode
        );

        hospitalCashOrderRepo.underwrite(underwriteRequest)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> deliverUnderwrite(result, it), it -> deliverUnderwriteError(result, it));
    }

    private static void deliverUnderwrite(Function1<? super UnderwriteResponse, Unit> result, UnderwriteResponse it) {
        result.invoke(it);
    }

    private static void deliverUnderwriteError(Function1<? super UnderwriteResponse, Unit> result, Throwable it) {
        result.invoke(null);
    }

    /**
     * The code is always wrapped, even when null or empty, before the query is sent.
     */
    public void queryMarketingProgram(String programCode, Function1<? super MarketingProgramOutcome, Unit> result) {
        hospitalCashOrderRepo.queryMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode)))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> deliverMarketingProgram(result, it), it -> deliverMarketingProgramError(result, it));
    }

    private static void deliverMarketingProgram(Function1<? super MarketingProgramOutcome, Unit> result, MarketingProgramOutcome it) {
        result.invoke(it);
    }

    private static void deliverMarketingProgramError(Function1<? super MarketingProgramOutcome, Unit> result, Throwable it) {
        result.invoke(null);
    }

    /**
     * Checks the order before checkout, using the applicant form state instead of a ready Person.
     */
    public void verifyOrder(
            HospitalCashOrderInfo orderInfo,
            PolicyHolder policyHolder,
            String policyHolderOccupation,
            ValueBox<ApplicantFragment.ApplicantFormState> applicant,
            List<ValueBox<ChildFriendInfoFragment.FormData>> children,
            Set<Voucher> vouchers,
            String marketingProgramCode,
            Function1<? super CheckoutResult, Unit> result) {
        // A missing applicant box is sent as a null person rather than causing an error, so the
        // check can run before the applicant step is filled in.
        Person person = applicant == null ? null : ApplicantMapperKt.toPerson(applicant);
        ArrayList childList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
        for (ValueBox<ChildFriendInfoFragment.FormData> child : children) {
            childList.add(child.getValue().toPerson());
        }
        ArrayList voucherNos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            voucherNos.add(voucher.getVoucherNo());
        }
        HospitalCashVerifyOrderDetail detailRequest = new HospitalCashVerifyOrderDetail(
                policyHolder,
                person,
                ListUtilsKt.nullIfEmpty(childList),
                policyHolderOccupation,
                orderInfo,
                ListUtilsKt.nullIfEmpty(voucherNos));
        // The program code follows the same rule as in submitOrder: null or empty becomes null.
        hospitalCashOrderRepo.verify(
                new HospitalCashVerifyRequest(
                        detailRequest,
                        marketingProgramCode == null || marketingProgramCode.isEmpty()
                                ? null
                                : new MarketingProgramCode(marketingProgramCode)))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> deliverVerify(result, it), it ->  deliverVerifyError(result, it));
    }

    private static void deliverVerify(Function1<? super CheckoutResult, Unit> result, CheckoutResult it) {
        result.invoke(it);
    }

    private static void deliverVerifyError(Function1<? super CheckoutResult, Unit> result, Throwable it) {
        result.invoke(null);
    }

    @Override
    public void verifyVouchers(
            List<Voucher> vouchers,
            ValueBox<org.threeten.bp.LocalDate> applicantBirthday,
            ValueBox<String> applicantName,
            Function1<? super PaymentState, Unit> result) {
        // Pure delegation: the callback is passed through, so its thread and null handling are
        // whatever the injected verifier provides.
        voucherVerifyOrderService.verifyVouchers(vouchers, applicantBirthday, applicantName, result);
    }
}
