/*
 * A stateless one-argument predicate over a boxed mortgage form, shared through the single
 * INSTANCE, that says whether the mortgage part of the step may pass.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MortgageValidityCheck extends Lambda<Boolean> implements Function1<ValueBox<MortgageInfoView.MortgageData>, Boolean> {
    public static final MortgageValidityCheck INSTANCE = new MortgageValidityCheck();

    MortgageValidityCheck() {
        // The 1 is the function's arity, which Kotlin's Lambda base class records for a Function1.
        super(1);
    }

    // Missing mortgage data counts as valid; otherwise bank and bank address must both be valid.
    @Override
    public final Boolean invoke(ValueBox<MortgageInfoView.MortgageData> data) {
        boolean valid = false;
        if (data != null) {
            MortgageInfoView.MortgageData mortgageData = data.getValue();
            // The bank field is re-checked here on every call with non-null data, whatever the
            // address result turns out to be.
            boolean bankValid = mortgageData.getBank().revalidate();
            if (mortgageData.getBankAddress().getResult() == AddressInformationView.ValidationError.Valid & bankValid) {
                valid = true;
            }
        } else {
            valid = true;
        }

        return valid;
    }
}
