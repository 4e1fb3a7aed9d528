/*
 * An immutable value type for one row of a Coverage: a title, an optional caption, an amount text
 * and a list of CoverageSubItem breakdowns, with equality and hashing over all four.
 */
package app.product;

import com.pelmero.hlinsurance.domain.product.CoverageSubItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CoverageItem {
    private final String title;
    private final String caption;
    private final String amount;
    /**
     * Compared with List.equals and hashed with List.hashCode, so element order matters.
     */
    private final List<CoverageSubItem> breakdowns;

    public CoverageItem(String title, String caption, String amount, List<CoverageSubItem> breakdowns) {
        this.title = title;
        this.caption = caption;
        this.amount = amount;
        this.breakdowns = breakdowns;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final List<CoverageSubItem> getBreakdowns() {
        return this.breakdowns;
    }

    public String toString() {
        return "CoverageItem(title=" + this.title + ", caption=" + this.caption + ", amount=" + this.amount + ", breakdowns=" + this.breakdowns + ")";
    }

    /**
     * Only caption may be null here, adding 0; title, amount and breakdowns are dereferenced. The
     * result is ((title * 31 + caption) * 31 + amount) * 31 + breakdowns, using each part's hash.
     */
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String str = this.caption;
        return ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.amount.hashCode()) * 31) + this.breakdowns.hashCode();
    }

    /**
     * Stops at the first unequal field; two null captions count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoverageItem)) {
            return false;
        }
        CoverageItem coverageItem = (CoverageItem) other;
        if (!Intrinsics.areEqual(this.title, coverageItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, coverageItem.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, coverageItem.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breakdowns, coverageItem.breakdowns)) {
            return false;
        }
        return true;
    }
}
