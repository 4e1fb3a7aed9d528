/*
 * Validator for AddressField that accepts text only when every character is in the address
 * whitelist and the trimmed text is at most 120 characters long.
 */
package app.validation3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class AddressValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final AddressValidator INSTANCE = new AddressValidator();

    AddressValidator() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // Empty input passes. Length is counted after trimming, so 125 characters ending in 10
        // spaces count as 115 and pass.
        return AddressField.getPattern().matches(it.getValue()) && StringsKt.trim(it.getValue()).toString().length() <= 120;
    }
}
