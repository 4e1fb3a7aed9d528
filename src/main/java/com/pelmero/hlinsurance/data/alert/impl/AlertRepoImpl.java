/*
 * Fetches the current alert for a language over HTTP. The constructor builds a Retrofit proxy for
 * a GET to info/alert. fetchAlert sends the language as the language query parameter and unwraps
 * each response envelope into its Alert.
 */
package com.pelmero.hlinsurance.data.alert.impl;

import app.alerts.AlertFetcher;

import com.pelmero.hlinsurance.domain.alert.Alert;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.jvm.internal.Intrinsics;

import app.language.Language;

import retrofit2.Retrofit;

public final class AlertRepoImpl implements AlertFetcher {
  private final AlertApi api;

  public AlertRepoImpl(Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // The proxy is created once here and reused by every fetchAlert call.
    this.api = retrofit.create(AlertApi.class);
  }

  private static final Alert toAlert(AlertResponse alertResponse) {
    Intrinsics.checkNotNullParameter(alertResponse, "it");
    return alertResponse.getAlert();
  }

  @Override
  public Observable<Alert> fetchAlert(Language language) {
    Intrinsics.checkNotNullParameter(language, "language");
    // Each emitted response is replaced by the Alert it wraps, and errors pass through map
    // unchanged.
    Observable<Alert> result = this.api.fetchAlert(language).map(response -> toAlert(response));
    Intrinsics.checkNotNullExpressionValue(result, "repo.alert(language).map { it.alert }");
    return result;
  }

  private interface AlertApi {
    @GET("info/alert")
    Observable<AlertResponse> fetchAlert(@Query("language") Language language);
  }
}
