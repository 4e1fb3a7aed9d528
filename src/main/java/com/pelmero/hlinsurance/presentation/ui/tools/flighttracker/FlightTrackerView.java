/*
 * Collects a flight search and shows its result. The host supplies the date range and the arrival,
 * departure and no-result callbacks. The buttons only invoke those callbacks, so the host reads
 * getFlightNumber and getFlightDate, checks isSearchReady, runs the search and passes its result
 * to showFlightInfo. The date comes only from the dialog opened by the date field, bounded around
 * Hong Kong's today.
 */
package com.pelmero.hlinsurance.presentation.ui.tools.flighttracker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.flight.FlightInfo;
import app.language.Language;
import app.ui.binding.ViewFlightCheckingBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

/**
 * The flight tracker form: a flight number, a date within the allowed range around today, and
 * the arrival and departure buttons; the found flight is shown below it.
 */
public final class FlightTrackerView extends BindingConstraintLayout<ViewFlightCheckingBinding> {
    /**
     * Null until a date is first set, so a caller of getFlightDate must handle a null box as well
     * as a box holding null.
     */
    private ValueBox<LocalDate> flightDate;
    /**
     * Both stay 0 until setDateRange runs, which limits the dialog to today alone.
     */
    private long daysBefore;
    private long daysAfter;
    private Function0<Unit> onArrivalClick;
    private Function0<Unit> onDepartureClick;
    private Function0<Unit> displayNullMessage;

    public FlightTrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewFlightCheckingBinding binding = getBinding();
        binding.pickerFlightDate.setOnClickListener(v -> pickDate());
        // A button pressed before its callback is set does nothing.
        binding.btnArrival.setOnClickListener(v -> {
            if (this.onArrivalClick != null) {
                this.onArrivalClick.invoke();
            }
        });
        binding.btnDepart.setOnClickListener(v -> {
            if (this.onDepartureClick != null) {
                this.onDepartureClick.invoke();
            }
        });
        // The view starts with the result card hidden.
        reset();
    }

    @Override
    public ViewFlightCheckingBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return ViewFlightCheckingBinding.inflate(layoutInflater, this, true);
    }

    /** Days before and after today that can be picked. */
    public final void setDateRange(long daysBefore, long daysAfter) {
        this.daysBefore = daysBefore;
        this.daysAfter = daysAfter;
    }

    public final void setOnArrivalClick(Function0<Unit> listener) {
        this.onArrivalClick = listener;
    }

    public final void setOnDepartureClick(Function0<Unit> listener) {
        this.onDepartureClick = listener;
    }

    /** Called when a search found no flight. */
    public final void setDisplayNullMessage(Function0<Unit> listener) {
        this.displayNullMessage = listener;
    }

    public final ValueBox<LocalDate> getFlightDate() {
        return this.flightDate;
    }

    /** The flight number as typed, without surrounding spaces. */
    public final String getFlightNumber() {
        // Example: "  CX 123 " gives "CX 123"; inner spaces stay.
        return String.valueOf(getBinding().etFlightNumber.getText()).trim();
    }

    public final void setFlightDate(LocalDate date) {
        // A null date still creates a box, one holding null, and empties the field text.
        this.flightDate = new ValueBox<>(date);
        getBinding().pickerFlightDate.setText(date != null ? DateUtilsKt.formatDateShortSpaced(date) : "");
    }

    /** A search needs a flight number and a date. */
    public final boolean isSearchReady() {
        // Example: number "CX1" with no date picked yet gives false; a number of spaces alone also
        // gives false because of the trim.
        return getFlightNumber().length() > 0 && this.flightDate != null && this.flightDate.getValue() != null;
    }

    /** Hides the last result; the form keeps what was entered. */
    public final void reset() {
        getBinding().itemFlightInfo.setVisibility(View.GONE);
    }

    public final void showFlightInfo(FlightInfo info, Language language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // A null result hides any earlier card before the no-result callback runs, so an earlier
        // flight is not left showing.
        if (info == null) {
            reset();
            if (this.displayNullMessage != null) {
                this.displayNullMessage.invoke();
            }
            return;
        }
        // The card is filled before it is made visible.
        getBinding().itemFlightInfo.bind(info, language);
        getBinding().itemFlightInfo.setVisibility(View.VISIBLE);
    }

    // Today in Hong Kong is the default; months are 0-based in the platform dialog.
    private void pickDate() {
        LocalDate today = DateUtilsKt.getHongKongToday();
        // Reopening the dialog starts on the date already picked.
        LocalDate current = this.flightDate != null && this.flightDate.getValue() != null ? this.flightDate.getValue() : today;
        // Example: picking 5 March gives month 2 from the dialog, and month + 1 = 3 builds 5
        // March.
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                (picker, year, month, day) -> setFlightDate(LocalDate.of(year, month + 1, day)),
                current.getYear(), current.getMonthValue() - 1, current.getDayOfMonth());
        // The bounds are taken from today each time the dialog opens; with 3 days before and 30
        // after, only today minus 3 days through today plus 30 days can be picked.
        dialog.getDatePicker().setMinDate(DateUtilsKt.toHongKongEpochMillis(today.minusDays(this.daysBefore)));
        dialog.getDatePicker().setMaxDate(DateUtilsKt.toHongKongEpochMillis(today.plusDays(this.daysAfter)));
        dialog.show();
    }
}
