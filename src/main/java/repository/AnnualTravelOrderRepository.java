package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramResponse2;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelQuoteRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnulTravelVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderResponse2;
import order.checkout.QuoteResponse2;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface AnnualTravelOrderRepository {
    /**
     * This product has no underwrite call. The responses match the accident order types.
     */
    Observable<OrderResponse2> submitOrder(AnnualTravelOrderRequest request);

    /**
     * Takes the shared MarketingProgramRequest and returns the same response type as the accident
     * fetchMarketingProgram.
     */
    Observable<MarketingProgramResponse2> validateMarketingProgram(MarketingProgramRequest request);

    Observable<PaymentState> verifyAnnualTravelVouchers(VoucherVerifyRequest request);

    Observable<QuoteResponse2> fetchQuote(AnnualTravelQuoteRequest request);

    Observable<CheckoutResult> verifyOrder(AnnulTravelVerifyRequest request);
}
