package app.alerts;

import com.pelmero.hlinsurance.domain.alert.Alert;

import io.reactivex.rxjava3.core.Observable;

/**
 * Abstraction over where alert-seen state is kept; both calls report through Observable.
 */
public interface AlertStore {
    Observable<Boolean> saveAlert(Alert alert);
    /**
     * Emits whether the given alert should still be displayed.
     */
    Observable<Boolean> shouldShowAlert(Alert alert);
}
