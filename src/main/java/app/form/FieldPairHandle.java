package app.form;

import androidx.lifecycle.LiveData;

import app.validation3.ValidatedField;

/**
 * Read-only view of a form field that a screen observes: the field's value and its validation
 * result, each as LiveData. getValue() and getLiveData() are the same value stream (both names
 * are in use). Obtained from MutableFieldPair.handle().
 */
public interface FieldPairHandle<T, R, F extends ValidatedField<T, R>> {
    /**
     * getLiveData and getValue must return the same stream, because every default below goes
     * through getLiveData or getValidity.
     */
    LiveData<T> getLiveData();

    LiveData<T> getValue();

    LiveData<R> getValidity();

    // Other names the screens use for the two streams and their current values.
    default LiveData<T> getValueLive() {
        return getLiveData();
    }

    default LiveData<T> getTextLiveData() {
        return getLiveData();
    }

    default LiveData<T> getInput() {
        return getLiveData();
    }

    default LiveData<R> getErrorLiveData() {
        return getValidity();
    }

    default LiveData<R> getErrorLive() {
        return getValidity();
    }

    default LiveData<R> getValidationLive() {
        return getValidity();
    }

    /**
     * This is null while the value stream has no value yet.
     */
    default T getRealValue() {
        return getLiveData().getValue();
    }

    default T first() {
        return getRealValue();
    }

    /**
     * This is the current validation result, or null while the validity stream has none.
     */
    default R second() {
        return getValidity().getValue();
    }
}
