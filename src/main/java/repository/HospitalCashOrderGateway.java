/*
 * Declares the hospital-cash order steps under a Gateway name, in the same shape as the
 * repositories beside it: one request in and one Observable of a typed outcome out. It covers
 * submit, quote, verify, vouchers, marketing program and underwriting.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashQuoteRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface HospitalCashOrderGateway {
    Observable<OrderOutcome> submit(HospitalCashOrderRequest request);

    Observable<QuoteOutcome> quote(HospitalCashQuoteRequest request);

    Observable<CheckoutResult> verify(HospitalCashVerifyRequest request);

    /**
     * Only this call and the marketing program query take request types shared across products;
     * the rest take hospital-cash types.
     */
    Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request);

    Observable<MarketingProgramOutcome> queryMarketingProgram(MarketingProgramRequest request);

    Observable<UnderwriteResponse> underwrite(HospitalCashUnderwriteRequest request);
}
