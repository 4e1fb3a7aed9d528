/*
 * Wraps order repository calls for the UI layer: it polls an order's status with bounded retries,
 * sends and re-requests verification codes, and fetches order options. The callback-style methods
 * switch results to the Android main thread and report a failure as null. getOrderOptions,
 * reRequestOtp and requestOtp return the repository streams unsubscribed, so callers choose
 * threading and error handling. Calls that need a language read it from the setting repository and
 * require it to be set.
 */
package app.order;

import android.annotation.SuppressLint;

import app.filepicker.Logger;
import app.token.TokenRepository;

import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.order.ReRequestOTPRequest;
import com.pelmero.hlinsurance.domain.order.RequestOTPResult;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import app.language.Language;

import order.checkout.OrderOutcome;
import order.checkout.OrderStatus;

import payment2.PaymentProcessingException;

import repository.OrderRepository;

import app.contact.OrderOptionsResult;

import app.settings.SettingRepository;

@SuppressLint("CheckResult")
public class BaseOrderService {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = BaseOrderService.class.getSimpleName();

    private final SettingRepository settingRepository;

    private final OrderRepository orderRepository;

    private final TokenRepository tokenRepository;

    public BaseOrderService(SettingRepository settingRepo, OrderRepository orderRepo, TokenRepository tokenRepo) {
        this.settingRepository = settingRepo;
        this.orderRepository = orderRepo;
        this.tokenRepository = tokenRepo;
    }

    /**
     * Resolves an order's final state by polling. A PaymentProcessing response throws to trigger a
     * retry, a Fail response is reported as Pending, and any other outcome passes through.
     * retryCount exists only for this one call and is shared by all of its retries. Trace: errors
     * one to three each wait one second and resubscribe. The fourth error makes the count 4, which
     * exceeds 3 and yields RetryLimitException, and onErrorResumeNext turns that into Pending. So
     * the repository is queried at most four times, and the callback gets null only if the final
     * mapping fails.
     */
    public final void checkOrderStatus(String orderId, Function1<? super PaymentResult, Unit> result) {
        Ref.IntRef retryCount = new Ref.IntRef();
        io.reactivex.rxjava3.core.Observable<PaymentResult> statusStream = this.orderRepository.getOrder(orderId)
                .map(it -> {
                    // A payment still being processed fails the attempt so that it is retried
                    if (it instanceof OrderOutcome.Success) {
                        OrderOutcome.Success res = (OrderOutcome.Success) it;
                        if (res.getResponse().getOrderStatus() == OrderStatus.PaymentProcessing) {
                            throw PaymentProcessingException.INSTANCE;
                        }
                    }

                    if (it instanceof OrderOutcome.Success && ((OrderOutcome.Success) it).getResponse().getOrderStatus() == OrderStatus.Fail) {
                        return OrderOutcome.Pending.INSTANCE;
                    }

                    return it;
                })
                .retryWhen(it -> {
                    // Retries up to three times, one second apart
                    return it.flatMap(error -> {
                        Logger.logError(BaseOrderService.TAG, "check order status error: " + error);
                        retryCount.element++;
                        return retryCount.element > 3 ? io.reactivex.rxjava3.core.Observable.error(new BaseOrderService.RetryLimitException()) : io.reactivex.rxjava3.core.Observable.timer(1000L, TimeUnit.MILLISECONDS);
                    });
                })
                .onErrorResumeNext(it -> io.reactivex.rxjava3.core.Observable.just(OrderOutcome.Pending.INSTANCE))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(it -> PaymentResult.Companion.fromResponse(it, (this.tokenRepository.getAccessToken().getValue() != null)));
        statusStream.subscribe(it -> result.invoke(it), it -> result.invoke(null));
    }

    public final void sendVerificationCode(String phoneNumber, Function1<? super OrderOptionsResult, Unit> result) {
        // requireNonNull throws at once, before any request, when no language value is set.
        // Otherwise the callback gets the repository result on the main thread, or null on error.
        this.orderRepository.sendVerificationCode(phoneNumber, Objects.requireNonNull(this.settingRepository.getLanguage().getValue())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> result.invoke(it), it -> result.invoke(null));
    }


    /**
     * Signals that the retry budget in checkOrderStatus is used up. It never reaches callers,
     * because onErrorResumeNext replaces it with Pending.
     */
    private static final class RetryLimitException extends RuntimeException {
        public RetryLimitException() {}
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final io.reactivex.rxjava3.core.Single<OrderOptions> getOrderOptions(String id) {
        return this.orderRepository.getOrderOptions(id, Objects.requireNonNull(this.settingRepository.getLanguage().getValue()));
    }

    public final io.reactivex.rxjava3.core.Observable<RequestOTPResult> reRequestOtp(ReRequestOTPRequest request) {
        return orderRepository.reRequestOtp(request);
    }

    public final io.reactivex.rxjava3.core.Observable<RequestOTPResult> requestOtp() {
        return orderRepository.requestOtp();
    }
}
