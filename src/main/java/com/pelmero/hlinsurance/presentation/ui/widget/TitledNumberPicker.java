/*
 * Shows a titled number picker with a hint line about its upper limit. The value, the bounds and
 * the change callback go straight to the inner number picker. setMaximum also rebuilds the hint
 * from a format string resource, so the hint reflects the last maximum given.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.hlinsurance.R;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.TitledNumberPickerBinding;

import java.util.Arrays;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitledNumberPicker extends BindingLinearLayout<TitledNumberPickerBinding> {

    public TitledNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted
    public TitledNumberPicker(Context context, AttributeSet attrs, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs);
    }

    @Override
    public TitledNumberPickerBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated views are added under this layout.
        TitledNumberPickerBinding inflate = TitledNumberPickerBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public void setDefaultValue(int i) {
        getBinding().numberPicker.setValue(i);
    }

    /**
     * The hint is rebuilt on every call. For example, with max 5 the resource string is formatted
     * with the single argument 5.
     */
    public void setMaximum(int max) {
        getBinding().numberPicker.setMaximum(max);
        TextView textView = getBinding().hintView;
        StringCompanionObject helper = StringCompanionObject.INSTANCE;
        String string = getResources().getString(R.string.order_step1_number_picker_hint);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026step1_number_picker_hint)");
        // Arrays.copyOf supplies the single argument as the varargs array. String.format uses the
        // default locale here.
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(max)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
    }

    public void setMinimum(int min) {
        getBinding().numberPicker.setMinimum(min);
    }

    /**
     * The listener receives the picker's new value as an Integer.
     */
    public void setOnValueChangedListener(Function1<? super Integer, Unit> listener) {
        getBinding().numberPicker.setOnValueChangedListener(listener);
    }

    public void setTitle(int i) {
        getBinding().titleView.setText(i);
    }
}
