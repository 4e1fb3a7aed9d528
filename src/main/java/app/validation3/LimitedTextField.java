/*
 * String field validated by LimitedTextValidator. PATTERN is the ASCII whitelist of letters,
 * digits, space and . , : ( ) ' -. getPattern exposes it to the validator.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

public final class LimitedTextField extends ValidatedField<ValueBox<String>, Boolean>
{
    /**
     * The pattern allows "", so an empty value is valid for this field.
     */
    private static final Regex PATTERN = new Regex("^[a-zA-Z0-9.,:()' -]*$");
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public LimitedTextField(ValueBox<String> value, Boolean initialValue) {
        super((ValueBox) value, initialValue, LimitedTextValidator.INSTANCE);
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Regex getPattern() {
        return PATTERN;
    }
}
