/*
 * Generic base for the form fields. It pairs a current value with a validator function and the
 * last result that function gave. The result is either supplied by the caller or computed by
 * running the validator, both at construction and on update. Callers read getResult for the cached
 * verdict, or call revalidate to re-run the check when outside state changes, such as a Reference
 * flag.
 */
package app.validation3;

import kotlin.jvm.functions.Function1;

public abstract class ValidatedField<T, V>
{

    private T value;
    private final Function1<T, V> validator;
    private V result;


    /**
     * A null result means "compute it now": the validator runs on the initial value. A non-null
     * result is stored as given, without checking it.
     */
    public ValidatedField(T value, V result, Function1<? super T, ? extends V> onValidate)
    {
        super();
        this.value = value;
        this.validator = (Function1) onValidate;
        this.result = (result == null ? onValidate.invoke(value) : result);
    }


    public final V getResult() {
        return this.result;
    }

    public final T getValue() {
        return this.value;
    }

    /**
     * Passing null as result re-runs the validator on the new value. Passing a non-null result
     * stores it as is, even if it disagrees with the validator.
     */
    public final void update(T value, V result) {
        this.value = value;
        if (result == null) {
            this.revalidate();
        } else {
            this.result = result;
        }
    }

    /**
     * Re-runs the validator on the stored value and caches the answer. This is needed after
     * external inputs change, because nothing else triggers a recheck.
     */
    public final V revalidate() {
        Object value = this.validator.invoke(this.value);
        return this.result = (V) (value);
    }


}
