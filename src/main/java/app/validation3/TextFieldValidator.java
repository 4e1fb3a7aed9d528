/*
 * Validator that checks only whether every character is in the TextField whitelist, with no length
 * or blank limit.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

final class TextFieldValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final TextFieldValidator INSTANCE = new TextFieldValidator();

    TextFieldValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        Regex pattern = TextField.getPattern();
        return pattern.matches(it.getValue());
    }
}
