/*
 * Field of any value type that is valid when it is not required, or when its box is non-null. The
 * requirement is read from a shared Reference.
 */
package app.validation3;

import app.event.ValueBox;
import app.filepicker.Reference;

public final class GenericConditionalField<T> extends ValidatedField<ValueBox<T>, Boolean> {
    public GenericConditionalField(ValueBox<T> value, Boolean initialValue, Reference<Boolean> isRequired) {
        super((ValueBox)value, initialValue,  new GenericConditionalValidator(isRequired));
    }
}
