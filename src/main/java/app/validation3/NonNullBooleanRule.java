/*
 * Couples a Boolean field and a Boolean flag with NonNullBooleanPredicate through ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;

public final class NonNullBooleanRule extends ValidatedField<ValueBox<Boolean>, Boolean> {
    public NonNullBooleanRule(ValueBox<Boolean> valueBox, Boolean bool) {
        super(valueBox, bool, NonNullBooleanPredicate.INSTANCE);
    }
}
