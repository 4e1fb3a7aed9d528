/*
 * Calls the home content order backend for quotes, marketing program and voucher checks, order
 * verification, underwriting and order creation. A Retrofit client built from the nested interface
 * makes one POST per call. Each public method maps the reply to a checkout success value and, on
 * error, continues with the stream returned by the matching OrderRepositoryBase handler.
 * Underwriting differs from the other calls: it discards the reply body and emits a shared success
 * singleton. Nothing in the class enforces an order between these calls.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentOrderRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.homecontent.HomeContentVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Observable;

import app.ui.state.MarketingProgramOutcome;

import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;
import order.checkout.CheckoutResult;

import repository.HomeContentOrderRepository;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.checkout.PaymentState;

public final class HomeContentOrderRepo extends OrderRepositoryBase implements HomeContentOrderRepository {
    /**
     * Created once in the constructor; all six operations go through it.
     */
    private final HomeContentOrderRepoApi repo;
    
    public HomeContentOrderRepo(Retrofit retrofit) {
        super();
        // The Retrofit instance must adapt calls to RxJava 3 Observable, and the endpoint paths
        // resolve against its base URL.
        repo = retrofit.create(HomeContentOrderRepoApi.class);
    }
    
    @Override
    public Observable<QuoteOutcome> fetchQuote(HomeContentQuoteRequest request) {
        // Each subscription fires a fresh POST. Widening to QuoteOutcome before onErrorResumeNext
        // lets the quote handler's stream take over after a failure.
        return repo.quote(request)
                .<QuoteOutcome>map(response -> new QuoteOutcome.Success(response))
                .onErrorResumeNext(e -> handleQuoteError(e));
    }
    
    @Override
    public Observable<MarketingProgramOutcome> fetchMarketingProgram(MarketingProgramRequest request) {
        // Validity travels inside Success, so a rejected program never reaches
        // handleMarketingError.
        return repo.validateMarketingProgram(request)
                .<MarketingProgramOutcome>map(response -> new MarketingProgramOutcome.Success(response.getIsValid()))
                .onErrorResumeNext(e -> handleMarketingError(e));
    }
    
    @Override
    public Observable<PaymentState> verifyHomeContentVouchers(VoucherVerifyRequest request) {
        // A null at either level of the amount makes map throw; RxJava delivers that as an error,
        // so handleVoucherError handles it like a failed request.
        return repo.verifyVouchers(request)
                .<PaymentState>map(response -> new PaymentState.Amount(response.getAmount().getAmount()))
                .onErrorResumeNext(e -> handleVoucherError(e));
    }
    
    @Override
    public Observable<CheckoutResult> verifyOrder(HomeContentVerifyRequest request) {
        // The verify reply is passed through unchanged inside CheckoutResult.Success.
        return repo.verify(request)
                .<CheckoutResult>map(response -> new CheckoutResult.Success(response))
                .onErrorResumeNext(e -> handleVerifyError(e));
    }
    
    /**
     * Underwrite failures go to their own handler, separate from the verify and create handlers.
     */
    @Override
    public Observable<UnderwriteResponse> underwrite(HomeContentUnderwriteRequest request) {
        // The underwrite response body carries no data; success alone is reported.
        return repo.underwrite(request)
                .<UnderwriteResponse>map(body -> UnderwriteResponse.Success.INSTANCE)
                .onErrorResumeNext(e -> handleUnderwriteError(e));
    }
    
    @Override
    public Observable<OrderOutcome> createHomeContentOrder(HomeContentOrderRequest request) {
        // The created order's response is wrapped unchanged in OrderOutcome.Success, the same as
        // the other product repositories do.
        return repo.create(request)
                .<OrderOutcome>map(response -> new OrderOutcome.Success(response))
                .onErrorResumeNext(e -> handleCreateError(e));
    }
    
    /**
     * Each method posts its argument as the request body to an order/<action>/home-content path.
     */
    public interface HomeContentOrderRepoApi {
        
        @POST("order/quote/home-content")
        Observable<QuoteResponse> quote(@Body HomeContentQuoteRequest request);
        
        @POST("order/voucher-amount/home-content")
        Observable<VoucherVerifyResponse> verifyVouchers(@Body VoucherVerifyRequest request);
        
        @POST("order/validate-marketing-program/home-content")
        Observable<MarketingProgramResponse> validateMarketingProgram(@Body MarketingProgramRequest request);
        
        @POST("order/verify/home-content")
        Observable<OrderVerifyResponse> verify(@Body HomeContentVerifyRequest request);
        
        /**
         * Kotlin's Unit serves as the no-value type here, matching a reply whose content the
         * caller ignores.
         */
        @POST("order/underwrite/home-content")
        Observable<Unit> underwrite(@Body HomeContentUnderwriteRequest request);
        
        @POST("order/create/home-content")
        Observable<OrderResponse> create(@Body HomeContentOrderRequest request);
    }
}
