/*
 * An immutable value type for one coverage section of a plan: its PlanType, headings, CoverageItem
 * rows and DetailedRemark footers. Equality and hashing cover all seven fields, so two sections
 * built from the same data compare equal and can serve as list elements or map keys.
 */
package app.product;

import com.pelmero.hlinsurance.domain.product.DetailedRemark;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Coverage {
    /**
     * Nullable: hashCode folds a null subType into 0, and equals compares it by reference, which
     * is exact for enum constants.
     */
    private final PlanType subType;
    private final String title;
    private final String caption;
    private final String amountTitle;
    private final List<CoverageItem> items;
    private final String footnote;
    private final List<DetailedRemark> footers;

    public Coverage(PlanType subType, String title, String caption, String amountTitle, List<CoverageItem> items, String footnote, List<DetailedRemark> footers) {
        this.subType = subType;
        this.title = title;
        this.caption = caption;
        this.amountTitle = amountTitle;
        this.items = items;
        this.footnote = footnote;
        this.footers = footers;
    }

    public final PlanType getSubType() {
        return this.subType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getAmountTitle() {
        return this.amountTitle;
    }

    public final List<CoverageItem> getItems() {
        return this.items;
    }

    public final String getFootnote() {
        return this.footnote;
    }

    public final List<DetailedRemark> getFooters() {
        return this.footers;
    }

    public String toString() {
        return "Coverage(productSubType=" + this.subType + ", title=" + this.title + ", caption=" + this.caption + ", amountTitle=" + this.amountTitle + ", items=" + this.items + ", footnote=" + this.footnote + ", footers=" + this.footers + ")";
    }

    /**
     * Folds the fields with multiplier 31 in declaration order. A null subType, caption or
     * footnote contributes 0, while title, amountTitle, items and footers are dereferenced, so
     * they must be non-null. Example: with null subType, the first step is (0 * 31 +
     * title.hashCode()) * 31.
     */
    public int hashCode() {
        PlanType planType = this.subType;
        int hashCode = (((planType == null ? 0 : planType.hashCode()) * 31) + this.title.hashCode()) * 31;
        String str = this.caption;
        int hashCode2 = (((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.amountTitle.hashCode()) * 31) + this.items.hashCode()) * 31) + (this.footnote != null ? this.footnote.hashCode() : 0)) * 31;
        return this.footers.hashCode() + hashCode2;
    }

    /**
     * Checks the fields in declaration order and stops at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, and items and footers compare element by
     * element through List.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Coverage)) {
            return false;
        }
        Coverage coverage = (Coverage) other;
        if (this.subType != coverage.subType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, coverage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, coverage.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountTitle, coverage.amountTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, coverage.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footnote, coverage.footnote)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footers, coverage.footers)) {
            return false;
        }
        return true;
    }
}
