/*
 * Stateless validator, shared through INSTANCE, that JointDataState passes to ValidatedField to
 * judge a ValueBox of JointData by revalidating all three of its fields.
 */
package order.step3;

import app.event.ValueBox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// The joint data is valid only when surname, given name and HKID all pass validation
final class ValidityCheck extends Lambda<Boolean> implements Function1<ValueBox<ApplicantNameFragment.JointData>, Boolean> {
    public static final ValidityCheck INSTANCE = new ValidityCheck();

    ValidityCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueBox<ApplicantNameFragment.JointData> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ApplicantNameFragment.JointData jointData = it.getValue();
        // Non-short-circuit & makes every revalidate() call run even after an earlier field fails,
        // so all three fields refresh their results on each check.
        boolean valid = jointData.getSurname().revalidate().booleanValue() & jointData.getGivenName().revalidate().booleanValue();
        return jointData.getHkid().revalidate().booleanValue() & valid;
    }
}
