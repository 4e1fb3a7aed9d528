/*
 * String field for a short numeric entry, validated by ShortDigitsValidator.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShortDigitsField extends ValidatedField<ValueBox<String>, Boolean>
{

    public static final ShortDigitsField.Companion
            Companion = new Companion((DefaultConstructorMarker) null);

    public ShortDigitsField(ValueBox<String> value, boolean initialValue) {
        super((ValueBox) value, (Boolean) initialValue, (Function1) ShortDigitsValidator.INSTANCE);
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
