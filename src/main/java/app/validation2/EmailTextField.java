/*
 * An email input field whose validity comes from a fixed rule handed to ValidatedField: empty
 * input gives Empty, a malformed or over-long address gives IncorrectFormat, and anything else
 * gives Valid. The Companion class holds nothing and only gives the class its static Companion
 * field.
 */
package app.validation2;

import app.event.ValueBox;
import app.validation3.ValidatedField;
import app.validation3.ValidatorsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the email rule unconditionally, so empty input is never Valid.
 */
public final class EmailTextField extends ValidatedField<ValueBox<String>, Validity> {

    public static final Companion Companion = new Companion(null);

    public EmailTextField(final ValueBox<String> value, final Validity validity) {
        // The rule keeps no state, so one shared instance serves every field.
        super(value, validity, EmailRule.INSTANCE);
        // Java requires the super call to come first, so these null checks run only after the
        // superclass constructor has already received the arguments.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(validity, "validity");
    }

    static final class EmailRule extends Lambda<Validity> implements Function1<ValueBox<String>, Validity> {

        public static final EmailRule INSTANCE = new EmailRule();

        EmailRule() {
            // The arity passed to Lambda is 1, matching the single ValueBox argument of
            // Function1.invoke.
            super(1);
        }

        @Override
        public Validity invoke(final ValueBox<String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Empty input reports Empty before any format check runs.
            if (ValidatorsKt.isEmpty(it)) {
                return Validity.Empty;
            }
            // Both a malformed address and one over 50 characters count as IncorrectFormat;
            // exactly 50 passes.
            if (!ValidatorsKt.isValidEmail(it) || it.getValue().length() > 50) {
                return Validity.IncorrectFormat;
            }
            return Validity.Valid;
        }
    }

    /**
     * Holds no members; it exists only so the public static Companion field has a type.
     */
    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
