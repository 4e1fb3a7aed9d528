/*
 * Holds the curtailment claim data for one claimant: the insured person, plus two string-keyed
 * maps of irrecoverable prepaid charges and additional expenses. Equality and hashing cover all
 * three fields, so two details with the same content compare equal. ClaimantNextFragment reads the
 * charges map of each detail to decide whether the claim can move on.
 */
package app.claim.curtailment;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.AdditionalExpensesIncurredItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CurtailmentClaimDetail implements Serializable {
    private final InsuredPerson claimant;
    /**
     * The maps are kept exactly as passed in, with no copy. Changes the caller makes later show
     * through the getters.
     */
    private final Map<String, IrrecoverablePrepaidChargesItem> irrecoverableCharges;
    private final Map<String, AdditionalExpensesIncurredItem> additionalExpenses;

    public final Map<String, AdditionalExpensesIncurredItem> getAdditionalExpenses() {
        return this.additionalExpenses;
    }

    public final InsuredPerson getClaimant() {
        return this.claimant;
    }

    public final Map<String, IrrecoverablePrepaidChargesItem> getIrrecoverableCharges() {
        return this.irrecoverableCharges;
    }

    /**
     * Throws if any of the three arguments is null. An empty map is allowed and is stored as is.
     */
    public CurtailmentClaimDetail(InsuredPerson claimant, Map<String, IrrecoverablePrepaidChargesItem> irrecoverablePrepaidChargesItem, Map<String, AdditionalExpensesIncurredItem> additionalExpensesIncurredItem) {
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        Intrinsics.checkNotNullParameter(irrecoverablePrepaidChargesItem, "irrecoverablePrepaidChargesItem");
        Intrinsics.checkNotNullParameter(additionalExpensesIncurredItem, "additionalExpensesIncurredItem");
        this.claimant = claimant;
        this.irrecoverableCharges = irrecoverablePrepaidChargesItem;
        this.additionalExpenses = additionalExpensesIncurredItem;
    }

    /**
     * Compares the claimant first, then both maps, using their own equals methods. This stops at
     * the first field that differs.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof CurtailmentClaimDetail)) {
            return false;
        } else {
            CurtailmentClaimDetail detail = (CurtailmentClaimDetail)other;
            if(!Intrinsics.areEqual(this.claimant, detail.claimant)) {
                return false;
            } else if(!Intrinsics.areEqual(this.irrecoverableCharges, detail.irrecoverableCharges)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.additionalExpenses, detail.additionalExpenses);
            }
        }
    }

    /**
     * Combines the three field hashes with the usual multiplier 31, so objects that are equal
     * under equals get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = this.claimant.hashCode();
        result = result * 31 + this.irrecoverableCharges.hashCode();
        result = result * 31 + this.additionalExpenses.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CurtailmentClaimDetailDisplay(claimant=" + this.claimant + ", irrecoverablePrepaidChargesItem=" + this.irrecoverableCharges + ", additionalExpensesIncurredItem=" + this.additionalExpenses + ")";
    }
}
