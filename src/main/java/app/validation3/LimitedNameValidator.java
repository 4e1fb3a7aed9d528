/*
 * Validator that accepts one or more letters, hyphens, dots or whitespace, up to 20 characters.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LimitedNameValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final LimitedNameValidator INSTANCE = new LimitedNameValidator();

    LimitedNameValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // The length is not trimmed, so spaces count toward the limit of 20. For example,
        // "Mary-Ann O." has 11 characters and passes.
        return ValidatorsKt.isAlphabeticWithPunctuation(it) && it.getValue().length() <= 20;
    }
}
