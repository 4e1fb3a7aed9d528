/*
 * Pairs a boxed string with its InputValidity and gives the base field ValidityChecker.INSTANCE as
 * its checker.
 */
package claim.validation;

import app.event.ValueBox;

import app.validation3.ValidatedField;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValidatedText extends ValidatedField<ValueBox<String>, InputValidity> {
    public static final ValidatedTextCompanion Companion = new ValidatedTextCompanion(null);

    public ValidatedText(ValueBox<String> value, InputValidity validity) {
        super(value, validity, ValidityChecker.INSTANCE);
    }

    public static final class ValidatedTextCompanion {
        private ValidatedTextCompanion() {
        }

        public ValidatedTextCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
