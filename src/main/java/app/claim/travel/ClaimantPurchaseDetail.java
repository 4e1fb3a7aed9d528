/*
 * Serializable value pairing one insured person with the purchase items claimed for them. The view
 * model keeps one such value per claimant and replaces it, rather than editing it, whenever the
 * items change.
 */
package app.claim.travel;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public final class ClaimantPurchaseDetail implements Serializable {
    private final InsuredPerson claimant;
    /**
     * Maps an item id to its item. The id is generated outside PurchaseItem and is dropped when
     * the request is built.
     */
    private final Map<String, PurchaseItem> purchaseItems;

    public ClaimantPurchaseDetail(InsuredPerson claimant, Map<String, PurchaseItem> purchaseItems) {
        this.claimant = claimant;
        this.purchaseItems = purchaseItems;
    }

    public final InsuredPerson getClaimant() {
        return claimant;
    }

    public final Map<String, PurchaseItem> getPurchaseItems() {
        return purchaseItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClaimantPurchaseDetail)) {
            return false;
        }
        ClaimantPurchaseDetail other = (ClaimantPurchaseDetail) o;
        if (!Objects.equals(claimant, other.claimant)) {
            return false;
        }
        if (!Objects.equals(purchaseItems, other.purchaseItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return claimant.hashCode() * 31 + purchaseItems.hashCode();
    }

    @Override
    public String toString() {
        return "BaggageDelayedClaimDetailDisplay(claimant=" + claimant + ", purchaseItems=" + purchaseItems + ")";
    }
}
