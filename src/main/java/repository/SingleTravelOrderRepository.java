package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramResponse2;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelQuoteRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderResponse2;
import order.checkout.QuoteResponse2;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface SingleTravelOrderRepository {
    /**
     * Uses the same request and answer types as the other products' marketing program lookups.
     */
    Observable<MarketingProgramResponse2> getMarketingProgram(MarketingProgramRequest marketingProgramRequest);

    Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request);

    Observable<QuoteResponse2> quote(SingleTravelQuoteRequest request);

    Observable<OrderResponse2> createOrder(SingleTravelOrderRequest request);

    /**
     * Answers with the shared CheckoutResult; createOrder answers with the shared OrderResponse2.
     */
    Observable<CheckoutResult> verify(SingleTravelVerifyRequest request);
}
