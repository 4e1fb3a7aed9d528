package repository;

import app.language.Language;
import app.product.Product;

import com.pelmero.hlinsurance.domain.product.ProductCode;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.product.PromotionQuestionnaire;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Product calls (overviews, product detail with its plans, product codes and the promotion
 * questionnaire of a plan), each in the given language; ProductRepositoryImpl implements them over
 * Retrofit.
 */
public interface ProductRepository {
    Observable<List<ProductOverview>> getProductOverviews(Language language);

    /**
     * Returns the full app.product.Product model, not a ProductOverview entry.
     */
    Observable<Product> getProductDetail(String id, Language language);

    Observable<List<ProductCode>> fetchProductCodes(Language language);

    /**
     * Both ids are needed because the questionnaire belongs to one plan of one product.
     */
    Observable<PromotionQuestionnaire> getPromotionQuestionnaire(String productId, String planId, Language language);
}
