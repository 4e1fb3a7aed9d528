/*
 * Forwards each text change of a SecureTextField's inner field to its optional listener, wrapping
 * the new text as a String in a ValueBox. The before and after callbacks do nothing.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.event.ValueBox;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SecureTextFieldWatcher implements TextWatcher {

    final SecureTextField textField;

    SecureTextFieldWatcher(SecureTextField textField) {
        this.textField = textField;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detach while notifying so edits made by the listener don't re-trigger this watcher
        SecureTextField.getTextField(this.textField).removeTextChangedListener(this);

        Function1<? super ValueBox<String>, Unit> listener = SecureTextField.getOnTextChangedListener(this.textField);
        if (listener != null) {
            listener.invoke(new ValueBox<>(String.valueOf(s)));
        }

        // The watcher has to be re-added after the removal above, or later edits would no longer
        // reach the listener.
        SecureTextField.getTextField(this.textField).addTextChangedListener(this);
    }
}
