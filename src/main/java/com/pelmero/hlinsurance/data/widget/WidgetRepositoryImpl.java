/*
 * Fetches the widget city by delegating to a Retrofit-generated client for GET widget/city,
 * relative to the given Retrofit's base URL, and returns its Observable unchanged.
 */
package com.pelmero.hlinsurance.data.widget;

import com.pelmero.hlinsurance.domain.widget.WidgetCityResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public final class WidgetRepositoryImpl implements WidgetRepository {
   private final WidgetApi api;

   public WidgetRepositoryImpl(Retrofit retrofit) {
      this.api = retrofit.create(WidgetApi.class);
   }

   @Override
   public Observable<WidgetCityResponse> fetchCity() {
      return this.api.fetchCity();
   }

   private interface WidgetApi {
      @GET("widget/city")
      Observable<WidgetCityResponse> fetchCity();
   }
}
