/*
 * String field for a short name, validated by LimitedNameValidator.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LimitedNameField extends ValidatedField<ValueBox<String>, Boolean> {
    public static final Companion Companion = new Companion(null);

    public LimitedNameField(ValueBox<String> value, Boolean initialValue) {
        super((ValueBox)value, initialValue,  LimitedNameValidator.INSTANCE);
    }

    /**
     * Holds no state or methods; the marker-taking constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
