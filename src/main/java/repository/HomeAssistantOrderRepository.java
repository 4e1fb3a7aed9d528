package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramResponse2;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderRequest;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderResponse2;
import order.checkout.QuoteResponse2;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface HomeAssistantOrderRepository {
    /**
     * Answers with OrderResponse2, the same type OrderRepository.getOrder returns, so a submitted
     * order and a looked-up one have the same shape.
     */
    Observable<OrderResponse2> submit(HomeAssistantOrderRequest request);

    Observable<QuoteResponse2> requestQuote(HomeAssistantQuoteRequest request);

    Observable<MarketingProgramResponse2> queryMarketingProgram(MarketingProgramRequest request);

    Observable<PaymentState> verifyHomeAssistantVouchers(VoucherVerifyRequest request);

    /**
     * The verify request is specific to this product, but its answer, CheckoutResult, is shared by
     * all products.
     */
    Observable<CheckoutResult> verify(HomeAssistantVerifyRequest request);
}
