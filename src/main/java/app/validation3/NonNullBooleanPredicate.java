/*
 * Returns true whenever the ValueBox itself is non-null; the boxed Boolean is not inspected, so
 * the box's contents never affect the result.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullBooleanPredicate extends Lambda<Boolean> implements Function1<ValueBox<Boolean>, Boolean> {
    public static final NonNullBooleanPredicate INSTANCE = new NonNullBooleanPredicate();

    NonNullBooleanPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<Boolean> valueBox) {
        return Boolean.valueOf(valueBox != null);
    }
}
