/*
 * Immutable value object that pairs a claimant with that claimant's burglary items, keyed by
 * string. Both constructor arguments are required, and equality, hashing and the text form all use
 * both fields.
 */
package app.claim.burglary;

import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.BurglaryItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BurglaryClaimDetailDisplay implements Serializable {
    private final InsuredPerson claimant;
    private final Map<String, BurglaryItem> burglaryItems;

    /**
     * Throws if either argument is null. The map reference is stored as given, so later changes
     * made through the caller's map show up through getBurglaryItems().
     */
    public BurglaryClaimDetailDisplay(InsuredPerson claimant, Map<String, BurglaryItem> burglaryItems) {
        super();
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        Intrinsics.checkNotNullParameter(burglaryItems, "burglaryItems");
        this.claimant = claimant;
        this.burglaryItems = burglaryItems;
    }

    public final Map<String, BurglaryItem> getBurglaryItems() {
        return burglaryItems;
    }

    public final InsuredPerson getClaimant() {
        return claimant;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BurglaryClaimDetailDisplay)) return false;
        BurglaryClaimDetailDisplay that = (BurglaryClaimDetailDisplay) obj;
        // Two displays are equal only when both the claimant and the whole item map are equal; map
        // equality ignores entry order.
        if (!Intrinsics.areEqual(this.claimant, that.claimant)) return false;
        if (!Intrinsics.areEqual(this.burglaryItems, that.burglaryItems)) return false;
        return true;
    }

    public int hashCode() {
        // Combines the two hashes as claimant times 31 plus map. For example, hashes 2 and 5 give
        // 67. This matches equals because both use the same two fields.
        return (claimant.hashCode() * 31) + this.burglaryItems.hashCode();
    }

    public String toString() {
        return "BurglaryClaimDetailDisplay(claimant=" + this.claimant + ", burglaryItems=" + this.burglaryItems + ')';
    }
}
