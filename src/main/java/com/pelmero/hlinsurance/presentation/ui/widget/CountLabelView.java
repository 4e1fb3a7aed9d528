/*
 * Displays a count and a text label in a layout inflated from StepBinding2, which the
 * BindingLinearLayout base obtains through createBinding and exposes through getBinding. Callers
 * fill both texts with setCountAndLabel, and the activated state changes only how opaque the view
 * is.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.StepBinding2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountLabelView extends BindingLinearLayout<StepBinding2> {
    public CountLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Kotlin default-arguments constructor.
    public CountLabelView(Context context, AttributeSet attrs, int defaultsMask,
                          DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs);
    }

    @Override
    public StepBinding2 createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated layout is added directly to this view and needs no
        // separate addView.
        StepBinding2 inflate = StepBinding2.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public final void setCountAndLabel(int count, String labelText) {
        Intrinsics.checkNotNullParameter(labelText, "labelText");
        // The count is shown as its decimal string, so 12 becomes "12".
        getBinding().number.setText(String.valueOf(count));
        getBinding().label.setText(labelText);
    }

    @Override
    public void setActivated(boolean flag) {
        // Inactive views are drawn at 40% opacity, and alpha is set before the superclass records
        // the new state.
        setAlpha(flag ? 1f : .4f);
        super.setActivated(flag);
    }
}
