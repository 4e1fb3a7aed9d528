/*
 * Decides whether a boxed InsuredPersonData is complete by revalidating its six fields and
 * combining the outcomes. InsuredPersonDataField uses the shared INSTANCE as its check.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import app.event.ValueBox;
import app.validation.AdultValidity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ValidityCheck extends Lambda<Boolean> implements Function1<ValueBox<InsuredPersonInfoView.InsuredPersonData>, Boolean> {
    public static final ValidityCheck INSTANCE = new ValidityCheck();

    ValidityCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<InsuredPersonInfoView.InsuredPersonData> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        InsuredPersonInfoView.InsuredPersonData insuredPersonData = it.getValue();
        // The non-short-circuit & runs revalidate on every field even after one fails; the birth
        // date counts only when it is AdultValidity.Valid.
        return Boolean.valueOf(((((insuredPersonData.getSurname().revalidate().booleanValue() & insuredPersonData.getGivenName().revalidate().booleanValue()) & insuredPersonData.getHkid().revalidate().booleanValue()) & (insuredPersonData.getDayOfBirth().revalidate() == AdultValidity.Valid)) & insuredPersonData.getGender().revalidate().booleanValue()) & insuredPersonData.getRelationship().revalidate().booleanValue());
    }
}
