/*
 * Couples a Gender field and a Boolean flag with NonNullGenderPredicate through ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;
import com.pelmero.hlinsurance.domain.info.Gender;

public final class NonNullGenderRule extends ValidatedField<ValueBox<Gender>, Boolean> {
    public NonNullGenderRule(ValueBox<Gender> valueBox, Boolean bool) {
        super(valueBox, bool, NonNullGenderPredicate.INSTANCE);
    }
}
