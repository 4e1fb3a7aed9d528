/*
 * Maps the single-trip travel checkout steps onto typed outcome streams. The constructor builds a
 * Retrofit proxy of SingleTravelOrderApi. Each public method null-checks its argument, posts it to
 * the matching travel path, and wraps the reply in the step's success type. Any error goes to that
 * step's handler from OrderRepositoryBase. The request runs once per subscription, so a caller
 * that subscribes twice sends the body twice.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelOrderRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelQuoteRequest;
import com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import app.checkout.PaymentState;

import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import repository.SingleTravelOrderRepository;

import org.jetbrains.annotations.NotNull;

import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;

import app.ui.state.MarketingProgramOutcome;

import kotlin.jvm.internal.Intrinsics;

public final class SingleTravelOrderRepo extends OrderRepositoryBase implements SingleTravelOrderRepository {

    /**
     * These paths use a plain travel suffix and resolve against the injected Retrofit's base URL.
     * The Observable returns need an RxJava 3 call adapter registered on that instance.
     */
    public interface SingleTravelOrderApi {

        @POST("order/voucher-amount/travel")
        Observable<VoucherVerifyResponse> voucherAmount(
                @Body @NotNull VoucherVerifyRequest request
        );

        @POST("order/validate-marketing-program/travel")
        Observable<MarketingProgramResponse> validateMarketingProgram(
                @Body @NotNull MarketingProgramRequest request
        );

        @POST("order/quote/travel")
        Observable<QuoteResponse> quote(
                @Body @NotNull SingleTravelQuoteRequest request
        );

        @POST("order/create/travel")
        Observable<OrderResponse> create(
                @Body @NotNull SingleTravelOrderRequest orderRequest
        );

        @POST("order/verify/travel")
        Observable<OrderVerifyResponse> verify(
                @Body @NotNull SingleTravelVerifyRequest orderRequest
        );
    }

    /**
     * Created once in the constructor and used by all five public methods.
     */
    private final SingleTravelOrderApi api;

    public SingleTravelOrderRepo(@NotNull Retrofit retrofit) {
        super();
        // The proxy is typed as Object here, so it is null-checked and cast before being stored.
        final Object api = retrofit.create(SingleTravelOrderApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SingleTr\u2026OrderRepoApi::class.java)");
        this.api = (SingleTravelOrderApi) api;
    }

    @NotNull
    @Override
    public Observable<MarketingProgramOutcome> getMarketingProgram(
            @NotNull MarketingProgramRequest marketingProgramRequest
    ) {
        Intrinsics.checkNotNullParameter(marketingProgramRequest, "request");
        final SingleTravelOrderRepo repo = this;
        // Only isValid survives the mapping. A reply with isValid false is still a Success, and
        // handleMarketingError runs only when the call itself fails.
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
        final SingleTravelOrderRepo repo = this;
        // Unwraps the nested amount into PaymentState.Amount. Failures are passed to
        // handleVoucherError, which must produce a PaymentState source.
        Observable<PaymentState> result = this.api.voucherAmount(request).<PaymentState>map(it ->
                new PaymentState.Amount(it.getAmount().getAmount())
        ).onErrorResumeNext(e -> repo.handleVoucherError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.verifyVouchers(requ\u2026ersError(e)\n            }");
        return result;
    }

    @NotNull
    @Override
    public Observable<QuoteOutcome> quote(@NotNull SingleTravelQuoteRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final SingleTravelOrderRepo repo = this;
        // The full QuoteResponse is kept inside QuoteOutcome.Success. On error, the source from
        // handleQuoteError replaces the stream.
        Observable<QuoteOutcome> result = this.api.quote(request).<QuoteOutcome>map(QuoteOutcome.Success::new)
                .onErrorResumeNext(e -> repo.handleQuoteError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.quote(request)\n    \u2026oteError(e)\n            }");
        return result;
    }

    @NotNull
    @Override
    public Observable<OrderOutcome> createOrder(
            @NotNull SingleTravelOrderRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");
        final SingleTravelOrderRepo repo = this;
        // Each subscription posts a fresh create request, so resubscribing after a timeout sends
        // the order again. Errors go to handleCreateError.
        Observable<OrderOutcome> result = this.api.create(request).<OrderOutcome>map(OrderOutcome.Success::new)
                .onErrorResumeNext(e -> repo.handleCreateError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.create(request)\n   \u2026ateError(e)\n            }");
        return result;
    }

    @NotNull
    @Override
    public Observable<CheckoutResult> verify(
            @NotNull SingleTravelVerifyRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");
        final SingleTravelOrderRepo repo = this;
        // The OrderVerifyResponse is wrapped whole in CheckoutResult.Success. Any error goes to
        // handleVerifyError, whose source continues the stream.
        Observable<CheckoutResult> result = this.api.verify(request).<CheckoutResult>map(CheckoutResult.Success::new)
                .onErrorResumeNext(e -> repo.handleVerifyError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.verify(request)\n   \u2026ifyError(e)\n            }");
        return result;
    }

}
