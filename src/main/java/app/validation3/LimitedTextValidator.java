/*
 * Validator for LimitedTextField that accepts whitelisted characters with a trimmed length of at
 * most 30.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class LimitedTextValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final LimitedTextValidator INSTANCE = new LimitedTextValidator();

    LimitedTextValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // Empty input passes. For example, 32 characters that include 2 trailing spaces trim to 30
        // and still pass.
        return LimitedTextField.getPattern().matches(it.getValue()) && StringsKt.trim(it.getValue()).toString().length() <= 30;
    }
}
