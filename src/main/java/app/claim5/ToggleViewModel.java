package app.claim5;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

/**
 * Holds a flag that a claim form sets with show once its occurrence is saved; the dialog that
 * opened the form closes on true and clears it with hide.
 */
public final class ToggleViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> mutableOccurrenceSaved = new MutableLiveData<>();
    /**
     * Read-only view so that only show and hide change the value.
     */
    private final LiveData<Boolean> occurrenceSaved = mutableOccurrenceSaved;

    public ToggleViewModel(Application application) {
        super(application);
    }

    public final LiveData<Boolean> getOccurrenceSaved() {
        return occurrenceSaved;
    }

    public final void hide() {
        mutableOccurrenceSaved.setValue(false);
    }

    public final void show() {
        mutableOccurrenceSaved.setValue(true);
    }

}
