package app.form
// TEMPORARY scratch for helper C5b's compile check; B5 writes the real class. Deleted before C5b reports.
import androidx.lifecycle.LiveData
import app.filepicker.GatedLiveData
import app.validation3.ValidatedField
class MutableFieldPair<V, R, F : ValidatedField<V, R>>(private val input: GatedLiveData<V>, private val fld: F) {
    val value: V? get() = input.value
    val validity: R get() = fld.result
    fun update(value: V, validity: R) { input.emit(value); fld.update(value, validity) }
    fun handle(): FieldPairHandle<V, R, F> = FieldPairHandle(input, fld)
}
class FieldPairHandle<V, R, F : ValidatedField<V, R>>(val input: LiveData<V>, val field: F) {
    val liveData: LiveData<V> get() = input
}
