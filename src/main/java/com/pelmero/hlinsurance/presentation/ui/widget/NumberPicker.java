/*
 * An integer stepper: two buttons move a stored value up or down by one within optional bounds,
 * and every change is shown in a text view and reported to one listener. All paths go through
 * updateValue. It refreshes the text on every call but notifies only when the number actually
 * differs.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.NumberPickerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NumberPicker extends BindingLinearLayout<NumberPickerBinding>
{

    private Function1<? super Integer, Unit> listener;
    /**
     * A null bound means that side is unlimited.
     */
    private Integer minimum;
    private Integer maximum;
    private int value;

    public NumberPicker(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs, 0, R.style.AppNumberPicker);
        getBinding().increaseButton.setOnClickListener((v) -> {
            if (maximum != null) {
                if (value >= maximum) {
                    return;
                }
            }
            updateValue(value + 1);
        });
        getBinding().decreaseButton.setOnClickListener((v) -> {
            if (minimum != null) {
                if (value <= minimum) {
                    return;
                }
            }
            updateValue(value - 1);
        });
        // value already starts at 0, so this only fills the text view and sends no notification.
        updateValue(0);
    }

    @NonNull
    @Override
    public NumberPickerBinding createBinding(@NonNull LayoutInflater layoutInflater)
    {
        NumberPickerBinding binding = NumberPickerBinding.inflate(
            layoutInflater,
            this,
            true
        );
        return binding;
    }

    protected final void updateValue(int newValue)
    {
        getBinding().numberPickerValue.setText(String.valueOf(newValue));
        if (newValue != value) {
            // The listener runs before value is assigned, so during the callback the field still
            // holds the old number.
            Function1<? super Integer, Unit> listener = this.listener;
            if (listener != null) {
                listener.invoke(newValue);
            }
        }
        value = newValue;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Only the two buttons are toggled; the base layout's own enabled flag is left unchanged.
        getBinding().increaseButton.setEnabled(enabled);
        getBinding().decreaseButton.setEnabled(enabled);
    }

    public final void setMaximum(int maximum)
    {
        this.maximum = maximum;
        // Lowering the maximum below the current value clamps it. For example, value 7 with
        // setMaximum(5) becomes 5, and the listener hears 5.
        if (value > maximum) {
            updateValue(maximum);
        }
    }

    public final void setMinimum(int minimum)
    {
        this.minimum = minimum;
        if (value < minimum) {
            updateValue(minimum);
        }
    }

    public final void setOnValueChangedListener(@Nullable Function1<? super Integer, Unit> listener)
    {
        this.listener = listener;
    }

    public final void setValue(int value)
    {
        // The value is not checked against the minimum or maximum, so an out-of-range value is
        // shown as given.
        updateValue(value);
    }
}
