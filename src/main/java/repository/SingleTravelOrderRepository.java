/*
 * Declares the single-trip travel order steps as Observables, each taking one request object and
 * emitting a typed outcome: marketing program, vouchers, quote, order creation and verify. There
 * is no underwriting call for this product.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelQuoteRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface SingleTravelOrderRepository {
    /**
     * Takes the MarketingProgramRequest shared across products, as the voucher call below takes
     * the shared voucher request.
     */
    Observable<MarketingProgramOutcome> getMarketingProgram(MarketingProgramRequest marketingProgramRequest);

    Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request);

    Observable<QuoteOutcome> quote(SingleTravelQuoteRequest request);

    Observable<OrderOutcome> createOrder(SingleTravelOrderRequest request);

    Observable<CheckoutResult> verify(SingleTravelVerifyRequest request);
}
