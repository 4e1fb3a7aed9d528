/*
 * Accepts a string field only if ValidatorsKt.isLettersOnly holds and the text has at most 30
 * characters; for example, 31 letters fail even though the first check passes.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class Max30CharsPredicate extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final Max30CharsPredicate INSTANCE = new Max30CharsPredicate();

    Max30CharsPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> valueBox) {
        Intrinsics.checkNotNullParameter(valueBox, "it");
        return ValidatorsKt.isLettersOnly(valueBox) && valueBox.getValue().length() <= 30;
    }
}
