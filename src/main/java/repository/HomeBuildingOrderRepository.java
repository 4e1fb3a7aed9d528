package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramResponse2;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderResponse2;
import order.checkout.QuoteResponse2;
import order.checkout.UnderwriteResponse;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface HomeBuildingOrderRepository {
    Observable<OrderResponse2> submitOrder(HomeBuildingOrderRequest request);

    Observable<MarketingProgramResponse2> fetchMarketingProgram(MarketingProgramRequest request);

    /**
     * Takes the same product-neutral VoucherVerifyRequest as the other products' voucher checks.
     */
    Observable<PaymentState> verifyVoucher(VoucherVerifyRequest request);

    Observable<CheckoutResult> verify(HomeBuildingVerifyRequest request);

    /**
     * Underwriting is a separate step for this product. The domestic helper, home assistant,
     * single travel and working holiday repositories have no such call.
     */
    Observable<UnderwriteResponse> underwrite(HomeBuildingUnderwriteRequest request);

    Observable<QuoteResponse2> getQuote(HomeBuildingQuoteRequest request);
}
