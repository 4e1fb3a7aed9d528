/*
 * Fetches the user's voucher list over Retrofit and turns each outcome into a VoucherState
 * emission. Each fetch maps a successful VoucherList to Loaded. onErrorResumeNext hands any
 * failure to a mapper that picks a state from the HTTP status or exception type, or passes the
 * error on. The two fetches differ only in the product filter, and their mappers have identical
 * branches; both share failedState to decode 400 and 500 error bodies.
 */
package com.pelmero.hlinsurance.data.voucher.impl;

import app.checkout.VoucherState;

import com.pelmero.hlinsurance.domain.error.ErrorResponse;
import com.pelmero.hlinsurance.domain.voucher.VoucherList;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import okhttp3.ResponseBody;

import app.voucher.VoucherService;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Voucher lists are exposed through the VoucherService contract; every HTTP, parsing and known
 * status failure becomes a VoucherState instead of an error.
 */
public final class VoucherRepositoryImpl implements VoucherService {
   private final VoucherApi api;

   public VoucherRepositoryImpl(Retrofit retrofit) {
      // Retrofit builds the VoucherApi implementation once, and both fetch methods share it.
      this.api = retrofit.create(VoucherApi.class);
   }

   private static final VoucherState wrapVoucherList(VoucherList it) {
      return new VoucherState.Loaded(it.getVouchers());
   }

   // Maps HTTP and parsing failures to voucher states; any other error is rethrown.
   private static final ObservableSource<VoucherState> mapFetchError(Throwable e) throws Throwable {
      if (e instanceof HttpException) {
         HttpException httpException = (HttpException)e;
         Response<?> response = httpException.response();
         ResponseBody errorBody = response != null ? response.errorBody() : null;
         // An HttpException with no response or no error body stops here with a
         // NullPointerException instead of being mapped to a state.
         Intrinsics.checkNotNull(errorBody);
         // The body is read before the status is checked, so it is consumed for every HTTP error,
         // including codes the switch ignores.
         String body = errorBody.string();
         Observable<VoucherState> result;
         // Example: a 400 whose body parses as ErrorResponse gives Failed with that message, 401
         // gives Submitting, 503 gives Idle, and a 404 falls to default and re-emits the exception
         // unchanged.
         switch(httpException.code()) {
         case 400:
         case 500:
            result = Observable.just(failedState(body));
            break;
         case 401:
            result = Observable.just(VoucherState.Submitting.INSTANCE);
            break;
         case 503:
            result = Observable.just(VoucherState.Idle.INSTANCE);
            break;
         default:
            return Observable.error(e);
         }

         return result;
      } else if (e instanceof SerializationException) {
         return Observable.just(VoucherState.Done.INSTANCE);
      } else {
         return Observable.error(e);
      }
   }

   // The error body's message as Failed; a body that is not a valid ErrorResponse is turned into
   // Done, as a reply that cannot be parsed is.
   private static VoucherState failedState(String body) {
      try {
         ErrorResponse errorResponse = Json.Default.decodeFromString(ErrorResponse.Companion.serializer(), body);
         return new VoucherState.Failed(errorResponse.getError().getMessage());
      } catch (SerializationException parseError) {
         return VoucherState.Done.INSTANCE;
      }
   }

   private static final VoucherState wrapProductVoucherList(VoucherList it) {
      return new VoucherState.Loaded(it.getVouchers());
   }

   /**
    * Maps errors exactly as mapFetchError does, case for case; a change to one mapper needs the
    * same change in the other.
    */
   private static final ObservableSource<VoucherState> mapProductFetchError(Throwable e) throws Throwable {
      if (e instanceof HttpException) {
         HttpException httpException = (HttpException)e;
         Response<?> response = httpException.response();
         ResponseBody errorBody = response != null ? response.errorBody() : null;
         Intrinsics.checkNotNull(errorBody);
         String body = errorBody.string();
         Observable<VoucherState> result;
         switch(httpException.code()) {
         case 400:
         case 500:
            result = Observable.just(failedState(body));
            break;
         case 401:
            result = Observable.just(VoucherState.Submitting.INSTANCE);
            break;
         case 503:
            result = Observable.just(VoucherState.Idle.INSTANCE);
            break;
         default:
            return Observable.error(e);
         }

         return result;
      } else if (e instanceof SerializationException) {
         return Observable.just(VoucherState.Done.INSTANCE);
      } else {
         return Observable.error(e);
      }
   }

   @Override
   public Observable<VoucherState> fetchVouchers() {
      // map runs only on a successful emission; onErrorResumeNext replaces a failed stream with
      // the single state or error chosen by mapFetchError.
      return this.api.fetchUserVouchers().map(list -> wrapVoucherList(list)).onErrorResumeNext(e -> mapFetchError(e));
   }

   @Override
   public Observable<VoucherState> fetchVouchersByType(String productType) {
      // Same endpoint as fetchVouchers, narrowed by the productType query parameter.
      return this.api.fetchUserVouchersByProduct(productType).map(list -> wrapProductVoucherList(list)).onErrorResumeNext(e -> mapProductFetchError(e));
   }

   private interface VoucherApi {
      @GET("user/vouchers")
      Observable<VoucherList> fetchUserVouchers();

      @GET("user/vouchers")
      Observable<VoucherList> fetchUserVouchersByProduct(@Query("productType") String productType);
   }
}
