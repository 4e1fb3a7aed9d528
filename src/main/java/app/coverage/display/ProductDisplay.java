/*
 * Builds the display model for one product. Factory.create maps each coverage plan to a
 * CoveragePlanDisplay and each case study to a CaseStudyDisplay, keeping list order. It also
 * converts the introduction, case study remark and FAQ remark from HTML into Spanned text. The
 * constructor only stores these six values after null checks. Equality, hashing and the string
 * form cover all six fields.
 */
package app.coverage.display;

import android.text.Html;
import android.text.Spanned;

import app.product.CoveragePlan;
import app.product.Product;

import com.pelmero.hlinsurance.domain.product.CaseStudy;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDisplay {

    /**
     * Shared factory; its create method does all the mapping and HTML conversion.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * One display per case study of the product, in the product's order.
     */
    private final List<CaseStudyDisplay> caseStudyDisplays;

    /**
     * Case study remark converted from HTML.
     */
    private final Spanned caseStudyRemarkHtml;

    /**
     * Set from the product's FAQ remark, converted from HTML.
     */
    private final Spanned faqStudyRemarkHtml;

    /**
     * Product introduction converted from HTML.
     */
    private final Spanned introductionHtml;

    /**
     * One display per coverage plan of the product, in the product's order.
     */
    private final List<CoveragePlanDisplay> planDisplays;

    /**
     * The source product; the display lists and texts are derived from it by the factory.
     */
    private final Product product;

    public ProductDisplay(Product product, List<CoveragePlanDisplay> planDisplays, List<CaseStudyDisplay> caseStudyDisplays, Spanned introductionHtml, Spanned caseStudyRemarkHtml, Spanned faqStudyRemarkHtml) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(planDisplays, "planDisplays");
        Intrinsics.checkNotNullParameter(caseStudyDisplays, "caseStudyDisplays");
        Intrinsics.checkNotNullParameter(introductionHtml, "introductionHtml");
        Intrinsics.checkNotNullParameter(caseStudyRemarkHtml, "caseStudyRemarkHtml");
        Intrinsics.checkNotNullParameter(faqStudyRemarkHtml, "faqStudyRemarkHtml");
        this.product = product;
        this.planDisplays = planDisplays;
        this.caseStudyDisplays = caseStudyDisplays;
        this.introductionHtml = introductionHtml;
        this.caseStudyRemarkHtml = caseStudyRemarkHtml;
        this.faqStudyRemarkHtml = faqStudyRemarkHtml;
    }

    public final List<CaseStudyDisplay> getCaseStudyDisplays() {
        return this.caseStudyDisplays;
    }

    public final Spanned getCaseStudyRemarkHtml() {
        return this.caseStudyRemarkHtml;
    }

    public final Spanned getFaqStudyRemarkHtml() {
        return this.faqStudyRemarkHtml;
    }

    public final Spanned getIntroductionHtml() {
        return this.introductionHtml;
    }

    public final List<CoveragePlanDisplay> getPlanDisplays() {
        return this.planDisplays;
    }

    @Override
    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductDisplay)) return false;
        ProductDisplay other = (ProductDisplay) o;
        // All six fields must be equal, including the two lists, which compare element by element
        // in order.
        if (!Intrinsics.areEqual(this.product, other.product)) return false;
        if (!Intrinsics.areEqual(this.planDisplays, other.planDisplays)) return false;
        if (!Intrinsics.areEqual(this.caseStudyDisplays, other.caseStudyDisplays)) return false;
        if (!Intrinsics.areEqual(this.introductionHtml, other.introductionHtml)) return false;
        if (!Intrinsics.areEqual(this.caseStudyRemarkHtml, other.caseStudyRemarkHtml)) return false;
        if (!Intrinsics.areEqual(this.faqStudyRemarkHtml, other.faqStudyRemarkHtml)) return false;
        return true;
    }

    /**
     * Returns the source product; the derived fields are not rebuilt when it is read.
     */
    public final Product getProduct() {
        return this.product;
    }

    @Override
    public int hashCode() {
        // Combines the six fields with the usual multiply by 31 rule, in the same order as equals
        // compares them.
        int result = product.hashCode();
        result = 31 * result + planDisplays.hashCode();
        result = 31 * result + caseStudyDisplays.hashCode();
        result = 31 * result + introductionHtml.hashCode();
        result = 31 * result + caseStudyRemarkHtml.hashCode();
        result = 31 * result + faqStudyRemarkHtml.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints all six fields; each list prints its elements through their own toString.
        return "ProductDisplay(product=" + product + ", planDisplays=" + planDisplays + ", caseStudyDisplays=" + caseStudyDisplays + ", introductionHtml=" + introductionHtml + ", caseStudyRemarkHtml=" + caseStudyRemarkHtml + ", faqStudyRemarkHtml=" + faqStudyRemarkHtml + ")";
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds every derived field from the product in one pass. The plans and case studies are
         * mapped first, then the three HTML texts are converted.
         */
        public final ProductDisplay create(Product product) {
            Intrinsics.checkNotNullParameter(product, "product");
            List<CoveragePlan> plans = product.getCoveragePlans();
            // Presized to the list's size, with 10 used only for a non-collection iterable, e.g. 3
            // plans give capacity 3 and 3 displays in the same order.
            java.util.Collection planDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(plans, 10));
            for (Object planItem : plans) {
                CoveragePlan plan = (CoveragePlan) planItem;
                planDestination.add(CoveragePlanDisplay.Companion.create(plan));
            }
            List planDisplays = (List) planDestination;
            List caseStudies = product.getCaseStudies();
            // Same mapping for case studies; an empty list gives an empty display list.
            java.util.Collection studyDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(caseStudies, 10));
            for (Object studyItem : caseStudies) {
                CaseStudy study = (CaseStudy) studyItem;
                studyDestination.add(CaseStudyDisplay.Companion.create(study));
            }
            List caseStudyDisplays = (List) studyDestination;
            // Compact mode separates block elements with a single newline; a null result fails the
            // check below.
            Spanned introduction = Html.fromHtml(product.getIntroduction(), Html.FROM_HTML_MODE_COMPACT);
            Intrinsics.checkNotNullExpressionValue(introduction, "fromHtml(product.introdu\u2026l.FROM_HTML_MODE_COMPACT)");
            Spanned caseStudyRemark = Html.fromHtml(product.getCaseStudyRemark(), Html.FROM_HTML_MODE_COMPACT);
            Intrinsics.checkNotNullExpressionValue(caseStudyRemark, "fromHtml(product.caseStu\u2026l.FROM_HTML_MODE_COMPACT)");
            // The FAQ remark is converted in the same mode and stored as faqStudyRemarkHtml.
            Spanned faqRemark = Html.fromHtml(product.getFaqRemark(), Html.FROM_HTML_MODE_COMPACT);
            Intrinsics.checkNotNullExpressionValue(faqRemark, "fromHtml(product.faqRema\u2026l.FROM_HTML_MODE_COMPACT)");
            return new ProductDisplay(product, planDisplays, caseStudyDisplays, introduction, caseStudyRemark, faqRemark);
        }
    }
}
