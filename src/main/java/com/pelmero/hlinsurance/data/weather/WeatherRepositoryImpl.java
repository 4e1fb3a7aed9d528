/*
 * Builds the weather API from its own Retrofit instance and forwards fetchForecast unchanged. The
 * three arguments become the key, q and days query parameters of forecast.json, resolved against
 * that Retrofit's base URL.
 */
package com.pelmero.hlinsurance.data.weather;

import com.pelmero.hlinsurance.domain.weather.WeatherInfoResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class WeatherRepositoryImpl implements WeatherRepository {
   private final WeatherApi api;

   public WeatherRepositoryImpl(Retrofit weatherRetrofit) {
      this.api = weatherRetrofit.create(WeatherApi.class);
   }

   @Override
   public Observable<WeatherInfoResponse> fetchForecast(String key, String q, String days) {
      return this.api.fetchForecast(key, q, days);
   }

   private interface WeatherApi {
      @GET("forecast.json")
      Observable<WeatherInfoResponse> fetchForecast(@Query("key") String key, @Query("q") String q, @Query("days") String days);
   }
}
