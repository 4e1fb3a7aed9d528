/*
 * Checks only that a boxed date is present. It reuses the adult validity values but never returns
 * NotAnAdult, whatever the date.
 */
package app.validation;

import app.event.ValueBox;

import org.threeten.bp.LocalDate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class BasicCheck extends Lambda<AdultValidity> implements Function1<ValueBox<LocalDate>, AdultValidity> {
    public static final BasicCheck INSTANCE = new BasicCheck();


    BasicCheck() {
        super(1);
    }


    @Override
    public final AdultValidity invoke(ValueBox<LocalDate> boxedDate) {
        return boxedDate == null
                ? AdultValidity.Empty
                : AdultValidity.Valid;
    }
}
