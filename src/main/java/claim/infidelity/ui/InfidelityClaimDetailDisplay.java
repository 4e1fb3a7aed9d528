/*
 * A serializable holder for an infidelity claim as it is being built. It keeps the claimant plus
 * two maps of household loss items and unauthorized call records, each keyed by string id.
 * toClaimDetail flattens both maps into lists for the domain ClaimDetail. equals, hashCode and
 * toString cover all three fields.
 */
package claim.infidelity.ui;

import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.HouseholdContentLossItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.IDDPhoneCall;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfidelityClaimDetailDisplay implements Serializable {
    private InsuredPerson claimant;
    /**
     * The values are keyed by the string ids the add and edit dialogs pass along, so storing under
     * an existing key overwrites that entry.
     */
    private final HashMap<String, HouseholdContentLossItem> lossHouseholdItem;
    private final HashMap<String, IDDPhoneCall> unauthorizedUseIDD;

    public InfidelityClaimDetailDisplay() {
        // Mask 7 sets all three defaults: no claimant and two new empty maps.
        this(null, null, null, 7, null);
    }

    public InfidelityClaimDetailDisplay(InsuredPerson insuredPerson, HashMap hashMap, HashMap hashMap2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit of i replaces its argument with a default. Bit 1 makes the claimant null, and
        // bits 2 and 4 each give a new HashMap.
        this((i & 1) != 0 ? null : insuredPerson, (i & 2) != 0 ? new HashMap() : hashMap, (i & 4) != 0 ? new HashMap() : hashMap2);
    }

    public InfidelityClaimDetailDisplay(InsuredPerson insuredPerson, HashMap<String, HouseholdContentLossItem> lossHouseholdItem, HashMap<String, IDDPhoneCall> unauthorizedUseIDD) {
        Intrinsics.checkNotNullParameter(lossHouseholdItem, "lossHouseholdItem");
        Intrinsics.checkNotNullParameter(unauthorizedUseIDD, "unauthorizedUseIDD");
        this.claimant = insuredPerson;
        this.lossHouseholdItem = lossHouseholdItem;
        this.unauthorizedUseIDD = unauthorizedUseIDD;
    }

    /**
     * This returns the map held by this object, so changes a caller makes through it change this
     * display.
     */
    public final HashMap<String, HouseholdContentLossItem> getLossHouseholdItems() {
        return this.lossHouseholdItem;
    }

    public final HashMap<String, IDDPhoneCall> getUnauthorizedUseIdd() {
        return this.unauthorizedUseIDD;
    }

    /**
     * This is true only when both maps are empty. The claimant is not considered.
     */
    public final boolean isEmpty() {
        return this.lossHouseholdItem.isEmpty() && this.unauthorizedUseIDD.isEmpty();
    }

    public final void setClaimant(InsuredPerson insuredPerson) {
        this.claimant = insuredPerson;
    }

    public final ClaimDetail toClaimDetail() {
        InsuredPerson insuredPerson = this.claimant;
        // The claimant must have been set through setClaimant or the constructor first; if it is
        // null, this throws.
        Intrinsics.checkNotNull(insuredPerson);
        ArrayList<HouseholdContentLossItem> arrayList = new ArrayList<>(this.lossHouseholdItem.size());
        // The lists follow HashMap iteration order, not the order in which items were added. The
        // keys are dropped.
        for (Map.Entry<String, HouseholdContentLossItem> entry : this.lossHouseholdItem.entrySet()) {
            arrayList.add(entry.getValue());
        }
        ArrayList<IDDPhoneCall> arrayList2 = new ArrayList<>(this.unauthorizedUseIDD.size());
        for (Map.Entry<String, IDDPhoneCall> entry2 : this.unauthorizedUseIDD.entrySet()) {
            arrayList2.add(entry2.getValue());
        }
        return new ClaimDetail(insuredPerson, arrayList, arrayList2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfidelityClaimDetailDisplay)) {
            return false;
        }
        InfidelityClaimDetailDisplay infidelityClaimDetailDisplay = (InfidelityClaimDetailDisplay) other;
        if (!Intrinsics.areEqual(this.claimant, infidelityClaimDetailDisplay.claimant) || !Intrinsics.areEqual(this.lossHouseholdItem, infidelityClaimDetailDisplay.lossHouseholdItem) || !Intrinsics.areEqual(this.unauthorizedUseIDD, infidelityClaimDetailDisplay.unauthorizedUseIDD)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        InsuredPerson insuredPerson = this.claimant;
        // This is the standard 31-multiplier combination, with a null claimant counting as 0.
        return ((((insuredPerson == null ? 0 : insuredPerson.hashCode()) * 31) + this.lossHouseholdItem.hashCode()) * 31) + this.unauthorizedUseIDD.hashCode();
    }

    @Override
    public String toString() {
        return "InfidelityClaimDetailDisplay(claimant=" + this.claimant + ", lossHouseholdItem=" + this.lossHouseholdItem + ", unauthorizedUseIDD=" + this.unauthorizedUseIDD + ')';
    }
}
