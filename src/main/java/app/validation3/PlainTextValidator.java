/*
 * Validator that checks only the character whitelist, with no length limit.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PlainTextValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final PlainTextValidator INSTANCE = new PlainTextValidator();

    PlainTextValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // Empty and very long values both pass, as long as every character is allowed.
        return PlainTextField.getPattern().matches(it.getValue());
    }
}
