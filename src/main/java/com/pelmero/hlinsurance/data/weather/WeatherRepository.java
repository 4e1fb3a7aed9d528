package com.pelmero.hlinsurance.data.weather;

import com.pelmero.hlinsurance.domain.weather.WeatherInfoResponse;

import ki.AsyncResult;

import retrofit2.http.Query;

public interface WeatherRepository {
   /**
    * Parameters are passed through as query values; days is sent as text, not a number.
    */
   AsyncResult<WeatherInfoResponse> fetchForecast(@Query("key") String key, @Query("q") String q, @Query("days") String days);
}
