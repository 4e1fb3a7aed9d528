/*
 * Declares the home-assistant order steps as Observables, each taking one request and emitting a
 * typed outcome: submission, quote, marketing program query, voucher check and verify. The outcome
 * types match the domestic-helper repository, but the method names differ.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderRequest;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface HomeAssistantOrderRepository {
    Observable<OrderOutcome> submit(HomeAssistantOrderRequest request);

    Observable<QuoteOutcome> requestQuote(HomeAssistantQuoteRequest request);

    Observable<MarketingProgramOutcome> queryMarketingProgram(MarketingProgramRequest request);

    /**
     * Although the method name carries the product, the argument is the shared
     * VoucherVerifyRequest.
     */
    Observable<PaymentState> verifyHomeAssistantVouchers(VoucherVerifyRequest request);

    Observable<CheckoutResult> verify(HomeAssistantVerifyRequest request);
}
