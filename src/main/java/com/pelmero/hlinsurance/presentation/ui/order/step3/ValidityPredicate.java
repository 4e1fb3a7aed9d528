/*
 * Validation rule for a whole education-institution box, used as the predicate of
 * EducationInstitutionField and held as one shared stateless instance.
 */
package com.pelmero.hlinsurance.presentation.ui.order.step3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.event.ValueBox;

// Valid when both the institution name and the first address line pass validation.
final class ValidityPredicate extends Lambda<Boolean> implements Function1<ValueBox<EducationInformationView.EducationInstitutionData>, Boolean> {

    public static final ValidityPredicate INSTANCE = new ValidityPredicate();

    ValidityPredicate() {
        // Arity 1 matches the single-argument invoke.
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<EducationInformationView.EducationInstitutionData> input) {
        Intrinsics.checkNotNullParameter(input, "it");

        EducationInformationView.EducationInstitutionData value = input.getValue();
        // The non-short-circuit & runs both revalidate calls even when the name already fails.
        return Boolean.valueOf(
                value.getName().revalidate().booleanValue() & value.getAddress1().revalidate().booleanValue());
    }
}
