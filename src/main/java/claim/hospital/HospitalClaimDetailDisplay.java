/*
 * Serializable holder for a hospital claim in progress: an optional insured person and a map from
 * expense id to HospitalExpense. Callers fill the map through getHospitalExpenses and set the
 * claimant with setInsuredPerson. toClaimDetail then turns both into a ClaimDetail.
 */
package claim.hospital;

import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalExpense;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalClaimDetailDisplay implements Serializable {

    private final HashMap<String, HospitalExpense> hospitalExpense;

    private InsuredPerson claimant;

    public HospitalClaimDetailDisplay() {
        // Mask 3 marks both arguments as omitted, giving a null claimant and a new empty map.
        this(null, null, 3, null);
    }

    public HospitalClaimDetailDisplay(InsuredPerson claimant, HashMap<String, HospitalExpense> hospitalExpense) {
        Intrinsics.checkNotNullParameter(hospitalExpense, "hospitalExpense");
        this.claimant = claimant;
        this.hospitalExpense = hospitalExpense;
    }

    public /* synthetic */ HospitalClaimDetailDisplay(InsuredPerson claimant, HashMap hashMap, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : claimant, (mask & 2) != 0 ? new HashMap() : hashMap);
    }

    /**
     * Returns the map itself, so callers add, replace and remove expenses on it directly.
     */
    public final HashMap<String, HospitalExpense> getHospitalExpenses() {
        return this.hospitalExpense;
    }

    /**
     * Looks only at the expenses; a set claimant does not make the display non-empty.
     */
    public final boolean isEmpty() {
        return this.hospitalExpense.isEmpty();
    }

    public final void setInsuredPerson(InsuredPerson claimant) {
        this.claimant = claimant;
    }

    /**
     * checkNotNull throws if no claimant has been set. The expenses are listed in HashMap
     * iteration order, which need not match the order they were added in.
     */
    public final ClaimDetail toClaimDetail() {
        InsuredPerson claimant = this.claimant;
        Intrinsics.checkNotNull(claimant);
        HashMap<String, HospitalExpense> hashMap = this.hospitalExpense;
        ArrayList arrayList = new ArrayList(hashMap.size());
        for (Map.Entry<String, HospitalExpense> entry : hashMap.entrySet()) {
            arrayList.add(entry.getValue());
        }
        return new ClaimDetail(claimant, arrayList);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HospitalClaimDetailDisplay)) {
            return false;
        }
        HospitalClaimDetailDisplay hospitalClaimDetailDisplay = (HospitalClaimDetailDisplay) other;
        if (!Intrinsics.areEqual(this.claimant, hospitalClaimDetailDisplay.claimant)) {
            return false;
        }
        return Intrinsics.areEqual(this.hospitalExpense, hospitalClaimDetailDisplay.hospitalExpense);
    }

    /**
     * The hash changes whenever the map changes, since it is computed from the map's current
     * contents.
     */
    public int hashCode() {
        InsuredPerson claimant = this.claimant;
        return ((claimant == null ? 0 : claimant.hashCode()) * 31) + this.hospitalExpense.hashCode();
    }

    public String toString() {
        return "HospitalClaimDetailDisplay(claimant=" + this.claimant + ", hospitalExpense=" + this.hospitalExpense + ')';
    }
}
