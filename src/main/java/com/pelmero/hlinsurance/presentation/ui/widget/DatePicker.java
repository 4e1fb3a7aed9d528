/*
 * Provides a button that shows a date and opens a `DatePickerDialog` when clicked; the picked date
 * is clamped to optional min and max bounds before it is stored and displayed. All dates are
 * handled in the Hong Kong time zone through `DateUtilsKt`, and the button starts out showing
 * today. A single holder keeps the last dialog so repeated clicks do not stack dialogs. The date
 * listener fires only after a dialog pick, not when the date is set in code.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.hlinsurance.R;

import app.filepicker.DateUtilsKt;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * A date picker button.
 * A dialog is popped up when the button is clicked.
 * */
public final class DatePicker extends AppCompatButton {
    /**
     * Null means no date, in which case `applyDate` sets the button text to null.
     */
    private LocalDate date;
    private LocalDate minDate;
    private LocalDate maxDate;
    @Nullable
    private Function1<? super LocalDate, Unit> onDateChangedListener;

    public DatePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.appDatePickerDefStyle);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHint(R.string.date_picker_hint);
        setTypeface(null, Typeface.NORMAL);

        ContextThemeWrapper c = new ContextThemeWrapper(context, R.style.AppTheme);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_arrow, 0);

        // This holder is shared with the click lambda so the last dialog can be checked with
        // `isShowing` on later clicks.
        ObjectRef ref = new ObjectRef();
        ref.element = (DatePickerDialog)null;

        setOnClickListener((View v) -> {
            // The dialog opens on the current date, or on today in Hong Kong if none is set.
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone(DateUtilsKt.getHongKongZone().getId()));
            LocalDate date = this.date;
            if(date == null) date = DateUtilsKt.getHongKongToday();
            now.setTime(DateUtilsKt.toLegacyDate(date));
            // A new dialog is built only when none exists or the previous one has closed, so it
            // always starts from the latest date and bounds.
            if(ref.element == null || !((DatePickerDialog)ref.element).isShowing()){
                ref.element = new DatePickerDialog(c, (datePicker, d1, m1, y1) -> {
                        // Month is 0 based, ie. 0 = January
                        this.applyDate(LocalDate.of(d1, m1 + 1, y1));
                        Function1<? super LocalDate, Unit> l = this.onDateChangedListener;
                        if(l != null){
                            // The listener receives the stored date after clamping, which can
                            // differ from the day that was picked.
                            l.invoke(this.date);
                        }
                    },
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
                if(this.maxDate != null){
                    ((DatePickerDialog)ref.element).getDatePicker().setMaxDate(DateUtilsKt.toHongKongEpochMillis(this.maxDate));
                }

                if(this.minDate != null){
                    ((DatePickerDialog)ref.element).getDatePicker().setMinDate(DateUtilsKt.toHongKongEpochMillis(this.minDate));
                }

                ((DatePickerDialog)ref.element).show();
            }
        });

        // This runs before any bounds are set, so the initial date is never clamped.
        applyDate(DateUtilsKt.getHongKongToday());
    }

    /**
     * The date is clamped to `[minDate, maxDate]`; for example, a pick after `maxDate` stores
     * `maxDate`. The text is updated only when the stored value actually changes.
     */
    private void applyDate(@Nullable LocalDate date){
        if(this.minDate != null && date != null && date.isBefore(this.minDate)){
            date = this.minDate;
        }

        if(this.maxDate != null && date != null && date.isAfter(this.maxDate)){
            date = this.maxDate;
        }

        if(!Objects.equals(this.date, date)){
            this.date = date;

            final String dateText = date != null ? DateUtilsKt.formatDateShortSpaced(date) : null;
            setText(dateText);
        }
    }

    public final void setDefaultDate(@Nullable LocalDate date) {
        applyDate(date);
    }

    public final void setMaxDate(@NonNull LocalDate max) {
        // A current date later than the new maximum is moved to that maximum before the bound is
        // stored.
        if(this.date != null && this.date.isAfter(max)){
            applyDate(max);
        }
        this.maxDate = max;
    }

    public final void setMinDate(@Nullable LocalDate min) {
        // A null minimum removes the lower bound; otherwise a current date earlier than the new
        // minimum is moved up to it.
        if(min != null && this.date != null && this.date.isBefore(min)) {
            applyDate(min);
        }
        this.minDate = min;
    }

    public final void setOnDateChangedListener(@Nullable Function1<? super LocalDate, Unit> listener) {
        this.onDateChangedListener = listener;
    }
}
