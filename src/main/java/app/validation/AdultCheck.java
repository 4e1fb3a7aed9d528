/*
 * Checks a boxed birth date for adulthood against a cut-off 18 years before today, using
 * DateUtilsKt.getHongKongToday as today. A missing box gives Empty.
 */
package app.validation;

import app.event.ValueBox;
import app.filepicker.DateUtilsKt;

import org.threeten.bp.LocalDate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AdultCheck extends Lambda<AdultValidity> implements Function1<ValueBox<LocalDate>, AdultValidity> {
    public static final AdultCheck INSTANCE = new AdultCheck();

    AdultCheck() {

        super(1);

    }

    /**
     * isBefore is strict, so a date exactly on the cut-off is Valid, and only dates after it are
     * NotAnAdult.
     */
    @Override
    public final AdultValidity invoke(ValueBox<LocalDate> boxedDate) {
        // Compares the boxed date against a reference date derived from today (18 years back)
        return boxedDate == null
                ? AdultValidity.Empty
                : DateUtilsKt.getHongKongToday().minusYears(18L).isBefore(boxedDate.getValue())
                ? AdultValidity.NotAnAdult
                : AdultValidity.Valid;
    }
}
