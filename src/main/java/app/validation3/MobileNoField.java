package app.validation3;

import app.event.ValueBox;

/**
 * A Hong Kong mobile number; it is required.
 */
public final class MobileNoField extends ValidatedField<ValueBox<String>, Boolean> {
    public MobileNoField(ValueBox<String> value, Boolean initialValue) {
        // There is no empty shortcut here: the whole box goes to isValidHkMobile.
        super(value, initialValue, it -> ValidatorsKt.isValidHkMobile(it));
    }
}
