/*
 * Drives a home building insurance purchase through the repository: marketing program lookup,
 * quote, verification, underwriting and order submission, each reported through a callback on the
 * Android main thread. The verify, underwrite and submit methods all rebuild the same
 * HomeBuildingProperty from the building age, ground floor flag and address boxes, add an optional
 * Mortgage from the mortgage box and joint owners, and collect voucher numbers. They differ in
 * which request they wrap this in and which extra fields they send. Repository errors reach the
 * caller as a null result, and only submission errors are also recorded to Crashlytics.
 */
package app.order;

import android.annotation.SuppressLint;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmero.hlinsurance.domain.order.Mortgage;
import com.pelmero.hlinsurance.domain.order.OrderAddress;
import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;
import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderDetail;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderInfo;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingProperty;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingVerifyOrderDetail;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.MortgageInfoView;

import app.event.ValueBox;
import app.checkout.PaymentState;
import app.filepicker.ListUtilsKt;
import app.token.TokenRepository;

import order.checkout.CheckoutResult;
import order.checkout.MortgageMapper;
import order.checkout.PaymentInfoKt;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;
import order.step3.ApplicantNameFragment;

import app.settings.SettingRepository;

import repository.HomeBuildingOrderRepository;
import repository.OrderRepository;

import app.ui.state.MarketingProgramOutcome;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Suppressed because each subscribe call ignores the Disposable it returns.
 */
@SuppressLint("CheckResult")
public final class HomeBuildingOrderService extends BaseOrderService implements VoucherVerifier {
    private final HomeBuildingOrderRepository homeBuildingOrderRepo;
    /**
     * Used only in submitOrder, to check whether an access token is held when the response
     * arrives.
     */
    private final TokenRepository tokenRepo;
    /**
     * Receives every verifyVouchers call unchanged.
     */
    private final VoucherVerifier voucherVerifyService;

    public HomeBuildingOrderService(SettingRepository settingRepo, OrderRepository orderRepo, VoucherVerifier voucherVerifyOrderService, HomeBuildingOrderRepository homeBuildingOrderRepo, TokenRepository tokenRepo) {
        super(settingRepo, orderRepo, tokenRepo);
        this.voucherVerifyService = voucherVerifyOrderService;
        this.homeBuildingOrderRepo = homeBuildingOrderRepo;
        this.tokenRepo = tokenRepo;
    }

    /**
     * Wraps the code as given without an empty check; the callback gets the repository response,
     * or null on any error.
     */
    public final void fetchMarketingProgram(String programCode, Function1<? super MarketingProgramOutcome, Unit> result) {
        this.homeBuildingOrderRepo.fetchMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(programCode))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> result.invoke(response),
                error -> result.invoke(null));
    }

    /**
     * The callback receives the quote on the main thread, or null when the request fails for any
     * reason.
     */
    public final void requestQuote(HomeBuildingOrderInfo orderInfo, final Function1<? super QuoteOutcome, Unit> result) {
        HomeBuildingQuoteRequest request = new HomeBuildingQuoteRequest(orderInfo);
        this.homeBuildingOrderRepo.getQuote(request).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                quote -> result.invoke(quote),
                error -> result.invoke(null));
    }

    /**
     * Sends the complete order, with underwriting answers, consent, promotion and normalized
     * payment, and maps the response to a PaymentResult. Unlike the address and mortgage boxes,
     * the age and ground floor boxes and the vouchers set are dereferenced without null checks and
     * so are required.
     */
    public final void submitOrder(String verifyCode, PolicyHolder policyHolder, ValueBox<AddressInformationView.AddressData> valueBoxAddressData, ValueBox<Integer> buildingAge, ValueBox<Boolean> groundFloor, ValueBox<MortgageInfoView.MortgageData> valueBoxMortgageData, java.util.List<ValueBox<ApplicantNameFragment.JointData>> jointOwners, HomeBuildingOrderInfo orderInfo, Set<Voucher> vouchers, MarketingConsent marketingConsent, Underwrite underWrite, PaymentInfo paymentInfo, MarketingPromotion promotion, String programCode, final Function1<? super PaymentResult, Unit> result) {
        HomeBuildingOrderRepository homeBuildingOrderRepository = this.homeBuildingOrderRepo;
        // Both values are unboxed, first by the boolean assignment and then by num.intValue(), so
        // an empty age or ground floor box throws a NullPointerException before any request is
        // sent.
        Integer num = buildingAge.getValue();
        boolean booleanValue = groundFloor.getValue();
        // A missing address box marks the property as autofilled, and an empty OrderAddress is
        // then used.
        boolean isAutofill = valueBoxAddressData == null;
        AddressInformationView.AddressData value = valueBoxAddressData != null ? valueBoxAddressData.getValue() : null;
        OrderAddress orderAddress;
        // The assignment inside the condition runs only when value is non-null. A null box, a box
        // holding null, or a toOrderAddress result of null all end with a new OrderAddress, so the
        // property never gets a null address.
        if (value == null || (orderAddress = value.toOrderAddress()) == null) {
            orderAddress = new OrderAddress();
        }
        HomeBuildingProperty property = new HomeBuildingProperty(num.intValue(), booleanValue, isAutofill, orderAddress);
        // No mortgage box means no mortgage in the order; otherwise MortgageMapper combines the
        // mortgage data with the policy holder and joint owners.
        Mortgage mortgage = valueBoxMortgageData != null ? MortgageMapper.toMortgage(valueBoxMortgageData, policyHolder, jointOwners) : null;
        // For a Set this capacity is simply its size, for example two for two vouchers.
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            voucherCodes.add(voucher.getVoucherNo());
        }
        // Voucher numbers pass through nullIfEmpty before they go into the order detail.
        HomeBuildingOrderDetail homeBuildingOrderDetail = new HomeBuildingOrderDetail(policyHolder, property, mortgage, orderInfo, ListUtilsKt.nullIfEmpty(voucherCodes));
        PaymentInfo normalizedPaymentInfo = paymentInfo != null ? PaymentInfoKt.normalizeCardNumber(paymentInfo) : null;
        // Null and "" are both sent as no program code, so only non-empty text becomes a
        // MarketingProgramCode.
        MarketingProgramCode marketingProgramCode = programCode == null || programCode.length() == 0 ? null : new MarketingProgramCode(programCode);
        HomeBuildingOrderRequest homeBuildingOrderRequest = new HomeBuildingOrderRequest(verifyCode, homeBuildingOrderDetail, marketingConsent, underWrite, normalizedPaymentInfo, marketingProgramCode, promotion);
        // Because the map follows observeOn, the access token check runs on the main thread at
        // response time and feeds fromResponse's second argument.
        homeBuildingOrderRepository.submitOrder(homeBuildingOrderRequest).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(response -> PaymentResult.Companion.fromResponse(response, tokenRepo.getAccessToken().getValue() != null))
                .subscribe(
                        orderResult -> result.invoke(orderResult),
                        error -> {
                            // Crashlytics gets the error before the callback receives null, so the
                            // failure is logged even though the caller learns nothing about its
                            // cause.
                            FirebaseCrashlytics.getInstance().recordException(error);
                            result.invoke(null);
                        });
    }

    /**
     * Builds the same property, mortgage and voucher data as submitOrder but sends no payment, and
     * takes the program code already wrapped, so no empty-string filtering happens here. The
     * callback gets the UnderwriteResponse, or null on any error, with nothing sent to
     * Crashlytics.
     */
    public final void underwriteOrder(String verifyCode, PolicyHolder policyHolder, ValueBox<AddressInformationView.AddressData> valueBoxAddressData, ValueBox<Integer> buildingAge, ValueBox<Boolean> groundFloor, ValueBox<MortgageInfoView.MortgageData> valueBoxMortgageData, java.util.List<ValueBox<ApplicantNameFragment.JointData>> jointOwners, HomeBuildingOrderInfo orderInfo, Set<Voucher> vouchers, MarketingConsent marketingConsent, Underwrite underWrite, MarketingPromotion promotion, MarketingProgramCode programCode, final Function1<? super UnderwriteResponse, Unit> result) {
        HomeBuildingOrderRepository homeBuildingOrderRepository = this.homeBuildingOrderRepo;
        Integer num = buildingAge.getValue();
        boolean booleanValue = groundFloor.getValue();
        boolean isAutofill = valueBoxAddressData == null;
        AddressInformationView.AddressData value = valueBoxAddressData != null ? valueBoxAddressData.getValue() : null;
        OrderAddress orderAddress;
        if (value == null || (orderAddress = value.toOrderAddress()) == null) {
            orderAddress = new OrderAddress();
        }
        HomeBuildingProperty property = new HomeBuildingProperty(num.intValue(), booleanValue, isAutofill, orderAddress);
        Mortgage mortgage = valueBoxMortgageData != null ? MortgageMapper.toMortgage(valueBoxMortgageData, policyHolder, jointOwners) : null;
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            voucherCodes.add(voucher.getVoucherNo());
        }
        HomeBuildingOrderDetail homeBuildingOrderDetail = new HomeBuildingOrderDetail(policyHolder, property, mortgage, orderInfo, ListUtilsKt.nullIfEmpty(voucherCodes));
        // The code is passed as received, so a null or empty MarketingProgramCode goes to the
        // repository unchanged.
        HomeBuildingUnderwriteRequest homeBuildingUnderwriteRequest = new HomeBuildingUnderwriteRequest(verifyCode, homeBuildingOrderDetail, marketingConsent, underWrite, promotion, programCode);
        homeBuildingOrderRepository.underwrite(homeBuildingUnderwriteRequest).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> result.invoke(response),
                error -> result.invoke(null));
    }

    /**
     * Builds the same property, mortgage and voucher data, but into a verify detail with only the
     * program code, leaving out consent, underwriting, promotion and payment. The callback gets a
     * CheckoutResult, or null on failure.
     */
    public final void verifyOrder(HomeBuildingOrderInfo orderInfo, PolicyHolder policyHolder, ValueBox<AddressInformationView.AddressData> valueBoxAddressData, ValueBox<Integer> buildingAge, ValueBox<Boolean> groundFloor, ValueBox<MortgageInfoView.MortgageData> valueBoxMortgageData, java.util.List<ValueBox<ApplicantNameFragment.JointData>> jointOwners, Set<Voucher> vouchers, String programCode, final Function1<? super CheckoutResult, Unit> result) {
        HomeBuildingOrderRepository homeBuildingOrderRepository = this.homeBuildingOrderRepo;
        Integer num = buildingAge.getValue();
        boolean booleanValue = groundFloor.getValue();
        boolean isAutofill = valueBoxAddressData == null;
        AddressInformationView.AddressData value = valueBoxAddressData != null ? valueBoxAddressData.getValue() : null;
        OrderAddress orderAddress;
        if (value == null || (orderAddress = value.toOrderAddress()) == null) {
            orderAddress = new OrderAddress();
        }
        HomeBuildingProperty property = new HomeBuildingProperty(num.intValue(), booleanValue, isAutofill, orderAddress);
        Mortgage mortgage = valueBoxMortgageData != null ? MortgageMapper.toMortgage(valueBoxMortgageData, policyHolder, jointOwners) : null;
        ArrayList voucherCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            voucherCodes.add(voucher.getVoucherNo());
        }
        HomeBuildingVerifyOrderDetail verifyOrderDetail = new HomeBuildingVerifyOrderDetail(policyHolder, property, mortgage, orderInfo, ListUtilsKt.nullIfEmpty(voucherCodes));
        MarketingProgramCode marketingProgramCode = programCode == null || programCode.length() == 0 ? null : new MarketingProgramCode(programCode);
        HomeBuildingVerifyRequest homeBuildingVerifyRequest = new HomeBuildingVerifyRequest(verifyOrderDetail, marketingProgramCode);
        homeBuildingOrderRepository.verify(homeBuildingVerifyRequest).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                checkoutResult -> result.invoke(checkoutResult),
                error -> result.invoke(null));
    }

    /**
     * Fulfils VoucherVerifier by forwarding everything, callback included, to the injected
     * verifier.
     */
    @Override
    public void verifyVouchers(java.util.List<Voucher> vouchers, ValueBox<org.threeten.bp.LocalDate> vlPurchaseDate, ValueBox<String> household, final Function1<? super PaymentState, Unit> result) {
        this.voucherVerifyService.verifyVouchers(vouchers, vlPurchaseDate, household, result);
    }
}
