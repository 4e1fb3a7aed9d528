package app.marketing;

import api.PromotionApi;

import app.language.Language;
import app.settings.SettingRepository;

import com.pelmero.hlinsurance.domain.promotion.PromotionMessageResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * The description of a marketing programme, looked up by its code (promotion/message) in the
 * language of the app's settings. The result is delivered on the main thread; any failure is
 * reported as null.
 */
public final class MarketingProgramService {
    private final PromotionApi api;
    private final SettingRepository settingRepository;

    public MarketingProgramService(Retrofit retrofit, SettingRepository settingRepository) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        this.api = retrofit.create(PromotionApi.class);
        this.settingRepository = settingRepository;
    }

    public final void fetchDescription(String code, Function1<? super String, Unit> result) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(result, "result");
        // getValue() can be null before the language is loaded. The check below then throws on the
        // calling thread, and no request is sent.
        Language language = this.settingRepository.getLanguage().getValue();
        Intrinsics.checkNotNull(language);
        // RxJava 3 turns a null message in map into an error, so a missing message also reaches
        // the callback as null, on the main thread.
        this.api.fetchPromotionMessage(language, code).map(PromotionMessageResponse::getMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::invoke, error -> result.invoke(null));
    }
}
