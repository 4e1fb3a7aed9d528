/*
 * String field checked by FreeTextValidator. PATTERN is the same ASCII whitelist of letters,
 * digits, space and . , : ( ) ' -. getPattern lets the validator reach it.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

public final class FreeTextField extends ValidatedField<ValueBox<String>, Boolean> {
    /**
     * The * lets "" match the pattern, so emptiness is rejected separately by the validator.
     */
    private static final Regex PATTERN = new Regex("^[a-zA-Z0-9.,:()' -]*$");
    public static final Companion Companion = new Companion(( DefaultConstructorMarker) null);

    public FreeTextField(ValueBox<String> value, boolean initialValue) {
        super(value, initialValue, FreeTextValidator.INSTANCE);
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
