/*
 * Wraps one value and one enabled flag in LiveData, so observers get read-only streams and only
 * this class's setters write them. A new state starts with a null value and enabled set to true.
 */
package app.order.promotion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ObservableState<T> {
    private final MutableLiveData<T> mutableValue = new MutableLiveData<>();

    private final LiveData<T> value;

    private final MutableLiveData<Boolean> mutableEnabled = new MutableLiveData<>();

    private final LiveData<Boolean> enabled;

    public ObservableState() {
        mutableValue.setValue(null);
        mutableEnabled.setValue(true);
        value = mutableValue;
        enabled = mutableEnabled;
    }

    public final LiveData<T> getValue() {
        return value;
    }

    public final LiveData<Boolean> getEnabled() {
        return enabled;
    }

    /**
     * MutableLiveData.setValue must be called on the main thread and notifies active observers at
     * once.
     */
    public final void setValue(T t) {
        mutableValue.setValue(t);
    }

    public final void setEnabled(boolean enable) {
        mutableEnabled.setValue(enable);
    }
}
