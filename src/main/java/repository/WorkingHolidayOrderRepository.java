/*
 * Declares the working-holiday order steps as Observables, one request in and one typed outcome
 * out: submission, vouchers, quote, marketing program and verify. There is no underwriting step.
 */
package repository;

import app.checkout.PaymentState;
import app.ui.state.MarketingProgramOutcome;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderRequest;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayQuoteRequest;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;
import io.reactivex.rxjava3.core.Observable;
import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;

/** Order calls of one product, implemented over Retrofit in com.pelmero.hlinsurance.data.order.impl. */
public interface WorkingHolidayOrderRepository {
    Observable<OrderOutcome> submit(WorkingHolidayOrderRequest request);

    /**
     * Although the name carries the product, it takes the shared VoucherVerifyRequest and returns
     * PaymentState like every other voucher call.
     */
    Observable<PaymentState> verifyWorkingHolidayVouchers(VoucherVerifyRequest request);

    Observable<QuoteOutcome> requestQuote(WorkingHolidayQuoteRequest request);

    Observable<MarketingProgramOutcome> queryMarketingProgram(MarketingProgramRequest request);

    Observable<CheckoutResult> verify(WorkingHolidayVerifyRequest request);
}
