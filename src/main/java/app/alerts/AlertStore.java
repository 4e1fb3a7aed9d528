package app.alerts;

import com.pelmero.hlinsurance.domain.alert.Alert;

import ki.h_2;

/**
 * Abstraction over where alert-seen state is kept; both calls report through h_2.
 */
public interface AlertStore {
    h_2<Boolean> saveAlert(Alert alert);
    /**
     * Emits whether the given alert should still be displayed.
     */
    h_2<Boolean> shouldShowAlert(Alert alert);
}
