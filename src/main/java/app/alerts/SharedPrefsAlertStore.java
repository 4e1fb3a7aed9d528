/*
 * Records which alert has already been handled, using the app's private SharedPreferences file
 * "alert". saveAlert stores the id of an alert, and shouldShowAlert compares a later alert's id
 * against that stored id. Calling saveAlert after an alert is shown therefore suppresses the same
 * non-repeating alert next time. Only one id is kept at a time, and both methods answer with a
 * single-value Observable.
 */
package app.alerts;

import android.app.Application;
import android.content.SharedPreferences;

import com.pelmero.hlinsurance.domain.alert.Alert;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsAlertStore implements AlertStore {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = SharedPrefsAlertStore.class.getSimpleName();

    private final Application application;

    public SharedPrefsAlertStore(Application application) {
        this.application = application;
    }

    /**
     * Overwrites the one stored id, so after saving alert B an earlier alert A counts as unseen
     * again. apply() writes in the background, and true is emitted without waiting for the write
     * to finish.
     */
    @Override
    public Observable<Boolean> saveAlert(Alert alert) {
        final SharedPreferences pref = application.getSharedPreferences("alert", Application.MODE_PRIVATE);

        pref.edit()
                .putString("alertId", alert.getId())
                .apply();

        return Observable.just(true);

    }

    /**
     * Repeating alerts skip the lookup and are always shown. When nothing has been saved yet, the
     * default "" is compared, so any alert with a non-empty id is shown.
     */
    @Override
    public Observable<Boolean> shouldShowAlert(Alert alert) {
        if (alert.isRepeating())
            return Observable.just(true);

        final SharedPreferences pref = application.getSharedPreferences("alert", Application.MODE_PRIVATE);

        final String alertId = pref.getString("alertId", "");

        // areEqual compares with null tolerance, so an alert whose id is null does not throw here.
        if (Intrinsics.areEqual(alert.getId(), alertId))
            return Observable.just(false);//false->alert has processed
        else
            return Observable.just(true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
