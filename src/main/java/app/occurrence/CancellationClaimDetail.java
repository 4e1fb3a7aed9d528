/*
 * An immutable value that pairs one claimant with that claimant's irrecoverable prepaid charge
 * items, keyed by string. The cancellation step reads these values from a map keyed by claimant,
 * both to fill its expense list and to decide whether its next button is enabled. Equality and
 * hashing cover both fields, so two details with equal claimants and equal maps compare equal.
 */
package app.occurrence;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CancellationClaimDetail implements Serializable {
    private final InsuredPerson claimant;
    private final Map<String, IrrecoverablePrepaidChargesItem> prepaidChargesItems;

    /**
     * Both arguments must be non-null; a null fails at once and names the parameter. The map is
     * stored as given, so later changes to it show through getPrepaidChargesItems and affect
     * equals and hashCode.
     */
    public CancellationClaimDetail(InsuredPerson insuredPerson, Map<String, IrrecoverablePrepaidChargesItem> map) {
        Intrinsics.checkNotNullParameter(insuredPerson, "claimant");
        Intrinsics.checkNotNullParameter(map, "prepaidChargesItems");
        this.claimant = insuredPerson;
        this.prepaidChargesItems = map;
    }

    public final InsuredPerson getClaimant() {
        return this.claimant;
    }

    public final Map<String, IrrecoverablePrepaidChargesItem> getPrepaidChargesItems() {
        return this.prepaidChargesItems;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancellationClaimDetail)) {
            return false;
        }
        CancellationClaimDetail cancellationClaimDetail = (CancellationClaimDetail) obj;
        if (!Intrinsics.areEqual(this.claimant, cancellationClaimDetail.claimant)) {
            return false;
        }
        return Intrinsics.areEqual(this.prepaidChargesItems, cancellationClaimDetail.prepaidChargesItems);
    }

    /**
     * Combines the two hashes as claimant times 31 plus map, using the same two fields that equals
     * compares.
     */
    public int hashCode() {
        return (this.claimant.hashCode() * 31) + this.prepaidChargesItems.hashCode();
    }

    public String toString() {
        return "OsiCancellationClaimDetailDisplay(claimant=" + this.claimant + ", prepaidChargesItems=" + this.prepaidChargesItems + ')';
    }
}
