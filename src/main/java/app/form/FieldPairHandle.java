package app.form;

import androidx.lifecycle.LiveData;

import app.validation3.ValidatedField;

/**
 * Read-only view of a form field that a screen observes: the field's value and its validation
 * result, each as LiveData. getValue() and getLiveData() are the same value stream (both names
 * are in use). Obtained from MutableFieldPair.handle().
 */
public interface FieldPairHandle<T, R, F extends ValidatedField<T, R>> {
    LiveData<T> getLiveData();

    LiveData<T> getValue();

    LiveData<R> getValidity();
}
