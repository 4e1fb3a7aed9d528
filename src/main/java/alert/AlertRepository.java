package alert;

import app.alerts.AlertFetcher;
import app.alerts.AlertStore;
import app.language.Language;
import app.settings.SettingRepository;

import com.pelmero.hlinsurance.domain.alert.Alert;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The server's alert (info/alert) in the language of the app's settings. An alert is delivered only
 * when the store says it should still be shown, and it is then remembered as shown; a failure is
 * delivered as null. Results arrive on the main thread.
 */
public final class AlertRepository {
    private final AlertFetcher fetcher;
    private final AlertStore store;
    private final SettingRepository settingRepository;

    public AlertRepository(AlertFetcher fetcher, AlertStore store, SettingRepository settingRepository) {
        Intrinsics.checkNotNullParameter(fetcher, "fetcher");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        this.fetcher = fetcher;
        this.store = store;
        this.settingRepository = settingRepository;
    }

    public final void observe(Function1<? super Alert, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Language language = this.settingRepository.getLanguage().getValue();
        // Throws when the language setting has no value yet, so observe must only be called after
        // it is set.
        Intrinsics.checkNotNull(language);
        // An alert the store says not to show ends the stream empty and result is never called; a
        // shown alert is saved before it is delivered.
        this.fetcher.fetchAlert(language)
                .flatMap(alert -> this.store.shouldShowAlert(alert)
                        .flatMap(show -> show ? this.store.saveAlert(alert).map(saved -> alert) : Observable.<Alert>empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alert -> result.invoke(alert), error -> result.invoke(null));
    }
}
