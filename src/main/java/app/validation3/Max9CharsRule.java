/*
 * Couples a string field and a Boolean flag with Max9CharsPredicate by passing both, plus its
 * shared INSTANCE, to ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Max9CharsRule extends ValidatedField<ValueBox<String>, Boolean> {
    public static final Companion Companion = new Companion(null);

    public Max9CharsRule(ValueBox<String> valueBox, Boolean bool) {
        super(valueBox, bool, Max9CharsPredicate.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
