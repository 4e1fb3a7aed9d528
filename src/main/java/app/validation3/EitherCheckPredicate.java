/*
 * Accepts a string field that is empty or passes ValidatorsKt.isValidHkPhoneNumber, so a blank
 * value is allowed; its single INSTANCE is the check that EitherCheckRule hands to ValidatedField.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EitherCheckPredicate extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final EitherCheckPredicate INSTANCE = new EitherCheckPredicate();

    EitherCheckPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> valueBox) {
        Intrinsics.checkNotNullParameter(valueBox, "it");
        return ValidatorsKt.isEmpty(valueBox) || ValidatorsKt.isValidHkPhoneNumber(valueBox);
    }
}
