/*
 * A labelled on/off switch field that passes the switch's checked changes on as a Boolean to a
 * listener. The constructor applies the input-field padding, hides the extra text and takes the
 * label from the view's attributes when one is given. It then hooks the switch's own change
 * listener to onCheckedChanged. That method calls whichever listener was last set through
 * setOnCheckedChangedListener.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.hlinsurance.R;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.WidgetSwitchFieldBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchField extends BindingLinearLayout<WidgetSwitchFieldBinding> {

    /**
     * Null until set. While it is null, changes to the switch are not reported.
     */
    private Function1<? super Boolean, Unit> onCheckedChangedListener;

    public SwitchField(Context context, AttributeSet attrs) {
        super(context, attrs);

        setPadding(
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_left),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_top),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_right),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_bottom_without_error)
        );

        getBinding().extraTextView.setVisibility(View.GONE);
        SecureFieldAttrs texts = new SecureFieldAttrs(context, attrs);
        // A label of 0 means no label attribute, so the layout's label stays.
        if (texts.label != 0) setLabel(texts.label);

        SwitchField field = this;
        // This hook is installed once. Later calls to setOnCheckedChangedListener replace only the
        // field's callback, not this hook.
        getBinding().switchButton.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onCheckedChanged(field, buttonView, isChecked)
        );
    }

    /**
     * Reads the listener at the time of the event, so a listener set after construction still
     * receives changes.
     */
    private static final void onCheckedChanged(SwitchField field, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(field, "field");
        Function1<? super Boolean, Unit> function1 = field.onCheckedChangedListener;
        if (function1 != null) {
            function1.invoke(isChecked);
        }
    }

    @Override
    public WidgetSwitchFieldBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        WidgetSwitchFieldBinding inflate = WidgetSwitchFieldBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    /**
     * CompoundButton.setChecked fires the change listener only when the state actually changes.
     * Calling this after a listener is set therefore reports the new value, while setting the same
     * value again reports nothing.
     */
    public void setDefaultValue(boolean checked) {
        getBinding().switchButton.setChecked(checked);
    }

    public void setLabel(int i) {
        getBinding().switchFieldLabel.setText(i);
    }

    public void setOnCheckedChangedListener(Function1<? super Boolean, Unit> listener) {
        this.onCheckedChangedListener = listener;
    }
}
