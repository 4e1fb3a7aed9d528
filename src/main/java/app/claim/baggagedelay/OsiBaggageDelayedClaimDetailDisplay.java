/*
 * Holds one claimant together with that claimant's purchase items, keyed by a string id. The
 * constructor rejects null arguments and stores the map reference it is given. Equality, hash code
 * and text are all built from these two fields.
 */
package app.claim.baggagedelay;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable snapshot of an overseas student baggage delay claim for one claimant: the
 * claimant plus the emergency purchases keyed by a string id.
 */
public final class OsiBaggageDelayedClaimDetailDisplay implements Serializable {
    private final InsuredPerson claimant;
    private final Map<String, PurchaseItem> purchaseItems;

    public OsiBaggageDelayedClaimDetailDisplay(InsuredPerson claimant, Map<String, PurchaseItem> purchaseItems) {
        // Both checks run before any field is assigned, so a null argument fails at once and never
        // leaves a half-built object.
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        Intrinsics.checkNotNullParameter(purchaseItems, "purchaseItems");
        this.claimant = claimant;
        this.purchaseItems = purchaseItems;
    }

    public final InsuredPerson getClaimant() {
        return claimant;
    }

    public final Map<String, PurchaseItem> getPurchaseItems() {
        return purchaseItems;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OsiBaggageDelayedClaimDetailDisplay)) return false;
        OsiBaggageDelayedClaimDetailDisplay that = (OsiBaggageDelayedClaimDetailDisplay) obj;
        // Intrinsics.areEqual falls back to equals, so two displays are equal when both the
        // claimants and the maps are equal by value.
        return Intrinsics.areEqual(this.claimant, that.claimant) && Intrinsics.areEqual(this.purchaseItems, that.purchaseItems);
    }

    public int hashCode() {
        // This is the usual 31-based combination of the same two fields that equals compares, so
        // equal objects hash alike. For example, hashes 2 and 5 give 2*31+5 = 67.
        return (claimant.hashCode() * 31) + purchaseItems.hashCode();
    }

    public String toString() {
        return "OsiBaggageDelayedClaimDetailDisplay(claimant=" + claimant + ", purchaseItems=" + purchaseItems + ')';
    }
}
