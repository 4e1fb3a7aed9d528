package app.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.filepicker.GatedLiveData;
import app.validation3.ValidatedField;

/**
 * A form field as its view model holds it: the value, shown to the screen through a GatedLiveData
 * (so a hidden step shows its fallback), paired with a ValidatedField that keeps the value's last
 * validation result. The view model reads the current value and result directly; screens get a
 * FieldPairHandle (handle()) that exposes both as LiveData.
 */
public class MutableFieldPair<T, R, F extends ValidatedField<T, R>> {
    private final GatedLiveData<T> liveData;
    private final F field;
    private final MutableLiveData<R> validity;
    private final FieldPairHandle<T, R, F> handle;

    public MutableFieldPair(GatedLiveData<T> liveData, F field) {
        this.liveData = liveData;
        this.field = field;
        this.validity = new MutableLiveData<>(field.getResult());
        this.handle = new FieldPairHandle<T, R, F>() {
            @Override
            public LiveData<T> getLiveData() {
                return MutableFieldPair.this.liveData;
            }

            @Override
            public LiveData<T> getValue() {
                return MutableFieldPair.this.liveData;
            }

            @Override
            public LiveData<R> getValidity() {
                return MutableFieldPair.this.validity;
            }
        };
    }

    /** The value last set. */
    public final T getValue() {
        return field.getValue();
    }

    /** The validation result of the value last set. */
    public final R getValidity() {
        return field.getResult();
    }

    public final R getState() {
        return getValidity();
    }

    public final LiveData<T> getLiveData() {
        return liveData;
    }

    /**
     * Stores the value with its result (a null result re-runs the field's validator) and
     * publishes both to the screen.
     */
    public final void set(T value, R result) {
        field.update(value, result);
        liveData.emit(value);
        validity.setValue(field.getResult());
    }

    public final void update(T value, R result) {
        set(value, result);
    }

    public final FieldPairHandle<T, R, F> handle() {
        return handle;
    }

    public final FieldPairHandle<T, R, F> toHandle() {
        return handle;
    }

    public final FieldPairHandle<T, R, F> readOnly() {
        return handle;
    }

    // Other names the view models use for the members above.
    public final T getRealValue() {
        return getValue();
    }

    public final T getCurrentValue() {
        return getValue();
    }

    public final T first() {
        return getValue();
    }

    public final R second() {
        return getValidity();
    }

    public final LiveData<T> getOutput() {
        return liveData;
    }

    public final LiveData<T> getSource() {
        return liveData;
    }

    public final LiveData<T> getLiveValue() {
        return liveData;
    }

    public final FieldPairHandle<T, R, F> getHandle() {
        return handle;
    }

    public final FieldPairHandle<T, R, F> asHandle() {
        return handle;
    }

    public final void setValue(T value, R result) {
        set(value, result);
    }
}
