package app.claim5;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

/**
 * Holds a boolean loading flag that observers toggle a progress indicator from.
 */
public final class ToggleViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> mutableLoading2 = new MutableLiveData<>();
    /**
     * Read-only view so that only show and hide change the value.
     */
    private final LiveData<Boolean> loading2 = mutableLoading2;

    public ToggleViewModel(Application application) {
        super(application);
    }

    public final LiveData<Boolean> getLoading2() {
        return loading2;
    }

    public final void hide() {
        mutableLoading2.setValue(false);
    }

    public final void show() {
        mutableLoading2.setValue(true);
    }

}
