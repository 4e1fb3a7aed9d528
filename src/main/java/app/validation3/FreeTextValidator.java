/*
 * Validator for FreeTextField that requires non-blank text, every character in the whitelist, and
 * a trimmed length of at most 120.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class FreeTextValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final FreeTextValidator INSTANCE = new FreeTextValidator();

    FreeTextValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // The blank check runs first, so "" and "   " both fail even though they match the
        // pattern. The length is counted after trimming.
        return !StringsKt.isBlank(it.getValue()) && FreeTextField.getPattern().matches(it.getValue()) && StringsKt.trim(it.getValue()).toString().length() <= 120;
    }
}
