/*
 * Supplies a shared, stateless two-argument Kotlin function that takes a policy number and an
 * insurance type, ignores both and returns Unit, so a holder can always invoke its callback.
 */
package policy.view;

import app.insurance.model.InsuranceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Default click callback of PolicyItemView; does nothing until a real one is set.
final class NoOpPolicyClickCallback extends Lambda implements Function2 {
    /**
     * A single instance is enough because the function keeps no state.
     */
    public static final NoOpPolicyClickCallback INSTANCE = new NoOpPolicyClickCallback();

    public final void ignore(String policyNumber, InsuranceType category) {
    }

    @Override
    public Object invoke(Object policyNumber, Object category) {
        this.ignore((String) policyNumber, (InsuranceType) category);
        return Unit.INSTANCE;
    }

    NoOpPolicyClickCallback() {
        // Declares an arity of two to Kotlin's Lambda base, matching Function2.
        super(2);
    }
}
