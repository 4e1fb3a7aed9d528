/*
 * Unlike the product repositories, most calls here take plain ids and a Language instead of
 * request objects. reRequestOtp is the exception, and requestOtp takes nothing at all.
 */
package repository;

import app.contact.OrderOptionsResult;
import app.language.Language;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.order.PaymentModeResponse;
import com.pelmero.hlinsurance.domain.order.ReRequestOTPRequest;
import com.pelmero.hlinsurance.domain.order.RequestOTPResult;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import order.checkout.OrderOutcome;

/** General order calls not tied to one product: order status, payment modes, order options and one-time passwords. */
public interface OrderRepository {
    Observable<OrderOutcome> getOrder(String orderId);

    Observable<PaymentModeResponse> paymentMode();

    Observable<OrderOptionsResult> sendVerificationCode(String productId, Language language);

    /**
     * The one Single in these repositories: it delivers exactly one OrderOptions or an error, not
     * a stream.
     */
    Single<OrderOptions> getOrderOptions(String productId, Language language);

    Observable<RequestOTPResult> requestOtp();

    Observable<RequestOTPResult> reRequestOtp(ReRequestOTPRequest request);
}
