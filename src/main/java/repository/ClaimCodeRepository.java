package repository;

import app.coverage.display.ProductDisplay;
import app.language.Language;
import app.settings.SettingRepository;

import com.pelmero.hlinsurance.domain.product.ProductCode;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.product.PromotionQuestionnaire;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import productservice.ProductService;

/**
 * Product data for the screens, in the language of the app's settings: product codes with their
 * names, the product overviews, one product ready for display and the promotion questionnaire of a
 * plan. The callback methods deliver on the main thread and report any failure as null.
 */
public final class ClaimCodeRepository implements ProductService {
    private final ProductRepository productRepository;
    private final SettingRepository settingRepository;

    public ClaimCodeRepository(ProductRepository productRepository, SettingRepository settingRepository) {
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        this.productRepository = productRepository;
        this.settingRepository = settingRepository;
    }

    // The language must already be loaded; a missing value throws before any request starts.
    private Language language() {
        Language language = this.settingRepository.getLanguage().getValue();
        Intrinsics.checkNotNull(language);
        return language;
    }

    /**
     * Product code to product name; a code seen twice keeps the last name.
     */
    public final Single<Map<String, String>> codes() {
        // firstOrError keeps only the first emitted list. A source that completes without emitting
        // fails with NoSuchElementException. LinkedHashMap keeps first-seen order: codes T, A, T
        // give keys T, A, with T holding its second name.
        return this.productRepository.fetchProductCodes(language()).firstOrError().map(list -> {
            Map<String, String> codes = new LinkedHashMap<>();
            for (ProductCode code : list) {
                codes.put(code.getCode(), code.getName());
            }
            return codes;
        });
    }

    /**
     * Same result as codes().
     */
    public final Single<Map<String, String>> getClaimCodes() {
        return codes();
    }

    public final void fetchProducts(Function1<? super List<ProductOverview>, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.productRepository.getProductOverviews(language()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(products -> result.invoke(products), error -> result.invoke(null));
    }

    public final void loadProduct(String id, Function1<? super ProductDisplay, Unit> result) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(result, "result");
        // A failure inside ProductDisplay.create also reaches the callback as null.
        this.productRepository.getProductDetail(id, language()).map(product -> ProductDisplay.Companion.create(product))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(display -> result.invoke(display), error -> result.invoke(null));
    }

    @Override
    public Observable<PromotionQuestionnaire> fetchQuestionnaire(String productId, String planId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(planId, "planId");
        // Unlike the callback methods, this returns the stream as is: there is no main-thread hop,
        // and errors stay errors. The language is read when this is called, not on subscribe.
        return this.productRepository.getPromotionQuestionnaire(productId, planId, language());
    }
}
