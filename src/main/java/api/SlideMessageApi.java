/*
 * Declares one Retrofit GET for slide messages, filtered by a language query parameter and
 * returned as an RxJava Observable.
 */
package api;

import com.pelmero.hlinsurance.domain.promotion.SlideMessage;

import io.reactivex.rxjava3.core.Observable;

import app.language.Language;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SlideMessageApi {
    @GET("slide-messages")
    Observable<SlideMessage> fetchSlideMessages(@Query("language") Language language);
}
