package app.alerts;

import app.language.Language;

import com.pelmero.hlinsurance.domain.alert.Alert;

import io.reactivex.rxjava3.core.Observable;

public interface AlertFetcher {
    /**
     * Fetches the alert for the given language as an Observable stream.
     */
    Observable<Alert> fetchAlert(Language language);
}
