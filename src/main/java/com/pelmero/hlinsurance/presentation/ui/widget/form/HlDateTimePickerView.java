/*
 * A form field where the user picks a date and then a time in two chained dialogs; the result is
 * shown in the hint text and reported to a listener. A click opens a DatePickerDialog, and gaining
 * focus also triggers a click. The dialog starts from the current selection in the Hong Kong zone
 * and is limited by minDate and maxDate. Choosing a day opens a TimePickerDialog, whose result
 * goes through setDate, which clamps and formats it. setMinDate and setMaxDate pull an
 * out-of-range selection inside the new bound before storing it. validate compares the hint text
 * with the text captured at construction.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import app.ui.binding.DatePickerViewBinding;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.util.ResourceUtils;

import app.styles.StyleableAttrs;

import app.filepicker.DateUtilsKt;

import app.ui.widget.Validatable;

/**
 * Date and time picker view.
 */
public final class HlDateTimePickerView extends BindingConstraintLayout<DatePickerViewBinding> implements Validatable {
    /**
     * Invoked after a date and time are picked, and when setMinDate or setMaxDate moves the
     * selection; setDate alone never calls it. When null, no callback is made.
     */
    private Function1<? super LocalDateTime, Unit> dateChangedListener;

    /**
     * Holds the hint text as it stood at the end of construction, which validate compares against.
     */
    private String displayedText = "";
    /**
     * A null bound means no limit, both in setDate and in the date dialog.
     */
    private LocalDateTime maxDate;
    private LocalDateTime minDate;
    private LocalDateTime selectedDate;

    public HlDateTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlDateTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewExtensionsKt.withStyledAttributes(
                this,
                attrs,
                StyleableAttrs.HlDateTimePickerView,
                defStyleAttr,
                attrs2 -> {
                    // Index 2 is the title, 1 the hint and 0 the error; a resource id of 0 gives
                    // empty text.
                    int titleResId = attrs2.getResourceId(2, 0);
                    int hintResId = attrs2.getResourceId(1, 0);
                    int errorResId = attrs2.getResourceId(0, 0);


                    getBinding().titleText.setText(titleResId == 0 ? "" : context.getText(titleResId));
                    getBinding().hintText.setText(hintResId == 0 ? "" : context.getText(hintResId));
                    getBinding().errorText.setText(errorResId == 0 ? "" : context.getText(errorResId));

                    // Only in the layout editor is the error shown, and only if it has text; at
                    // runtime its visibility is left as inflated.
                    if (isInEditMode()) {
                        getBinding().errorText.setVisibility(
                                getBinding().errorText.getText().length() > 0 ? View.VISIBLE : View.GONE
                        );
                    }

                    // This is captured after the hint is set, so it equals the attribute's hint or
                    // "".
                    displayedText = getBinding().hintText.getText().toString();

                    return Unit.INSTANCE;
                });

        // Moving focus onto the view opens the picker just as a tap would.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                performClick();
            }
        });

        // The dialogs are built on this themed context rather than the view's own context.
        ContextThemeWrapper c = new ContextThemeWrapper(context, R.style.AppTheme);
        // The dialog is kept across clicks so that a click while it is still showing does not open
        // a second one.
        Ref.ObjectRef<DatePickerDialog> dialog = new Ref.ObjectRef<>();
        setOnClickListener(v -> {
            // If there is no selection, the calendar stays at the current time in the Hong Kong
            // zone, and the dialog opens on today.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(DateUtilsKt.getHongKongZone().getId()));
            LocalDateTime selectedDate = this.selectedDate;
            if (selectedDate != null) {
                calendar.setTime(DateUtilsKt.toLegacyDateTime(selectedDate));
            }
            // These holders carry the chosen day from the date callback into the time callback.
            Ref.IntRef year = new Ref.IntRef();
            Ref.IntRef monthOfYear = new Ref.IntRef();
            Ref.IntRef dayOfMonth = new Ref.IntRef();
            boolean isShowing = (dialog.element != null && dialog.element.isShowing());
            if (!isShowing) {
                dialog.element = new DatePickerDialog(c,
                        (view, y, m, d) -> {
                            year.element = y;
                            // DatePickerDialog months are 0-based, so March arrives as 2 and is
                            // stored as 3 for LocalDateTime.of.
                            monthOfYear.element = m + 1;
                            dayOfMonth.element = d;

                            // The time dialog always opens at 00:00 in 24-hour mode, whatever time
                            // is currently selected.
                            TimePickerDialog timePickerDialog = new TimePickerDialog(c,
                                    (view1, hourOfDay, minute) -> {
                                        // setDate may clamp the value, so the listener reads back
                                        // this.selectedDate rather than the raw pick.
                                        setDate(LocalDateTime.of(year.element, monthOfYear.element, dayOfMonth.element, hourOfDay, minute));



                                        if (dateChangedListener != null) {
                                            dateChangedListener.invoke(HlDateTimePickerView.this.selectedDate);
                                        }
                                    },
                                    0,
                                    0,
                                    true);
                            timePickerDialog.show();
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                ArrayList<View> touchables = dialog.element.getDatePicker().getTouchables();
                // On API 28 and below, click the date picker's first touchable view
                if (!touchables.isEmpty() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    touchables.get(0).performClick();
                }
                // The bounds are converted to epoch milliseconds in the Hong Kong zone, and they
                // are applied only when a new dialog is built.
                if (maxDate != null) {
                    dialog.element.getDatePicker().setMaxDate(DateUtilsKt.toHongKongEpochMillisDateTime(maxDate));
                }
                if (minDate != null) {
                    dialog.element.getDatePicker().setMinDate(DateUtilsKt.toHongKongEpochMillisDateTime(minDate));
                }
                dialog.element.show();

            }
        });

    }

    @Override
    public DatePickerViewBinding createBinding(LayoutInflater layoutInflater) {
        DatePickerViewBinding binding = DatePickerViewBinding.inflate(layoutInflater, this, true);

        return binding;
    }

    /**
     * Set error visibility.
     */
    public final void setErrorVisibility(boolean visibility) {
        getBinding().errorText.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean validate() {
        // The result is false only when the hint text is non-empty and differs from displayedText.
        // For example, an empty hint gives true, and text equal to the captured hint also gives
        // true.
        boolean isValid = true;
        if (
                getBinding().hintText.getText().toString().length() != 0 &&
                        !Intrinsics.areEqual(displayedText, getBinding().hintText.getText().toString())
        ) {
            isValid = false;
        }
        getBinding().errorText.setVisibility(isValid ? View.VISIBLE : View.GONE);
        return isValid;
    }

    public final LocalDateTime getData() {
        return selectedDate;
    }

    /**
     * Set the selected date, clamped to the minimum and maximum dates.
     *
     * @param date the date to select.
     */
    public final void setDate(LocalDateTime date) {
        // With minDate at 09:00 on a given day, a date of 08:30 that day becomes 09:00; maxDate is
        // then checked in the same way.
        final LocalDateTime minDate = this.minDate;
        if (minDate != null && date != null && date.isBefore(minDate)) {
            date = this.minDate;
        }
        final LocalDateTime maxDate = this.maxDate;
        if (maxDate != null && date != null && date.isAfter(maxDate)) {
            date = this.maxDate;
        }
        // A null date is accepted; it clears the hint text to "" and does not notify the listener.
        selectedDate = date;

        getBinding().hintText.setText(
                selectedDate == null ? "" : DateUtilsKt.formatDateTimeHyphen(selectedDate)
        );
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The title and hint colors follow the enabled state, switching between primary and
        // primaryInactive.
        int color = ResourceUtils.getColor(
                getContext(),
                enabled ? R.color.primary : R.color.primaryInactive
        );
        getBinding().titleText.setTextColor(color);
        getBinding().hintText.setTextColor(color);
        getBinding().hintText.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public final void setError(final int resId) {
        int visibility;
        // Passing 0 clears the message and hides it; any other id shows that string.
        if (resId == 0) {
            visibility = View.GONE;
            getBinding().errorText.setText("");
        } else {
            visibility = View.VISIBLE;
            getBinding().errorText.setText(resId);
        }

        setErrorVisibility(visibility == View.VISIBLE);
    }

    public final void setError(String error) {
        // Only the text changes here; the error keeps its current visibility.
        getBinding().errorText.setText(error);
    }


    public final void setHint(final int resId) {
        // This sets the TextView's hint, not its text, so displayedText and validate are
        // unaffected.
        getBinding().hintText.setHint(resId);
    }

    public final void setLabel(final int resId) {
        getBinding().titleText.setText(resId);
    }

    /**
     * Set maximum selectable date.
     *
     * @param max the maximum selectable date.
     */
    public final void setMaxDate(LocalDateTime max) {
        // Only selectedDate changes here; hintText keeps its old formatted text until the next
        // setDate.
        if (selectedDate != null && selectedDate.isAfter(max)) {
            selectedDate = max;
            if (dateChangedListener != null) {
                dateChangedListener.invoke(max);
            }
        }
        // The bound is stored after the clamp and takes effect for the next dialog and the next
        // setDate.
        maxDate = max;
    }

    /**
     * Set minimum selectable date.
     *
     * @param min the minimum selectable date.
     */
    public final void setMinDate(LocalDateTime min) {
        // This mirrors setMaxDate: an earlier selection moves up to min and the listener receives
        // min.
        if (selectedDate != null && selectedDate.isBefore(min)) {
            selectedDate = min;
            if (dateChangedListener != null) {
                dateChangedListener.invoke(min);
            }
        }
        minDate = min;
    }

    public final void setOnDateChangedListener(
            Function1<? super LocalDateTime, Unit> dateChangedListener
    ) {
        this.dateChangedListener = dateChangedListener;
    }
}
