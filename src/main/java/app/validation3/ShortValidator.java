/*
 * Validator that limits length only, with any characters allowed.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShortValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {

    public static final ShortValidator INSTANCE = new ShortValidator();

    ShortValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // Up to 10 characters pass, including "". The length is not trimmed.
        return it.getValue().length() <= 10;
    }
}
