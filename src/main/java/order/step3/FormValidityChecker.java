/*
 * Supplies one shared function object that reports whether a whole child or friend form passes by
 * revalidating each of its fields.
 */
package order.step3;

import app.event.ValueBox;

import app.validation.AdultValidity;

import app.validation2.Validity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Re-runs every field's validation; all of them are evaluated, none is skipped.
final class FormValidityChecker extends Lambda<Boolean> implements Function1<ValueBox<ChildFriendInfoFragment.FormData>, Boolean> {
    public static final FormValidityChecker INSTANCE;

    FormValidityChecker() {
        super(1);
    }

    @Override
    public final Boolean invoke(final ValueBox<ChildFriendInfoFragment.FormData> formDataBox) {
        final ChildFriendInfoFragment.FormData value = formDataBox.getValue();
        // Java's == binds tighter than &, so the date and email results are compared with their
        // Valid constants first and the Boolean results are unboxed. The outcome is true only when
        // every field passes.
        return value.getSurname().revalidate() & value.getGivenName().revalidate() & value.getHkid().revalidate() & value.getDayOfBirth().revalidate() == AdultValidity.Valid & value.getGender().revalidate() & value.getMobile().revalidate() & value.getEmail().revalidate() == Validity.Valid & value.getIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment().revalidate();
    }

    static {
        INSTANCE = new FormValidityChecker();
    }
}
