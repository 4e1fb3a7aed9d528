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
import order.checkout.OrderResponse2;
import order.checkout.QuoteResponse2;
import order.checkout.UnderwriteResponse;

import app.ui.state.MarketingProgramResponse2;

/**
 * Home-building insurance order flow. Each call wraps a successful response in a result type, and
 * passes failures to the matching handler in OrderRepositoryBase, which decides whether the error
 * becomes a result value or stays an error.
 */
public final class HomeBuildingOrderRepositoryImpl extends OrderRepositoryBase implements
    HomeBuildingOrderRepository {

  private final HomeBuildingOrderRepositoryImpl.HomeBuildingOrderApi api;

  public HomeBuildingOrderRepositoryImpl(Retrofit retrofit) {
    super();
    this.api = retrofit.b(HomeBuildingOrderApi.class);
  }

  @Override
  public Observable<OrderResponse2> createOrder(HomeBuildingOrderRequest request) {
    return api.createOrder(request)
        .<OrderResponse2>x(it -> new OrderResponse2.Success(it))
        .A(e -> handleCreateError(e));
  }

  @Override
  public Observable<MarketingProgramResponse2> validateMarketingProgram(
      MarketingProgramRequest request) {
    return api.validateMarketingProgram(request)
        .<MarketingProgramResponse2>x(it -> new MarketingProgramResponse2.Success(it.getResult()))
        .A(e -> handleMarketingError(e));
  }

  @Override
  public Observable<PaymentState> verifyVoucher(VoucherVerifyRequest request) {
    return api.verifyVoucher(request)
        .<PaymentState>x(it -> new PaymentState.Amount(it.getAmount().getValue()))
        .A(e -> handleVoucherError(e));
  }

  @Override
  public Observable<CheckoutResult> verifyOrder(HomeBuildingVerifyRequest request) {
    return api.verifyOrder(request)
        .<CheckoutResult>x(it -> new CheckoutResult.Success(it))
        .A(e -> handleVerifyError(e));
  }

  @Override
  public Observable<UnderwriteResponse> underwriteOrder(HomeBuildingUnderwriteRequest request) {
    return api.underwriteOrder(request)
        .<UnderwriteResponse>x(it -> UnderwriteResponse.Success.INSTANCE)
        .A(e -> handleUnderwriteError(e));
  }

  @Override
  public Observable<QuoteResponse2> quoteOrder(HomeBuildingQuoteRequest request) {
    return api.quoteOrder(request)
        .<QuoteResponse2>x(it -> new QuoteResponse2.Success(it))
        .A(e -> handleQuoteError(e));
  }

  /**
   * Endpoint paths all end in "home-building". Other products are expected to use parallel paths
   * through their own repositories.
   */
  public interface HomeBuildingOrderApi {

    @POST("order/create/home-building")
    Observable<OrderResponse> createOrder(@Body HomeBuildingOrderRequest request);

    @POST("order/voucher-amount/home-building")
    Observable<VoucherVerifyResponse> verifyVoucher(@Body VoucherVerifyRequest request);

    @POST("order/validate-marketing-program/home-building")
    Observable<MarketingProgramResponse> validateMarketingProgram(
        @Body MarketingProgramRequest request);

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
