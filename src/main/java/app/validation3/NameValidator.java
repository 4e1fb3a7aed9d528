/*
 * Validator that accepts only ASCII letters and whitespace.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NameValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {

    public static final NameValidator INSTANCE = new NameValidator();

    NameValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // At least one character is needed, so "" fails. Digits, hyphens and dots are also
        // rejected.
        return ValidatorsKt.isAlphabetic(it);
    }
}
