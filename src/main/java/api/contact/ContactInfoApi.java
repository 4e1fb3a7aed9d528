/*
 * Retrofit call for GET info/contact that sends the language as a query parameter and emits the
 * FetchContactResponse through an Observable.
 */
package api.contact;

import io.reactivex.rxjava3.core.Observable;
import com.pelmero.hlinsurance.domain.info.FetchContactResponse;

import app.language.Language;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContactInfoApi {
    @GET("info/contact")
    Observable<FetchContactResponse> fetchContact(@Query("language") Language language);
}
