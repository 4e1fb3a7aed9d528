package api;

import com.pelmero.hlinsurance.domain.promotion.SlideMessage;

import ki.h_2;

import locale.Language;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The language query parameter selects which slide messages are returned.
 */
public interface SlideMessageApi {
    @GET("slide-messages")
    h_2<SlideMessage> fetchSlideMessages(@Query("language") Language language);
}
