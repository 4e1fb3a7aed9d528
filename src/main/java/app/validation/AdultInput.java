/*
 * Wraps a boxed date and its current validity as a validated field that uses the adult check as
 * its rule. The Companion factory declares no members.
 */
package app.validation;

import app.event.ValueBox;
import app.validation3.ValidatedField;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdultInput extends ValidatedField<ValueBox<LocalDate>, AdultValidity> {


    public static final Factory Companion = new Factory(null);

    public AdultInput(ValueBox<LocalDate> value, AdultValidity validity) {
        super(value, validity, AdultCheck.INSTANCE);
        // The validity must be non-null, while the boxed value may be null, which the check treats
        // as Empty.
        Intrinsics.checkNotNullParameter(validity, "validity");
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
