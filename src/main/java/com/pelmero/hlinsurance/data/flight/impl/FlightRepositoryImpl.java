/*
 * Serves flight data over two Retrofit instances built from one FlightApi interface. The instance
 * passed as hkGovRetrofit answers fetchFlightInfo through flights/past, and the other answers
 * getAirports through flight/info. Past-flight results are wrapped as FlightInfoResult.Success. An
 * HTTP 400 is logged with its request URL and turned into Unavailable, so subscribers get a result
 * instead of an error for that status.
 */
package com.pelmero.hlinsurance.data.flight.impl;

import com.pelmero.hlinsurance.domain.flight.FlightAirportResponse;
import com.pelmero.hlinsurance.domain.flight.FlightInfoResponse;

import app.filepicker.ServerLogger;

import org.threeten.bp.LocalDate;

import flight.FlightRepository;

import flightinfo.FlightInfoResult;

import retrofit2.HttpException;
import retrofit2.*;
import retrofit2.Retrofit;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.Request;
import okhttp3.*;
import okhttp3.HttpUrl;

public final class FlightRepositoryImpl implements FlightRepository {

  /**
   * Both fields expose the same endpoints, so which host a call reaches depends only on which
   * field it goes through.
   */
  private final FlightApi hkGovApi;
  private final FlightApi api;

  public FlightRepositoryImpl(Retrofit hkGovRetrofit, Retrofit retrofit) {
    this.hkGovApi = hkGovRetrofit.create(FlightApi.class);
    this.api = retrofit.create(FlightApi.class);
  }

  @Override
  public Observable<FlightAirportResponse> getAirports() {
    return api.getAirportInfo();
  }

  @Override
  public Observable<FlightInfoResult> fetchFlightInfo(String language, LocalDate date,
      boolean arrival,
      boolean cargo) {
    // Cargo flights are never requested.
    return hkGovApi.getPastFlights(language, date, arrival, false)
        .<FlightInfoResult>map(it -> new FlightInfoResult.Success(it))
        .onErrorResumeNext(e -> {
          // Only a 400 is absorbed; any other HTTP status or non-HTTP error falls through to
          // Observable.error. Each link from the response to the URL is null-checked, so a missing
          // piece leaves errorMessage null and String.valueOf logs the text "null" instead of
          // throwing.
          if (e instanceof HttpException && ((HttpException) e).code() == 400) {
            String errorMessage = null;
            retrofit2.Response response = ((HttpException) e).response();
            if (response != null) {
              okhttp3.Response rawResponse = response.raw();
              if (rawResponse != null) {
                Request source = rawResponse.request();
                if (source != null) {
                  HttpUrl buffer = source.url();
                  errorMessage = String.valueOf(buffer);
                }
              }
            }
            ServerLogger.logApiError(String.valueOf(errorMessage),
                ((HttpException) e).code(), ((HttpException) e).message());
            return Observable.just(FlightInfoResult.Unavailable.INSTANCE);
          }
          return Observable.error(e);
        });
  }

  private interface FlightApi {

    @retrofit2.http.GET("flights/past")
    Observable<List<FlightInfoResponse>> getPastFlights(@retrofit2.http.Query("lang") String language,
        @retrofit2.http.Query("date") LocalDate date,
        @retrofit2.http.Query("arrival") boolean arrival,
        @retrofit2.http.Query("cargo") boolean cargo);

    @retrofit2.http.GET("flight/info")
    Observable<FlightAirportResponse> getAirportInfo();
  }
}
