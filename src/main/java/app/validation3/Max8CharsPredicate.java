/*
 * Accepts a string field only if ValidatorsKt.isValidHkMobile holds and the text has at most 8
 * characters; a 9-character value fails here whatever the first check said.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class Max8CharsPredicate extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final Max8CharsPredicate INSTANCE = new Max8CharsPredicate();

    Max8CharsPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> valueBox) {
        Intrinsics.checkNotNullParameter(valueBox, "it");
        return ValidatorsKt.isValidHkMobile(valueBox) && valueBox.getValue().length() <= 8;
    }
}
