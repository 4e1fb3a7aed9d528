package api.contact;

import async.AsyncResult;
import com.pelmero.hlinsurance.domain.info.FetchContactResponse;

import language.Language;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContactInfoApi {
    /**
     * The language is sent as a query parameter, so each language is a separate request.
     */
    @GET("info/contact")
    AsyncResult<FetchContactResponse> fetchContact(@Query("language") Language language);
}
