package order.checkout;

import com.pelmero.hlinsurance.domain.order.Person;

import app.event.ValueBox;

import order.step3.ApplicantFragment;

/**
 * Turns the applicant form (also used for the spouse) into the Person of an order request.
 */
public final class ApplicantMapperKt {
    private ApplicantMapperKt() {
    }

    /**
     * The form state builds the Person itself; the box must hold a value.
     */
    public static Person toPerson(ValueBox<ApplicantFragment.ApplicantFormState> form) {
        return form.getValue().toPerson();
    }
}
