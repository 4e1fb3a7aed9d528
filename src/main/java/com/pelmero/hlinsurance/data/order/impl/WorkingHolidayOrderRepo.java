/*
 * Sends working holiday insurance order, voucher, quote, marketing program and verification
 * requests to a backend, and converts each reply into a checkout outcome. The constructor turns
 * the nested endpoint interface into a Retrofit client. Every public method posts once through
 * that client and maps a good body to a success value. On error it switches to the stream returned
 * by the matching OrderRepositoryBase handler. No state is kept between calls, so callers may
 * invoke them in any order.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderRequest;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayQuoteRequest;
import com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import io.reactivex.rxjava3.core.Observable;

import app.ui.state.MarketingProgramOutcome;

import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.CheckoutResult;

import repository.WorkingHolidayOrderRepository;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.checkout.PaymentState;

public final class WorkingHolidayOrderRepo extends OrderRepositoryBase implements WorkingHolidayOrderRepository {
    /**
     * Built once from the Retrofit instance and shared by all five operations.
     */
    private final WorkingHolidayOrderRepoApi repo;
    
    public WorkingHolidayOrderRepo(Retrofit retrofit) {
        super();
        // Calling these endpoints requires an RxJava 3 call adapter on the Retrofit instance;
        // relative paths are resolved against its base URL.
        repo = retrofit.create(WorkingHolidayOrderRepoApi.class);
    }
    
    @Override
    public Observable<OrderOutcome> submit(WorkingHolidayOrderRequest request) {
        // The request goes out only on subscription, and again for each new subscriber. The
        // OrderOutcome witness widens the type so the create handler's stream can replace a failed
        // call.
        return repo.create(request)
                .<OrderOutcome>map(response -> new OrderOutcome.Success(response))
                .onErrorResumeNext(e -> handleCreateError(e));
    }
    
    @Override
    public Observable<PaymentState> verifyWorkingHolidayVouchers(VoucherVerifyRequest request) {
        // The amount comes from two nested getters; a null at either step throws inside map and
        // reaches handleVoucherError instead of the subscriber.
        return repo.verifyVouchers(request)
                .<PaymentState>map(response -> new PaymentState.Amount(response.getAmount().getAmount()))
                .onErrorResumeNext(e -> handleVoucherError(e));
    }
    
    @Override
    public Observable<QuoteOutcome> requestQuote(WorkingHolidayQuoteRequest request) {
        return repo.quote(request)
                .<QuoteOutcome>map(response -> new QuoteOutcome.Success(response))
                .onErrorResumeNext(e -> handleQuoteError(e));
    }
    
    @Override
    public Observable<MarketingProgramOutcome> queryMarketingProgram(MarketingProgramRequest request) {
        // A server answer of not valid is still Success with false; only request or mapping
        // failures use handleMarketingError.
        return repo.validateMarketingProgram(request)
                .<MarketingProgramOutcome>map(response -> new MarketingProgramOutcome.Success(response.getIsValid()))
                .onErrorResumeNext(e -> handleMarketingError(e));
    }
    
    @Override
    public Observable<CheckoutResult> verify(WorkingHolidayVerifyRequest request) {
        // The verify reply is wrapped unchanged in CheckoutResult.Success.
        return repo.verify(request)
                .<CheckoutResult>map(response -> new CheckoutResult.Success(response))
                .onErrorResumeNext(e -> handleVerifyError(e));
    }
    
    /**
     * Each method posts its argument as the request body to an order/<action>/working-holiday
     * path.
     */
    public interface WorkingHolidayOrderRepoApi {
        
        @POST("order/create/working-holiday")
        Observable<OrderResponse> create(@Body WorkingHolidayOrderRequest request);
        
        @POST("order/voucher-amount/working-holiday")
        Observable<VoucherVerifyResponse> verifyVouchers(@Body VoucherVerifyRequest request);
        
        @POST("order/validate-marketing-program/working-holiday")
        Observable<MarketingProgramResponse> validateMarketingProgram(@Body MarketingProgramRequest request);
        
        @POST("order/quote/working-holiday")
        Observable<QuoteResponse> quote(@Body WorkingHolidayQuoteRequest request);
        
        @POST("order/verify/working-holiday")
        Observable<OrderVerifyResponse> verify(@Body WorkingHolidayVerifyRequest request);
    }
}
