package promotion;

import api.SlideMessageApi;

import app.language.Language;
import app.settings.SettingRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * The sliding announcement text of the home page (slide-messages), in the language of the app's
 * settings. The text is delivered on the main thread; any failure is reported as null.
 */
public final class AnnouncementRepository {
    private final SlideMessageApi api;
    private final SettingRepository settingRepository;

    public AnnouncementRepository(Retrofit retrofit, SettingRepository settingRepository) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        this.api = retrofit.create(SlideMessageApi.class);
        this.settingRepository = settingRepository;
    }

    public final void fetchAnnouncement(Function1<? super String, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The language must already be loaded. A null value throws on the caller's thread before
        // any request is made.
        Language language = this.settingRepository.getLanguage().getValue();
        Intrinsics.checkNotNull(language);
        // In RxJava a null returned from map fails the stream, so a missing message also reaches
        // the callback as null, on the main thread.
        this.api.fetchSlideMessages(language).map(message -> message.getMessage()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> result.invoke(message), error -> result.invoke(null));
    }
}
