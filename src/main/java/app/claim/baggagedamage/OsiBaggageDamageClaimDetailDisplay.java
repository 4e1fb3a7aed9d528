/*
 * Pairs a claimant with that claimant's damaged items and compares by value over both fields.
 */
package app.claim.baggagedamage;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.BaggageDamageItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable snapshot of an overseas student baggage damage claim for one claimant: the
 * claimant plus the damaged items keyed by a string id.
 */
public final class OsiBaggageDamageClaimDetailDisplay implements Serializable {
    private final InsuredPerson claimant;
    /**
     * Held as passed, not copied, and BaggageDamageClaimViewModel builds a fresh map for each new
     * display.
     */
    private final Map<String, BaggageDamageItem> baggageDamageItems;

    public OsiBaggageDamageClaimDetailDisplay(InsuredPerson claimant, Map<String, BaggageDamageItem> baggageDamageItems) {
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        Intrinsics.checkNotNullParameter(baggageDamageItems, "baggageDamageItems");
        this.claimant = claimant;
        this.baggageDamageItems = baggageDamageItems;
    }

    public final InsuredPerson getClaimant() {
        return claimant;
    }

    public final Map<String, BaggageDamageItem> getBaggageDamageItems() {
        return baggageDamageItems;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OsiBaggageDamageClaimDetailDisplay)) return false;
        OsiBaggageDamageClaimDetailDisplay that = (OsiBaggageDamageClaimDetailDisplay) obj;
        // Map equality ignores entry order, so two displays with the same ids and items in another
        // order are equal.
        return Intrinsics.areEqual(this.claimant, that.claimant) && Intrinsics.areEqual(this.baggageDamageItems, that.baggageDamageItems);
    }

    public int hashCode() {
        // Combines the same two fields as equals, so equal displays hash alike. Changing the item
        // map afterwards changes the hash.
        return (claimant.hashCode() * 31) + baggageDamageItems.hashCode();
    }

    public String toString() {
        return "OsiBaggageDamageClaimDetailDisplay(claimant=" + claimant + ", baggageDamageItems=" + baggageDamageItems + ')';
    }
}
