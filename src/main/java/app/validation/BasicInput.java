/*
 * A validated date field that only requires a value, using the presence check in place of the age
 * rule.
 */
package app.validation;

import app.event.ValueBox;
import app.validation3.ValidatedField;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class BasicInput extends ValidatedField<ValueBox<LocalDate>, AdultValidity> {


    public BasicInput(ValueBox<LocalDate> value, AdultValidity validity) {
        super(value, validity, BasicCheck.INSTANCE);
        // The validity must be non-null, while the boxed date may be null.
        Intrinsics.checkNotNullParameter(validity, "validity");
    }
}
