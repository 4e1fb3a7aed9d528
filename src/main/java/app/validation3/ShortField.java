/*
 * String field with only a length cap, validated by ShortValidator.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShortField extends ValidatedField<ValueBox<String>, Boolean> {

    public static final ShortField.Companion Companion= new  ShortField.Companion( (DefaultConstructorMarker)null);

    public ShortField(ValueBox<String> value, boolean initialValue) {
        super((ValueBox) value,(Boolean) initialValue, (Function1) ShortValidator.INSTANCE );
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
