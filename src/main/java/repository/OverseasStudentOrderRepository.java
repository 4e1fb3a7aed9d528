package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramResponse2;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentQuoteRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderResponse2;
import order.checkout.QuoteResponse2;
import order.checkout.UnderwriteResponse;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface OverseasStudentOrderRepository {
    Observable<OrderResponse2> submitOrder(OverseasStudentOrderRequest request);

    Observable<QuoteResponse2> fetchQuote(OverseasStudentQuoteRequest request);

    /**
     * Underwriting is a call separate from quoting and ordering, with its own request type.
     */
    Observable<UnderwriteResponse> submitUnderwrite(OverseasStudentUnderwriteRequest request);

    /**
     * Shares its request and answer types with the other products' marketing program lookups; only
     * the method name differs.
     */
    Observable<MarketingProgramResponse2> validateMarketingProgram(MarketingProgramRequest request);

    Observable<CheckoutResult> verifyOrder(OverseasStudentVerifyRequest request);

    /**
     * Takes the product-neutral VoucherVerifyRequest and answers with a PaymentState.
     */
    Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request);
}
