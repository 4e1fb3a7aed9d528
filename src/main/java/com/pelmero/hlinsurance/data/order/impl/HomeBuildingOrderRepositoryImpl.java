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

import gj.d0_2;

import il.u_2;

import ki.h_2;

import kl.a_2;
import kl.o_2;

import order.HomeBuildingOrderRepository;

import order.checkout.CheckoutResult;
import order.checkout.OrderResponse2;
import order.checkout.QuoteResponse2;
import order.checkout.UnderwriteResponse;

import marketing.MarketingProgramResponse2;

/**
 * Home-building insurance order flow. Each call wraps a successful response in a result type, and
 * passes failures to the matching handler in OrderRepositoryBase, which decides whether the error
 * becomes a result value or stays an error.
 */
public final class HomeBuildingOrderRepositoryImpl extends OrderRepositoryBase implements
    HomeBuildingOrderRepository {

  private final HomeBuildingOrderRepositoryImpl.HomeBuildingOrderApi api;

  public HomeBuildingOrderRepositoryImpl(u_2 retrofit) {
    super();
    this.api = retrofit.b(HomeBuildingOrderApi.class);
  }

  @Override
  public h_2<OrderResponse2> createOrder(HomeBuildingOrderRequest request) {
    return api.createOrder(request)
        .<OrderResponse2>x(it -> new OrderResponse2.Success(it))
        .A(e -> handleCreateError(e));
  }

  @Override
  public h_2<MarketingProgramResponse2> validateMarketingProgram(
      MarketingProgramRequest request) {
    return api.validateMarketingProgram(request)
        .<MarketingProgramResponse2>x(it -> new MarketingProgramResponse2.Success(it.getResult()))
        .A(e -> handleMarketingError(e));
  }

  @Override
  public h_2<PaymentState> verifyVoucher(VoucherVerifyRequest request) {
    return api.verifyVoucher(request)
        .<PaymentState>x(it -> new PaymentState.Amount(it.getAmount().getValue()))
        .A(e -> handleVoucherError(e));
  }

  @Override
  public h_2<CheckoutResult> verifyOrder(HomeBuildingVerifyRequest request) {
    return api.verifyOrder(request)
        .<CheckoutResult>x(it -> new CheckoutResult.Success(it))
        .A(e -> handleVerifyError(e));
  }

  @Override
  public h_2<UnderwriteResponse> underwriteOrder(HomeBuildingUnderwriteRequest request) {
    return api.underwriteOrder(request)
        .<UnderwriteResponse>x(it -> UnderwriteResponse.Success.INSTANCE)
        .A(e -> handleUnderwriteError(e));
  }

  @Override
  public h_2<QuoteResponse2> quoteOrder(HomeBuildingQuoteRequest request) {
    return api.quoteOrder(request)
        .<QuoteResponse2>x(it -> new QuoteResponse2.Success(it))
        .A(e -> handleQuoteError(e));
  }

  /**
   * Endpoint paths all end in "home-building". Other products are expected to use parallel paths
   * through their own repositories.
   */
  public interface HomeBuildingOrderApi {

    @o_2("order/create/home-building")
    h_2<OrderResponse> createOrder(@a_2 HomeBuildingOrderRequest request);

    @o_2("order/voucher-amount/home-building")
    h_2<VoucherVerifyResponse> verifyVoucher(@a_2 VoucherVerifyRequest request);

    @o_2("order/validate-marketing-program/home-building")
    h_2<MarketingProgramResponse> validateMarketingProgram(
        @a_2 MarketingProgramRequest request);

    @o_2("order/verify/home-building")
    h_2<OrderVerifyResponse> verifyOrder(@a_2 HomeBuildingVerifyRequest request);

    /**
     * The body type is d0_2, so no response model is parsed for underwriting.
     */
    @o_2("order/underwrite/home-building")
    h_2<d0_2> underwriteOrder(@a_2 HomeBuildingUnderwriteRequest request);

    @o_2("order/quote/home-building")
    h_2<QuoteResponse> quoteOrder(@a_2 HomeBuildingQuoteRequest request);
  }
}
