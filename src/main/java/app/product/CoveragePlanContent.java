/*
 * An immutable value type for one block of a CoveragePlan: a PlanType with its sub name, the
 * Coverage sections under it, an optional plan remark and two document URLs. Equality and hashing
 * cover all six fields.
 */
package app.product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoveragePlanContent {
    /**
     * Nullable, like subName and planRemark; hashCode maps each of them to 0 when null.
     */
    private final PlanType subType;
    private final String subName;
    /**
     * Compared with List.equals, so the same Coverage sections in another order make an unequal
     * block.
     */
    private final List<Coverage> coverages;
    private final String planRemark;
    private final String documentUrl;
    private final String policyDocumentUrl;

    /**
     * Keeps the given list reference as is, so later changes to it show through getCoverages.
     */
    public CoveragePlanContent(PlanType subType, String subName, List<Coverage> coverages, String planRemark, String documentUrl, String policyDocumentUrl) {
        this.subType = subType;
        this.subName = subName;
        this.coverages = coverages;
        this.planRemark = planRemark;
        this.documentUrl = documentUrl;
        this.policyDocumentUrl = policyDocumentUrl;
    }

    public final PlanType getSubType() {
        return this.subType;
    }

    public final String getSubName() {
        return this.subName;
    }

    public final List<Coverage> getCoverages() {
        return this.coverages;
    }

    public final String getPlanRemark() {
        return this.planRemark;
    }

    public final String getDocumentUrl() {
        return this.documentUrl;
    }

    public final String getPolicyDocumentUrl() {
        return this.policyDocumentUrl;
    }

    public String toString() {
        return "CoveragePlanContent(subType=" + this.subType + ", subName=" + this.subName + ", coverages=" + this.coverages + ", planRemark=" + this.planRemark + ", documentUrl=" + this.documentUrl + ", policyDocumentUrl=" + this.policyDocumentUrl + ")";
    }

    /**
     * Folds the fields with multiplier 31 in declaration order; coverages, documentUrl and
     * policyDocumentUrl are dereferenced, so they must be non-null. Example: with all three
     * nullable fields null, the value is ((0 * 31 + 0) * 31 + coverages) * 31 + 0 before the two
     * URLs are folded in.
     */
    public int hashCode() {
        PlanType planType = this.subType;
        int hashCode = (planType == null ? 0 : planType.hashCode()) * 31;
        String str = this.subName;
        int hashCode2 = ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.coverages.hashCode()) * 31) + (this.planRemark != null ? this.planRemark.hashCode() : 0);
        return (((hashCode2 * 31) + this.documentUrl.hashCode()) * 31) + this.policyDocumentUrl.hashCode();
    }

    /**
     * Stops at the first unequal field, comparing subType by reference and the others through the
     * null-safe Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoveragePlanContent)) {
            return false;
        }
        CoveragePlanContent coveragePlanContent = (CoveragePlanContent) other;
        if (this.subType != coveragePlanContent.subType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subName, coveragePlanContent.subName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverages, coveragePlanContent.coverages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planRemark, coveragePlanContent.planRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentUrl, coveragePlanContent.documentUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyDocumentUrl, coveragePlanContent.policyDocumentUrl)) {
            return false;
        }
        return true;
    }
}
