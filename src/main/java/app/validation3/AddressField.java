/*
 * String form field that is checked by AddressValidator against PATTERN. PATTERN is a whitelist of
 * ASCII letters, digits, space and the marks . , : ( ) ' -. getPattern exposes the regex so the
 * validator can reach it.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

public final class AddressField extends ValidatedField<ValueBox<String>, Boolean>
{
    /**
     * The * lets the empty string match, and the hyphen sits last in the class, so it is taken
     * literally.
     */
    private static final Regex PATTERN = new Regex("^[a-zA-Z0-9.,:()' -]*$");
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public AddressField(ValueBox<String> value, boolean initialValid) {
        super(value, initialValid,  AddressValidator.INSTANCE);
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
