/*
 * Maps the domestic-helper checkout steps onto typed outcome streams. A Retrofit proxy of
 * DomesticHelperOrderApi is built once in the constructor. Each public method posts its request
 * body to the matching domestic-helper path, wraps the reply in the step's success type, and
 * routes any error to the same step's handler inherited from OrderRepositoryBase. The quote,
 * voucher, marketing-program, create and verify steps each take their own request type, and
 * nothing here enforces an order between them.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderRequest;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperQuoteRequest;
import com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import app.checkout.PaymentState;

import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import repository.DomesticHelperOrderRepository;

import org.jetbrains.annotations.NotNull;

import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;

import app.ui.state.MarketingProgramOutcome;

import kotlin.jvm.internal.Intrinsics;

public final class DomesticHelperOrderRepo extends OrderRepositoryBase implements DomesticHelperOrderRepository {

    /**
     * These paths mirror the other products' order paths with a domestic-helper suffix. Being
     * relative, they resolve against the base URL of the Retrofit instance given to the
     * constructor.
     */
    public interface DomesticHelperOrderApi {
        @POST("order/quote/domestic-helper")
        Observable<QuoteResponse> quote(
                @Body @NotNull DomesticHelperQuoteRequest request
        );

        @POST("order/voucher-amount/domestic-helper")
        Observable<VoucherVerifyResponse> voucherAmount(
                @Body @NotNull VoucherVerifyRequest request
        );

        @POST("order/validate-marketing-program/domestic-helper")
        Observable<MarketingProgramResponse> validateMarketingProgram(
                @Body @NotNull MarketingProgramRequest request
        );

        @POST("order/create/domestic-helper")
        Observable<OrderResponse> create(
                @Body @NotNull DomesticHelperOrderRequest request
        );

        @POST("order/verify/domestic-helper")
        Observable<OrderVerifyResponse> verify(
                @Body @NotNull DomesticHelperVerifyRequest request
        );
    }

    /**
     * Created once and shared by all five public calls. No other field is kept.
     */
    private final DomesticHelperOrderApi api;

    public DomesticHelperOrderRepo(@NotNull Retrofit retrofit) {
        super();
        // The proxy comes back typed as Object, so it is null-checked and cast before being
        // stored.
        final Object api = retrofit.create(DomesticHelperOrderApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(Domestic\u2026OrderRepoApi::class.java)");
        this.api = (DomesticHelperOrderApi) api;
    }

    @NotNull
    @Override
    public Observable<QuoteOutcome> getQuote(
            @NotNull DomesticHelperQuoteRequest request
    ) {
        // Throws at once, naming "request", if null is passed, so no HTTP call is prepared.
        Intrinsics.checkNotNullParameter(request, "request");
        final DomesticHelperOrderRepo repo = this;
        // The QuoteResponse is kept whole inside QuoteOutcome.Success. On any error, the source
        // returned by handleQuoteError replaces the stream, so the subscriber sees an error only
        // if that source emits one.
        Observable<QuoteOutcome> result = this.api.quote(request).<QuoteOutcome>map(QuoteOutcome.Success::new)
                .onErrorResumeNext(e -> repo.handleQuoteError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.quote(request)\n    \u2026oteError(e)\n            }"
        );
        return result;

    }

    @NotNull
    @Override
    public Observable<MarketingProgramOutcome> fetchMarketingProgram(
            @NotNull MarketingProgramRequest marketingProgramRequest
    ) {
        Intrinsics.checkNotNullParameter(marketingProgramRequest, "request");
        final DomesticHelperOrderRepo repo = this;
        // Both true and false for isValid count as a success here. Only a failed request reaches
        // handleMarketingError.
        Observable<MarketingProgramOutcome> result = this.api.validateMarketingProgram(marketingProgramRequest).<MarketingProgramOutcome>map(it ->
                new MarketingProgramOutcome.Success(it.getIsValid())).onErrorResumeNext(e -> repo.handleMarketingError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.validateMarketingPr\u2026rror(e)\n                }");
        return result;
    }

    @NotNull
    @Override
    public Observable<PaymentState> verifyVouchers(@NotNull VoucherVerifyRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final DomesticHelperOrderRepo repo = this;
        // Unwraps the reply's nested amount into PaymentState.Amount. Errors are handed to
        // handleVoucherError, which must yield a PaymentState source.
        Observable<PaymentState> result = this.api.voucherAmount(request).<PaymentState>map(it ->
                new PaymentState.Amount(it.getAmount().getAmount())
        ).onErrorResumeNext(e -> repo.handleVoucherError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.verifyVouchers(requ\u2026ersError(e)\n            }"
        );
        return result;
    }

    @NotNull
    @Override
    public Observable<OrderOutcome> submitOrder(
            @NotNull DomesticHelperOrderRequest request
    ) {
        // The HTTP call runs once per subscription, so resubscribing or retrying sends the create
        // body again.
        Intrinsics.checkNotNullParameter(request, "request");
        final DomesticHelperOrderRepo repo = this;
        // The created order is wrapped whole in OrderOutcome.Success; failures go to
        // onCreateOrderError.
        Observable<OrderOutcome> result = this.api.create(request).<OrderOutcome>map(OrderOutcome.Success::new)
                .onErrorResumeNext(e -> repo.handleCreateError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.create(request)\n   \u2026ateError(e)\n            }"
        );
        return result;
    }

    @NotNull
    @Override
    public Observable<CheckoutResult> verify(
            @NotNull DomesticHelperVerifyRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");
        final DomesticHelperOrderRepo repo = this;
        // The OrderVerifyResponse is wrapped in CheckoutResult.Success. Any error goes to
        // handleVerifyError, whose returned source takes over the stream.
        Observable<CheckoutResult> result = this.api.verify(request).<CheckoutResult>map(CheckoutResult.Success::new)
                .onErrorResumeNext(e -> repo.handleVerifyError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.verify(request)\n   \u2026ifyError(e)\n            }"
        );
        return result;
    }


}
