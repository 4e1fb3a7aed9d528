/*
 * Holds a CoverageItem with display-ready text: its breakdown sub-items, plus its title, optional
 * caption and amount, each parsed from HTML into a Spanned. The factory's create first maps every
 * breakdown through CoverageSubItemDisplay's factory and then parses the three text fields, so one
 * call yields the item and its whole sub-tree. CoverageDisplay's factory calls this create once
 * per item of a coverage. Only the caption may be null, and the constructor rejects a null for any
 * other field.
 */
package app.coverage.display;

import android.text.Spanned;

import app.product.CoverageItem;

import com.pelmero.hlinsurance.domain.product.CoverageSubItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoverageItemDisplay
{
    public static final CoverageItemDisplayFactory Companion = new CoverageItemDisplayFactory(null);

    /**
     * The source item is kept for equals, hashCode and toString; no getter exposes it here.
     */
    private final CoverageItem coverageItem;
    private final List<CoverageSubItemDisplay> subItemDisplays;
    private final android.text.Spanned titleHtml;
    private final android.text.Spanned captionHtml;
    private final android.text.Spanned amountHtml;

    public CoverageItemDisplay(
            CoverageItem coverageItem,
            List<CoverageSubItemDisplay> subItemDisplays,
            Spanned titleHtml,
            Spanned captionHtml,
            Spanned amountHtml
    )
    {
        super();

        Intrinsics.checkNotNullParameter(coverageItem, "coverageItem");
        Intrinsics.checkNotNullParameter(subItemDisplays, "subItemDisplays");
        Intrinsics.checkNotNullParameter(titleHtml, "titleHtml");
        // captionHtml is left unchecked because an item without a caption yields a null caption.
        Intrinsics.checkNotNullParameter(amountHtml, "amountHtml");

        this.coverageItem = coverageItem;
        this.subItemDisplays = subItemDisplays;
        this.titleHtml = titleHtml;
        this.captionHtml = captionHtml;
        this.amountHtml = amountHtml;
    }

    public final android.text.Spanned getAmountHtml()
    {
        return this.amountHtml;
    }

    public final Spanned getCaptionHtml()
    {
        return this.captionHtml;
    }

    public final List<CoverageSubItemDisplay> getSubItemDisplays()
    {
        return this.subItemDisplays;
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

        if (!(other instanceof CoverageItemDisplay))
        {
            return false;
        }

        CoverageItemDisplay right = (CoverageItemDisplay) other;
        if (!Intrinsics.areEqual(this.coverageItem, right.coverageItem))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.subItemDisplays, right.subItemDisplays))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleHtml, right.titleHtml))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.captionHtml, right.captionHtml))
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
        // Uses the same 31-based fold as the other displays, in field order, and a null caption
        // adds 0 at its step.
        int result = this.coverageItem.hashCode();
        result = result * 31 + this.subItemDisplays.hashCode();
        result = result * 31 + this.titleHtml.hashCode();
        result *= 31;

        Spanned captionHtml;
        if (this.captionHtml != null)
        {
            captionHtml = this.captionHtml;
        }
        else
        {
            captionHtml = null;
        }

        // A null caption hashes to 0, which fits equals treating two null captions as equal.
        final int captionHash = captionHtml != null ? captionHtml.hashCode() : 0;
        result = result + captionHash;
        result = result * 31 + this.amountHtml.hashCode();

        return result;
    }

    @Override
    public String toString()
    {
        return "CoverageItemDisplay("
                + "coverageItem=" + this.coverageItem
                + ", subItemDisplays=" + this.subItemDisplays
                + ", titleHtml=" + this.titleHtml
                + ", captionHtml=" + this.captionHtml
                + ", amountHtml=" + this.amountHtml
                + ")";
    }

    public static final class CoverageItemDisplayFactory
    {
        private CoverageItemDisplayFactory()
        {
            super();
        }

        public CoverageItemDisplayFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final CoverageItemDisplay create(CoverageItem coverageItem)
        {
            Intrinsics.checkNotNullParameter(coverageItem, "coverageItem");
            // Sub-items are built first, one display per breakdown in order. The list is presized
            // from the breakdowns' size when known, otherwise to 10.
            Iterable<CoverageSubItem> breakdowns = coverageItem.getBreakdowns();
            ArrayList<CoverageSubItemDisplay> subItemDisplays = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(breakdowns, 10)
            );
            for (CoverageSubItem breakdown : breakdowns)
            {
                CoverageSubItemDisplay display = CoverageSubItemDisplay.Companion.create(breakdown);
                subItemDisplays.add(display);
            }
            // Flags 63 are the compact mode named in the check message, and the check throws if
            // parsing returns null.
            Spanned titleHtml = android.text.Html.fromHtml(coverageItem.getTitle(), 63);
            Intrinsics.checkNotNullExpressionValue(titleHtml, "fromHtml(coverageItem.ti\u2026l.FROM_HTML_MODE_COMPACT)");
            String caption = coverageItem.getCaption();
            Spanned captionHtml = null;
            // The caption is parsed only when present; otherwise captionHtml stays null.
            if (caption != null)
            {
                captionHtml = android.text.Html.fromHtml(caption, 63);
            }
            // The amount is parsed from HTML as well, so markup in the amount string appears as
            // styling rather than as raw tags.
            Spanned amountHtml = android.text.Html.fromHtml(coverageItem.getAmount(), 63);
            Intrinsics.checkNotNullExpressionValue(amountHtml, "fromHtml(coverageItem.am\u2026l.FROM_HTML_MODE_COMPACT)");

            return new CoverageItemDisplay(
                    coverageItem,
                    subItemDisplays,
                    titleHtml,
                    captionHtml,
                    amountHtml
            );
        }
    }
}
