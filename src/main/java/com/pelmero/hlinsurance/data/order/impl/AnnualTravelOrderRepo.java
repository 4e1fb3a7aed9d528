/*
 * Sends annual travel insurance order, quote, voucher, marketing program and verification requests
 * to a backend over HTTP, and turns each reply into a checkout-layer outcome. The constructor
 * builds a Retrofit client from the nested endpoint interface. Each public method calls one
 * endpoint and maps a successful body to the matching success value. On any error it switches to
 * the stream returned by a handler inherited from OrderRepositoryBase. The calls share only the
 * client, so nothing here forces an order between them.
 */
package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelOrderRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelQuoteRequest;
import com.pelmero.hlinsurance.domain.order.travel.annual.AnnulTravelVerifyRequest;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import io.reactivex.rxjava3.core.Observable;

import app.ui.state.MarketingProgramOutcome;

import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.CheckoutResult;

import repository.AnnualTravelOrderRepository;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.checkout.PaymentState;

public final class AnnualTravelOrderRepo extends OrderRepositoryBase implements AnnualTravelOrderRepository {
    /**
     * Assigned once in the constructor and used by all five operations.
     */
    private final AnnualTravelOrderRepoApi repo;
    
    public AnnualTravelOrderRepo(Retrofit retrofit) {
        super();
        // The Retrofit instance must be able to adapt calls to RxJava 3 Observable, or invoking
        // these endpoints fails; the relative paths resolve against its base URL.
        repo = retrofit.create(AnnualTravelOrderRepoApi.class);
    }
    
    @Override
    public Observable<OrderOutcome> submitOrder(AnnualTravelOrderRequest request) {
        // The POST is sent only when the returned Observable is subscribed, and again for each new
        // subscriber. The type witness on map widens the stream to OrderOutcome, so
        // onErrorResumeNext can splice in the handler's OrderOutcome stream.
        return repo.create(request)
                .<OrderOutcome>map(response -> new OrderOutcome.Success(response))
                .onErrorResumeNext(e -> handleCreateError(e));
    }
    
    @Override
    public Observable<MarketingProgramOutcome> validateMarketingProgram(MarketingProgramRequest request) {
        // Only the isValid flag is kept, so a program the server rejects arrives as Success
        // carrying false, not through the error path.
        return repo.validateMarketingProgram(request)
                .<MarketingProgramOutcome>map(response -> new MarketingProgramOutcome.Success(response.getIsValid()))
                .onErrorResumeNext(e -> handleMarketingError(e));
    }
    
    @Override
    public Observable<PaymentState> verifyAnnualTravelVouchers(VoucherVerifyRequest request) {
        // The amount is read through two getters; a null at either level makes map throw, and
        // RxJava routes that to handleVoucherError just like a failed request.
        return repo.verifyVouchers(request)
                .<PaymentState>map(response -> new PaymentState.Amount(response.getAmount().getAmount()))
                .onErrorResumeNext(e -> handleVoucherError(e));
    }
    
    @Override
    public Observable<QuoteOutcome> fetchQuote(AnnualTravelQuoteRequest request) {
        // The quote body is wrapped unchanged in QuoteOutcome.Success.
        return repo.quote(request)
                .<QuoteOutcome>map(response -> new QuoteOutcome.Success(response))
                .onErrorResumeNext(e -> handleQuoteError(e));
    }
    
    @Override
    public Observable<CheckoutResult> verifyOrder(AnnulTravelVerifyRequest request) {
        return repo.verify(request)
                .<CheckoutResult>map(response -> new CheckoutResult.Success(response))
                .onErrorResumeNext(e -> handleVerifyError(e));
    }
    
    /**
     * Each method posts its argument as the request body to an order/<action>/annual-travel path,
     * using whatever converter the Retrofit instance carries.
     */
    public interface AnnualTravelOrderRepoApi {
        
        @POST("order/verify/annual-travel")
        Observable<OrderVerifyResponse> verify(@Body AnnulTravelVerifyRequest request);
        
        @POST("order/create/annual-travel")
        Observable<OrderResponse> create(@Body AnnualTravelOrderRequest request);
        
        @POST("order/voucher-amount/annual-travel")
        Observable<VoucherVerifyResponse> verifyVouchers(@Body VoucherVerifyRequest request);
        
        @POST("order/validate-marketing-program/annual-travel")
        Observable<MarketingProgramResponse> validateMarketingProgram(@Body MarketingProgramRequest request);
        
        @POST("order/quote/annual-travel")
        Observable<QuoteResponse> quote(@Body AnnualTravelQuoteRequest request);
    }
}
