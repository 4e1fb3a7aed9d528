package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramResponse2;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderQuoteRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderResponse2;
import order.checkout.QuoteResponse2;
import order.checkout.UnderwriteResponse;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface AccidentOrderRepository {
    /**
     * Requests are accident-specific. The responses are the same types as
     * AnnualTravelOrderRepository returns.
     */
    Observable<UnderwriteResponse> underwrite(AccidentOrderUnderwriteRequest request);

    Observable<CheckoutResult> verifyOrder(AccidentOrderVerifyRequest request);

    Observable<MarketingProgramResponse2> fetchMarketingProgram(MarketingProgramRequest marketingProgramRequest);

    /**
     * Vouchers use the shared VoucherVerifyRequest, not an accident-specific type, and answer with
     * a PaymentState.
     */
    Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request);

    Observable<QuoteResponse2> fetchQuote(AccidentOrderQuoteRequest quoteRequest);

    Observable<OrderResponse2> createAccidentOrder(AccidentOrderRequest request);
}
