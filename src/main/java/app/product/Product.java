/*
 * An immutable value type for a whole product: overview, introduction, case studies, FAQs with
 * remarks, and lists of CoveragePlan, AgeGroup and OrderButton entries, plus share text. Besides
 * getters and content-based equality, it answers age questions over ageGroups. findAgeGroup picks
 * the group whose min-max range holds an age, indexOfAgeGroup turns that group into a position,
 * and ageGroupAt goes from a position back to a group. All three follow the list's order, so an
 * index from indexOfAgeGroup passed to ageGroupAt returns the same group.
 */
package app.product;

import com.pelmero.hlinsurance.domain.product.AgeGroup;
import com.pelmero.hlinsurance.domain.product.CaseStudy;
import com.pelmero.hlinsurance.domain.product.Faq;
import com.pelmero.hlinsurance.domain.product.ProductOverview;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Product {
    private final ProductOverview overview;
    private final String introduction;
    private final List<CaseStudy> caseStudies;
    private final String caseStudyRemark;
    private final List<Faq> faqs;
    private final String faqRemark;
    private final List<CoveragePlan> coveragePlans;
    /**
     * Order matters: findAgeGroup returns the first match, and the two index methods count
     * positions in this list.
     */
    private final List<AgeGroup> ageGroups;
    private final List<OrderButton> orderButtons;
    private final String shareContent;

    public Product(ProductOverview overview, String introduction, List<CaseStudy> caseStudies, String caseStudyRemark, List<Faq> faqs, String faqRemark, List<CoveragePlan> coveragePlans, List<AgeGroup> ageGroups, List<OrderButton> orderButtons, String shareContent) {
        this.overview = overview;
        this.introduction = introduction;
        this.caseStudies = caseStudies;
        this.caseStudyRemark = caseStudyRemark;
        this.faqs = faqs;
        this.faqRemark = faqRemark;
        this.coveragePlans = coveragePlans;
        this.ageGroups = ageGroups;
        this.orderButtons = orderButtons;
        this.shareContent = shareContent;
    }

    public final ProductOverview getOverview() {
        return this.overview;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final List<CaseStudy> getCaseStudies() {
        return this.caseStudies;
    }

    public final String getCaseStudyRemark() {
        return this.caseStudyRemark;
    }

    public final List<Faq> getFaqs() {
        return this.faqs;
    }

    public final String getFaqRemark() {
        return this.faqRemark;
    }

    public final List<CoveragePlan> getCoveragePlans() {
        return this.coveragePlans;
    }

    public final List<AgeGroup> getAgeGroups() {
        return this.ageGroups;
    }

    public final List<OrderButton> getOrderButtons() {
        return this.orderButtons;
    }

    public final String getShareContent() {
        return this.shareContent;
    }

    public String toString() {
        return "Product(overview=" + this.overview + ", introduction=" + this.introduction + ", caseStudies=" + this.caseStudies + ", caseStudyRemark=" + this.caseStudyRemark + ", faqs=" + this.faqs + ", faqRemark=" + this.faqRemark + ", coveragePlans=" + this.coveragePlans + ", ageGroups=" + this.ageGroups + ", orderButtons=" + this.orderButtons + ", shareContent=" + this.shareContent + ")";
    }

    /**
     * Folds all ten fields with multiplier 31 in declaration order; none is null-checked, so every
     * field must be non-null.
     */
    public int hashCode() {
        return (((((((((((((((((this.overview.hashCode() * 31) + this.introduction.hashCode()) * 31) + this.caseStudies.hashCode()) * 31) + this.caseStudyRemark.hashCode()) * 31) + this.faqs.hashCode()) * 31) + this.faqRemark.hashCode()) * 31) + this.coveragePlans.hashCode()) * 31) + this.ageGroups.hashCode()) * 31) + this.orderButtons.hashCode()) * 31) + this.shareContent.hashCode();
    }

    /**
     * Returns false at the first differing field, comparing through the null-safe
     * Intrinsics.areEqual; list fields compare element by element.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Product)) {
            return false;
        }
        Product product = (Product) other;
        if (!Intrinsics.areEqual(this.overview, product.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.introduction, product.introduction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caseStudies, product.caseStudies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caseStudyRemark, product.caseStudyRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.faqs, product.faqs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.faqRemark, product.faqRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coveragePlans, product.coveragePlans)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageGroups, product.ageGroups)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderButtons, product.orderButtons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareContent, product.shareContent)) {
            return false;
        }
        return true;
    }

    // Returns the first age group whose range contains the given age.
    public final AgeGroup findAgeGroup(Integer age) {
        // Holds the candidate from the last step and is reset to null when the list runs out, so a
        // near miss is never returned.
        Object result;
        // A null age matches no group and skips the scan.
        if (age == null) {
            return null;
        }
        Iterator<AgeGroup> it = this.ageGroups.iterator();
        while (true) {
            if (!it.hasNext()) {
                result = null;
                break;
            }
            result = it.next();
            AgeGroup ageGroup = (AgeGroup) result;
            // Both bounds are inclusive. Example: with groups [0-17, 18-64], age 18 fails the
            // first (18 > 17) and stops at the second, while age 70 runs through both and returns
            // null. If ranges overlap, the earlier group wins.
            if (ageGroup.getMax() >= age.intValue() && age.intValue() >= ageGroup.getMin()) {
                break;
            }
        }
        return (AgeGroup) result;
    }

    /**
     * Returns null for a null position and, through getOrNull, for any index below 0 or at or past
     * the list size, instead of throwing.
     */
    public final AgeGroup ageGroupAt(Integer position) {
        if (position != null) {
            return CollectionsKt.getOrNull(this.ageGroups, position.intValue());
        }
        return null;
    }

    /**
     * Looks the age up with findAgeGroup, then finds that group's position with List.indexOf. A
     * null or unmatched age gives a null group, which indexOf reports as -1, and the check below
     * turns that into null. Example: groups [0-17, 18-64] and age 30 give 1.
     */
    public final Integer indexOfAgeGroup(Integer age) {
        int index = CollectionsKt.indexOf(this.ageGroups, findAgeGroup(age));
        if (index < 0) {
            return null;
        }
        return Integer.valueOf(index);
    }
}
