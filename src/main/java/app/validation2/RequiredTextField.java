/*
 * A validated field over a boxed string. While the shared isRequired reference holds true, its
 * rule reports Empty for empty input, IncorrectFormat for input that fails the email check or is
 * longer than 50 characters, and Valid otherwise. When isRequired is false, every value is Valid.
 */
package app.validation2;

import app.event.ValueBox;
import app.filepicker.Reference;
import app.validation3.ValidatedField;
import app.validation3.ValidatorsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequiredTextField extends ValidatedField<ValueBox<String>, Validity> {

    public RequiredTextField(final ValueBox<String> value, final Validity validity, final Reference<Boolean> isRequired) {
        super(value, validity, new RequiredTextRule(isRequired));
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(validity, "validity");
        Intrinsics.checkNotNullParameter(isRequired, "isRequired");
    }

    /**
     * The rule function passed to the base ValidatedField, keeping the isRequired reference rather
     * than a copied flag.
     */
    static final class RequiredTextRule extends Lambda<Validity> implements Function1<ValueBox<String>, Validity> {

        final Reference<Boolean> isRequired;

        RequiredTextRule(final Reference<Boolean> isRequired) {
            super(1);
            this.isRequired = isRequired;
        }

        @Override
        public Validity invoke(final ValueBox<String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // isRequired is read on every validation, so changing the reference changes the
            // outcome without rebuilding the field.
            if (isRequired.getValue()) {
                if (ValidatorsKt.isEmpty(it)) {
                    return Validity.Empty;
                }
                // Example: a 51-character value that passes the email check still yields
                // IncorrectFormat.
                if (!ValidatorsKt.isValidEmail(it) || it.getValue().length() > 50) {
                    return Validity.IncorrectFormat;
                }
            }
            return Validity.Valid;
        }
    }
}
