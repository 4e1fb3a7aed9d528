/*
 * Puts a title above a date picker and hands every date setting and the change callback to the
 * inner picker in the binding. It keeps no state of its own, so range rules and callbacks behave
 * as the inner picker defines them.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.TitledDatePickerBinding;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TitledDatePicker extends BindingLinearLayout<TitledDatePickerBinding> {

    public TitledDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TitledDatePickerBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        TitledDatePickerBinding inflate = TitledDatePickerBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public void setDefaultDate(LocalDate localDate) {
        getBinding().datePicker.setDefaultDate(localDate);
    }

    public void setMaxDate(LocalDate max) {
        // max must be non-null, or the Kotlin parameter check throws.
        Intrinsics.checkNotNullParameter(max, "max");
        getBinding().datePicker.setMaxDate(max);
    }

    public void setMinDate(LocalDate localDate) {
        getBinding().datePicker.setMinDate(localDate);
    }

    /**
     * Replaces the inner picker's callback. The listener receives each newly chosen LocalDate.
     */
    public void setOnDateChangedListener(Function1<? super LocalDate, Unit> listener) {
        getBinding().datePicker.setOnDateChangedListener(listener);
    }

    public void setTitle(int i) {
        getBinding().title.setText(i);
    }
}
