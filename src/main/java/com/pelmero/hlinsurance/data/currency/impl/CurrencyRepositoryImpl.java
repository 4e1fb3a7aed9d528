package com.pelmero.hlinsurance.data.currency.impl;

import app.currency.CurrencyListState;
import app.currency.CurrencyRateState;

import com.pelmero.hlinsurance.domain.currency.CurrencyListResponse;
import com.pelmero.hlinsurance.domain.currency.CurrencyRateCallRejected;
import com.pelmero.hlinsurance.domain.currency.CurrencyRateResponse;

import il.j_2;
import il.u_2;

import ki.h_2;

import kl.f_2;
import kl.t_2;

import locale.Language;

import repository.DocumentRepository;

/**
 * Repository for currency data; the list request maps to loadDocuments and the two-way rate
 * request maps to searchDocuments.
 */
public final class CurrencyRepositoryImpl implements DocumentRepository {

  private final CurrencyApi api;

  public CurrencyRepositoryImpl(u_2 retrofit) {
    this.api = retrofit.b(CurrencyApi.class);
  }

  @Override
  public h_2<CurrencyListState> loadDocuments(Language language) {
    return api.fetchCurrencyList(language).x(it -> new CurrencyListState.Loaded(it));
  }

  @Override
  public h_2<CurrencyRateState> searchDocuments(String from, String to) {
    // Both directions are requested and zipped, so the Converted state is produced only after both
    // calls succeed. The rate from-to is passed first, and to-from second.
    return api.fetchCurrencyRate(from, to)
        .<CurrencyRateResponse, CurrencyRateState>S(api.fetchCurrencyRate(to, from),
            (first, last) -> new CurrencyRateState.Converted(first, last))
        .A(e -> {
          // Only j_2 errors with status 403 become a Rejected state. Every other error, including
          // other statuses, is rethrown to the subscriber.
          if (e instanceof j_2) {
            j_2 exception = (j_2) e;
            // The error body is read here, before the status is checked, and read only once.
            String body = exception.d().d().string();
            switch (exception.a()) {
              // A rejected rate call carries its details in the error body.
              case 403:
                CurrencyRateCallRejected rejected =
                    lk.a_2.d.c(CurrencyRateCallRejected.Companion.serializer(), body);
                return h_2.w(new CurrencyRateState.Rejected(rejected));
            }
          }
          throw e;
        });
  }

  private interface CurrencyApi {

    @f_2("currencies")
    h_2<CurrencyListResponse> fetchCurrencyList(@t_2("language") Language language);

    @f_2("currencies/convert")
    h_2<CurrencyRateResponse> fetchCurrencyRate(
        @t_2("from") String from,
        @t_2("to") String to);
  }
}
