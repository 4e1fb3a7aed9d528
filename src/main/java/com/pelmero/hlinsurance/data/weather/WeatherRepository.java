/*
 * Declares a forecast fetch returning an Observable, with the key, q and days query parameters.
 */
package com.pelmero.hlinsurance.data.weather;

import com.pelmero.hlinsurance.domain.weather.WeatherInfoResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Query;

public interface WeatherRepository {
   Observable<WeatherInfoResponse> fetchForecast(@Query("key") String key, @Query("q") String q, @Query("days") String days);
}
