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

import ki.h_2;

import marketing.MarketingProgramResult;

import order.CreateOrderResult;
import order.QuoteResult;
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
    public h_2<CreateOrderResult> createWorkingHolidayOrder(WorkingHolidayOrderRequest request) {
        // The created order response is wrapped unchanged; errors become a result through
        // handleCreateError.
        return repo.create(request)
                .<CreateOrderResult>x(response -> new CreateOrderResult.Success(response))
                .A(e -> handleCreateError(e));
    }
    
    @Override
    public h_2<VoucherVerifyResult> verifyWorkingHolidayVouchers(VoucherVerifyRequest request) {
        // Only the voucher amount survives the mapping; other reply fields are not kept.
        return repo.verifyVouchers(request)
                .<VoucherVerifyResult>x(response -> new VoucherVerifyResult.Success(response.getData().getAmount()))
                .A(e -> handleVerifyVouchersError(e));
    }
    
    @Override
    public h_2<QuoteResult> quoteWorkingHolidayOrder(WorkingHolidayQuoteRequest request) {
        return repo.quote(request)
                .<QuoteResult>x(response -> new QuoteResult.Success(response))
                .A(e -> handleQuoteError(e));
    }
    
    @Override
    public h_2<MarketingProgramResult> validateWorkingHolidayMarketingProgram(MarketingProgramRequest request) {
        // Success keeps just the data part of the marketing program reply.
        return repo.validateMarketingProgram(request)
                .<MarketingProgramResult>x(response -> new MarketingProgramResult.Success(response.getData()))
                .A(e -> handleMarketingProgramError(e));
    }
    
    @Override
    public h_2<VerifyOrderResult> verifyWorkingHolidayOrder(WorkingHolidayVerifyRequest request) {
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
        h_2<OrderResponse> create(@Body WorkingHolidayOrderRequest request);
        
        @POST("order/voucher-amount/working-holiday")
        h_2<VoucherVerifyResponse> verifyVouchers(@Body VoucherVerifyRequest request);
        
        @POST("order/validate-marketing-program/working-holiday")
        h_2<MarketingProgramResponse> validateMarketingProgram(@Body MarketingProgramRequest request);
        
        @POST("order/quote/working-holiday")
        h_2<QuoteResponse> quote(@Body WorkingHolidayQuoteRequest request);
        
        @POST("order/verify/working-holiday")
        h_2<OrderVerifyResponse> verify(@Body WorkingHolidayVerifyRequest request);
    }
}
