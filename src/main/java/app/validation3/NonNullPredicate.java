/*
 * Untyped form of the non-null check, used by the generic NonNullRule: true whenever the ValueBox
 * is non-null, whatever it holds. The Object overload casts its argument, so a non-ValueBox
 * argument throws ClassCastException.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullPredicate extends Lambda implements Function1 {
    public static final NonNullPredicate INSTANCE = new NonNullPredicate();

    NonNullPredicate() {
        super(1);
    }

    public final Boolean invoke(ValueBox valueBox) {
        return Boolean.valueOf(valueBox != null);
    }

    @Override
    public Object invoke(Object value) {
        return invoke((ValueBox) value);
    }
}
