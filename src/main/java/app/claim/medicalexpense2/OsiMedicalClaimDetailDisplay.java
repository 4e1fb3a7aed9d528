/*
 * Holds references to one claimant and that claimant's two expense maps, each keyed by a string
 * expense id. The view model stores one holder per claimant and builds a new holder whenever an
 * expense is added or removed. Equality and hashing cover all three fields.
 */
package app.claim.medicalexpense2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

/**
 * Clinical and other expenses entered for one claimant, keyed by expense id.
 */
public final class OsiMedicalClaimDetailDisplay implements Serializable {
  @NonNull private final InsuredPerson claimant;
  /**
   * Keys are ids chosen by the caller. This map's iteration order becomes the order of the
   * expenses inside a ClaimDetail, so that order depends on the map type the caller passes in.
   */
  @NonNull private final Map<String, ClinicalExpenses> clinicalExpenses;
  @NonNull private final Map<String, OtherExpenses> otherExpenses;

  public OsiMedicalClaimDetailDisplay(@NonNull InsuredPerson claimant,
      @NonNull Map<String, ClinicalExpenses> clinicalExpenses,
      @NonNull Map<String, OtherExpenses> otherExpenses) {
    this.claimant = claimant;
    this.clinicalExpenses = clinicalExpenses;
    this.otherExpenses = otherExpenses;
  }

  @NonNull public InsuredPerson getClaimant() {
    return claimant;
  }

  @NonNull public Map<String, ClinicalExpenses> getClinicalExpenses() {
    return clinicalExpenses;
  }

  @NonNull public Map<String, OtherExpenses> getOtherExpenses() {
    return otherExpenses;
  }

  @Override public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (!(o instanceof OsiMedicalClaimDetailDisplay)) return false;

    OsiMedicalClaimDetailDisplay that = (OsiMedicalClaimDetailDisplay) o;

    // Map.equals compares entries, not map types, so a singleton map equals a LinkedHashMap
    // holding the same single entry.
    if (!claimant.equals(that.claimant)) return false;
    if (!clinicalExpenses.equals(that.clinicalExpenses)) return false;
    if (!otherExpenses.equals(that.otherExpenses)) return false;

    return true;
  }

  @Override public int hashCode() {
    // Combines the field hashes with a factor of 31, in the same field order that equals checks.
    // For example, hashes 1, 2 and 3 give (31*1+2)*31+3 = 1026.
    int result = claimant.hashCode();
    result = 31 * result + clinicalExpenses.hashCode();
    result = 31 * result + otherExpenses.hashCode();
    return result;
  }

  @Override public String toString() {
    return "OsiMedicalClaimDetailDisplay(" +
        "claimant=" + claimant +
        ", clinicalExpenses=" + clinicalExpenses +
        ", otherExpenses=" + otherExpenses +
        ")";
  }
}
