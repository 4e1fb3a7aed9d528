/*
 * Carries a home-assistant insurance order through the network: it builds a quote,
 * marketing-program, verification or submission request from what the user entered and sends it
 * through the injected home-assistant repository. Each answer is moved to the Android main thread
 * and handed to the caller's callback. On any error, the exception is recorded in Crashlytics and
 * the callback gets null, so every callback must accept null. Verification and submission share
 * the same address fallback and voucher-code preparation. Only submission turns the reply into a
 * PaymentResult, tagged with whether an access token is present. Voucher checks are passed on to
 * another verifier.
 */
package app.order;

import android.annotation.SuppressLint;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.order.HomeAssistant;
import com.pelmero.hlinsurance.domain.order.OrderAddress;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderDetail;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderInfo;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderRequest;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantVerifyOrderDetail;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;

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
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import repository.HomeAssistantOrderRepository;
import repository.OrderRepository;

import app.settings.SettingRepository;

/**
 * CheckResult is suppressed because every request chain below is subscribed and its Disposable is
 * discarded, which lint would otherwise flag.
 */
@SuppressLint("CheckResult")
public final class HomeAssistantOrderService extends BaseOrderService implements VoucherVerifier {

    public static final Companion Companion = new Companion(null);

    private static final String TAG = HomeAssistantOrderService.class.getSimpleName();

    /**
     * Receives every verifyVouchers call unchanged; this class adds no voucher logic of its own.
     */
    private final VoucherVerifier voucherVerifyOrderService;

    private final HomeAssistantOrderRepository homeAssistantOrderRepo;

    /**
     * Kept alongside the copy given to the superclass because mapOrderResponse reads the current
     * access token through it.
     */
    private final TokenRepository tokenRepo;

    public HomeAssistantOrderService(SettingRepository settingRepo, OrderRepository orderRepo, VoucherVerifier voucherVerifyOrderService, HomeAssistantOrderRepository homeAssistantOrderRepo, TokenRepository tokenRepo) {
        super(settingRepo, orderRepo, tokenRepo);
        this.voucherVerifyOrderService = voucherVerifyOrderService;
        this.homeAssistantOrderRepo = homeAssistantOrderRepo;
        this.tokenRepo = tokenRepo;
    }

    /**
     * The callback runs on the main thread with the mapped PaymentResult, or with null if the
     * request, the mapping or the reply fails. valueBox plays two roles: a null box sets the
     * HomeAssistant flag to true, while a box holding no usable address only triggers the fallback
     * address and leaves the flag false.
     */
    public final void submitOrder(String verifyCode, PolicyHolder policyHolder, ValueBox<AddressInformationView.AddressData> valueBox, HomeAssistantOrderInfo orderInfo, Set<Voucher> vouchers, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingPromotion marketingPromotion, String marketingProgramCode, Function1<? super PaymentResult, Unit> result) {
        AddressInformationView.AddressData addressData;
        OrderAddress address;
        // Without a usable address a default one is sent
        if (valueBox == null || (addressData = valueBox.getValue()) == null || (address = addressData.toOrderAddress()) == null) {
            address = new OrderAddress(null, null, null, null, null, 31, null);
        }
        // Capacity is the set's size; one voucher number is added per voucher, in the set's
        // iteration order.
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        Iterator<Voucher> iterator = vouchers.iterator();
        while (iterator.hasNext()) {
            voucherCodes.add(iterator.next().getVoucherNo());
        }
        // The codes are sent in whatever form nullIfEmpty returns, so an empty selection is not
        // passed on as the raw empty list.
        List voucherCodeList = ListUtilsKt.nullIfEmpty(voucherCodes);
        // Empty and null program codes both become null, so "" and null are sent the same way;
        // "ABC" becomes a MarketingProgramCode. Card details pass through normalizeCardNumber only
        // when paymentInfo is present. Because map comes after observeOn, the conversion runs on
        // the main thread, and an exception thrown there reaches reportOrderError like a network
        // failure.
        this.homeAssistantOrderRepo.submit(new HomeAssistantOrderRequest(verifyCode, new HomeAssistantOrderDetail(policyHolder, new HomeAssistant(valueBox == null, address), orderInfo, voucherCodeList), marketingConsent, paymentInfo == null ? null : PaymentInfoKt.normalizeCardNumber(paymentInfo), (marketingProgramCode == null || marketingProgramCode.length() == 0) ? null : new MarketingProgramCode(marketingProgramCode), marketingPromotion)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map(response -> mapOrderResponse(this, response)).subscribe(orderResult -> deliverOrderResult(result, orderResult), throwable -> reportOrderError(result, throwable));
    }

    /**
     * Login state is read when the reply arrives, not when the order was sent. A token set or
     * cleared in between therefore changes the result: any non-null access token value counts as
     * logged in.
     */
    private static final PaymentResult mapOrderResponse(HomeAssistantOrderService service, OrderOutcome response) {
        return PaymentResult.Companion.fromResponse(response, service.tokenRepo.getAccessToken().getValue() != null);
    }

    private static final void deliverOrderResult(Function1<? super PaymentResult, Unit> result, PaymentResult orderResult) {
        result.invoke(orderResult);
    }

    /**
     * The error is recorded before the callback runs, so it is logged even if the callback throws.
     */
    private static final void reportOrderError(Function1<? super PaymentResult, Unit> result, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        result.invoke(null);
    }

    /**
     * The order info is wrapped unchanged. The callback receives the repository's QuoteOutcome as
     * is, or null after a recorded error.
     */
    public final void requestQuote(HomeAssistantOrderInfo orderInfo, Function1<? super QuoteOutcome, Unit> result) {
        this.homeAssistantOrderRepo.requestQuote(new HomeAssistantQuoteRequest(orderInfo)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(quote -> deliverQuoteResult(result, quote), throwable -> reportQuoteError(result, throwable));
    }

    private static final void deliverQuoteResult(Function1<? super QuoteOutcome, Unit> result, QuoteOutcome quote) {
        result.invoke(quote);
    }

    private static final void reportQuoteError(Function1<? super QuoteOutcome, Unit> result, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        result.invoke(null);
    }

    /**
     * Unlike in submitOrder and verifyOrder, programCode is wrapped without a null or empty check.
     * Whatever the caller passes reaches the repository.
     */
    public final void queryMarketingProgram(String programCode, Function1<? super MarketingProgramOutcome, Unit> result) {
        this.homeAssistantOrderRepo.queryMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> deliverProgramResult(result, response), throwable -> reportProgramError(result, throwable));
    }

    private static final void reportProgramError(Function1<? super MarketingProgramOutcome, Unit> result, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        result.invoke(null);
    }

    private static final void deliverProgramResult(Function1<? super MarketingProgramOutcome, Unit> result, MarketingProgramOutcome response) {
        result.invoke(response);
    }

    /**
     * Prepares the address, flag and voucher codes the same way as submitOrder, but sends no
     * verify code, consent, payment or promotion. The callback gets the CheckoutResult, or null
     * after a recorded error.
     */
    public final void verifyOrder(HomeAssistantOrderInfo orderInfo, PolicyHolder policyHolder, ValueBox<AddressInformationView.AddressData> valueBox, Set<Voucher> vouchers, String marketingProgramCode, Function1<? super CheckoutResult, Unit> result) {
        AddressInformationView.AddressData addressData;
        OrderAddress address;
        // Without a usable address a default one is sent
        if (valueBox == null || (addressData = valueBox.getValue()) == null || (address = addressData.toOrderAddress()) == null) {
            address = new OrderAddress(null, null, null, null, null, 31, null);
        }
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        Iterator<Voucher> iterator = vouchers.iterator();
        while (iterator.hasNext()) {
            voucherCodes.add(iterator.next().getVoucherNo());
        }
        List voucherCodeList = ListUtilsKt.nullIfEmpty(voucherCodes);
        // The program code gets the same null/empty-to-null treatment as in submitOrder.
        this.homeAssistantOrderRepo.verify(new HomeAssistantVerifyRequest(new HomeAssistantVerifyOrderDetail(policyHolder, new HomeAssistant(valueBox == null, address), orderInfo, voucherCodeList), (marketingProgramCode == null || marketingProgramCode.length() == 0) ? null : new MarketingProgramCode(marketingProgramCode))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(checkout -> deliverVerifyResult(result, checkout), throwable -> reportVerifyError(result, throwable));
    }

    private static final void deliverVerifyResult(Function1<? super CheckoutResult, Unit> result, CheckoutResult checkoutResult) {
        result.invoke(checkoutResult);
    }

    private static final void reportVerifyError(Function1<? super CheckoutResult, Unit> result, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        result.invoke(null);
    }

    @Override
    public void verifyVouchers(List<Voucher> vouchers, ValueBox<org.threeten.bp.LocalDate> valueBox, ValueBox<String> stringBox, Function1<? super PaymentState, Unit> result) {
        this.voucherVerifyOrderService.verifyVouchers(vouchers, valueBox, stringBox, result);
    }

    /**
     * Holds no state or methods; the marker constructor only forwards to the private one, so the
     * public Companion field is the sole instance made here.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
