/*
 * Fetches the live-chat status from the livechat/status endpoint through a Retrofit proxy created
 * once in the constructor, and exposes the ServiceStatus it carries. Each load() call maps the
 * StatusResponse to its status field and turns the Single into an Observable that emits that one
 * value and then completes.
 */
package com.pelmero.hlinsurance.data.status.impl;

import app.source.InfoSource;
import app.status.ServiceStatus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.http.GET;

public final class StatusRepositoryImpl implements InfoSource {
    private final StatusApi repo;

    public StatusRepositoryImpl(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        this.repo = retrofit.create(StatusApi.class);
    }

    private static final ServiceStatus load$extractStatus(StatusResponse statusResponse) {
        Intrinsics.checkNotNullParameter(statusResponse, "it");
        return statusResponse.getStatus();
    }

    @Override
    public Observable<ServiceStatus> load() {
        // The StatusResponse is reduced to its status here, so subscribers never see the response
        // wrapper.
        Observable<ServiceStatus> result = this.repo.customerSupportStatus().map(response -> load$extractStatus(response)).toObservable();
        Intrinsics.checkNotNullExpressionValue(result, "repo.customerSupportStatus().map { it.status }");
        return result;
    }

    private interface StatusApi {
        @GET("livechat/status")
        Single<StatusResponse> customerSupportStatus();
    }
}
