/*
 * Labelled text input that wraps a SecureTextField and forwards the hint, length, capitalisation,
 * input type, text and change listener to it. The constructor sets vertical orientation and
 * padding, hides the info button and the error line, then applies the label and error texts read
 * from the layout. The error line and the info button appear only on request, through setError,
 * setErrorVisible and setAdditionalMessageVisible.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import app.event.ValueBox;
import app.ui.binding.InputFieldBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Labelled text field with an error line and an optional info button, drawn like
 * SecurePickerField. The text itself lives in the inner SecureTextField.
 */
public class SecureInputField extends BindingLinearLayout<InputFieldBinding> {

    public SecureInputField(Context context, AttributeSet attrs) {
        // The style attribute and style resource both default to 0, so no default style is looked
        // up.
        this(context, attrs, 0, 0);
    }

    public SecureInputField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_left),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_top),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_right),
                getResources().getDimensionPixelSize(R.dimen.input_field_padding_bottom));
        getBinding().messageButton.setVisibility(View.GONE);
        // The layout's error text is stored but stays hidden until the field is marked as in
        // error.
        getBinding().errorText.setVisibility(View.GONE);
        SecureFieldAttrs texts = new SecureFieldAttrs(context, attrs);
        if (texts.label != 0) setLabel(texts.label);
        if (texts.error != 0) getBinding().errorText.setText(texts.error);
    }

    @Override
    public InputFieldBinding createBinding(LayoutInflater layoutInflater) {
        return InputFieldBinding.inflate(layoutInflater, this, true);
    }

    public final SecureTextField getTextField() {
        return getBinding().textField;
    }

    public final void setLabel(@StringRes int labelId) {
        getBinding().labelText.setText(labelId);
    }

    public final void setHint(@StringRes int hintId) {
        getBinding().textField.setHint(hintId);
    }

    public final void setError(@StringRes int labelId) {
        // Passing 0 hides the error but keeps its last text, so setErrorVisible(true) would show
        // that text again.
        if (labelId == 0) {
            setErrorVisible(false);
        } else {
            setErrorVisible(true);
            getBinding().errorText.setText(labelId);
        }
    }

    public final void setErrorVisible(boolean visible) {
        getBinding().errorText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setMaxLength(int maxLength) {
        getBinding().textField.setMaxLength(maxLength);
    }

    public final void setCapSentences(boolean includeIt) {
        getBinding().textField.setCapSentences(includeIt);
    }

    public final void setInputType(SecureTextField.InputType inputType) {
        getBinding().textField.setInputType(inputType);
    }

    public final void setOnTextChangedListener(Function1<? super ValueBox<String>, Unit> listener) {
        getBinding().textField.setOnTextChangedListener(listener);
    }

    /** A null box clears the field. */
    public final void setText(ValueBox<String> text) {
        // A null box becomes a box holding the empty string, so the inner field always receives a
        // box.
        getBinding().textField.setText(text == null ? new ValueBox<>("") : text);
    }

    public final void clearText() {
        // Same effect as setText(null): the inner field receives a box holding the empty string.
        getBinding().textField.setText(new ValueBox<>(""));
    }

    /** Empties the field and hides its error. */
    public final void resetField() {
        clearText();
        setErrorVisible(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The inner field is enabled first, and only the label changes colour; the inner field's
        // own colours are left to it.
        getBinding().textField.setEnabled(enabled);
        super.setEnabled(enabled);
        int color = getContext().getColor(enabled ? R.color.primary : R.color.primaryInactive);
        getBinding().labelText.setTextColor(color);
    }

    public final void setAdditionalMessageVisible(boolean visible) {
        getBinding().messageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setAdditionalMessageOnClick(Function0<Unit> onClick) {
        // A null callback removes the click listener; otherwise each tap calls it once, without
        // the view.
        getBinding().messageButton.setOnClickListener(onClick == null ? null : v -> onClick.invoke());
    }
}
