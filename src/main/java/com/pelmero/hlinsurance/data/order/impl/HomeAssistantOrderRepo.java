/*
 * Sends home assistant insurance orders, quote requests, voucher and marketing program checks and
 * order verification to a backend, and wraps each reply in a checkout outcome. The constructor
 * creates a Retrofit client for the nested interface. Every public method follows one pattern: it
 * calls one endpoint, maps a good body to a success value, and on any error continues with the
 * stream returned by the matching OrderRepositoryBase handler. The methods keep no state between
 * calls and can be used in any order.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderRequest;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import io.reactivex.rxjava3.core.Observable;

import app.ui.state.MarketingProgramOutcome;

import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.CheckoutResult;

import repository.HomeAssistantOrderRepository;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.checkout.PaymentState;

public final class HomeAssistantOrderRepo extends OrderRepositoryBase implements HomeAssistantOrderRepository {
    /**
     * Set once from the Retrofit instance; every operation delegates to it.
     */
    private final HomeAssistantOrderRepoApi repo;
    
    public HomeAssistantOrderRepo(Retrofit retrofit) {
        super();
        // Paths on the generated proxy are relative to the Retrofit base URL, and the instance
        // needs an RxJava 3 call adapter for these Observable return types.
        repo = retrofit.create(HomeAssistantOrderRepoApi.class);
    }
    
    @Override
    public Observable<OrderOutcome> submit(HomeAssistantOrderRequest request) {
        // Nothing is posted until subscription, and each subscriber triggers its own POST. The
        // explicit OrderOutcome witness lets onErrorResumeNext accept the create handler's stream
        // in place of the OrderResponse one.
        return repo.create(request)
                .<OrderOutcome>map(response -> new OrderOutcome.Success(response))
                .onErrorResumeNext(e -> handleCreateError(e));
    }
    
    @Override
    public Observable<QuoteOutcome> requestQuote(HomeAssistantQuoteRequest request) {
        return repo.quote(request)
                .<QuoteOutcome>map(response -> new QuoteOutcome.Success(response))
                .onErrorResumeNext(e -> handleQuoteError(e));
    }
    
    @Override
    public Observable<MarketingProgramOutcome> queryMarketingProgram(MarketingProgramRequest request) {
        // A program the server reports as invalid still yields Success with false; only a failed
        // call or a failed mapping reaches handleMarketingError.
        return repo.validateMarketingProgram(request)
                .<MarketingProgramOutcome>map(response -> new MarketingProgramOutcome.Success(response.getIsValid()))
                .onErrorResumeNext(e -> handleMarketingError(e));
    }
    
    @Override
    public Observable<PaymentState> verifyHomeAssistantVouchers(VoucherVerifyRequest request) {
        // A null amount object or value throws inside map, and that exception goes to
        // handleVoucherError rather than to the subscriber.
        return repo.verifyVouchers(request)
                .<PaymentState>map(response -> new PaymentState.Amount(response.getAmount().getAmount()))
                .onErrorResumeNext(e -> handleVoucherError(e));
    }
    
    @Override
    public Observable<CheckoutResult> verify(HomeAssistantVerifyRequest request) {
        return repo.verify(request)
                .<CheckoutResult>map(response -> new CheckoutResult.Success(response))
                .onErrorResumeNext(e -> handleVerifyError(e));
    }
    
    /**
     * Each method posts its argument as the body to an order/<action>/home-assistant path.
     */
    public interface HomeAssistantOrderRepoApi {
        
        @POST("order/quote/home-assistant")
        Observable<QuoteResponse> quote(@Body HomeAssistantQuoteRequest request);
        
        @POST("order/create/home-assistant")
        Observable<OrderResponse> create(@Body HomeAssistantOrderRequest request);
        
        @POST("order/voucher-amount/home-assistant")
        Observable<VoucherVerifyResponse> verifyVouchers(@Body VoucherVerifyRequest request);
        
        @POST("order/validate-marketing-program/home-assistant")
        Observable<MarketingProgramResponse> validateMarketingProgram(@Body MarketingProgramRequest request);
        
        @POST("order/verify/home-assistant")
        Observable<OrderVerifyResponse> verify(@Body HomeAssistantVerifyRequest request);
    }
}
