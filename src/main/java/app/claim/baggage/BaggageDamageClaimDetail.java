/*
 * Holds one insured claimant together with that person's damaged baggage items, keyed by a string
 * item id. The map is stored exactly as passed and is not copied, so BaggageDamageClaimViewModel
 * gives each new instance its own fresh map rather than editing a shared one. Equality and hashing
 * cover both fields, so two details match only when the claimant and every id-to-item pair match.
 */
package app.claim.baggage;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.BaggageDamageItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

public final class BaggageDamageClaimDetail implements Serializable {
    private final InsuredPerson claimant;
    private final Map<String, BaggageDamageItem> baggageDamageItems;

    /**
     * Intrinsics.checkNotNullParameter throws at once on a null argument, so neither field can
     * ever be null.
     */
    public BaggageDamageClaimDetail(InsuredPerson insuredPerson, Map<String, BaggageDamageItem> baggageDamageItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insuredPerson, "claimant");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baggageDamageItems, "baggageDamageItems");
        this.claimant = insuredPerson;
        this.baggageDamageItems = baggageDamageItems;
    }

    public final Map<String, BaggageDamageItem> getBaggageDamageItems() {
        return baggageDamageItems;
    }

    public final InsuredPerson getClaimant() {
        return claimant;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof BaggageDamageClaimDetail))
            return false;

        BaggageDamageClaimDetail baggageDamageClaimDetail = (BaggageDamageClaimDetail) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(claimant, baggageDamageClaimDetail.claimant))
            return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(baggageDamageItems, baggageDamageClaimDetail.baggageDamageItems))
            return false;

        return true;
    }

    /**
     * Uses the standard 31-multiplier mix of both fields' hashes, which keeps it consistent with
     * equals over the same two fields.
     */
    public int hashCode() {
        int result = claimant.hashCode();
        result = 31 * result + baggageDamageItems.hashCode();
        return result;
    }

    public String toString() {
        return "BaggageDamageClaimDetailDisplay(claimant=" + claimant + ", baggageDamageItems=" + baggageDamageItems + ")";
    }
}
