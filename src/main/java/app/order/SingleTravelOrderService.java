/*
 * Turns single-travel form state into repository requests for quoting, verification, marketing
 * program lookup and order submission. Each result goes back through a callback on the Android
 * main thread, and null stands for a failed request. submitOrder and verifyOrder share the same
 * mapping: child and friend form entries become Person lists, vouchers become their numbers, and
 * an absent or empty program code is left out. Voucher checks go to the injected VoucherVerifier,
 * while order status polling and verification codes come from BaseOrderService.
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
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderDetail;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderInfo;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelQuoteRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelVerifyRequest;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.voucher.Voucher;

import java.util.ArrayList;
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

import repository.OrderRepository;
import repository.SingleTravelOrderRepository;

import app.settings.SettingRepository;

@SuppressLint("CheckResult")
public final class SingleTravelOrderService extends BaseOrderService implements VoucherVerifier {

    /**
     * Receives every verifyVouchers call unchanged; this class adds no checks of its own.
     */
    private final VoucherVerifier voucherVerifier;

    private final SingleTravelOrderRepository travelOrderRepository;

    /**
     * Holds the same token repository that is passed to the superclass, whose own field is
     * private. It is read when building a PaymentResult, to tell whether an access token is held.
     */
    private final TokenRepository tokenRepository2;

    public SingleTravelOrderService(SettingRepository settingRepo,
                                    OrderRepository orderRepo,
                                    VoucherVerifier voucherVerifyOrderService,
                                    SingleTravelOrderRepository singleTravelOrderRepo,
                                    TokenRepository tokenRepo) {
        super(settingRepo, orderRepo, tokenRepo);
        this.voucherVerifier = voucherVerifyOrderService;
        this.travelOrderRepository = singleTravelOrderRepo;
        this.tokenRepository2 = tokenRepo;
    }

    /**
     * Builds and submits a single-travel order. The callback gets the mapped PaymentResult, or
     * null if the request fails. Failures are also recorded in Crashlytics.
     */
    public final void submitOrder(
            @NonNull String verifyCode,
            @NonNull PolicyHolder policyHolder,
            @Nullable MarketingPromotion marketingPromotion,
            @Nullable Person applicant,
            @NonNull List<ValueBox<ChildFriendInfoFragment.FormData>> childFormData,
            @NonNull List<ValueBox<ChildFriendInfoFragment.FormData>> friendFormData,
            @NonNull SingleTravelOrderInfo orderInfo,
            @NonNull Set<Voucher> vouchers,
            @Nullable MarketingConsent marketingConsent,
            @Nullable PaymentInfo paymentInfo,
            @Nullable String programCode,
            @NonNull Function1<? super PaymentResult, Unit> result
    ) {
        SingleTravelOrderRepository orderService = this.travelOrderRepository;
        // collectionSizeOrDefault returns the collection's size here, so each list is allocated at
        // its final size. The order of the form entries is kept.
        ArrayList childList = new ArrayList(CollectionsKt.collectionSizeOrDefault(childFormData, 10));
        for (ValueBox<ChildFriendInfoFragment.FormData> child : childFormData) {
            childList.add(child.getValue().toPerson());
        }
        // The mapped lists go through nullIfEmpty before they enter the order detail, and so does
        // the voucher number list below.
        List childrenPersons = ListUtilsKt.nullIfEmpty(childList);
        ArrayList friendList = new ArrayList(CollectionsKt.collectionSizeOrDefault(friendFormData, 10));
        for (ValueBox<ChildFriendInfoFragment.FormData> friend : friendFormData) {
            friendList.add(friend.getValue().toPerson());
        }
        List friendPersons = ListUtilsKt.nullIfEmpty(friendList);
        ArrayList mappedVouchers = new ArrayList(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        // Only the voucher number of each voucher is sent, and iteration follows the set's own
        // order.
        for (Voucher voucher : vouchers) {
            mappedVouchers.add(voucher.getVoucherNo());
        }
        SingleTravelOrderDetail detail = new SingleTravelOrderDetail(policyHolder, applicant, childrenPersons, friendPersons, orderInfo, ListUtilsKt.nullIfEmpty(mappedVouchers));
        // Card details are normalized only when payment info is present; with none, the request
        // carries null.
        PaymentInfo normalizedPaymentInfo = paymentInfo != null ? PaymentInfoKt.normalizeCardNumber(paymentInfo) : null;
        // A null or empty code yields no program code. So "" sends null, while "ABC" is wrapped as
        // MarketingProgramCode("ABC").
        MarketingProgramCode marketingProgramCode = !(programCode == null || programCode.length() == 0) ? new MarketingProgramCode(programCode) : null;
        // The map runs after observeOn, so the token check and the PaymentResult mapping happen on
        // the main thread.
        orderService.createOrder(new SingleTravelOrderRequest(verifyCode, detail, marketingConsent, marketingPromotion, normalizedPaymentInfo, marketingProgramCode)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map((response) -> {
            return PaymentResult.Companion.fromResponse(response, this.tokenRepository2.getAccessToken().getValue() != null);
        }).subscribe(state -> result.invoke(state), error -> {
            FirebaseCrashlytics.getInstance().recordException(error);
            result.invoke(null);
        });
    }

    /**
     * Requests a price for the trip with the given traveller counts and refund option. The
     * callback gets the QuoteOutcome on the main thread, or null on error.
     */
    public final void fetchQuote(
            @NonNull SingleTravelOrderInfo orderInfo,
            boolean addQuotaRefund,
            int childrenCount,
            int friendsCount,
            @NonNull Function1<? super QuoteOutcome, Unit> result
    ) {
        this.travelOrderRepository.quote(new SingleTravelQuoteRequest(orderInfo, addQuotaRefund, childrenCount, friendsCount)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(quote -> result.invoke(quote), error -> result.invoke(null));
    }

    /**
     * Unlike submitOrder and verifyOrder, this wraps the code as given, with no null or empty
     * check. The callback gets the outcome on the main thread, or null on error.
     */
    public final void queryMarketingProgram(@NonNull String code, @NonNull Function1<? super MarketingProgramOutcome, Unit> result) {
        this.travelOrderRepository.getMarketingProgram(new MarketingProgramRequest(new MarketingProgramCode(code))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(program -> result.invoke(program), error -> result.invoke(null));
    }

    /**
     * Validates the order details before checkout. The mapping rules match
     * submitOrder. The applicant is built from form state here, not passed as a
     * Person.
     */
    public final void verifyOrder(
            @NonNull SingleTravelOrderInfo orderInfo,
            @NonNull PolicyHolder policyHolder,
            @Nullable ValueBox<ApplicantFragment.ApplicantFormState> applicantFormData,
            @NonNull List<ValueBox<ChildFriendInfoFragment.FormData>> childFormData,
            @NonNull List<ValueBox<ChildFriendInfoFragment.FormData>> friendFormData,
            @NonNull Set<Voucher> vouchers,
            @Nullable String programCode,
            @NonNull Function1<? super CheckoutResult, Unit> result
    ) {
        SingleTravelOrderRepository orderService = this.travelOrderRepository;
        // A missing applicant form leaves the applicant null in the detail.
        Person applicant = applicantFormData != null ? ApplicantMapperKt.toPerson(applicantFormData) : null;
        ArrayList childList = new ArrayList(CollectionsKt.collectionSizeOrDefault(childFormData, 10));
        for (ValueBox<ChildFriendInfoFragment.FormData> child : childFormData) {
            childList.add(child.getValue().toPerson());
        }
        List childrenPersons = ListUtilsKt.nullIfEmpty(childList);
        ArrayList friendList = new ArrayList(CollectionsKt.collectionSizeOrDefault(friendFormData, 10));
        for (ValueBox<ChildFriendInfoFragment.FormData> friend : friendFormData) {
            friendList.add(friend.getValue().toPerson());
        }
        List friendPersons = ListUtilsKt.nullIfEmpty(friendList);
        ArrayList mappedVouchers = new ArrayList(CollectionsKt.collectionSizeOrDefault(vouchers, 10));
        for (Voucher voucher : vouchers) {
            mappedVouchers.add(voucher.getVoucherNo());
        }
        SingleTravelOrderDetail detail = new SingleTravelOrderDetail(policyHolder, applicant, childrenPersons, friendPersons, orderInfo, ListUtilsKt.nullIfEmpty(mappedVouchers));
        // The verify request carries only the detail and the program code: no verification code,
        // consent, promotion or payment info. Errors give the callback null without the
        // Crashlytics record that submitOrder makes.
        orderService.verify(new SingleTravelVerifyRequest(detail, programCode != null && programCode.length() != 0 ? new MarketingProgramCode(programCode) : null)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(checkoutResult -> result.invoke(checkoutResult), error -> result.invoke(null));
    }

    /**
     * Forwards all arguments and the callback to the injected verifier.
     */
    @Override
    public void verifyVouchers(
            @NonNull List<Voucher> vouchers,
            @Nullable ValueBox<org.threeten.bp.LocalDate> insuranceStartDate,
            @Nullable ValueBox<String> productCode,
            @NonNull Function1<? super PaymentState, Unit> result
    ) {
        this.voucherVerifier.verifyVouchers(vouchers, insuranceStartDate, productCode, result);
    }

}
