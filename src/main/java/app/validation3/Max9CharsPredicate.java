/*
 * Accepts a string field only if ValidatorsKt.isValidHkid holds and the text has at most 9
 * characters; a 10-character value fails here whatever the first check said.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class Max9CharsPredicate extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final Max9CharsPredicate INSTANCE = new Max9CharsPredicate();

    Max9CharsPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> valueBox) {
        Intrinsics.checkNotNullParameter(valueBox, "it");
        return ValidatorsKt.isValidHkid(valueBox) && valueBox.getValue().length() <= 9;
    }
}
