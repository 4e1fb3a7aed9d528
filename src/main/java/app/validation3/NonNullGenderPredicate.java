/*
 * Returns true whenever the ValueBox itself is non-null; the Gender inside is not inspected, so
 * the box's contents never affect the result.
 */
package app.validation3;

import app.event.ValueBox;
import com.pelmero.hlinsurance.domain.info.Gender;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullGenderPredicate extends Lambda<Boolean> implements Function1<ValueBox<Gender>, Boolean> {
    public static final NonNullGenderPredicate INSTANCE = new NonNullGenderPredicate();

    NonNullGenderPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<Gender> valueBox) {
        return Boolean.valueOf(valueBox != null);
    }
}
