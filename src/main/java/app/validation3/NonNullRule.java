/*
 * Applies the untyped NonNullPredicate to a ValueBox of any type T, together with a Boolean flag.
 */
package app.validation3;

import app.event.ValueBox;

public final class NonNullRule<T> extends ValidatedField<ValueBox<T>, Boolean> {
    public NonNullRule(ValueBox<T> valueBox, Boolean bool) {
        super(valueBox, bool, NonNullPredicate.INSTANCE);
    }
}
