/*
 * String field validated by TextFieldValidator. PATTERN is the ASCII whitelist of letters, digits,
 * space and . , : ( ) ' -. getPattern lets the validator reach it.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

public final class TextField extends ValidatedField<ValueBox<String>, Boolean> {
    /**
     * The * lets "" match, so an empty TextField counts as valid.
     */
    private static final Regex PATTERN = new Regex("^[a-zA-Z0-9.,:()' -]*$");
    public static final TextField.Companion Companion = new TextField.Companion((DefaultConstructorMarker)null);

    public TextField(ValueBox<String> value, Boolean initialValid) {
        super((ValueBox)value, initialValid, TextFieldValidator.INSTANCE);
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
