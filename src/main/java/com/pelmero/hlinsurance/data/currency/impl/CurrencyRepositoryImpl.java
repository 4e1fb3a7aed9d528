package com.pelmero.hlinsurance.data.currency.impl;

import app.currency.CurrencyListState;
import app.currency.CurrencyRateState;

import com.pelmero.hlinsurance.domain.currency.CurrencyListResponse;
import com.pelmero.hlinsurance.domain.currency.CurrencyRateCallRejected;
import com.pelmero.hlinsurance.domain.currency.CurrencyRateResponse;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.language.Language;

import repository.CurrencyRepository;

/**
 * Repository for currency data; the list request maps to fetchCurrencyList and the two-way rate
 * request maps to fetchCurrencyRates.
 */
public final class CurrencyRepositoryImpl implements CurrencyRepository {

  private final CurrencyApi api;

  public CurrencyRepositoryImpl(Retrofit retrofit) {
    this.api = retrofit.create(CurrencyApi.class);
  }

  @Override
  public Observable<CurrencyListState> fetchCurrencyList(Language language) {
    return api.fetchCurrencyList(language).map(it -> new CurrencyListState.Loaded(it));
  }

  @Override
  public Observable<CurrencyRateState> fetchCurrencyRates(String from, String to) {
    // Both directions are requested and zipped, so the Converted state is produced only after both
    // calls succeed. The rate from-to is passed first, and to-from second.
    return api.fetchCurrencyRate(from, to)
        .<CurrencyRateResponse, CurrencyRateState>zipWith(api.fetchCurrencyRate(to, from),
            (first, last) -> new CurrencyRateState.Converted(first, last))
        .onErrorResumeNext(e -> {
          // Only HttpException errors with status 403 become a Rejected state. Every other error, including
          // other statuses, is rethrown to the subscriber.
          if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // The error body is read here, before the status is checked, and read only once.
            String body = exception.response().errorBody().string();
            switch (exception.code()) {
              // A rejected rate call carries its details in the error body.
              case 403:
                CurrencyRateCallRejected rejected =
                    kotlinx.serialization.json.Json.Default.decodeFromString(CurrencyRateCallRejected.Companion.serializer(), body);
                return Observable.just(new CurrencyRateState.Rejected(rejected));
            }
          }
          return Observable.error(e);
        });
  }

  private interface CurrencyApi {

    @GET("currencies")
    Observable<CurrencyListResponse> fetchCurrencyList(@Query("language") Language language);

    @GET("currencies/convert")
    Observable<CurrencyRateResponse> fetchCurrencyRate(
        @Query("from") String from,
        @Query("to") String to);
  }
}
