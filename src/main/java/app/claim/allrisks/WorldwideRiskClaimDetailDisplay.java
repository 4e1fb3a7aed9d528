/*
 * Pairs a claimant with that claimant's personal-effect items, keyed by string; equality, hash and
 * text are all built from both fields. As a Serializable, it serializes only if the InsuredPerson,
 * the map and its items are serializable at runtime.
 */
package app.claim.allrisks;

import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.PersonalEffectItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WorldwideRiskClaimDetailDisplay implements Serializable {
    private final InsuredPerson claimant;
    private final Map<String, PersonalEffectItem> personalEffectItems;

    /**
     * Keeps the given map itself rather than a copy, so later changes to that map show through
     * getPersonalEffectItems and also change equality and hash.
     */
    public WorldwideRiskClaimDetailDisplay(InsuredPerson insuredPerson, Map<String, PersonalEffectItem> map) {
        Intrinsics.checkNotNullParameter(insuredPerson, "claimant");
        Intrinsics.checkNotNullParameter(map, "personalEffectItems");
        this.claimant = insuredPerson;
        this.personalEffectItems = map;
    }

    public final InsuredPerson getClaimant() {
        return this.claimant;
    }

    public final Map<String, PersonalEffectItem> getPersonalEffectItems() {
        return this.personalEffectItems;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorldwideRiskClaimDetailDisplay)) {
            return false;
        }
        WorldwideRiskClaimDetailDisplay worldwideRiskClaimDetailDisplay = (WorldwideRiskClaimDetailDisplay) obj;
        return Intrinsics.areEqual(this.claimant, worldwideRiskClaimDetailDisplay.claimant) && Intrinsics.areEqual(this.personalEffectItems, worldwideRiskClaimDetailDisplay.personalEffectItems);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the claimant hash plus the items hash, consistent with equals over
        // the same two fields.
        return this.personalEffectItems.hashCode() + (this.claimant.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "WorldwideRiskClaimDetailDisplay(claimant=" + this.claimant + ", personalEffectItems=" + this.personalEffectItems + ')';
    }
}
