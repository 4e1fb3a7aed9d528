/*
 * String field for a payment card number. Its validity comes from CardNumberValidator, which
 * combines the prefix and checksum helpers in ValidatorsKt.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardNumberField extends ValidatedField<ValueBox<String>, Boolean> {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public CardNumberField(ValueBox<String> value, boolean initialValue) {
        super((ValueBox) value,(Boolean) initialValue,  CardNumberValidator.INSTANCE);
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
