/*
 * Couples a string field and a Boolean flag with EitherCheckMPredicate by passing both, plus its
 * shared INSTANCE, to ValidatedField; the primitive flag is boxed with Boolean.valueOf first.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EitherCheckMRule extends ValidatedField<ValueBox<String>, Boolean> {
    public static final Companion Companion = new Companion(null);

    public EitherCheckMRule(ValueBox<String> valueBox, boolean result) {
        super(valueBox, Boolean.valueOf(result), EitherCheckMPredicate.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
