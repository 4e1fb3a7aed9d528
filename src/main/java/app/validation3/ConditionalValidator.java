/*
 * Validator that enforces a Hong Kong mobile number only while the shared flag says the field is
 * required.
 */
package app.validation3;

import app.event.ValueBox;
import app.filepicker.Reference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConditionalValidator extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    final Reference<Boolean> isRequired;

    ConditionalValidator(Reference<Boolean> isRequired) {
        super(1);
        this.isRequired = isRequired;
    }

    @Override
    public final Boolean invoke(ValueBox<String> it) {
        // The flag is read on every call, so toggling the Reference takes effect at the next
        // revalidate. While the field is not required, any text passes, even empty text.
        return this.isRequired.getValue() ? ValidatorsKt.isValidHkMobile(it) : true;
    }
}
