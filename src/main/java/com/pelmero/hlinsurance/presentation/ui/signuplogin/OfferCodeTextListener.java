/*
 * Listens for text changes in the offer code field: when the new text is empty it hides the
 * field's error message, then it always hands the boxed text to the view model's setOfferCode.
 * invoke adapts the generic one-argument callback the field expects and returns Unit.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import com.pelmero.hlinsurance.presentation.ui.widget.SecureInputField;

import kotlin.Unit;

import app.signup.SignupViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.event.ValueBox;

final class OfferCodeTextListener extends Lambda implements Function1 {
    final SecureInputField field;
    final SignupStep2Fragment fragment;

    OfferCodeTextListener(SecureInputField field, SignupStep2Fragment fragment) {
        super(1);
        this.field = field;
        this.fragment = fragment;
    }

    public final void onTextChanged(ValueBox<String> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if ((it.getValue()).length() == 0) {
            field.setErrorVisible(false);
        }
        fragment.getViewModel().setOfferCode(it);
    }

    @Override
    public Object invoke(Object value) {
        onTextChanged((ValueBox) value);
        return Unit.INSTANCE;
    }
}
