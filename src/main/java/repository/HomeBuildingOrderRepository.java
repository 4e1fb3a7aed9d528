/*
 * Declares the home-building order steps as Observables over one request object each. Besides the
 * quote, marketing program, voucher, verify and submit calls that other products also have, it
 * adds underwriting. Nothing in the signatures orders the calls.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface HomeBuildingOrderRepository {
    Observable<OrderOutcome> submitOrder(HomeBuildingOrderRequest request);

    Observable<MarketingProgramOutcome> fetchMarketingProgram(MarketingProgramRequest request);

    Observable<PaymentState> verifyVoucher(VoucherVerifyRequest request);

    Observable<CheckoutResult> verify(HomeBuildingVerifyRequest request);

    /**
     * Underwriting has its own request type and returns UnderwriteResponse rather than a checkout
     * outcome. The domestic-helper, home-assistant and travel repositories have no such call.
     */
    Observable<UnderwriteResponse> underwrite(HomeBuildingUnderwriteRequest request);

    Observable<QuoteOutcome> getQuote(HomeBuildingQuoteRequest request);
}
