package com.pelmero.hlinsurance.data.alert.impl;

import app.alerts.AlertFetcher;

import com.pelmero.hlinsurance.domain.alert.Alert;

import ki.h_2;

import kl.f_2;
import kl.t_2;

import kotlin.jvm.internal.Intrinsics;

import locale.Language;

import retrofit2.Retrofit;

public final class AlertRepoImpl implements AlertFetcher {
  private final AlertApi api;

  public AlertRepoImpl(Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // The API proxy is created once here and reused by every fetch.
    this.api = retrofit.create(AlertApi.class);
  }

  private static final Alert toAlert(AlertResponse alertResponse) {
    Intrinsics.checkNotNullParameter(alertResponse, "it");
    return alertResponse.getAlert();
  }

  @Override
  public h_2<Alert> fetchAlert(Language language) {
    Intrinsics.checkNotNullParameter(language, "language");
    h_2<Alert> result = this.api.fetchAlert(language).x(response -> toAlert(response));
    Intrinsics.checkNotNullExpressionValue(result, "repo.alert(language).map { it.alert }");
    return result;
  }

  private interface AlertApi {
    @f_2("info/alert")
    h_2<AlertResponse> fetchAlert(@t_2("language") Language language);
  }
}
