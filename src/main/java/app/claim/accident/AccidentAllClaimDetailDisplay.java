/*
 * Holds, in final fields, one claimant together with four string-keyed maps of accident claim
 * items: clinical expenses, hospital cash benefits, accident cash benefits and other medical
 * expenses. The constructor stores the given references unchanged, and the getters hand back those
 * same instances. The equals, hashCode and toString methods all cover the same five fields, so two
 * instances with equal contents compare and hash alike.
 */
package app.claim.accident;

import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalClinicalExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalOtherExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.hospital.ClaimHospitalCashBenefit;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.injury.ClaimAccidentCashBenefit;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Serialization of an instance succeeds only if the claimant and every key and value in the four
 * maps are serializable as well.
 */
public final class AccidentAllClaimDetailDisplay implements Serializable {
    private final ClaimantRequiredOccupation claimant;
    private final Map<String, ClaimMedicalClinicalExpense> claimMedicalClinicalExpense;
    private final Map<String, ClaimHospitalCashBenefit> claimHospitalCashBenefit;
    private final Map<String, ClaimAccidentCashBenefit> claimAccidentCashBenefit;
    private final Map<String, ClaimMedicalOtherExpense> claimMedicalOtherExpense;

    public AccidentAllClaimDetailDisplay(
            ClaimantRequiredOccupation claimant,
            Map<String, ClaimMedicalClinicalExpense> claimMedicalClinicalExpense,
            Map<String, ClaimHospitalCashBenefit> claimHospitalCashBenefit,
            Map<String, ClaimAccidentCashBenefit> claimAccidentCashBenefit,
            Map<String, ClaimMedicalOtherExpense> claimMedicalOtherExpense) {
        // No copies are made, so later changes to a passed-in map show through the getters and
        // also change the results of equals and hashCode.
        this.claimant = claimant;
        this.claimMedicalClinicalExpense = claimMedicalClinicalExpense;
        this.claimHospitalCashBenefit = claimHospitalCashBenefit;
        this.claimAccidentCashBenefit = claimAccidentCashBenefit;
        this.claimMedicalOtherExpense = claimMedicalOtherExpense;
    }

    public final Map<String, ClaimAccidentCashBenefit> getClaimAccidentCashBenefits() {
        return claimAccidentCashBenefit;
    }

    public final Map<String, ClaimHospitalCashBenefit> getClaimHospitalCashBenefits() {
        return claimHospitalCashBenefit;
    }

    public final Map<String, ClaimMedicalClinicalExpense> getClaimMedicalClinicalExpenses() {
        return claimMedicalClinicalExpense;
    }

    public final Map<String, ClaimMedicalOtherExpense> getClaimMedicalOtherExpenses() {
        return claimMedicalOtherExpense;
    }

    public final ClaimantRequiredOccupation getClaimant() {
        return claimant;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without touching
        // any field.
        if (!(other instanceof AccidentAllClaimDetailDisplay)) {
            return false;
        }
        AccidentAllClaimDetailDisplay that = (AccidentAllClaimDetailDisplay) other;
        // Each map is compared with Map.equals, which matches mappings regardless of iteration
        // order, so maps filled in different orders still count as equal.
        return Objects.equals(claimant, that.claimant)
                && Objects.equals(claimMedicalClinicalExpense, that.claimMedicalClinicalExpense)
                && Objects.equals(claimHospitalCashBenefit, that.claimHospitalCashBenefit)
                && Objects.equals(claimAccidentCashBenefit, that.claimAccidentCashBenefit)
                && Objects.equals(claimMedicalOtherExpense, that.claimMedicalOtherExpense);
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes with multiplier 31, and int overflow wraps silently; for
        // example, field hashes 1, 2, 3, 4 and 5 give ((((1*31+2)*31+3)*31+4)*31+5) = 986115, and
        // objects equal under equals produce the same value because both methods use the same
        // fields.
        return (((claimant.hashCode() * 31 + claimMedicalClinicalExpense.hashCode()) * 31
                + claimHospitalCashBenefit.hashCode()) * 31 + claimAccidentCashBenefit.hashCode()) * 31
                + claimMedicalOtherExpense.hashCode();
    }

    @Override
    public String toString() {
        // Each field's own toString is used, so map contents appear in each map's iteration order.
        return "AccidentAllClaimDetailDisplay(claimant=" + claimant + ", claimMedicalClinicalExpense="
                + claimMedicalClinicalExpense + ", claimHospitalCashBenefit=" + claimHospitalCashBenefit
                + ", claimAccidentCashBenefit=" + claimAccidentCashBenefit + ", claimMedicalOtherExpense="
                + claimMedicalOtherExpense + ")";
    }
}
