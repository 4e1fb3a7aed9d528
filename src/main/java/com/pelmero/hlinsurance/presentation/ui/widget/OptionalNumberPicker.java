/*
 * Pairs a checkbox with a NumberPicker so that a count can be switched off: the reported value is
 * null while unchecked and the picker's number while checked. optionalValue holds what was last
 * reported. value remembers the picker's number so that checking the box again restores it. Both
 * child listeners and setMinimum send optionalValue to the one registered listener, and setValue
 * pushes a given value back into the checkbox and the picker.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.OptionalNumberPickerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionalNumberPicker extends BindingLinearLayout<OptionalNumberPickerBinding>
{
    @Nullable
    private Integer optionalValue;
    /**
     * Starts at 0 like the picker, so checking the box before any step reports 0.
     */
    private int value;
    @Nullable
    private Function1<? super Integer, Unit> listener;

    public OptionalNumberPicker(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // Starts dimmed and disabled to match the initial null optionalValue.
        setPickerEnabled(false);

        getBinding().checkbox.setOnValueChangedListener(new Function1<Boolean, Unit>()
        {
            @Override
            public Unit invoke(Boolean checked)
            {
                setPickerEnabled(checked);
                // Unchecking keeps value, so checking again after picking 4 reports 4 rather than
                // 0.
                optionalValue = checked ? value : null;
                Function1<? super Integer, Unit> listener = OptionalNumberPicker.this.listener;
                if (listener != null) {
                    listener.invoke(optionalValue);
                }
                return Unit.INSTANCE;
            }
        });
        getBinding().numberPicker.setOnValueChangedListener(new Function1<Integer, Unit>()
        {
            @Override
            public Unit invoke(Integer newValue)
            {
                value = newValue;
                optionalValue = newValue;
                Function1<? super Integer, Unit> listener = OptionalNumberPicker.this.listener;
                if (listener != null) {
                    listener.invoke(optionalValue);
                }
                return Unit.INSTANCE;
            }
        });
    }

    private final void setPickerEnabled(boolean enabled)
    {
        // Dims the picker to 40% opacity when disabled; the picker's setEnabled toggles its two
        // buttons.
        getBinding().numberPicker.setAlpha(enabled ? 1f : 0.4f);
        getBinding().numberPicker.setEnabled(enabled);
    }

    @NonNull
    @Override
    public OptionalNumberPickerBinding createBinding(@NonNull LayoutInflater layoutInflater)
    {
        OptionalNumberPickerBinding binding = OptionalNumberPickerBinding.inflate(
            layoutInflater,
            this,
            true
        );
        return binding;
    }

    public final void setCheckboxText(@StringRes int checkboxText)
    {
        getBinding().checkbox.setText(checkboxText);
    }

    public final void setMaximum(int maximum)
    {
        getBinding().numberPicker.setMaximum(maximum);
        // The hint string takes the maximum as its format argument; for example, setMaximum(5)
        // formats the hint with 5.
        getBinding().hint.setText(
            String.format(
                getResources().getString(R.string.order_step1_number_picker_hint),
                maximum
            )
        );
    }

    public final void setMinimum(int minimum)
    {
        // While unchecked, the listener is re-sent null. A clamp from setMinimum can still reach
        // the picker listener first, so optionalValue is put back to null afterwards.
        if (optionalValue == null) {
            getBinding().numberPicker.setMinimum(minimum);
            optionalValue = null;
            Function1<? super Integer, Unit> listener = this.listener;
            if (listener != null) {
                listener.invoke(null);
            }
        } else {
            getBinding().numberPicker.setMinimum(minimum);
        }
    }

    public final void setOnValueChangedListener(@Nullable Function1<? super Integer, Unit> listener)
    {
        this.listener = listener;
    }

    public final void setValue(@Nullable Integer value)
    {
        // Stored before the children are touched, so a null value leaves the reported state null
        // even though the picker keeps its old number.
        optionalValue = value;
        if (value == null) {
            setPickerEnabled(false);
            getBinding().checkbox.setChecked(false);
        } else {
            setPickerEnabled(true);
            getBinding().checkbox.setChecked(true);
            // The picker notifies only when its number changes; when it does, the picker listener
            // also updates value and reports the new number.
            getBinding().numberPicker.setValue(value);
        }
    }
}
