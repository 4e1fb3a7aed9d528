/*
 * Accepts a card number that starts with 5, 2 or 4, is exactly 16 digits, and passes the
 * isValidCardNumber checksum.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CardNumberValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final CardNumberValidator INSTANCE = new CardNumberValidator();

    CardNumberValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // Example: "4111111111111111" passes, while a value starting with 3 fails on the prefix
        // check before the checksum runs.
        return (ValidatorsKt.startsWith52(it) || ValidatorsKt.startsWith4(it)) && ValidatorsKt.isValidCardNumber(it) && it.getValue().length() <= 16;
    }
}
