/*
 * Time field that opens a 24-hour TimePickerDialog on a tap and writes the picked time, as a
 * two-digit hour and minute, into the layout's hint text view. The hour and minute fields keep the
 * last pick and seed the next dialog.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.DatePickerViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import java.util.Locale;

/**
 * Time field drawn like HlDatePickerView (same layout): a tap opens a 24-hour time dialog and the
 * chosen time is shown as HH:mm.
 */
public final class HlTimePickerView extends BindingConstraintLayout<DatePickerViewBinding> {
    /**
     * Both start at 0, so the first dialog opens at 00:00.
     */
    private int hour;
    private int minute;

    public HlTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HlTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getBinding().errorText.setVisibility(View.GONE);
        setOnClickListener(v -> new TimePickerDialog(new ContextThemeWrapper(context, R.style.AppTheme),
                (picker, hourOfDay, minuteOfHour) -> {
                    hour = hourOfDay;
                    minute = minuteOfHour;
                    // Locale.US keeps the digits ASCII; for example, hour 9 and minute 5 show as
                    // 09:05.
                    getBinding().hintText.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
                }, hour, minute, true).show());
    }

    @Override
    public DatePickerViewBinding createBinding(LayoutInflater layoutInflater) {
        return DatePickerViewBinding.inflate(layoutInflater, this, true);
    }
}
