/*
 * String field using a wider whitelist that adds _ @ # $ & / to letters, digits, space and . , : (
 * ) ' -. It is checked by SpecialCharValidator.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

public final class SpecialCharTextField extends ValidatedField<ValueBox<String>, Boolean> {
    /**
     * The hyphen is escaped so that it is literal rather than a range.
     */
    private static final Regex PATTERN = new Regex("^[a-zA-Z0-9.,:()'_ @#$&/\\-]*$");
    public static final Companion Companion = new Companion(( DefaultConstructorMarker)null);

    public SpecialCharTextField(ValueBox<String> value, boolean initialValue) {
        super((ValueBox)value,(Boolean) initialValue, SpecialCharValidator.INSTANCE);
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
