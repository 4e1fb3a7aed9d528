/*
 * Returns true whenever the ValueBox itself is non-null; the Occupation inside is not inspected,
 * so the box's contents never affect the result.
 */
package app.validation3;

import app.event.ValueBox;
import com.pelmero.hlinsurance.domain.info.Occupation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullOccupationPredicate extends Lambda<Boolean> implements Function1<ValueBox<Occupation>, Boolean> {
    public static final NonNullOccupationPredicate INSTANCE = new NonNullOccupationPredicate();

    NonNullOccupationPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<Occupation> valueBox) {
        return Boolean.valueOf(valueBox != null);
    }
}
