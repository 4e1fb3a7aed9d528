/*
 * Date field that opens a DatePickerDialog on a click or when focus arrives, and keeps the picked
 * day as a boxed LocalDate. The constructor wires focus to performClick and click to showDialog,
 * so both routes meet in one method, which refuses to open a second dialog. Each opening builds a
 * new dialog seeded from the current date, or today in Hong Kong, and bounded by the min and max
 * dates set before that call, so later changes only affect the next opening. A pick goes through
 * setDate, which redraws the text, and then to the listener.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.ui.binding.DatePickerFieldBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import org.threeten.bp.LocalDate;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Labelled date field with an error line, drawn like SecurePickerField. A click (or gaining focus)
 * opens a date dialog bounded by the min and max dates, in the Hong Kong calendar as DatePicker
 * does; picking a date shows it and notifies the listener.
 */
public final class SecureDatePickerField extends BindingLinearLayout<DatePickerFieldBinding> {
    private ValueBox<LocalDate> date;
    private LocalDate minDate;
    private LocalDate maxDate;
    private Function1<? super ValueBox<LocalDate>, Unit> onDateChangedListener;
    private DatePickerDialog dialog;

    public SecureDatePickerField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_left),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_top),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_right),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_bottom));
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Moving focus onto the field, for example with the keyboard's next action, opens the
        // dialog as a tap would.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                performClick();
            }
        });
        setOnClickListener(v -> showDialog());
        // The error line starts hidden even when the layout supplies an error text; setError or
        // setErrorVisible reveals it.
        getBinding().inputError.setVisibility(View.GONE);
        SecureFieldAttrs texts = new SecureFieldAttrs(context, attrs);
        if (texts.label != 0) setLabel(texts.label);
        if (texts.error != 0) getBinding().inputError.setText(texts.error);
    }

    @Override
    public DatePickerFieldBinding createBinding(LayoutInflater layoutInflater) {
        return DatePickerFieldBinding.inflate(layoutInflater, this, true);
    }

    private void showDialog() {
        // A dialog already on screen is not opened a second time (focus and click can both fire).
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(DateUtilsKt.getHongKongZone().getId()));
        // A missing box and a box holding null both fall back to today's date in Hong Kong.
        LocalDate shown = date != null && date.getValue() != null ? date.getValue() : DateUtilsKt.getHongKongToday();
        now.setTime(DateUtilsKt.toLegacyDate(shown));
        ContextThemeWrapper themed = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        dialog = new DatePickerDialog(themed, (picker, year, month, day) -> {
            // Month is 0 based, ie. 0 = January
            ValueBox<LocalDate> picked = new ValueBox<>(LocalDate.of(year, month + 1, day));
            setDate(picked);
            if (onDateChangedListener != null) {
                // The listener runs after setDate, so the field already shows the picked day, and
                // it receives the same box that was stored.
                onDateChangedListener.invoke(picked);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(DateUtilsKt.toHongKongEpochMillis(maxDate));
        }
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(DateUtilsKt.toHongKongEpochMillis(minDate));
        }
        dialog.show();
    }

    /** A null box (or a box holding null) clears the shown date. */
    public final void setDate(ValueBox<LocalDate> date) {
        // A box equal to the current one leaves the text untouched, so binding the same value
        // again does not redraw.
        if (!Objects.equals(this.date, date)) {
            this.date = date;
            LocalDate value = date == null ? null : date.getValue();
            getBinding().datePicker.setText(value == null ? "" : DateUtilsKt.formatDateShortSpaced(value));
        }
    }

    public final void setMinDate(LocalDate minDate) {
        this.minDate = minDate;
    }

    public final void setMaxDate(LocalDate maxDate) {
        this.maxDate = maxDate;
    }

    public final void setOnDateChangedListener(Function1<? super ValueBox<LocalDate>, Unit> listener) {
        this.onDateChangedListener = listener;
    }

    public final void setLabel(@StringRes int labelId) {
        getBinding().inputFieldLabel.setText(labelId);
    }

    public final void setHint(@StringRes int hintId) {
        getBinding().datePicker.setHint(hintId);
    }

    public final void setError(@StringRes int labelId) {
        // A resource id of 0 means no message: the line is hidden and keeps its previous text.
        if (labelId == 0) {
            setErrorVisible(false);
        } else {
            setErrorVisible(true);
            getBinding().inputError.setText(labelId);
        }
    }

    public final void setErrorVisible(boolean visible) {
        getBinding().inputError.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        getBinding().datePicker.setEnabled(enabled);
        // With focus turned off while disabled, the focus listener cannot open the dialog, and a
        // disabled view does not deliver clicks, so both routes are closed.
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
        super.setEnabled(enabled);
        // The label and the date text share one colour: primary when enabled, primaryInactive when
        // not.
        int color = getContext().getColor(enabled ? R.color.primary : R.color.primaryInactive);
        getBinding().inputFieldLabel.setTextColor(color);
        getBinding().datePicker.setTextColor(color);
    }
}
