/*
 * A yes/no form field made of two buttons in an inflated layout, plus a label, an error line and
 * an optional extra text. A click on either button stores TRUE or FALSE in checkedValue and passes
 * that value, wrapped in a ValueBox, to the listener set through setOnCheckedChangedListener.
 * Clearing the field stores null and passes a bare null instead. setDefaultValue sets the buttons'
 * selected flags from outside, and setError shows or hides the error line by resource id, where 0
 * means no error.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hlinsurance.R;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.event.ValueBox;
import app.ui.binding.SecureYesNoSwitchFieldBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SecureYesNoSwitchField extends BindingLinearLayout<SecureYesNoSwitchFieldBinding> {

    /**
     * Holds three states: null when nothing is chosen, TRUE after Yes and FALSE after No. Only the
     * click handlers and clearSelection write it.
     */
    private Boolean checkedValue;
    /**
     * Receives a ValueBox for a Yes or No click and a plain null when the selection is cleared. It
     * may be null, and then changes go unreported.
     */
    private Function1<? super ValueBox<Boolean>, Unit> onCheckedChangedListener;

    public SecureYesNoSwitchField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        setPadding(
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_left),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_top),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_right),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_bottom_without_error)
        );

        // Lets the whole field take focus, in touch mode as well.
        setFocusable(true);
        setFocusableInTouchMode(true);
        SecureYesNoSwitchField field = this;
        getBinding().yesNoSwitchFieldButtonYes.setOnClickListener(view -> onYesClicked( field, view));
        getBinding().yesNoSwitchFieldButtonNo.setOnClickListener(view -> onNoClicked( field, view));

        // The extra text starts hidden. Callers reveal it with setExtraTextVisible.
        setExtraTextVisible(false);
        SecureFieldAttrs texts = new SecureFieldAttrs(context, attrs);
        // A resource id of 0 means the attribute was not given, so the layout's own label or error
        // text is kept. The error text is set here, but its visibility is not changed.
        if (texts.label != 0) setLabel(texts.label);
        if (texts.error != 0) getBinding().inputError.setText(texts.error);
    }

    /**
     * Records a Yes answer and, if a listener is set, reports it as a ValueBox holding TRUE.
     */
    private static final void onYesClicked(SecureYesNoSwitchField field, View view) {
        Intrinsics.checkNotNullParameter(field, "field");
        Boolean bool = Boolean.TRUE;
        field.checkedValue = bool;
        Function1<? super ValueBox<Boolean>, Unit> function1 = field.onCheckedChangedListener;
        if (function1 != null) {
            function1.invoke(new ValueBox<>(bool));
        }
    }

    /**
     * Does the same as onYesClicked for No: it stores FALSE and reports ValueBox(FALSE).
     */
    private static final void onNoClicked(SecureYesNoSwitchField field, View view) {
        Intrinsics.checkNotNullParameter(field, "field");
        Boolean bool = Boolean.FALSE;
        field.checkedValue = bool;
        Function1<? super ValueBox<Boolean>, Unit> function1 = field.onCheckedChangedListener;
        if (function1 != null) {
            function1.invoke(new ValueBox<>(bool));
        }
    }

    /**
     * Deselects both buttons, resets checkedValue to null and calls the listener with null rather
     * than with a ValueBox. Listeners must therefore accept null as "no answer".
     */
    private void clearSelection() {
        getBinding().yesNoSwitchFieldButtonYes.setSelected(false);
        getBinding().yesNoSwitchFieldButtonNo.setSelected(false);
        this.checkedValue = null;
        Function1<? super ValueBox<Boolean>, Unit> function1 = this.onCheckedChangedListener;
        if (function1 != null) {
            function1.invoke(null);
        }
    }

    @Override
    public SecureYesNoSwitchFieldBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is true, so the inflated views become children of this layout.
        SecureYesNoSwitchFieldBinding inflate = SecureYesNoSwitchFieldBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    public void setErrorVisible(boolean visible) {
        getBinding().inputError.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null box clears the selection and calls the listener with null. A non-null box only sets
     * the two selected flags, and the listener is not called. For example, ValueBox(false) selects
     * No and deselects Yes.
     */
    public void setDefaultValue(ValueBox<Boolean> valueBox) {
        if (valueBox == null) {
            clearSelection();
        } else if (valueBox.getValue().booleanValue()) {
            getBinding().yesNoSwitchFieldButtonYes.setSelected(true);
            getBinding().yesNoSwitchFieldButtonNo.setSelected(false);
        } else {
            getBinding().yesNoSwitchFieldButtonYes.setSelected(false);
            getBinding().yesNoSwitchFieldButtonNo.setSelected(true);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both buttons are switched along with the layout, because disabling a parent view does
        // not disable its children.
        getBinding().yesNoSwitchFieldButtonYes.setEnabled(enabled);
        getBinding().yesNoSwitchFieldButtonNo.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    /**
     * A value of 0 hides the error line and empties its text. Any other value is taken as a string
     * resource id and shown.
     */
    public void setError(int i) {
        if (i == 0) {
            setErrorVisible(false);
            getBinding().inputError.setText("");
            return;
        }
        setErrorVisible(true);
        getBinding().inputError.setText(i);
    }

    /**
     * Sets the boxed string as the extra text. Visibility is controlled separately by
     * setExtraTextVisible.
     */
    public void setExtraText(ValueBox<String> text) {
        Intrinsics.checkNotNullParameter(text, "text");
        getBinding().extraTextView.setText(text.getValue());
    }

    public void setExtraTextVisible(boolean visible) {
        getBinding().extraTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLabel(int i) {
        getBinding().switchFieldLabel.setText(i);
    }

    public void setOnCheckedChangedListener(Function1<? super ValueBox<Boolean>, Unit> listener) {
        this.onCheckedChangedListener = listener;
    }
}
