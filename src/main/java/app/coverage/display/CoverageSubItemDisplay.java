/*
 * Leaf of the coverage display tree: holds a CoverageSubItem with its title and amount parsed from
 * HTML into Spanned text. CoverageItemDisplay's factory calls create once for each breakdown of an
 * item. create parses both strings in compact mode and throws if either parse yields null. All
 * three fields are required, and equality and hashing cover each of them.
 */
package app.coverage.display;

import android.text.Spanned;

import com.pelmero.hlinsurance.domain.product.CoverageSubItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoverageSubItemDisplay
{
    public static final CoverageSubItemDisplayFactory Companion
            = new CoverageSubItemDisplayFactory(null);

    /**
     * The source sub-item is kept for equality and the string form; no getter exposes it here.
     */
    private final CoverageSubItem coverageSubItem;
    private final android.text.Spanned titleHtml;
    private final android.text.Spanned amountHtml;

    public CoverageSubItemDisplay(
            CoverageSubItem coverageSubItem,
            Spanned titleHtml,
            Spanned amountHtml
    )
    {
        super();

        // Every field is required, since there is no optional text at this level.
        Intrinsics.checkNotNullParameter(coverageSubItem, "coverageSubItem");
        Intrinsics.checkNotNullParameter(titleHtml, "titleHtml");
        Intrinsics.checkNotNullParameter(amountHtml, "amountHtml");

        this.coverageSubItem = coverageSubItem;
        this.titleHtml = titleHtml;
        this.amountHtml = amountHtml;
    }

    public final android.text.Spanned getAmountHtml()
    {
        return this.amountHtml;
    }

    public final android.text.Spanned getTitleHtml()
    {
        return this.titleHtml;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof CoverageSubItemDisplay))
        {
            return false;
        }

        CoverageSubItemDisplay right = (CoverageSubItemDisplay) other;
        if (!Intrinsics.areEqual(this.coverageSubItem, right.coverageSubItem))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleHtml, right.titleHtml))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountHtml, right.amountHtml))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Nested form of the 31-based fold, ((subItemHash*31)+titleHash)*31+amountHash, in the
        // same order that equals compares the fields.
        return (this.coverageSubItem.hashCode() * 31 + this.titleHtml.hashCode()) * 31
                + this.amountHtml.hashCode();
    }

    @Override
    public String toString()
    {
        return "CoverageSubItemDisplay"
                + "("
                + "coverageSubItem="
                + this.coverageSubItem
                + ", titleHtml="
                + this.titleHtml
                + ", amountHtml="
                + this.amountHtml
                + ")";
    }

    public static final class CoverageSubItemDisplayFactory
    {
        private CoverageSubItemDisplayFactory()
        {
            super();
        }

        public CoverageSubItemDisplayFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final CoverageSubItemDisplay create(CoverageSubItem coverageSubItem)
        {
            Intrinsics.checkNotNullParameter(coverageSubItem, "coverageSubItem");
            // Flags 63 are the compact mode named in the check message. Title and amount are
            // parsed the same way, and each result is checked for null.
            Spanned titleHtml = android.text.Html.fromHtml(coverageSubItem.getTitle(), 63);
            Intrinsics.checkNotNullExpressionValue(
                    titleHtml,
                    "fromHtml(coverageSubItem\u2026l.FROM_HTML_MODE_COMPACT)"
            );
            Spanned amountHtml = android.text.Html.fromHtml(coverageSubItem.getAmount(), 63);
            Intrinsics.checkNotNullExpressionValue(
                    amountHtml,
                    "fromHtml(coverageSubItem\u2026l.FROM_HTML_MODE_COMPACT)"
            );
            return new CoverageSubItemDisplay(coverageSubItem, titleHtml, amountHtml);
        }
    }
}
