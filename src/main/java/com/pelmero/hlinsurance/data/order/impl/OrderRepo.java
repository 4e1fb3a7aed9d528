/*
 * Serves the order calls that take no product-specific request: reading an order's payment status,
 * listing payment modes, loading order options, and sending or resending a one-time code. A
 * private Retrofit interface is proxied once in the constructor, and every public method delegates
 * to it. Only the options stream built by sendVerificationCode maps its errors, through
 * onOptionsError. The other methods pass Retrofit's errors straight to the subscriber and use none
 * of the inherited handlers.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.PaymentModeResponse;
import com.pelmero.hlinsurance.domain.order.ReRequestOTPRequest;
import com.pelmero.hlinsurance.domain.order.RequestOTPResult;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import repository.OrderRepository;

import app.contact.OrderOptionsResult;

import app.language.Language;

import org.jetbrains.annotations.NotNull;

import order.checkout.OrderOutcome;

import kotlin.jvm.internal.Intrinsics;

public final class OrderRepo extends OrderRepositoryBase implements OrderRepository {

    /**
     * These relative paths resolve against the injected Retrofit's base URL. Both options methods
     * below share fetchOptions.
     */
    private interface OrderApi {
        @GET("order/payment/submit/{id}")
        Observable<OrderResponse> fetchOrderStatus(@Path("id") @NotNull String id);

        @GET("order/payment/mode")
        Observable<PaymentModeResponse> fetchPaymentModes();

        @GET("order/options")
        Observable<OrderOptions> fetchOptions(
                @Query("product_id") String productId,
                @Query("language") @NotNull Language language
        );

        @POST("order/send-otp")
        Observable<RequestOTPResult> sendOtp();

        @POST("order/resent-otp")
        Observable<RequestOTPResult> resendOtp(@Body @NotNull ReRequestOTPRequest reRequestOTPRequest);
    }

    private final OrderApi api;

    public OrderRepo(@NotNull Retrofit retrofit) {
        super();
        final Object api = retrofit.create(OrderApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(OrderRepoApi::class.java)");
        this.api = (OrderApi) api;
    }

    // Every failure is reported; a 503 means the options are unavailable, anything else is rethrown.
    private static ObservableSource<OrderOptionsResult> onOptionsError(Throwable e) throws Throwable {
        // An HttpException with code 503 reaches the last branch and becomes
        // OrderOptionsResult.None. A 404 or an IOException is recorded and then rethrown. Because
        // every path records first, an unavailable-options reply also appears in Crashlytics.
        if (!(e instanceof HttpException)) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return Observable.error(e);
        }
        if (((HttpException) e).code() != 503) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return Observable.error(e);
        }
        FirebaseCrashlytics.getInstance().recordException(e);
        return Observable.just(OrderOptionsResult.None.instance);
    }

    @NotNull
    @Override
    public Observable<OrderOutcome> getOrder(@NotNull String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        // No error handler is attached, so an HTTP or network failure reaches the subscriber as an
        // error, not as an OrderOutcome.
        Observable<OrderOutcome> result = this.api.fetchOrderStatus(orderId).map(OrderOutcome.Success::new);
        Intrinsics.checkNotNullExpressionValue(result, "repo.checkOrderStatus(or\u2026Success(it)\n            }");
        return result;
    }

    @NotNull
    @Override
    public Observable<PaymentModeResponse> paymentMode() {
        // Passes the Retrofit stream through unchanged, with no mapping or error handling.
        return this.api.fetchPaymentModes();
    }

    @NotNull
    @Override
    public Observable<OrderOptionsResult> sendVerificationCode(
            String productId,
            @NotNull Language language
    ) {
        Intrinsics.checkNotNullParameter(language, "language");
        // Reads order options with a GET. Success becomes OrderOptionsResult.Success, and errors
        // go to onOptionsError, so only a 503 turns into None. productId may be null, and Retrofit
        // omits a null @Query value from the URL.
        Observable<OrderOptionsResult> result = this.api.fetchOptions(productId, language)
                .<OrderOptionsResult>map(OrderOptionsResult.Success::new)
                .onErrorResumeNext(OrderRepo::onOptionsError);
        Intrinsics.checkNotNullExpressionValue(result, "repo.fetchOptions(produc\u2026          }\n            }");
        return result;
    }

    @NotNull
    @Override
    public Single<OrderOptions> getOrderOptions(
            String productId,
            @NotNull Language language
    ) {
        Intrinsics.checkNotNullParameter(language, "language");
        // singleOrError turns the one-reply stream into a Single, which fails if the stream
        // completes empty or emits more than once. Errors here skip onOptionsError and
        // Crashlytics, so a 503 arrives as an HttpException.
        Single<OrderOptions> single = this.api.fetchOptions(productId, language).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "repo.fetchOptions(produc\u2026         .singleOrError()");
        return single;
    }

    @NotNull
    @Override
    public Observable<RequestOTPResult> requestOtp() {
        // This request has no body, and the reply is returned unmapped.
        return this.api.sendOtp();
    }

    @NotNull
    @Override
    public Observable<RequestOTPResult> reRequestOtp(@NotNull ReRequestOTPRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Only the parameter is null-checked; failures reach the subscriber unchanged.
        return this.api.resendOtp(request);
    }
}
