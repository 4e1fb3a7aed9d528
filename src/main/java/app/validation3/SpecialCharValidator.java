/*
 * Validator for SpecialCharTextField that requires non-blank text, every character in the wider
 * whitelist, and a trimmed length of at most 120.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class SpecialCharValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final SpecialCharValidator INSTANCE = new SpecialCharValidator();

    SpecialCharValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // The blank check comes first, so whitespace-only input fails before the pattern is tried.
        return ValidatorsKt.isNotBlank(it) && SpecialCharTextField.getPattern().matches(it.getValue()) && StringsKt.trim(it.getValue()).toString().length() <= 120;
    }
}
