/*
 * Checks a whole domestic-helper record by calling revalidate on each of its six parts. It returns
 * TRUE only when all pass and the trimmed name is at most 50 characters long.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import app.validation.AdultValidity;
import certificate.CertificateNumberValidity;
import app.event.ValueBox;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DomesticHelperValidityCheck extends Lambda<Boolean> implements Function1<ValueBox<DomesticHelperInfoView.DomesticHelperData>, Boolean> {
    public static final DomesticHelperValidityCheck INSTANCE = new DomesticHelperValidityCheck();

    DomesticHelperValidityCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<DomesticHelperInfoView.DomesticHelperData> it) {
        DomesticHelperInfoView.DomesticHelperData data = it.getValue();

        boolean nameValid = data.getName().revalidate().booleanValue();
        String trimmedName = StringsKt.trim((String) ((ValueBox) data.getName().getValue()).getValue()).toString();

        // The non-short-circuit & evaluates every revalidate call, even after one fails. A
        // 52-character name with two trailing spaces trims to 50 and passes, while 51 characters
        // after trimming fails.
        boolean valid = (nameValid & (trimmedName.length() <= 50)) & data.getCertificateType().revalidate().booleanValue() & (data.getCertificateNumber().revalidate() == CertificateNumberValidity.Valid) & (data.getDayOfBirth().revalidate() == AdultValidity.Valid) & data.getGender().revalidate().booleanValue();
        boolean nationalityValid = data.getNationality().revalidate().booleanValue();
        return Boolean.valueOf(nationalityValid & valid);
    }
}
