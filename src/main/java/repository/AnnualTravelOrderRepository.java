/*
 * Declares the annual travel product's order steps, each one request returning an RxJava
 * Observable of its outcome. It shares the outcome types and the marketing program and voucher
 * request types with the accident product.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelQuoteRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnulTravelVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface AnnualTravelOrderRepository {
    Observable<OrderOutcome> submitOrder(AnnualTravelOrderRequest request);

    Observable<MarketingProgramOutcome> validateMarketingProgram(MarketingProgramRequest request);

    Observable<PaymentState> verifyAnnualTravelVouchers(VoucherVerifyRequest request);

    Observable<QuoteOutcome> fetchQuote(AnnualTravelQuoteRequest request);

    /**
     * Verification yields the same CheckoutResult as the accident product, but from its own
     * request type.
     */
    Observable<CheckoutResult> verifyOrder(AnnulTravelVerifyRequest request);
}
