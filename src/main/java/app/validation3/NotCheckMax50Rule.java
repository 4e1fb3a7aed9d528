/*
 * Couples a string field and a primitive boolean flag, boxed with Boolean.valueOf, with
 * NotCheckMax50Predicate through ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotCheckMax50Rule extends ValidatedField<ValueBox<String>, Boolean> {
    public static final Companion Companion = new Companion(null);

    public NotCheckMax50Rule(ValueBox<String> valueBox, boolean result) {
        super(valueBox, Boolean.valueOf(result), NotCheckMax50Predicate.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
