/*
 * String field whose rule is switched on or off by a shared Reference flag, through
 * ConditionalValidator.
 */
package app.validation3;

import app.event.ValueBox;
import app.filepicker.Reference;

public final class ConditionalField extends ValidatedField<ValueBox<String>, Boolean> {

    public ConditionalField(ValueBox<String> value, Boolean initialValid, Reference<Boolean> isRequired) {
        super(value, initialValid,new  ConditionalValidator(isRequired));
    }
}
