/*
 * Builds up a claim while it is being filled in: a claimant plus two id-keyed maps, one of
 * domestic helper replacement expenses and one of repatriation expenses. Callers change the maps
 * through the getters and set the claimant with setClaimant, and toClaimDetail then flattens
 * everything into a ClaimDetail. equals, hashCode and toString all cover the same three fields,
 * and the five-argument constructor supplies defaults for the ones its mask marks.
 */
package midavan;

import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.DomesticHelperReplacementExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationExpense;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable draft of a claim, holding the expenses in maps keyed by id so an edit replaces its
 * entry rather than adding a second one.
 */
public final class RepatriationAndReplacementClaimDetailDisplay implements Serializable {
    /**
     * Not final, because setClaimant may set or replace it after construction.
     */
    private InsuredPerson claimant;

    /**
     * Both maps are final, so each keeps the instance it was given and only their entries change.
     */
    private final HashMap<String, DomesticHelperReplacementExpense> domesticHelperReplacementExpense;

    /**
     * Writing this object with Java serialization also writes the claimant and every expense, so
     * those values must be serializable too.
     */
    private final HashMap<String, RepatriationExpense> repatriationExpense;

    /**
     * Mask 7 defaults all three arguments: no claimant and two empty maps.
     */
    public RepatriationAndReplacementClaimDetailDisplay() {
        this(null, null, null, 7, null);
    }

    /**
     * Both maps are required non-null; the claimant may stay null until setClaimant is called.
     */
    public RepatriationAndReplacementClaimDetailDisplay(InsuredPerson insuredPerson, HashMap<String, DomesticHelperReplacementExpense> domesticHelperReplacementExpense, HashMap<String, RepatriationExpense> repatriationExpense) {
        Intrinsics.checkNotNullParameter(domesticHelperReplacementExpense, "domesticHelperReplacementExpense");
        // The failure message for a null repatriation map uses the name midavanExpense.
        Intrinsics.checkNotNullParameter(repatriationExpense, "midavanExpense");
        this.claimant = insuredPerson;
        this.domesticHelperReplacementExpense = domesticHelperReplacementExpense;
        this.repatriationExpense = repatriationExpense;
    }

    /**
     * The live map is returned, so callers that add or remove entries change this object directly.
     */
    public final HashMap<String, DomesticHelperReplacementExpense> getDomesticHelperReplacementExpenses() {
        return this.domesticHelperReplacementExpense;
    }

    /**
     * Returns the repatriation expense map itself, the same instance the constructor received.
     */
    public final HashMap<String, RepatriationExpense> getMidavanExpenses() {
        return this.repatriationExpense;
    }

    public final void setClaimant(InsuredPerson insuredPerson) {
        this.claimant = insuredPerson;
    }

    /**
     * The claimant must be set by now, or the null check throws; only the map values are kept and
     * the ids are dropped.
     */
    public final ClaimDetail toClaimDetail() {
        InsuredPerson insuredPerson = this.claimant;
        Intrinsics.checkNotNull(insuredPerson);
        // HashMap order is unspecified, so the expense lists may not follow the order in which
        // items were added.
        ArrayList<DomesticHelperReplacementExpense> arrayList = new ArrayList<>(this.domesticHelperReplacementExpense.size());
        // Only values are copied, so two ids with equal expenses still give two list entries.
        for (Map.Entry<String, DomesticHelperReplacementExpense> entry : this.domesticHelperReplacementExpense.entrySet()) {
            arrayList.add(entry.getValue());
        }
        ArrayList<RepatriationExpense> arrayList2 = new ArrayList<>(this.repatriationExpense.size());
        for (Map.Entry<String, RepatriationExpense> entry : this.repatriationExpense.entrySet()) {
            arrayList2.add(entry.getValue());
        }
        // Both lists are new, so later map edits do not change a ClaimDetail already built.
        return new ClaimDetail(insuredPerson, arrayList, arrayList2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof RepatriationAndReplacementClaimDetailDisplay)) return false;
        RepatriationAndReplacementClaimDetailDisplay repatriationAndReplacementClaimDetailDisplay = (RepatriationAndReplacementClaimDetailDisplay) other;
        if (!Intrinsics.areEqual(this.claimant, repatriationAndReplacementClaimDetailDisplay.claimant)) return false;
        // HashMap equality compares entries, so two drafts holding the same ids and expenses are
        // equal even if the entries were added in a different order.
        if (!Intrinsics.areEqual(this.domesticHelperReplacementExpense, repatriationAndReplacementClaimDetailDisplay.domesticHelperReplacementExpense)) return false;
        if (!Intrinsics.areEqual(this.repatriationExpense, repatriationAndReplacementClaimDetailDisplay.repatriationExpense)) return false;
        return true;
    }

    /**
     * A null claimant adds 0, while the maps are hashed directly because the constructor rejects
     * null maps.
     */
    @Override
    public int hashCode() {
        int result2 = 0;
        InsuredPerson insuredPerson = this.claimant;
        if (insuredPerson != null) {
            result2 = insuredPerson.hashCode();
        }
        // For example, with no claimant and both maps empty, each map hashes to 0 and the result
        // is (0 * 31 + 0) * 31 + 0 = 0.
        return (((result2 * 31) + this.domesticHelperReplacementExpense.hashCode()) * 31) + this.repatriationExpense.hashCode();
    }

    @Override
    public String toString() {
        // The text names the class MidavanAndReplacementClaimDetailDisplay and the repatriation
        // map midavanExpense.
        return "MidavanAndReplacementClaimDetailDisplay(claimant=" + this.claimant + ", domesticHelperReplacementExpense=" + this.domesticHelperReplacementExpense + ", midavanExpense=" + this.repatriationExpense + ")";
    }

    /**
     * Bit 1 defaults the claimant to null, and bits 2 and 4 give each map a new empty HashMap.
     */
    public RepatriationAndReplacementClaimDetailDisplay(InsuredPerson insuredPerson, HashMap hashMap, HashMap hashMap2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 5 gives a null claimant and a new repatriation map but keeps hashMap
        // as passed, so that argument must not be null.
        this((i2 & 1) != 0 ? null : insuredPerson, (i2 & 2) != 0 ? new HashMap() : hashMap, (i2 & 4) != 0 ? new HashMap() : hashMap2);
    }
}
