package app.validation3;

import app.event.ValueBox;

/**
 * An office phone number; it may be left empty, otherwise 8 digits.
 */
public final class OfficeNoField extends ValidatedField<ValueBox<String>, Boolean> {
    public OfficeNoField(ValueBox<String> value, Boolean initialValue) {
        // Same rule as HomeNoField: null and empty pass, otherwise exactly 8 digits.
        super(value, initialValue, it -> it.getValue() == null || it.getValue().isEmpty() || it.getValue().matches("^[0-9]{8}$"));
    }
}
