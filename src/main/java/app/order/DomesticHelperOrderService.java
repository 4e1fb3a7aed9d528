/*
 * Turns a domestic helper insurance purchase into repository calls for marketing programs, quotes,
 * verification and order submission, and hands every outcome back through a callback on the
 * Android main thread. Each order method maps the helper and address form boxes to a
 * DomesticHelper, collects voucher numbers, builds a request and subscribes to the repository
 * stream. Any stream error is turned into a null callback argument, so callers must treat null as
 * failure. Voucher checks are not done here but are passed to the injected VoucherVerifier.
 */
package app.order;

import android.annotation.SuppressLint;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.order.DomesticHelper;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderDetail;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderInfo;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderRequest;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperQuoteRequest;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperVerifyOrderDetail;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.DomesticHelperInfoView;

import app.event.ValueBox;
import app.checkout.PaymentState;
import app.filepicker.ListUtilsKt;
import app.token.TokenRepository;

import order.checkout.CheckoutResult;
import order.checkout.DomesticHelperMapper;
import order.checkout.PaymentInfoKt;
import order.checkout.QuoteOutcome;

import app.settings.SettingRepository;

import repository.DomesticHelperOrderRepository;
import repository.OrderRepository;

import app.ui.state.MarketingProgramOutcome;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The lint suppression is needed because every subscribe call here drops the returned Disposable,
 * which this lint check would otherwise flag.
 */
@SuppressLint("CheckResult")
public final class DomesticHelperOrderService extends BaseOrderService implements VoucherVerifier {
    private final DomesticHelperOrderRepository domesticHelperOrderRepo;
    /**
     * Read only inside submitOrder's mapping step, to tell PaymentResult whether an access token
     * is held.
     */
    private final TokenRepository tokenRepo;
    /**
     * Every verifyVouchers call is forwarded to this injected verifier, so this class adds no
     * voucher logic of its own.
     */
    private final VoucherVerifier voucherVerifyService;

    public DomesticHelperOrderService(SettingRepository settingRepo, OrderRepository orderRepo, VoucherVerifier voucherVerifyOrderService, DomesticHelperOrderRepository domesticHelperOrderRepo, TokenRepository tokenRepo) {
        super(settingRepo, orderRepo, tokenRepo);
        this.voucherVerifyService = voucherVerifyOrderService;
        this.domesticHelperOrderRepo = domesticHelperOrderRepo;
        this.tokenRepo = tokenRepo;
    }

    /**
     * The code is wrapped as given, with no null or empty check, unlike submitOrder and
     * verifyOrder. On success the repository response is passed to the callback; on any error the
     * callback gets null and the error is dropped.
     */
    public final void fetchMarketingProgram(String programCode, Function1<? super MarketingProgramOutcome, Unit> result) {
        this.domesticHelperOrderRepo.fetchMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> result.invoke(response),
                error -> result.invoke(null));
    }

    /**
     * Wraps the order info in a quote request; the callback gets the QuoteOutcome on the main
     * thread, or null on any error.
     */
    public final void requestQuote(DomesticHelperOrderInfo orderInfo, final Function1<? super QuoteOutcome, Unit> result) {
        DomesticHelperQuoteRequest request = new DomesticHelperQuoteRequest(orderInfo);
        this.domesticHelperOrderRepo.getQuote(request).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                quote -> result.invoke(quote),
                error -> result.invoke(null));
    }

    /**
     * Builds the full order request from the form data, payment and marketing fields, then reports
     * a PaymentResult, or null on failure. The vouchers set must not be null, since it is iterated
     * directly.
     */
    public final void submitOrder(String verifyCode, PolicyHolder policyHolder, ValueBox<DomesticHelperInfoView.DomesticHelperData> domesticHelper, ValueBox<AddressInformationView.AddressData> valueBoxAddress, DomesticHelperOrderInfo orderInfo, Set<Voucher> vouchers, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingPromotion promotion, String programCode, final Function1<? super PaymentResult, Unit> result) {
        DomesticHelperOrderRepository domesticHelperOrderRepository = this.domesticHelperOrderRepo;
        DomesticHelper helper = DomesticHelperMapper.toDomesticHelper(domesticHelper, valueBoxAddress);
        // Kotlin's collectionSizeOrDefault returns the size of any Collection, so for a Set of
        // three vouchers the list starts with capacity three; the default of 10 is used only for
        // non-collection iterables.
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            voucherCodes.add(voucher.getVoucherNo());
        }
        // Voucher numbers follow the set's iteration order and pass through nullIfEmpty before
        // they go into the order detail.
        DomesticHelperOrderDetail domesticHelperOrderDetail = new DomesticHelperOrderDetail(policyHolder, helper, orderInfo, ListUtilsKt.nullIfEmpty(voucherCodes));
        // A missing payment is passed on as null, and only a present one goes through
        // normalizeCardNumber.
        PaymentInfo normalizedPaymentInfo = paymentInfo != null ? PaymentInfoKt.normalizeCardNumber(paymentInfo) : null;
        // Null and "" both give a null program code, while any string of one or more characters is
        // wrapped, so an empty text field never sends an empty code.
        MarketingProgramCode marketingProgramCode = programCode == null || programCode.length() == 0 ? null : new MarketingProgramCode(programCode);
        DomesticHelperOrderRequest domesticHelperOrderRequest = new DomesticHelperOrderRequest(verifyCode, domesticHelperOrderDetail, marketingConsent, normalizedPaymentInfo, marketingProgramCode, promotion);
        // The map runs after observeOn, so the token is read on the main thread when the response
        // arrives, not when the order is sent.
        domesticHelperOrderRepository.submitOrder(domesticHelperOrderRequest).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> PaymentResult.Companion.fromResponse(response, tokenRepo.getAccessToken().getValue() != null))
                .subscribe(
                        orderResult -> result.invoke(orderResult),
                        error -> {
                            // Only submission failures are reported to Crashlytics; the other
                            // methods here pass errors on silently as null.
                            FirebaseCrashlytics.getInstance().recordException(error);
                            result.invoke(null);
                        });
    }

    /**
     * Builds the same helper, voucher and program data as submitOrder, but with no payment,
     * consent or promotion, and sends them for verification. The callback gets a CheckoutResult,
     * or null on any error.
     */
    public final void verifyOrder(DomesticHelperOrderInfo orderInfo, PolicyHolder policyHolder, ValueBox<DomesticHelperInfoView.DomesticHelperData> domesticHelperData, ValueBox<AddressInformationView.AddressData> valueBoxAddress, Set<Voucher> vouchers, String programCode, final Function1<? super CheckoutResult, Unit> result) {
        DomesticHelperOrderRepository domesticHelperOrderRepository = this.domesticHelperOrderRepo;
        DomesticHelper domesticHelper = DomesticHelperMapper.toDomesticHelper(domesticHelperData, valueBoxAddress);
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            voucherCodes.add(voucher.getVoucherNo());
        }
        DomesticHelperVerifyOrderDetail domesticHelperVerifyOrderDetail = new DomesticHelperVerifyOrderDetail(policyHolder, domesticHelper, orderInfo, ListUtilsKt.nullIfEmpty(voucherCodes));
        MarketingProgramCode marketingProgramCode = programCode == null || programCode.length() == 0 ? null : new MarketingProgramCode(programCode);
        DomesticHelperVerifyRequest domesticHelperVerifyRequest = new DomesticHelperVerifyRequest(domesticHelperVerifyOrderDetail, marketingProgramCode);
        domesticHelperOrderRepository.verify(domesticHelperVerifyRequest).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                checkoutResult -> result.invoke(checkoutResult),
                error -> result.invoke(null));
    }

    /**
     * Part of the VoucherVerifier contract; the arguments and callback go unchanged to the
     * injected verifier.
     */
    @Override
    public void verifyVouchers(java.util.List<Voucher> vouchers, ValueBox<org.threeten.bp.LocalDate> vlPurchaseDate, ValueBox<String> household, final Function1<? super PaymentState, Unit> result) {
        this.voucherVerifyService.verifyVouchers(vouchers, vlPurchaseDate, household, result);
    }
}
