/*
 * Declares the home-content order steps, each taking one request and returning an Observable of a
 * typed result: quote, marketing program, voucher check, verify, underwriting and order creation.
 * The method names differ from the sibling repositories, although the outcome types are the same.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface HomeContentOrderRepository {
    Observable<QuoteOutcome> fetchQuote(HomeContentQuoteRequest request);

    Observable<MarketingProgramOutcome> fetchMarketingProgram(MarketingProgramRequest request);

    Observable<PaymentState> verifyHomeContentVouchers(VoucherVerifyRequest request);

    Observable<CheckoutResult> verifyOrder(HomeContentVerifyRequest request);

    /**
     * Like home building, this product has an underwriting step with its own request type,
     * answered by UnderwriteResponse.
     */
    Observable<UnderwriteResponse> underwrite(HomeContentUnderwriteRequest request);

    Observable<OrderOutcome> createHomeContentOrder(HomeContentOrderRequest request);
}
