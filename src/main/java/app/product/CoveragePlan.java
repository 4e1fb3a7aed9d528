/*
 * An immutable value type for one plan of a product: identifiers, display texts, PlanJumper
 * entries, declaration texts and a list of CoveragePlanContent blocks, each of which holds
 * Coverage sections. Besides plain getters, it offers two alias getters over name and caption and
 * three exact checks of the plan code. Equality and hashing span all fifteen fields, so plans
 * compare by content rather than by id alone.
 */
package app.product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoveragePlan {
    /**
     * Compared in equals alongside every other field, so two plans with the same id but any other
     * difference are unequal.
     */
    private final String id;
    /**
     * Matched exactly by isT1, isP2 and isT3; hashCode dereferences it, so it must be non-null.
     */
    private final String code;
    /**
     * Nullable, as are subName and referencePriceCaption: hashCode maps each null to 0.
     */
    private final PlanType subType;
    private final String subName;
    private final String backgroundUrl;
    private final String name;
    private final String caption;
    private final List<PlanJumper> jumpers;
    private final String policyNotice;
    private final String declaration;
    private final String declarationFooter;
    private final String referencePriceCaption;
    /**
     * Compared with List.equals, so the same blocks in another order make an unequal plan.
     */
    private final List<CoveragePlanContent> content;
    private final String selectTitle;
    private final String codeAS400;

    /**
     * Stores the arguments as given, without checks or copies, so the caller's lists stay shared
     * with this plan.
     */
    public CoveragePlan(String id, String code, PlanType subType, String subName, String backgroundUrl, String name, String caption, List<PlanJumper> jumpers, String policyNotice, String declaration, String declarationFooter, String referencePriceCaption, List<CoveragePlanContent> content, String selectTitle, String codeAS400) {
        this.id = id;
        this.code = code;
        this.subType = subType;
        this.subName = subName;
        this.backgroundUrl = backgroundUrl;
        this.name = name;
        this.caption = caption;
        this.jumpers = jumpers;
        this.policyNotice = policyNotice;
        this.declaration = declaration;
        this.declarationFooter = declarationFooter;
        this.referencePriceCaption = referencePriceCaption;
        this.content = content;
        this.selectTitle = selectTitle;
        this.codeAS400 = codeAS400;
    }

    public final String getId() {
        return this.id;
    }

    public final String getCode() {
        return this.code;
    }

    public final PlanType getSubType() {
        return this.subType;
    }

    public final String getSubName() {
        return this.subName;
    }

    public final String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCaption() {
        return this.caption;
    }

    /** The plan's own name, as the plan taps report it. */
    public final String getPlanName() {
        // Same value as getName; both read the name field.
        return this.name;
    }

    /** The name of the product the plan belongs to, which the plan's caption carries. */
    public final String getProductName() {
        // Same value as getCaption.
        return this.caption;
    }

    public final List<PlanJumper> getJumpers() {
        return this.jumpers;
    }

    public final String getPolicyNotice() {
        return this.policyNotice;
    }

    public final String getDeclaration() {
        return this.declaration;
    }

    public final String getDeclarationFooter() {
        return this.declarationFooter;
    }

    public final String getReferencePriceCaption() {
        return this.referencePriceCaption;
    }

    public final List<CoveragePlanContent> getContent() {
        return this.content;
    }

    public final String getSelectTitle() {
        return this.selectTitle;
    }

    public final String getCodeAS400() {
        return this.codeAS400;
    }

    /**
     * True only when code is exactly "T1". The match is case-sensitive, and a null code gives
     * false rather than throwing, since Intrinsics.areEqual is null-safe.
     */
    public final boolean isT1() {
        return Intrinsics.areEqual(this.code, "T1");
    }

    /**
     * Same exact, case-sensitive match as isT1, against "P2".
     */
    public final boolean isP2() {
        return Intrinsics.areEqual(this.code, "P2");
    }

    /**
     * Same exact, case-sensitive match as isT1, against "T3".
     */
    public final boolean isT3() {
        return Intrinsics.areEqual(this.code, "T3");
    }

    public String toString() {
        return "CoveragePlan(id=" + this.id + ", code=" + this.code + ", subType=" + this.subType + ", subName=" + this.subName + ", backgroundUrl=" + this.backgroundUrl + ", name=" + this.name + ", caption=" + this.caption + ", jumpers=" + this.jumpers + ", policyNotice=" + this.policyNotice + ", declaration=" + this.declaration + ", declarationFooter=" + this.declarationFooter + ", referencePriceCaption=" + this.referencePriceCaption + ", content=" + this.content + ", selectTitle=" + this.selectTitle + ", codeAS400=" + this.codeAS400 + ")";
    }

    /**
     * Folds the fields with multiplier 31 in declaration order and gives 0 for a null subType,
     * subName or referencePriceCaption; the other twelve fields are dereferenced and must be
     * non-null. The declaration step adds its hash to hashCode3 before multiplying, which is the
     * same sum in another order, so the result matches a plain left-to-right fold.
     */
    public int hashCode() {
        int hashCode = ((this.id.hashCode() * 31) + this.code.hashCode()) * 31;
        PlanType planType = this.subType;
        int hashCode2 = (hashCode + (planType == null ? 0 : planType.hashCode())) * 31;
        String str = this.subName;
        int hashCode3 = (((((((((((hashCode2 + (str == null ? 0 : str.hashCode())) * 31) + this.backgroundUrl.hashCode()) * 31) + this.name.hashCode()) * 31) + this.caption.hashCode()) * 31) + this.jumpers.hashCode()) * 31) + this.policyNotice.hashCode()) * 31;
        int hashCode4 = (((this.declaration.hashCode() + hashCode3) * 31) + this.declarationFooter.hashCode()) * 31;
        String str2 = this.referencePriceCaption;
        return ((((((hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.content.hashCode()) * 31) + this.selectTitle.hashCode()) * 31) + this.codeAS400.hashCode();
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference. subType
     * is compared by reference, which is exact for enum constants, and the rest go through the
     * null-safe Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoveragePlan)) {
            return false;
        }
        CoveragePlan coveragePlan = (CoveragePlan) other;
        if (!Intrinsics.areEqual(this.id, coveragePlan.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, coveragePlan.code)) {
            return false;
        }
        if (this.subType != coveragePlan.subType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subName, coveragePlan.subName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundUrl, coveragePlan.backgroundUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, coveragePlan.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, coveragePlan.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jumpers, coveragePlan.jumpers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyNotice, coveragePlan.policyNotice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.declaration, coveragePlan.declaration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.declarationFooter, coveragePlan.declarationFooter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referencePriceCaption, coveragePlan.referencePriceCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, coveragePlan.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectTitle, coveragePlan.selectTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeAS400, coveragePlan.codeAS400)) {
            return false;
        }
        return true;
    }
}
