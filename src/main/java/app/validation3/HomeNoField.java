package app.validation3;

import app.event.ValueBox;

/**
 * A home (residential) phone number; it may be left empty, otherwise 8 digits.
 */
public final class HomeNoField extends ValidatedField<ValueBox<String>, Boolean> {
    public HomeNoField(ValueBox<String> value, Boolean initialValue) {
        // Null and empty both pass. "1234567" (7 digits) and "123456789" (9 digits) fail.
        super(value, initialValue, it -> it.getValue() == null || it.getValue().isEmpty() || it.getValue().matches("^[0-9]{8}$"));
    }
}
