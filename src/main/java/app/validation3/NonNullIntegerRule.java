/*
 * Couples an Integer field and a Boolean flag with NonNullIntegerPredicate through ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;

public final class NonNullIntegerRule extends ValidatedField<ValueBox<Integer>, Boolean> {
    public NonNullIntegerRule(ValueBox<Integer> valueBox, Boolean bool) {
        super(valueBox, bool, NonNullIntegerPredicate.INSTANCE);
    }
}
