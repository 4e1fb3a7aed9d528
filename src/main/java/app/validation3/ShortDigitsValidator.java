/*
 * Validator that accepts between one and three digits.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShortDigitsValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {

    public static final ShortDigitsValidator INSTANCE = new ShortDigitsValidator();

    ShortDigitsValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // isDigitsOnly needs at least one digit, so "" fails. For example, "42" passes and "1234"
        // fails on length.
        return ValidatorsKt.isDigitsOnly(it) && it.getValue().length() <= 3;
    }
}
