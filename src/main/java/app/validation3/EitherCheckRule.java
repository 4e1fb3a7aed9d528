/*
 * Couples a string field and an already boxed Boolean flag with EitherCheckPredicate by passing
 * both, plus its shared INSTANCE, to ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EitherCheckRule extends ValidatedField<ValueBox<String>, Boolean> {
    public static final Companion Companion = new Companion(null);

    public EitherCheckRule(ValueBox<String> valueBox, Boolean bool) {
        super(valueBox, bool, EitherCheckPredicate.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
