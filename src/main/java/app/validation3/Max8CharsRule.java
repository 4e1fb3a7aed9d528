/*
 * Couples a string field and a Boolean flag with Max8CharsPredicate by passing both, plus its
 * shared INSTANCE, to ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Max8CharsRule extends ValidatedField<ValueBox<String>, Boolean> {
    public static final Companion Companion = new Companion(null);

    public Max8CharsRule(ValueBox<String> valueBox, Boolean bool) {
        super(valueBox, bool, Max8CharsPredicate.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
