/*
 * Puts a title above a selection picker and hands the hint, the options, the value and the confirm
 * and cancel callbacks to the inner picker in the binding. Options can come from a resource id or
 * from a collection of strings. The confirm listener receives an Integer, and setValue takes an
 * Integer too.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.TitledPickerBinding;

import kotlin.Unit;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TitledPicker extends BindingLinearLayout<TitledPickerBinding> {

    public TitledPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TitledPickerBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        TitledPickerBinding inflate = TitledPickerBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    /**
     * A hint of 0 means no hint and becomes an empty string, because 0 is not a resource id that
     * can be looked up.
     */
    public void setHint(int i) {
        if (i == 0) {
            getBinding().picker.setHint("");
        } else {
            getBinding().picker.setHint(i);
        }
    }

    public void setOnCancelListener(Function0<Unit> listener) {
        getBinding().picker.setOnCancelListener(listener);
    }

    public void setOnConfirmListener(Function1<? super Integer, Unit> listener) {
        getBinding().picker.setOnConfirmListener(listener);
    }

    public void setOptionalItem(int i) {
        getBinding().picker.setOptionalItem(i);
    }

    /**
     * This overload takes a resource id. The collection overload below takes the option strings
     * directly.
     */
    public void setOptions(int i) {
        getBinding().picker.setOptions(i);
    }

    public void setOptions(Collection<String> options) {
        // options must be non-null, or the Kotlin parameter check throws.
        Intrinsics.checkNotNullParameter(options, "options");
        getBinding().picker.setOptions(options);
    }

    /**
     * Sets the title of the inner picker itself. This differs from setTitle, which sets the text
     * above the picker.
     */
    public void setPickerTitle(int i) {
        getBinding().picker.setTitle(i);
    }

    public void setTitle(int i) {
        getBinding().titleText.setText(i);
    }

    /**
     * value may be null, and null is passed on to the picker unchanged.
     */
    public void setValue(Integer value) {
        getBinding().picker.setValue(value);
    }
}
