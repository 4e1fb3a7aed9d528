/*
 * Accepts a string field only when it is not empty and has at most 50 characters; blank input and
 * a 51-character value both fail.
 */
package app.validation3;

import app.event.ValueBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NotCheckMax50Predicate extends Lambda<Boolean> implements Function1<ValueBox<String>, Boolean> {
    public static final NotCheckMax50Predicate INSTANCE = new NotCheckMax50Predicate();

    NotCheckMax50Predicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<String> valueBox) {
        Intrinsics.checkNotNullParameter(valueBox, "it");
        return !ValidatorsKt.isEmpty(valueBox) && valueBox.getValue().length() <= 50;
    }
}
