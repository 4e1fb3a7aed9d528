/*
 * Sends hospital-cash checkout requests to the order service and turns each reply into a result
 * value for the gateway interface. The constructor builds the HTTP client from the given Retrofit
 * instance once. Each gateway method then posts to one endpoint and wraps the decoded reply on
 * success. On failure it passes the Throwable to the matching handler inherited from
 * OrderRepositoryBase, which either emits a result value or fails the stream.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashQuoteRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import app.ui.state.MarketingProgramOutcome;

import order.checkout.QuoteOutcome;
import order.checkout.OrderOutcome;
import order.checkout.UnderwriteResponse;
import order.checkout.CheckoutResult;

import repository.HospitalCashOrderGateway;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.checkout.PaymentState;

public final class HospitalCashOrderRepository extends OrderRepositoryBase implements HospitalCashOrderGateway {
    /**
     * Retrofit-generated client that every gateway method calls through; it is set once in the
     * constructor and never replaced.
     */
    private final HospitalCashOrderRepoApi repo;

    public HospitalCashOrderRepository(Retrofit retrofit) {
        // Retrofit builds the implementation from the annotations on HospitalCashOrderRepoApi, and
        // the relative paths below resolve against the base URL the given Retrofit instance was
        // built with.
        Object api = retrofit.create(HospitalCashOrderRepoApi.class);
        this.repo = (HospitalCashOrderRepoApi) api;
    }

    /**
     * Each method posts its argument as the request body and emits the decoded reply. A non-2xx
     * status arrives as an HttpException error rather than as a value, which is what the handlers
     * in the base class read.
     */
    public interface HospitalCashOrderRepoApi {
        @POST("order/create/hospital-cash")
        Observable<OrderResponse> create(@Body HospitalCashOrderRequest request);

        @POST("order/quote/hospital-cash")
        Observable<QuoteResponse> quote(@Body HospitalCashQuoteRequest request);

        @POST("order/verify/hospital-cash")
        Observable<OrderVerifyResponse> verify(@Body HospitalCashVerifyRequest request);

        @POST("order/validate-marketing-program/hospital-cash")
        Observable<MarketingProgramResponse> validateMarketingProgram(@Body MarketingProgramRequest request);

        @POST("order/voucher-amount/hospital-cash")
        Observable<VoucherVerifyResponse> verifyVouchers(@Body VoucherVerifyRequest request);

        /**
         * Declared as Unit, so only whether the call succeeds is used by the caller, never a reply
         * payload.
         */
        @POST("order/underwrite/hospital-cash")
        Observable<Unit> underwrite(@Body HospitalCashUnderwriteRequest request);
    }

    @Override
    public Observable<OrderOutcome> submit(HospitalCashOrderRequest request) {
        // A successful reply is wrapped as Success. Failures go to the shared handler, which
        // either turns HTTP and SerializationException errors into result values or rethrows them.
        return repo.create(request).<OrderOutcome>map(it -> {
            return new OrderOutcome.Success(it);
        }).onErrorResumeNext(e -> handleCreateError(e));
    }

    @Override
    public Observable<QuoteOutcome> quote(HospitalCashQuoteRequest request) {
        // The explicit type argument widens Success to QuoteOutcome so that the QuoteOutcome
        // values emitted by the error handler can resume the same stream type.
        return repo.quote(request).<QuoteOutcome>map(it -> {
            return new QuoteOutcome.Success(it);
        }).onErrorResumeNext(e -> handleQuoteError(e));
    }

    @Override
    public Observable<CheckoutResult> verify(HospitalCashVerifyRequest request) {
        return repo.verify(request).<CheckoutResult>map(it -> {
            return new CheckoutResult.Success(it);
        }).onErrorResumeNext(e -> handleVerifyError(e));
    }

    @Override
    public Observable<PaymentState> verifyVouchers(VoucherVerifyRequest request) {
        return repo.verifyVouchers(request).<PaymentState>map(it -> {
            // Only the nested amount value is kept: the reply's amount object is unwrapped twice
            // and the rest of the voucher reply is dropped.
            return new PaymentState.Amount(it.getAmount().getAmount());
        }).onErrorResumeNext(e -> handleVoucherError(e));
    }

    @Override
    public Observable<MarketingProgramOutcome> queryMarketingProgram(MarketingProgramRequest request) {
        return repo.validateMarketingProgram(request).<MarketingProgramOutcome>map(it -> {
            // A reply that reports the program as not valid still arrives as Success. The flag
            // from getIsValid is passed on for the caller to check, and only HTTP or decoding
            // failures reach handleMarketingError.
            return new MarketingProgramOutcome.Success(it.getIsValid());
        }).onErrorResumeNext(e -> handleMarketingError(e));
    }

    @Override
    public Observable<UnderwriteResponse> underwrite(HospitalCashUnderwriteRequest request) {
        return repo.underwrite(request).<UnderwriteResponse>map(it -> {
            // The Unit payload is ignored, and the shared Success singleton is emitted for every
            // successful reply.
            return UnderwriteResponse.Success.INSTANCE;
        }).onErrorResumeNext(e -> handleUnderwriteError(e));
    }
}
