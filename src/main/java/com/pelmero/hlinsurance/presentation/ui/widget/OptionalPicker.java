/*
 * Combines a checkbox and a Picker into one optional choice. The checkbox enables or dims the
 * picker and reports either null or the remembered index. Confirming in the picker stores and
 * reports the index, and setValue sets both parts from outside. pickedValue outlives unchecking,
 * so checking the box again restores the earlier choice.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.OptionalPickerBinding;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A picker gated by a checkbox, like OptionalNumberPicker. The reported value is null while the
 * box is unchecked, and otherwise the last picked index.
 */
public final class OptionalPicker extends BindingLinearLayout<OptionalPickerBinding> {
    /**
     * Last index confirmed in the picker or set by setValue; it stays set when the box is
     * unchecked or setValue(null) is called.
     */
    @Nullable
    private Integer pickedValue;
    @Nullable
    private Function1<? super Integer, Unit> listener;

    public OptionalPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts disabled, matching an unchecked box.
        setPickerEnabled(false);
        getBinding().checkbox.setOnValueChangedListener(checked -> {
            setPickerEnabled(checked);
            // Example: confirm index 2, uncheck to report null, then check again to report 2;
            // checking before any pick reports null.
            notifyListener(checked ? pickedValue : null);
            return Unit.INSTANCE;
        });
        getBinding().picker.setOnConfirmListener(index -> {
            pickedValue = index;
            notifyListener(index);
            return Unit.INSTANCE;
        });
    }

    @Override
    public OptionalPickerBinding createBinding(LayoutInflater layoutInflater) {
        return OptionalPickerBinding.inflate(layoutInflater, this);
    }

    private void notifyListener(@Nullable Integer value) {
        // With no listener set, changes are not reported anywhere.
        if (listener != null) {
            listener.invoke(value);
        }
    }

    private void setPickerEnabled(boolean enabled) {
        // Alpha 0.4 marks the picker as disabled.
        getBinding().picker.setAlpha(enabled ? 1f : 0.4f);
        // Disabling also blocks clicks on the picker button, so no dialog opens while the box is
        // unchecked.
        getBinding().picker.setEnabled(enabled);
    }

    public final void setCheckboxText(@StringRes int checkboxText) {
        getBinding().checkbox.setText(checkboxText);
    }

    public final void setPickerTitle(@StringRes int title) {
        getBinding().picker.setTitle(title);
    }

    public final void setOptions(@ArrayRes int optionsRes) {
        getBinding().picker.setOptions(optionsRes);
    }

    public final void setOptions(Collection<String> options) {
        getBinding().picker.setOptions(options);
    }

    public final void setOnSelectedChangedListener(@Nullable Function1<? super Integer, Unit> listener) {
        this.listener = listener;
    }

    public final void setOnCancelListener(@Nullable Function0<Unit> listener) {
        getBinding().picker.setOnCancelListener(listener);
    }

    /** Null unchecks the box; an index checks it and shows that option. */
    public final void setValue(@Nullable Integer value) {
        getBinding().checkbox.setChecked(value != null);
        setPickerEnabled(value != null);
        if (value != null) {
            // A null value keeps the earlier index, so checking the box later reports it again.
            pickedValue = value;
        }
        // Passing null clears the picker text.
        getBinding().picker.setValue(value);
    }
}
