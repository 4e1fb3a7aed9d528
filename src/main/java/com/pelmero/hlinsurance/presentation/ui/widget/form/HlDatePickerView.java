/*
 * Builds a date field that opens a DatePickerDialog when it is clicked or gains focus, stores the
 * chosen date in a ValueBox and shows it in hintText using formatDateShortHyphen. Optional minDate
 * and maxDate clamp the stored date in setDate, setMinDate and setMaxDate, and they also limit the
 * dialog's picker. Changes made from the dialog or caused by clamping in the bound setters are
 * reported to onDateChangedListener. Conversions between LocalDate, Calendar and epoch millis use
 * the Hong Kong zone from DateUtilsKt. The hint text captured at construction is kept in text, and
 * validate compares against it.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.styles.StyleableAttrs;
import app.ui.binding.DatePickerViewBinding;
import app.ui.widget.Validatable;
import app.util.ResourceUtils;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

public final class HlDatePickerView extends BindingConstraintLayout<DatePickerViewBinding> implements Validatable {
    /**
     * A null box means no date has been chosen; setDate(null) clears the shown text.
     */
    private ValueBox<LocalDate> date;
    private LocalDate maxDate;
    private LocalDate minDate;
    private Function1<? super ValueBox<LocalDate>, Unit> onDateChangedListener;

    public HlDatePickerView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Gaining focus calls performClick, which runs the click listener and opens the dialog.
     */
    private static final void onFocusChanged(HlDatePickerView view, View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        if (hasFocus) {
            view.performClick();
        }
    }

    private static final void showDatePicker(HlDatePickerView hlDatePickerView, Ref.ObjectRef<DatePickerDialog> dialogRef, ContextThemeWrapper themedContext, View v) {
        Intrinsics.checkNotNullParameter(hlDatePickerView, "this$0");
        Intrinsics.checkNotNullParameter(dialogRef, "$dialog");
        Intrinsics.checkNotNullParameter(themedContext, "$c");
        // The calendar starts at the current time in the Hong Kong zone and is moved to the stored
        // date when one exists, so the dialog opens on that day.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(DateUtilsKt.getHongKongZone().getId()));
        final ValueBox<LocalDate> date = hlDatePickerView.date;
        if (date != null) {
            calendar.setTime(DateUtilsKt.toLegacyDate(date.getValue()));
        }
        // The dialogRef is shared across clicks, so a repeated tap while the dialog is showing
        // does not open a second one.
        if (!(dialogRef.element != null && dialogRef.element.isShowing())) {
            // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects for its
            // initial month.
            dialogRef.element = new DatePickerDialog(themedContext, (view, year, monthOfYear, dayOfMonth) -> onDateSet(hlDatePickerView, view, year, monthOfYear, dayOfMonth), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            final DatePicker datePicker = dialogRef.element.getDatePicker();
            final ArrayList<View> touchables = datePicker.getTouchables();
            Intrinsics.checkNotNullExpressionValue(touchables, "it");
            // On API level 28 and below, the first touchable view inside the picker is clicked
            // before the dialog is shown, but only if the picker has any touchables.
            if ((!touchables.isEmpty()) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                touchables.get(0).performClick();
            }
            final LocalDate tempMaxDate = hlDatePickerView.maxDate;
            if (tempMaxDate != null) {
                // The bounds are converted to Hong Kong epoch millis so that the picker cannot
                // select days outside minDate and maxDate.
                dialogRef.element.getDatePicker().setMaxDate(DateUtilsKt.toHongKongEpochMillis(tempMaxDate));
            }
            final LocalDate tempMinDate = hlDatePickerView.minDate;
            if (tempMinDate != null) {
                dialogRef.element.getDatePicker().setMinDate(DateUtilsKt.toHongKongEpochMillis(tempMinDate));
            }
            dialogRef.element.show();
        }
    }

    /**
     * This holds the hint text captured at the end of attribute setup, and validate compares the
     * current hintText against it.
     */
    private String text = "";

    public static final void setTextValue(HlDatePickerView view, String s) {
        view.text = s;
    }

    private static final void onDateSet(HlDatePickerView hlDatePickerView, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(hlDatePickerView, "this$0");
        // DatePicker months run from 0 to 11 while LocalDate months run from 1 to 12, so
        // monthOfYear 0 becomes month 1.
        final LocalDate date = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
        Intrinsics.checkNotNullExpressionValue(date, "of(year, monthOfYear, dayOfMonth)");
        // setDate may clamp the value, so the listener receives the stored box after clamping
        // rather than the raw pick.
        hlDatePickerView.setDate(new ValueBox<>(date));
        Function1<? super ValueBox<LocalDate>, Unit> onDateChangedListener = hlDatePickerView.onDateChangedListener;
        if (onDateChangedListener != null) {
            onDateChangedListener.invoke(hlDatePickerView.date);
        }
    }

    @Override
    public DatePickerViewBinding createBinding(final LayoutInflater layoutInflater) {
        final DatePickerViewBinding binding = DatePickerViewBinding.inflate(layoutInflater, this, true);
        return binding;
    }

    public final void setErrorVisible(boolean s) {
        getBinding().errorText.setVisibility(s ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean validate() {
        // Valid means hintText is empty or still equals the initial text. For example, if no date
        // was ever picked, the text matches and the result is true, while a formatted date that
        // differs gives false.
        boolean valid = getBinding().hintText.getText().toString().length() == 0 || Intrinsics.areEqual(text, getBinding().hintText.getText().toString());
        // The error text is made visible when valid is true and hidden when it is false.
        getBinding().errorText.setVisibility(!valid ? View.GONE : View.VISIBLE);
        return valid;
    }

    public final ValueBox<LocalDate> getData() {
        return this.date;
    }

    public final void setDate(ValueBox<LocalDate> date) {

        // The minimum is checked first and then the maximum: a date before minDate is replaced by
        // a new box holding minDate, and a date after maxDate by one holding maxDate. A null box
        // or a null value passes through unchanged.
        if (minDate != null) {
            boolean isBeforeMin = date != null && date.getValue() != null && date.getValue().isBefore(this.minDate);
            if (isBeforeMin) {
                date = new ValueBox<>(this.minDate);
            }
        }


        if (this.maxDate != null) {
            boolean isAfterMax = date != null && date.getValue() != null && date.getValue().isAfter(this.maxDate);
            if (isAfterMax) {
                date = new ValueBox<>(this.maxDate);
            }
        }


        this.date = date;
        // A null box shows empty text; otherwise the clamped value is formatted with
        // formatDateShortHyphen.
        getBinding().hintText.setText(date == null ? "" : DateUtilsKt.formatDateShortHyphen(date.getValue()));
    }

    @Override
    public void setEnabled(boolean s) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Enabled uses the primary color and disabled uses primaryInactive, and both the title and
        // hint texts take that color.
        final int color = ResourceUtils.getColor(context, s ? R.color.primary : R.color.primaryInactive);
        getBinding().titleText.setTextColor(color);
        getBinding().hintText.setTextColor(color);
        getBinding().hintText.setEnabled(s);
        super.setEnabled(s);
    }

    public final void setError(final int resId) {
        boolean visible;
        // A resId of 0 clears the error text and hides it; any other id sets the text and shows
        // it.
        if (resId == 0) {
            getBinding().errorText.setText("");
            visible = false;
        } else {
            getBinding().errorText.setText(resId);
            visible = true;
        }
        setErrorVisible(visible);
    }

    public final void setError(@NotNull final String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the text changes here; visibility is left as it was, so setErrorVisible must be
        // called to show the error.
        getBinding().errorText.setText(error);
    }

    public final void setHint(int s) {
        getBinding().hintText.setHint(s);
    }

    public final void setLabel(int s) {
        getBinding().titleText.setText(s);
    }

    public final void setMaxDate(@NotNull final LocalDate max) {
        Intrinsics.checkNotNullParameter(max, "max");
        final ValueBox<LocalDate> oDate;
        LocalDate value;
        boolean isAfter;
        oDate = this.date;
        // A stored date later than max is replaced, the displayed text follows it and the listener
        // is told.
        if (oDate != null && (value = oDate.getValue()) != null) {
            isAfter = value.isAfter(max);
        } else {
            isAfter = false;
        }
        if (isAfter) {
            this.date = new ValueBox<LocalDate>(max);
            getBinding().hintText.setText(DateUtilsKt.formatDateShortHyphen(max));

            final Function1<? super ValueBox<LocalDate>, Unit> onDateChangedListener = this.onDateChangedListener;
            if (onDateChangedListener != null) {
                onDateChangedListener.invoke(new ValueBox<>(max));
            }
        }

        // The bound is stored after the check, so later setDate calls and dialog openings clamp to
        // it, and the listener receives a new box holding max.
        this.maxDate = max;
    }

    public final void setMinDate(@NotNull final LocalDate min) {
        Intrinsics.checkNotNullParameter(min, "min");
        final ValueBox<LocalDate> oDate;
        LocalDate value;
        boolean isBefore;
        oDate = this.date;
        if (oDate != null && (value = oDate.getValue()) != null) {
            isBefore = value.isBefore(min);
        } else {
            isBefore = false;
        }
        if (isBefore) {
            // A stored date earlier than min is replaced, hintText shows min, and the listener
            // gets a new box holding min.
            this.date = new ValueBox<LocalDate>(min);
            getBinding().hintText.setText(DateUtilsKt.formatDateShortHyphen(min));

            final Function1<? super ValueBox<LocalDate>, Unit> onDateChangedListener = this.onDateChangedListener;
            if (onDateChangedListener != null) {
                onDateChangedListener.invoke(new ValueBox<>(min));
            }
        }

        this.minDate = min;
    }

    /**
     * Passing null removes the listener, and the null checks before each invoke then skip
     * notification.
     */
    public final void setOnDateChangedListener(@Nullable final Function1<? super ValueBox<LocalDate>, Unit> lisener) {
        this.onDateChangedListener = lisener;
    }

    public HlDatePickerView(@org.jetbrains.annotations.NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final int oAttr[] = StyleableAttrs.hlDatePickerView;
        Intrinsics.checkNotNullExpressionValue(oAttr, "HlDatePickerView");
        ViewExtensionsKt.withStyledAttributes(this, attrs, oAttr, defStyleAttr, new Function1() {
            public void applyAttrs(@org.jetbrains.annotations.NotNull final TypedArray typedArray) {
                Intrinsics.checkNotNullParameter(typedArray, "$this$obtainAttrs");
                // Attribute index 2 is the title, 1 the hint and 0 the error text; a resource id
                // of 0 yields empty text.
                final int titleRes = typedArray.getResourceId(2, 0);
                final int hintRes = typedArray.getResourceId(1, 0);
                final int errorRes = typedArray.getResourceId(0, 0);
                getBinding().titleText.setText(titleRes == 0 ? "" : context.getText(titleRes));
                getBinding().hintText.setText(hintRes == 0 ? "" : context.getText(hintRes));
                getBinding().errorText.setText(errorRes == 0 ? "" : context.getText(errorRes));
                if (isInEditMode()) {
                    final TextView errorTextView = getBinding().errorText;
                    final CharSequence text = getBinding().errorText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.errorText.text");
                    errorTextView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                }
                // The hint captured here, after the attributes are applied, becomes the reference
                // that validate compares against.
                HlDatePickerView.setTextValue(HlDatePickerView.this, getBinding().hintText.getText().toString());
            }

            @Override
            public Object invoke(Object value) {
                applyAttrs((TypedArray) value);
                return Unit.INSTANCE;
            }
        });
        final HlDatePickerView thisView = this;
        setOnFocusChangeListener(((View.OnFocusChangeListener) (view, hasFocus) -> onFocusChanged(thisView, view, hasFocus)));
        // The dialog is created with a context themed by AppTheme.
        final ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AppTheme);
        // One holder is created per view and shared by every click, so it keeps the last dialog
        // between taps.
        final Ref.ObjectRef<DatePickerDialog> dialogRef = new Ref.ObjectRef<>();
        setOnClickListener(v -> showDatePicker(HlDatePickerView.this, dialogRef, themedContext, v));
    }
}
