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

import marketing.MarketingProgramResult;

import order.CreateOrderResult;
import app.order.viewmodel.OrderViewModel.QuoteResult;
import order.VerifyOrderResult;

import repository.WorkingHolidayOrderRepository;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import voucher.VoucherVerifyResult;

/**
 * Repository for the working holiday product; it offers create, quote, voucher, marketing program
 * and verify calls, each mapping failures through the handlers of the base class.
 */
public final class WorkingHolidayOrderRepo extends OrderRepositoryBase implements WorkingHolidayOrderRepository {
    private final WorkingHolidayOrderRepoApi repo;
    
    public WorkingHolidayOrderRepo(Retrofit retrofit) {
        super();
        // Retrofit builds the implementation from the interface annotations, so the paths below
        // must stay in step with the server.
        repo = retrofit.create(WorkingHolidayOrderRepoApi.class);
    }
    
    @Override
    public Observable<CreateOrderResult> createWorkingHolidayOrder(WorkingHolidayOrderRequest request) {
        // The created order response is wrapped unchanged; errors become a result through
        // handleCreateError.
        return repo.create(request)
                .<CreateOrderResult>x(response -> new CreateOrderResult.Success(response))
                .A(e -> handleCreateError(e));
    }
    
    @Override
    public Observable<VoucherVerifyResult> verifyWorkingHolidayVouchers(VoucherVerifyRequest request) {
        // Only the voucher amount survives the mapping; other reply fields are not kept.
        return repo.verifyVouchers(request)
                .<VoucherVerifyResult>x(response -> new VoucherVerifyResult.Success(response.getData().getAmount()))
                .A(e -> handleVerifyVouchersError(e));
    }
    
    @Override
    public Observable<QuoteResult> quoteWorkingHolidayOrder(WorkingHolidayQuoteRequest request) {
        return repo.quote(request)
                .<QuoteResult>x(response -> new QuoteResult.Success(response))
                .A(e -> handleQuoteError(e));
    }
    
    @Override
    public Observable<MarketingProgramResult> validateWorkingHolidayMarketingProgram(MarketingProgramRequest request) {
        // Success keeps just the data part of the marketing program reply.
        return repo.validateMarketingProgram(request)
                .<MarketingProgramResult>x(response -> new MarketingProgramResult.Success(response.getData()))
                .A(e -> handleMarketingProgramError(e));
    }
    
    @Override
    public Observable<VerifyOrderResult> verifyWorkingHolidayOrder(WorkingHolidayVerifyRequest request) {
        return repo.verify(request)
                .<VerifyOrderResult>x(response -> new VerifyOrderResult.Success(response))
                .A(e -> handleVerifyError(e));
    }
    
    /**
     * All paths end in the working holiday segment; moving a request type to another path sends it
     * to a different product.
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
