/*
 * Holds one claimant together with that person's clinical and other expenses, each map keyed by an
 * expense id string. The constructor stores the references it is given as they are. Equality and
 * hashing both cover all three fields, so two details with the same claimant and the same map
 * contents behave as the same value.
 */
package app.claim.medical;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public final class MedicalClaimDetail implements Serializable {
    private final InsuredPerson claimant;
    private final Map<String, ClinicalExpenses> clinicalExpenses;
    private final Map<String, OtherExpenses> otherExpenses;

    public MedicalClaimDetail(InsuredPerson claimant, Map<String, ClinicalExpenses> clinicalExpenses,
            Map<String, OtherExpenses> otherExpenses) {
        this.claimant = claimant;
        this.clinicalExpenses = clinicalExpenses;
        this.otherExpenses = otherExpenses;
    }

    public final InsuredPerson getClaimant() {
        return claimant;
    }

    public final Map<String, ClinicalExpenses> getClinicalExpenses() {
        return clinicalExpenses;
    }

    public final Map<String, OtherExpenses> getOtherExpenses() {
        return otherExpenses;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MedicalClaimDetail)) {
            return false;
        }
        MedicalClaimDetail detail = (MedicalClaimDetail) other;
        // Fields are compared with Objects.equals, so two null fields match. Maps are compared by
        // their entries, so two maps with the same ids and expenses are equal whatever their
        // iteration order.
        if (!Objects.equals(claimant, detail.claimant)) {
            return false;
        }
        if (!Objects.equals(clinicalExpenses, detail.clinicalExpenses)) {
            return false;
        }
        if (!Objects.equals(otherExpenses, detail.otherExpenses)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this needs all three fields to be non-null. For example, field hashes 1,
        // 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (claimant.hashCode() * 31 + clinicalExpenses.hashCode()) * 31 + otherExpenses.hashCode();
    }

    @Override
    public String toString() {
        return "MedicalClaimDetailDisplay(claimant=" + claimant + ", clinicalExpenses=" + clinicalExpenses
                + ", otherExpenses=" + otherExpenses + ")";
    }
}
