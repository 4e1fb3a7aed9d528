/*
 * Turns the accident-insurance checkout steps into typed outcome streams over HTTP. The
 * constructor builds a Retrofit proxy of the nested AccidentOrderApi. Each public method
 * null-checks its argument, posts it to the matching accident path, and wraps the reply in that
 * step's success type. Any error goes to the step's handler inherited from OrderRepositoryBase,
 * and the source that handler returns replaces the failed stream. Nothing is shared between calls
 * except the proxy, and each returned Observable sends its request only when subscribed.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderQuoteRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.accident.AccidentOrderVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import app.checkout.PaymentState;

import kotlin.Unit;

import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import repository.AccidentOrderRepository;

import org.jetbrains.annotations.NotNull;

import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import app.ui.state.MarketingProgramOutcome;

import kotlin.jvm.internal.Intrinsics;

public final class AccidentOrderRepo extends OrderRepositoryBase implements AccidentOrderRepository {

    /**
     * Endpoint declarations for the accident product. Each path is relative, so it resolves
     * against the base URL of the Retrofit instance passed to the constructor, and the Observable
     * return types need an RxJava 3 call adapter registered on that instance.
     */
    public interface AccidentOrderApi {

        /**
         * The body type is Unit; its content is discarded by underwriteAccidentOrder.
         */
        @POST("order/underwrite/accident")
        Observable<Unit> underwrite(
                @Body @NotNull AccidentOrderUnderwriteRequest request
        );

        /**
         * verifyOrder wraps this reply whole in CheckoutResult.Success.
         */
        @POST("order/verify/accident")
        Observable<OrderVerifyResponse> verify(
                @Body @NotNull AccidentOrderVerifyRequest request
        );

        /**
         * verifyVouchers reads only the nested amount of this reply.
         */
        @POST("order/voucher-amount/accident")
        Observable<VoucherVerifyResponse> voucherAmount(
                @Body @NotNull VoucherVerifyRequest request
        );

        /**
         * fetchMarketingProgram keeps only the isValid flag of this reply and drops the other
         * fields.
         */
        @POST("order/validate-marketing-program/accident")
        Observable<MarketingProgramResponse> validateMarketingProgram(
                @Body @NotNull MarketingProgramRequest request
        );

        /**
         * fetchQuote wraps this reply whole in QuoteOutcome.Success.
         */
        @POST("order/quote/accident")
        Observable<QuoteResponse> quote(
                @Body @NotNull AccidentOrderQuoteRequest request
        );

        /**
         * createAccidentOrder wraps this reply in OrderOutcome.Success.
         */
        @POST("order/create/accident")
        Observable<OrderResponse> create(
                @Body @NotNull AccidentOrderRequest request
        );
    }

    /**
     * Built once in the constructor and reused by every call, so this class keeps no per-request
     * state of its own.
     */
    private final AccidentOrderApi api;

    public AccidentOrderRepo(@NotNull Retrofit retrofit) {
        super();
        // The proxy is held as Object here, so it is null-checked and then cast to
        // AccidentOrderApi before being stored.
        final Object api = retrofit.create(AccidentOrderApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(AccidentOrderRepoApi::class.java)");
        this.api = (AccidentOrderApi) api;
    }

    /**
     * Only the fact that the call completed matters. A failure goes to handleUnderwriteError,
     * which has to return a source of UnderwriteResponse so that the chain keeps its type.
     */
    @NotNull
    @Override
    public Observable<UnderwriteResponse> underwrite(
            @NotNull AccidentOrderUnderwriteRequest request
    ) {
        // Throws at once, naming "request", if a caller passes null despite the annotation, before
        // any HTTP call is built.
        Intrinsics.checkNotNullParameter(request, "request");
        final AccidentOrderRepo repo = this;
        // The response body carries nothing of use; any reply counts as success.
        Observable<UnderwriteResponse> result = this.api.underwrite(request).<UnderwriteResponse>map(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return UnderwriteResponse.Success.INSTANCE;
        }).onErrorResumeNext(e -> repo.handleUnderwriteError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.underwrite(request)\u2026iteError(e)\n            }");
        return result;
    }

    @NotNull
    @Override
    public Observable<CheckoutResult> verifyOrder(
            @NotNull AccidentOrderVerifyRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");
        final AccidentOrderRepo repo = this;
        // On success the OrderVerifyResponse becomes CheckoutResult.Success. Any error, including
        // a non-2xx reply that Retrofit raises as an exception, goes to handleVerifyError, and the
        // source it returns continues the stream.
        Observable<CheckoutResult> result = this.api.verify(request).<CheckoutResult>map(CheckoutResult.Success::new)
                .onErrorResumeNext(e -> repo.handleVerifyError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.verify(request)\n   \u2026ifyError(e)\n            }");
        return result;
    }

    @NotNull
    @Override
    public Observable<MarketingProgramOutcome> fetchMarketingProgram(
            @NotNull MarketingProgramRequest marketingProgramRequest
    ) {
        Intrinsics.checkNotNullParameter(marketingProgramRequest, "request");
        final AccidentOrderRepo repo = this;
        // A reply with isValid false still becomes MarketingProgramOutcome.Success(false).
        // handleMarketingError runs only when the call itself fails, so a rejected program and a
        // failed request stay distinguishable.
        Observable<MarketingProgramOutcome> result = this.api.validateMarketingProgram(marketingProgramRequest).<MarketingProgramOutcome>map(it ->
                new MarketingProgramOutcome.Success(it.getIsValid())).onErrorResumeNext(e -> repo.handleMarketingError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.validateMarketingPr\u2026rror(e)\n                }");
        return result;
    }

    @NotNull
    @Override
    public Observable<PaymentState> verifyVouchers(
            @NotNull VoucherVerifyRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");
        final AccidentOrderRepo repo = this;
        // The reply's amount object is unwrapped one level, and its inner amount is passed to
        // PaymentState.Amount. Errors go to handleVoucherError, which has to yield a PaymentState
        // source.
        Observable<PaymentState> result = this.api.voucherAmount(request).<PaymentState>map(it ->
                new PaymentState.Amount(it.getAmount().getAmount())
        ).onErrorResumeNext(e -> repo.handleVoucherError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.verifyVouchers(requ\u2026ersError(e)\n            }");
        return result;
    }

    @NotNull
    @Override
    public Observable<QuoteOutcome> fetchQuote(@NotNull AccidentOrderQuoteRequest quoteRequest) {
        Intrinsics.checkNotNullParameter(quoteRequest, "request");
        final AccidentOrderRepo repo = this;
        // Quote result wrapped whole in QuoteOutcome.Success; errors converted by onQuoteError.
        Observable<QuoteOutcome> result = this.api.quote(quoteRequest).<QuoteOutcome>map(QuoteOutcome.Success::new)
                .onErrorResumeNext(e -> repo.handleQuoteError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.quote(request)\n    \u2026oteError(e)\n            }");
        return result;
    }

    @NotNull
    @Override
    public Observable<OrderOutcome> createAccidentOrder(@NotNull AccidentOrderRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final AccidentOrderRepo repo = this;
        // Every subscription sends a new create request, so subscribing twice or retrying posts
        // the order body again. Failures go to handleCreateError.
        Observable<OrderOutcome> result = this.api.create(request).<OrderOutcome>map(OrderOutcome.Success::new)
                .onErrorResumeNext(e -> repo.handleCreateError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.create(request)\n   \u2026ateError(e)\n            }");
        return result;
    }

}
