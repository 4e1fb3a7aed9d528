/*
 * Declares the domestic-helper order steps. Each takes one request object and returns an RxJava
 * Observable of its own outcome type: a quote, the marketing program, voucher verification, order
 * submission and a final verify. The signatures fix no call order, so callers decide how to chain
 * them.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderRequest;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperQuoteRequest;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface DomesticHelperOrderRepository {
    Observable<QuoteOutcome> getQuote(DomesticHelperQuoteRequest request);

    Observable<MarketingProgramOutcome> fetchMarketingProgram(MarketingProgramRequest marketingProgramRequest);

    /**
     * Vouchers go through the request type shared by every product and come back as a
     * PaymentState, not a checkout outcome.
     */
    Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request);

    Observable<OrderOutcome> submitOrder(DomesticHelperOrderRequest request);

    Observable<CheckoutResult> verify(DomesticHelperVerifyRequest request);
}
