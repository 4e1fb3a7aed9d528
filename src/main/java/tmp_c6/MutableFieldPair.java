package app.form;

/** TEMPORARY probe stand-in of helper C6 until B5 writes app.form.MutableFieldPair; to be deleted. */
public class MutableFieldPair<T, R, F extends app.validation3.ValidatedField<T, R>> implements FieldPairHandle<T, R, F> {
    private final app.filepicker.GatedLiveData<T> live;
    private final F field;
    public MutableFieldPair(app.filepicker.GatedLiveData<T> live, F field) { this.live = live; this.field = field; }
    public androidx.lifecycle.LiveData<T> getLiveData() { return live; }
    public T getValue() { return live.getValue(); }
    public R getValidity() { return field.getResult(); }
    public void set(T value, R result) { live.emit(value); field.update(value, result); }
    public void update(T value, R result) { set(value, result); }
    public FieldPairHandle<T, R, F> handle() { return this; }
}
