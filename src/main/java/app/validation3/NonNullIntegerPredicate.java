/*
 * Returns true whenever the ValueBox itself is non-null; the Integer inside is not inspected, so
 * its contents never affect the result.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullIntegerPredicate extends Lambda<Boolean> implements Function1<ValueBox<Integer>, Boolean> {
    public static final NonNullIntegerPredicate INSTANCE = new NonNullIntegerPredicate();

    NonNullIntegerPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<Integer> valueBox) {
        return Boolean.valueOf(valueBox != null);
    }
}
