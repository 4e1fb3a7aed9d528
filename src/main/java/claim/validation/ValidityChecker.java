package claim.validation;

import app.event.ValueBox;

import app.validation3.ValidatorsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ValidityChecker extends Lambda<InputValidity> implements Function1<ValueBox<String>, InputValidity> {
    public static final ValidityChecker INSTANCE = new ValidityChecker();

    ValidityChecker() {
        // The 1 is the function's arity, since invoke takes a single argument.
        super(1);
    }

    @Override
    public final InputValidity invoke(ValueBox<String> it) {
        // Emptiness is checked first. A non-empty value is Valid only if it passes isValidPassword
        // and is at most 20 characters. For example, a 21-character value that passes gives
        // IncorrectFormat.
        Intrinsics.checkNotNullParameter(it, "it");
        // valid text must also be at most 20 characters long
        return ValidatorsKt.isEmpty(it) ? InputValidity.Empty : ValidatorsKt.isValidPassword(it) && it.getValue().length() <= 20 ? InputValidity.Valid : InputValidity.IncorrectFormat;
    }
}
