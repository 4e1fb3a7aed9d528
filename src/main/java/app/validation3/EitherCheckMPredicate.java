/*
 * Accepts a string field that is empty or passes ValidatorsKt.isValidHkPhone, so leaving it blank
 * is allowed; its single INSTANCE is the check that EitherCheckMRule hands to ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EitherCheckMPredicate extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final EitherCheckMPredicate INSTANCE = new EitherCheckMPredicate();

    EitherCheckMPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> valueBox) {
        Intrinsics.checkNotNullParameter(valueBox, "it");
        return ValidatorsKt.isEmpty(valueBox) || ValidatorsKt.isValidHkPhone(valueBox);
    }
}
