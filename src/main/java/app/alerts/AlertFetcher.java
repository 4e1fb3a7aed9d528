package app.alerts;

import app.locale.Language;

import com.pelmero.hlinsurance.domain.alert.Alert;

import ki.h_2;

public interface AlertFetcher {
    /**
     * Fetches the alert for the given language as an h_2 stream.
     */
    h_2<Alert> fetchAlert(Language language);
}
