/*
 * Declares the accident product's order steps as RxJava Observables, one request type in and one
 * outcome type out per call. The steps run from quote and underwriting to verification and order
 * creation; the interface fixes no order between them.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderQuoteRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface AccidentOrderRepository {
    /**
     * Underwriting has its own response type, unlike the CheckoutResult of verifyOrder.
     */
    Observable<UnderwriteResponse> underwrite(AccidentOrderUnderwriteRequest request);

    Observable<CheckoutResult> verifyOrder(AccidentOrderVerifyRequest request);

    Observable<MarketingProgramOutcome> fetchMarketingProgram(MarketingProgramRequest marketingProgramRequest);

    /**
     * Uses a VoucherVerifyRequest shared with the annual travel product, and the answer comes back
     * as a PaymentState.
     */
    Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request);

    Observable<QuoteOutcome> fetchQuote(AccidentOrderQuoteRequest quoteRequest);

    Observable<OrderOutcome> createAccidentOrder(AccidentOrderRequest request);
}
