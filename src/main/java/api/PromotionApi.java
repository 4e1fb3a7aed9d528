/*
 * Declares Retrofit endpoints for promotion data. Each method maps to a GET on a path relative to
 * the Retrofit base URL and returns an RxJava Observable of the parsed response body.
 */
package api;

import com.pelmero.hlinsurance.domain.promotion.FacebookPromotionList;
import com.pelmero.hlinsurance.domain.promotion.PromotionBannerList;
import com.pelmero.hlinsurance.domain.promotion.PromotionMessageResponse;

import io.reactivex.rxjava3.core.Observable;

import app.language.Language;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PromotionApi {
    @GET("promotions")
    Observable<PromotionBannerList> fetchPromotions(@Query("language") Language language);

    /**
     * Unlike the other two calls, this one takes no language parameter.
     */
    @GET("promotion/facebook-promotions")
    Observable<FacebookPromotionList> fetchFacebookPromotions();

    @GET("promotion/message")
    Observable<PromotionMessageResponse> fetchPromotionMessage(@Query("language") Language language, @Query("code") String code);
}
