package app.form;

/** TEMPORARY probe stand-in of helper C6 until B5 writes app.form.FieldPairHandle; to be deleted. */
public interface FieldPairHandle<T, R, F extends app.validation3.ValidatedField<T, R>> {
    androidx.lifecycle.LiveData<T> getLiveData();
    T getValue();
    R getValidity();
}
