/*
 * Pairs two date pickers for a start date and an end date, keeps them consistent and reports the
 * pair to one listener. Choosing a start date raises the end picker's minimum to that date and
 * clears any end date that now falls before it. When a maximum duration is set, it also caps the
 * end picker at the start plus that many days. Each picker's choice is copied into startDate or
 * endDate, and every change calls onDateRangeChangedListener with the current start and end,
 * either of which may be null. setMaxDurationDays must be called before the start changes for the
 * cap to apply.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.TitledDateRangePickerBinding;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitledDateRangePicker extends BindingLinearLayout<TitledDateRangePickerBinding> {

    private LocalDate endDate;
    /**
     * Null means there is no cap on the span between start and end.
     */
    private Long maxDurationDays;
    /**
     * Called as (start, end) after either picker changes.
     */
    private Function2<? super LocalDate, ? super LocalDate, Unit> onDateRangeChangedListener;
    private LocalDate startDate;

    public TitledDateRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The listeners are inner classes, so they read and write this view's fields.
        getBinding().startDatePicker.setOnDateChangedListener(new StartDateChangedListener());
        getBinding().endDatePicker.setOnDateChangedListener(new EndDateChangedListener());
    }

    /**
     * A Kotlin Function1 over LocalDate. The arity of 1 passed to Lambda matches the single
     * argument of invoke.
     */
    private final class StartDateChangedListener extends Lambda implements Function1 {
        StartDateChangedListener() {
            super(1);
        }

        public final void onStartDateChanged(LocalDate it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The end picker's minimum follows the start, so a new end cannot be picked before it.
            getBinding().endDatePicker.setMinDate(it);
            startDate = it;
            // An end strictly before the new start is dropped, and the listener then gets a null
            // end. For example, an end on day 5 is cleared when the start moves to day 8. An end
            // on the same day as the start is kept.
            if (endDate != null && it.isAfter(endDate)) {
                endDate = null;
                setEndDefaultDate(null);
            }

            // With maxDurationDays set to 30, the end picker's maximum becomes the date 30 days
            // after the chosen start.
            Long days = maxDurationDays;
            if (days != null) {
                setMaxEndDate(it.plusDays(days.longValue()));
            }

            Function2<? super LocalDate, ? super LocalDate, Unit> function2 = onDateRangeChangedListener;
            if (function2 != null) {
                function2.invoke(it, endDate);
            }
        }

        @Override
        public Object invoke(Object date) {
            onStartDateChanged((LocalDate) date);
            return Unit.INSTANCE;
        }
    }

    private final class EndDateChangedListener extends Lambda implements Function1 {
        EndDateChangedListener() {
            super(1);
        }

        public final void onEndDateChanged(LocalDate it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Stores the end and reports it together with the current start, which is null if no
            // start has been set or picked yet.
            endDate = it;
            Function2<? super LocalDate, ? super LocalDate, Unit> function2 = onDateRangeChangedListener;
            if (function2 != null) {
                function2.invoke(startDate, it);
            }
        }

        @Override
        public Object invoke(Object date) {
            onEndDateChanged((LocalDate) date);
            return Unit.INSTANCE;
        }
    }

    @Override
    public TitledDateRangePickerBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        TitledDateRangePickerBinding inflate = TitledDateRangePickerBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public void setTitles(int startTitleRes, int endTitleRes) {
        getBinding().startDatePicker.setTitle(startTitleRes);
        getBinding().endDatePicker.setTitle(endTitleRes);
    }

    /**
     * Sets the end without calling the listener. A null date is passed on to the end picker as it
     * is.
     */
    public void setEndDefaultDate(LocalDate date) {
        this.endDate = date;
        getBinding().endDatePicker.setDefaultDate(date);
    }

    /**
     * Applies the same maximum to both pickers. setMaxStartDate and setMaxEndDate write the same
     * limits, so whichever call comes last decides.
     */
    public void setMaxDate(LocalDate max) {
        Intrinsics.checkNotNullParameter(max, "max");
        getBinding().startDatePicker.setMaxDate(max);
        getBinding().endDatePicker.setMaxDate(max);
    }

    /**
     * The value is only stored here and takes effect the next time a start date is picked.
     */
    public void setMaxDurationDays(long maxDuration) {
        this.maxDurationDays = Long.valueOf(maxDuration);
    }

    public void setMaxEndDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        getBinding().endDatePicker.setMaxDate(date);
    }

    public void setMaxStartDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        getBinding().startDatePicker.setMaxDate(date);
    }

    public void setMinDate(LocalDate min) {
        Intrinsics.checkNotNullParameter(min, "min");
        getBinding().startDatePicker.setMinDate(min);
        getBinding().endDatePicker.setMinDate(min);
    }

    public void setOnDateRangeChangedListener(Function2<? super LocalDate, ? super LocalDate, Unit> listener) {
        this.onDateRangeChangedListener = listener;
    }

    /**
     * Sets the start without calling the listener and raises the end picker's minimum, as a picked
     * start does. It does not clear an existing end or apply the duration cap.
     */
    public void setStartDefaultDate(LocalDate date) {
        this.startDate = date;
        getBinding().endDatePicker.setMinDate(date);
        getBinding().startDatePicker.setDefaultDate(date);
    }
}
