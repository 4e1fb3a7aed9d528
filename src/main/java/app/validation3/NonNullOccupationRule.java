/*
 * Couples an Occupation field and a Boolean flag with NonNullOccupationPredicate through
 * ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;
import com.pelmero.hlinsurance.domain.info.Occupation;

public final class NonNullOccupationRule extends ValidatedField<ValueBox<Occupation>, Boolean> {
    public NonNullOccupationRule(ValueBox<Occupation> valueBox, Boolean bool) {
        super(valueBox, bool, NonNullOccupationPredicate.INSTANCE);
    }
}
