package promotion;

import api.PromotionApi;

import app.language.Language;
import app.settings.SettingRepository;

import com.pelmero.hlinsurance.domain.promotion.PromotionBanner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * The promotion banners of the home page (promotions), in the language of the app's settings. The
 * result is delivered on the main thread; any failure is reported as null.
 */
public final class BannerRepository {
    private final PromotionApi api;
    private final SettingRepository settingRepository;

    public BannerRepository(Retrofit retrofit, SettingRepository settingRepository) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        this.api = retrofit.create(PromotionApi.class);
        this.settingRepository = settingRepository;
    }

    public final void fetchBanners(Function1<? super List<PromotionBanner>, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The language must already be loaded. A null value throws here before the request starts.
        Language language = this.settingRepository.getLanguage().getValue();
        Intrinsics.checkNotNull(language);
        // Any failure, including a null banner list from map, is delivered as null. Callers must
        // treat null as failure, distinct from an empty list.
        this.api.fetchPromotions(language).map(list -> list.getBanners()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(banners -> result.invoke(banners), error -> result.invoke(null));
    }
}
