/*
 * Declares the overseas-student order steps as Observables, one request object in and one typed
 * outcome out: submission, quote, underwriting, marketing program, verify and vouchers.
 * Verification here is named verifyOrder and underwriting submitUnderwrite, so code written
 * against another product's repository needs renaming.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentQuoteRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface OverseasStudentOrderRepository {
    Observable<OrderOutcome> submitOrder(OverseasStudentOrderRequest request);

    Observable<QuoteOutcome> fetchQuote(OverseasStudentQuoteRequest request);

    Observable<UnderwriteResponse> submitUnderwrite(OverseasStudentUnderwriteRequest request);

    /**
     * Takes the same request and returns the same outcome type as the marketing program lookups of
     * the other products, despite the validate name.
     */
    Observable<MarketingProgramOutcome> validateMarketingProgram(MarketingProgramRequest request);

    Observable<CheckoutResult> verifyOrder(OverseasStudentVerifyRequest request);

    Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request);
}
