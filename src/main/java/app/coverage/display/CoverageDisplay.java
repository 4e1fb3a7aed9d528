/*
 * Wraps one Coverage with display-ready forms of its parts: each coverage item, the optional
 * footnote parsed from HTML, and each footer as a detailed remark. CoverageDisplayFactory.create
 * builds this in one pass. It hands each item to CoverageItemDisplay's factory and each footer to
 * DetailedRemarkDisplay's factory, and keeps source order in both lists. The remark is null when
 * the coverage has no footnote, and the constructor requires every other field. equals and
 * hashCode use all four fields, so displays built from equal coverages with equal parsed parts are
 * equal.
 */
package app.coverage.display;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import app.product.Coverage;

import com.pelmero.hlinsurance.domain.product.DetailedRemark;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.product.CoverageItem;

public final class CoverageDisplay
{
    public static final CoverageDisplayFactory Companion = new CoverageDisplayFactory(null);

    private final Coverage coverage;
    private final List<CoverageItemDisplay> itemDisplays;
    private final Spanned remark;
    private final List<DetailedRemarkDisplay> detailedRemarkDisplays;

    public CoverageDisplay(
            Coverage coverage,
            List<CoverageItemDisplay> itemDisplays,
            Spanned remark,
            List<DetailedRemarkDisplay> detailedRemarkDisplays
    )
    {
        super();

        Intrinsics.checkNotNullParameter(coverage, "coverage");
        Intrinsics.checkNotNullParameter(itemDisplays, "itemDisplays");
        // remark is deliberately unchecked because a coverage without a footnote produces a null
        // remark.
        Intrinsics.checkNotNullParameter(detailedRemarkDisplays, "detailedRemarkDisplays");

        this.coverage = coverage;
        this.itemDisplays = itemDisplays;
        this.remark = remark;
        this.detailedRemarkDisplays = detailedRemarkDisplays;
    }

    public final Coverage getCoverage()
    {
        return this.coverage;
    }

    public final List<DetailedRemarkDisplay> getDetailedRemarkDisplays()
    {
        return this.detailedRemarkDisplays;
    }

    public final List<CoverageItemDisplay> getItemDisplays()
    {
        return this.itemDisplays;
    }

    public final Spanned getRemark()
    {
        return this.remark;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof CoverageDisplay))
        {
            return false;
        }

        CoverageDisplay right = (CoverageDisplay) other;
        if (!Intrinsics.areEqual(this.coverage, right.coverage))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemDisplays, right.itemDisplays))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, right.remark))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.detailedRemarkDisplays, right.detailedRemarkDisplays))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in declaration order with multiplier 31. With a null footnote, result
        // is (coverageHash*31 + itemsHash)*31 before the remark step adds 0.
        int result = this.coverage.hashCode();
        result = result * 31 + this.itemDisplays.hashCode();
        result *= 31;

        Spanned remark;
        if (this.remark != null)
        {
            remark = this.remark;
        }
        else
        {
            remark = null;
        }

        // A null remark hashes to 0, which fits equals treating two null remarks as equal.
        final int remarkHash = remark != null ? remark.hashCode() : 0;
        result = result + remarkHash;
        result = result * 31 + this.detailedRemarkDisplays.hashCode();

        return result;
    }

    @Override
    public String toString()
    {
        return "CoverageDisplay("
                + "coverage=" + this.coverage
                + ", itemDisplays=" + this.itemDisplays
                + ", remark=" + this.remark
                + ", detailedRemarkDisplays="
                + this.detailedRemarkDisplays
                + ")";
    }

    public static final class CoverageDisplayFactory
    {
        private CoverageDisplayFactory()
        {
            super();
        }

        public CoverageDisplayFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final CoverageDisplay create(Coverage coverage)
        {
            Intrinsics.checkNotNullParameter(coverage, "coverage");
            // Items map one to one, so itemDisplays has the same size and order as the coverage's
            // items, and an empty item list gives an empty display list.
            Iterable<CoverageItem> items = coverage.getItems();
            // collectionSizeOrDefault presizes the list to the iterable's size when it is a
            // Collection, otherwise to 10.
            ArrayList<CoverageItemDisplay> itemDisplays = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(items, 10)
            );
            for (CoverageItem item : items)
            {
                CoverageItemDisplay display = CoverageItemDisplay.Companion.create(item);
                itemDisplays.add(display);
            }
            String footnote = coverage.getFootnote();
            Spanned footnoteHtml = null;
            // Only a present footnote is parsed. A null footnote leaves the remark null, which the
            // constructor accepts.
            if (footnote != null)
            {
                // Passes null image getter and tag handler, so no custom image or tag handling is
                // applied. Flags 63 are the same compact mode used throughout these displays.
                footnoteHtml = HtmlCompat.fromHtml(footnote, 63, null, null);
                Intrinsics.checkNotNullExpressionValue(
                        footnoteHtml,
                        "fromHtml(this, flags, imageGetter, tagHandler)"
                );
            }
            // Footers become detailed remark displays the same way: one per footer, in the same
            // order, with the list presized the same way.
            Iterable<DetailedRemark> footers = coverage.getFooters();
            ArrayList<DetailedRemarkDisplay> detailedRemarkDisplays = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(footers, 10)
            );
            for (DetailedRemark footer : footers)
            {
                DetailedRemarkDisplay display = DetailedRemarkDisplay.Companion.create(footer);
                detailedRemarkDisplays.add(display);
            }
            return new CoverageDisplay(coverage, itemDisplays, footnoteHtml, detailedRemarkDisplays);

        }
    }
}
