/*
 * Adapts the overseas-student order endpoints to the repository interface by turning each HTTP
 * response into an outcome type for the caller. A nested Retrofit interface declares six POST
 * calls, and the constructor builds one proxy for it. Each public method sends its request through
 * that proxy, maps the success body with a static helper, and on any error switches to a
 * replacement stream built by a handler inherited from OrderRepositoryBase. Apart from the proxy
 * the methods share no state, so they can be called in any order, and each returned Observable
 * starts its request when subscribed.
 */
package com.pelmero.hlinsurance.data.order.impl;

import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;
import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentQuoteRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.state.MarketingProgramOutcome;

import repository.OverseasStudentOrderRepository;

import app.checkout.PaymentState;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public final class OverseasStudentOrderRepo extends OrderRepositoryBase implements OverseasStudentOrderRepository {
    /**
     * Proxy created once in the constructor; every public method goes through it, so all calls
     * share the base URL, converters and call adapter configured on the Retrofit instance passed
     * in.
     */
    private final OverseaStudentOrderRepoApi api;

    /**
     * Each path is relative and is resolved against the Retrofit base URL; the request object is
     * sent as the POST body through Retrofit's configured converter.
     */
    public interface OverseaStudentOrderRepoApi {
        @POST("order/quote/overseas-student")
        Observable<QuoteResponse> quote(@Body OverseasStudentQuoteRequest request);

        @POST("order/verify/overseas-student")
        Observable<OrderVerifyResponse> verify(@Body OverseasStudentVerifyRequest request);

        @POST("order/voucher-amount/overseas-student")
        Observable<VoucherVerifyResponse> verifyVouchers(@Body VoucherVerifyRequest request);

        @POST("order/validate-marketing-program/overseas-student")
        Observable<MarketingProgramResponse> validateMarketingProgram(@Body MarketingProgramRequest request);

        @POST("order/create/overseas-student")
        Observable<OrderResponse> create(@Body OverseasStudentOrderRequest request);

        /**
         * Typed as Unit because only success or failure matters here; the body is never read, and
         * the map step replaces it with UnderwriteResponse.Success.
         */
        @POST("order/underwrite/overseas-student")
        Observable<Unit> underwrite(@Body OverseasStudentUnderwriteRequest request);
    }

    /**
     * Rejects a null Retrofit before anything else, then creates the proxy; the result is held as
     * Object and cast, and the expression check stops a null proxy from being stored.
     */
    public OverseasStudentOrderRepo(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(OverseaStudentOrderRepoApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(OverseaS…OrderRepoApi::class.java)");
        this.api = (OverseaStudentOrderRepoApi) service;
    }

    /**
     * Wraps the created order unchanged; because map sits before onErrorResumeNext, an exception
     * thrown here, including the null check, is also routed to handleCreateError.
     */
    private static final OrderOutcome create$lambda$4(OrderResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new OrderOutcome.Success(it);
    }

    /**
     * Error bridge for submitOrder: the returned source replaces the failed stream, so what the
     * subscriber sees on failure comes from handleCreateError in the base class, not from this
     * class.
     */
    private static final ObservableSource create$lambda$5(OverseasStudentOrderRepo orderRepo, Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(orderRepo, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        return orderRepo.handleCreateError(e);
    }

    private static final QuoteOutcome quote$lambda$0(QuoteResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new QuoteOutcome.Success(it);
    }

    private static final ObservableSource quote$lambda$1(OverseasStudentOrderRepo orderRepo, Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(orderRepo, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        return orderRepo.handleQuoteError(e);
    }

    /**
     * Ignores the Unit body and returns the shared Success singleton, so every successful
     * underwrite emits the same instance.
     */
    private static final UnderwriteResponse underwrite$lambda$6(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return UnderwriteResponse.Success.INSTANCE;
    }

    private static final ObservableSource underwrite$lambda$7(OverseasStudentOrderRepo orderRepo, Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(orderRepo, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        return orderRepo.handleUnderwriteError(e);
    }

    /**
     * Only the isValid flag from the response is carried into the outcome.
     */
    private static final MarketingProgramOutcome validateMarketingProgram$lambda$2(MarketingProgramResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new MarketingProgramOutcome.Success(it.getIsValid());
    }

    private static final ObservableSource validateMarketingProgram$lambda$3(OverseasStudentOrderRepo orderRepo, Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(orderRepo, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        return orderRepo.handleMarketingError(e);
    }

    private static final CheckoutResult verify$lambda$8(OrderVerifyResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new CheckoutResult.Success(it);
    }

    private static final ObservableSource verify$lambda$9(OverseasStudentOrderRepo orderRepo, Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(orderRepo, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        return orderRepo.handleVerifyError(e);
    }

    /**
     * Unwraps a nested amount: the response holds an amount object, and that object's own amount
     * value is what goes into PaymentState.Amount.
     */
    private static final PaymentState verifyVouchers$lambda$10(VoucherVerifyResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new PaymentState.Amount(it.getAmount().getAmount());
    }

    private static final ObservableSource verifyVouchers$lambda$11(OverseasStudentOrderRepo orderRepo, Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(orderRepo, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");
        return orderRepo.handleVoucherError(e);
    }

    /**
     * Chain order matters: map runs first and onErrorResumeNext after it, so both a failed request
     * and a mapping failure end up in handleCreateError, while a successful order reaches the
     * subscriber as OrderOutcome.Success without passing through the handler.
     */
    @Override
    public Observable<OrderOutcome> submitOrder(OverseasStudentOrderRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final OverseasStudentOrderRepo overseasStudentOrderRepo = this;
        Observable result = this.api.create(request).map(response -> create$lambda$4(response)).onErrorResumeNext(e -> create$lambda$5(overseasStudentOrderRepo, e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.create(request)\n   …rror(e)\n                }");
        return result;
    }

    /**
     * Same shape as submitOrder: a successful quote becomes QuoteOutcome.Success, and any failure
     * is replaced by the stream from handleQuoteError.
     */
    @Override
    public Observable<QuoteOutcome> fetchQuote(OverseasStudentQuoteRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final OverseasStudentOrderRepo overseasStudentOrderRepo = this;
        Observable result = this.api.quote(request).map(response -> quote$lambda$0(response)).onErrorResumeNext(e -> quote$lambda$1(overseasStudentOrderRepo, e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.quote(request)\n    …rror(e)\n                }");
        return result;
    }

    /**
     * A successful underwrite emits the Success singleton; failures are replaced by the stream
     * from handleUnderwriteError.
     */
    @Override
    public Observable<UnderwriteResponse> submitUnderwrite(OverseasStudentUnderwriteRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final OverseasStudentOrderRepo overseasStudentOrderRepo = this;
        Observable result = this.api.underwrite(request).map(response -> underwrite$lambda$6(response)).onErrorResumeNext(e -> underwrite$lambda$7(overseasStudentOrderRepo, e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.underwrite(request)…rror(e)\n                }");
        return result;
    }

    /**
     * Validation results arrive as a Success carrying the flag, even when the flag is false; only
     * thrown errors go to handleMarketingError.
     */
    @Override
    public Observable<MarketingProgramOutcome> validateMarketingProgram(MarketingProgramRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final OverseasStudentOrderRepo overseasStudentOrderRepo = this;
        Observable result = this.api.validateMarketingProgram(request).map(response -> validateMarketingProgram$lambda$2(response)).onErrorResumeNext(e -> validateMarketingProgram$lambda$3(overseasStudentOrderRepo, e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.validateMarketingPr…rror(e)\n                }");
        return result;
    }

    /**
     * Verification success becomes CheckoutResult.Success holding the whole response; failures go
     * to handleVerifyError.
     */
    @Override
    public Observable<CheckoutResult> verifyOrder(OverseasStudentVerifyRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final OverseasStudentOrderRepo overseasStudentOrderRepo = this;
        Observable result = this.api.verify(request).map(response -> verify$lambda$8(response)).onErrorResumeNext(e -> verify$lambda$9(overseasStudentOrderRepo, e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.verify(request)\n   …rror(e)\n                }");
        return result;
    }

    /**
     * Voucher checks emit the unwrapped amount as a PaymentState; failures go to
     * handleVoucherError, which decides which PaymentState, if any, the caller sees instead.
     */
    @Override
    public Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final OverseasStudentOrderRepo overseasStudentOrderRepo = this;
        Observable result = this.api.verifyVouchers(request).map(response -> verifyVouchers$lambda$10(response)).onErrorResumeNext(e -> verifyVouchers$lambda$11(overseasStudentOrderRepo, e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.verifyVouchers(requ…rror(e)\n                }");
        return result;
    }
}
