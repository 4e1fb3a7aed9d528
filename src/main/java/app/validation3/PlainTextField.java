/*
 * String field validated by PlainTextValidator. PATTERN, the ASCII whitelist of letters, digits,
 * space and . , : ( ) ' -, is built in the static block and exposed through getPattern.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

public final class PlainTextField extends ValidatedField<ValueBox<String>, Boolean> {
    private static final Regex PATTERN;
    public static final PlainTextField.Companion Companion = new PlainTextField.Companion(null);


    public PlainTextField(ValueBox<String> value, Boolean initialValue) {
        super(value, initialValue, PlainTextValidator.INSTANCE);
    }

    public static final Regex getPattern() {
        return PATTERN;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        // Runs once when the class is initialised, before any validator call can read PATTERN.
        PATTERN = new Regex("^[a-zA-Z0-9.,:()' -]*$");
    }
}
