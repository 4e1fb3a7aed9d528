/*
 * Fetches the insurer's contact info through a ContactInfoApi built by Retrofit, in the language
 * currently held by SettingRepository. The callback receives the response on the main thread, or
 * null on any error. fetchContact simply delegates to fetch.
 */
package app.contact;

import api.contact.ContactInfoApi;

import app.language.Language;
import app.settings.SettingRepository;

import com.pelmero.hlinsurance.domain.info.FetchContactResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * The insurer's contact details and links (info/contact), in the language of the app's settings.
 * The result is delivered on the main thread; any failure is reported as null.
 */
public final class ContactRepository {
    private final ContactInfoApi api;
    private final SettingRepository settingRepository;

    public ContactRepository(Retrofit retrofit, SettingRepository settingRepository) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        this.api = retrofit.create(ContactInfoApi.class);
        this.settingRepository = settingRepository;
    }

    public final void fetch(Function1<? super FetchContactResponse, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // checkNotNull throws when no language value has been set yet, so settings must be loaded
        // before a fetch.
        Language language = this.settingRepository.getLanguage().getValue();
        Intrinsics.checkNotNull(language);
        // observeOn moves both the success and error callbacks to the UI thread. Errors are turned
        // into null, so callers must handle a null result.
        this.api.fetchContact(language).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(response), error -> result.invoke(null));
    }

    public final void fetchContact(Function1<? super FetchContactResponse, Unit> result) {
        fetch(result);
    }
}
