package com.pelmero.hlinsurance.data.order.impl;

import com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse;
import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;
import com.pelmero.hlinsurance.domain.order.QuoteResponse;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingQuoteRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingUnderwriteRequest;
import com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingVerifyRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramRequest;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramResponse;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import app.checkout.PaymentState;

import kotlin.Unit;

import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import repository.HomeBuildingOrderRepository;

import order.checkout.CheckoutResult;
import order.checkout.OrderOutcome;
import order.checkout.QuoteOutcome;
import order.checkout.UnderwriteResponse;

import app.ui.state.MarketingProgramOutcome;

public final class HomeBuildingOrderRepositoryImpl extends OrderRepositoryBase implements
    HomeBuildingOrderRepository {

  private final HomeBuildingOrderRepositoryImpl.HomeBuildingOrderApi api;

  public HomeBuildingOrderRepositoryImpl(Retrofit retrofit) {
    // The superclass is constructed before the api is created, and the error handlers used below
    // come from it.
    super();
    this.api = retrofit.create(HomeBuildingOrderApi.class);
  }

  @Override
  public Observable<OrderOutcome> submitOrder(HomeBuildingOrderRequest request) {
    // The explicit type argument widens the mapped stream to OrderOutcome, the type that the error
    // handler's replacement stream has to match. The methods below do the same with their own
    // outcome types.
    return api.createOrder(request)
        .<OrderOutcome>map(it -> new OrderOutcome.Success(it))
        .onErrorResumeNext(e -> handleCreateError(e));
  }

  @Override
  public Observable<MarketingProgramOutcome> fetchMarketingProgram(
      MarketingProgramRequest request) {
    // Only the response's isValid flag is kept, so a valid and an invalid program both arrive as
    // Success. Only a failed request reaches handleMarketingError.
    return api.validateMarketingProgram(request)
        .<MarketingProgramOutcome>map(it -> new MarketingProgramOutcome.Success(it.getIsValid()))
        .onErrorResumeNext(e -> handleMarketingError(e));
  }

  @Override
  public Observable<PaymentState> verifyVoucher(VoucherVerifyRequest request) {
    // The voucher response holds a nested amount object, and PaymentState.Amount carries the inner
    // amount value.
    return api.verifyVoucher(request)
        .<PaymentState>map(it -> new PaymentState.Amount(it.getAmount().getAmount()))
        .onErrorResumeNext(e -> handleVoucherError(e));
  }

  @Override
  public Observable<CheckoutResult> verify(HomeBuildingVerifyRequest request) {
    return api.verifyOrder(request)
        .<CheckoutResult>map(it -> new CheckoutResult.Success(it))
        .onErrorResumeNext(e -> handleVerifyError(e));
  }

  @Override
  public Observable<UnderwriteResponse> underwrite(HomeBuildingUnderwriteRequest request) {
    // The Unit body is discarded, and every successful underwrite maps to the shared Success
    // instance.
    return api.underwriteOrder(request)
        .<UnderwriteResponse>map(it -> UnderwriteResponse.Success.INSTANCE)
        .onErrorResumeNext(e -> handleUnderwriteError(e));
  }

  @Override
  public Observable<QuoteOutcome> getQuote(HomeBuildingQuoteRequest request) {
    return api.quoteOrder(request)
        .<QuoteOutcome>map(it -> new QuoteOutcome.Success(it))
        .onErrorResumeNext(e -> handleQuoteError(e));
  }

  public interface HomeBuildingOrderApi {

    @POST("order/create/home-building")
    Observable<OrderResponse> createOrder(@Body HomeBuildingOrderRequest request);

    @POST("order/voucher-amount/home-building")
    Observable<VoucherVerifyResponse> verifyVoucher(@Body VoucherVerifyRequest request);

    @POST("order/validate-marketing-program/home-building")
    Observable<MarketingProgramResponse> validateMarketingProgram(
        @Body MarketingProgramRequest request);

    /**
     * Verification returns an OrderVerifyResponse, which verify wraps unchanged in
     * CheckoutResult.Success.
     */
    @POST("order/verify/home-building")
    Observable<OrderVerifyResponse> verifyOrder(@Body HomeBuildingVerifyRequest request);

    /**
     * The body type is Unit, so no response model is parsed for underwriting.
     */
    @POST("order/underwrite/home-building")
    Observable<Unit> underwriteOrder(@Body HomeBuildingUnderwriteRequest request);

    @POST("order/quote/home-building")
    Observable<QuoteResponse> quoteOrder(@Body HomeBuildingQuoteRequest request);
  }
}
