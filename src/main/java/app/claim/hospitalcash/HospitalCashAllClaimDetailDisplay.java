/*
 * Holds one claimant together with that claimant's daily-cash and surgical-expense maps, keyed by
 * string. equals, hashCode and toString all cover the same three fields. ClaimDetailStepFragment
 * checks the daily-cash map for emptiness to decide whether Next is enabled. Because the class
 * implements Serializable, the objects it holds must also be serializable for default
 * serialization to succeed.
 */
package app.claim.hospitalcash;

import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.daily.cash.ClaimHospitalDailyCash;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.surgical.expenses.ClaimHospitalSurgicalExpense;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public final class HospitalCashAllClaimDetailDisplay implements Serializable {
    // 被保險人
    private final ClaimantRequiredOccupation claimant;
    // 補貼資料
    private final Map<String, ClaimHospitalDailyCash> claimHospitalDailyCash;
    // 手術費用資訊
    private final Map<String, ClaimHospitalSurgicalExpense> claimHospitalSurgicalExpense;

    public HospitalCashAllClaimDetailDisplay(ClaimantRequiredOccupation claimant,
            Map<String, ClaimHospitalDailyCash> claimHospitalDailyCash,
            Map<String, ClaimHospitalSurgicalExpense> claimHospitalSurgicalExpense) {
        // The maps are stored by reference, not copied, so later changes through the caller's maps
        // show up here and change equals and hashCode results.
        this.claimant = claimant;
        this.claimHospitalDailyCash = claimHospitalDailyCash;
        this.claimHospitalSurgicalExpense = claimHospitalSurgicalExpense;
    }

    public final Map<String, ClaimHospitalDailyCash> getClaimHospitalDailyCash() {
        return claimHospitalDailyCash;
    }

    public final Map<String, ClaimHospitalSurgicalExpense> getClaimHospitalSurgicalExpense() {
        return claimHospitalSurgicalExpense;
    }

    public final ClaimantRequiredOccupation getClaimant() {
        return claimant;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HospitalCashAllClaimDetailDisplay)) {
            return false;
        }
        HospitalCashAllClaimDetailDisplay that = (HospitalCashAllClaimDetailDisplay) other;
        // Objects.equals accepts null fields. Map equality compares entries, so two different map
        // implementations holding the same entries count as equal.
        return Objects.equals(claimant, that.claimant)
                && Objects.equals(claimHospitalDailyCash, that.claimHospitalDailyCash)
                && Objects.equals(claimHospitalSurgicalExpense, that.claimHospitalSurgicalExpense);
    }

    @Override
    public int hashCode() {
        // The three field hashes are combined with multiplier 31 in field order. For example,
        // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026. hashCode is called on each field directly,
        // so all three must be non-null here.
        return (claimant.hashCode() * 31 + claimHospitalDailyCash.hashCode()) * 31
                + claimHospitalSurgicalExpense.hashCode();
    }

    @Override
    public String toString() {
        // Builds a data-class-style string showing all three fields.
        return "HospitalCashAllClaimDetailDisplay(claimant=" + claimant + ", claimHospitalDailyCash="
                + claimHospitalDailyCash + ", claimHospitalSurgicalExpense=" + claimHospitalSurgicalExpense + ")";
    }
}
