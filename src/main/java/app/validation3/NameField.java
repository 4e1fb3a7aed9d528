/*
 * String field for a name, validated by NameValidator.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;

public final class NameField extends ValidatedField<ValueBox<String>, Boolean> {
    public NameField(ValueBox<String> value, Boolean initialValue) {
        super((ValueBox)value, initialValue, (Function1) NameValidator.INSTANCE);
    }
}
