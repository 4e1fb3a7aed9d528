package productservice;

import com.pelmero.hlinsurance.domain.product.PromotionQuestionnaire;

import io.reactivex.rxjava3.core.Observable;

/**
 * Product calls made in the language of the app's settings.
 */
public interface ProductService {

    /**
     * The promotion questionnaire of one plan of a product.
     */
    Observable<PromotionQuestionnaire> fetchQuestionnaire(String productId, String planId);
}
