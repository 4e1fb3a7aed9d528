/*
 * Turns one CoveragePlanContent into a display form. It copies the plan type and name as they are,
 * turns each coverage into a CoverageDisplay, parses the optional plan remark from HTML and keeps
 * the document URL. CoveragePlanDisplay's factory calls this create once per content entry, and
 * each call builds the full coverage, item and sub-item tree below it. Sub-type, sub-name and plan
 * remark may be null, but the coverage list and document URL must not be. equals and hashCode use
 * all five fields, treating two nulls as equal and hashing a null as 0.
 */
package app.coverage.display;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import app.product.PlanType;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.product.CoveragePlanContent;

import app.product.Coverage;

public final class CoveragePlanContentDisplay
{
    public static final CoveragePlanContentDisplayFactory Companion
            = new CoveragePlanContentDisplayFactory(null);

    private final PlanType subType;
    private final String subName;
    private final List<CoverageDisplay> coverageDisplays;
    private final Spanned planRemarkHtml;
    private final String documentUrl;

    public CoveragePlanContentDisplay(
            PlanType subType,
            String subName,
            List<CoverageDisplay> coverageDisplays,
            Spanned planRemarkHtml,
            String documentUrl
    )
    {
        super();

        // Only the list and the URL are checked, so subType, subName and planRemarkHtml may be
        // null.
        Intrinsics.checkNotNullParameter(coverageDisplays, "coverageDisplays");
        Intrinsics.checkNotNullParameter(documentUrl, "documentUrl");

        this.subType = subType;
        this.subName = subName;
        this.coverageDisplays = coverageDisplays;
        this.planRemarkHtml = planRemarkHtml;
        this.documentUrl = documentUrl;
    }

    public final List<CoverageDisplay> getCoverageDisplays()
    {
        return this.coverageDisplays;
    }

    public final String getDocumentUrl()
    {
        return this.documentUrl;
    }

    public final Spanned getPlanRemarkHtml()
    {
        return this.planRemarkHtml;
    }

    public final String getSubName()
    {
        return this.subName;
    }

    public final PlanType getSubType()
    {
        return this.subType;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof CoveragePlanContentDisplay))
        {
            return false;
        }

        CoveragePlanContentDisplay right = (CoveragePlanContentDisplay) other;
        // The plan type is compared by reference with != rather than areEqual, so two null types
        // also match. The remaining fields use null-aware equality.
        if (this.subType != right.subType)
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.subName, right.subName))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverageDisplays, right.coverageDisplays))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.planRemarkHtml, right.planRemarkHtml))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentUrl, right.documentUrl))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in declaration order with multiplier 31, and each nullable field adds 0
        // when null. With subType and subName both null, result is still 0 when the coverage list
        // hash is added.
        int result;
        if (this.subType != null)
        {
            result = this.subType.hashCode();
        }
        else
        {
            result = 0;
        }
        result *= 31;

        final int nameHash;
        if (this.subName != null)
        {
            nameHash = this.subName.hashCode();
        }
        else
        {
            nameHash = 0;
        }
        result = result + nameHash;
        result = result * 31 + this.coverageDisplays.hashCode();
        // This multiply makes room for the plan remark, and the trailing multiply in the next
        // statement makes room again before the URL is added.
        result *= 31;
        result = (result + (this.planRemarkHtml != null ? this.planRemarkHtml.hashCode() : 0))
                * 31;
        result = result + this.documentUrl.hashCode();

        return result;
    }

    @Override
    public String toString()
    {
        return "CoveragePlanContentDisplay("
                + "subType=" + this.subType
                + ", subName=" + this.subName
                + ", coverageDisplays="
                + this.coverageDisplays
                + ", planRemarkHtml="
                + this.planRemarkHtml
                + ", documentUrl="
                + this.documentUrl
                + ")";
    }

    public static final class CoveragePlanContentDisplayFactory
    {

        private CoveragePlanContentDisplayFactory()
        {
            super();
        }

        public CoveragePlanContentDisplayFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final CoveragePlanContentDisplay create(CoveragePlanContent content)
        {
            Intrinsics.checkNotNullParameter(content, "content");
            PlanType subType = content.getSubType();
            String subName = content.getSubName();
            // Coverages are mapped in order, one CoverageDisplay each, and each call also builds
            // that coverage's items and footers.
            Iterable<Coverage> coverages = content.getCoverages();
            ArrayList<CoverageDisplay> coverageDisplays = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(coverages, 10)
            );
            for (Coverage coverage : coverages)
            {
                CoverageDisplay display = CoverageDisplay.Companion.create(coverage);
                coverageDisplays.add(display);
            }
            String planRemark = content.getPlanRemark();
            Spanned planRemarkHtml;
            // A null plan remark stays null. Otherwise it is parsed with flags 63 and a null image
            // getter and tag handler, and a null parse result throws.
            if (planRemark != null)
            {
                planRemarkHtml = HtmlCompat.fromHtml(planRemark, 63, null, null);
                Intrinsics.checkNotNullExpressionValue(
                        planRemarkHtml,
                        "fromHtml(this, flags, imageGetter, tagHandler)"
                );
            }
            else
            {
                planRemarkHtml = null;
            }
            // The URL is passed through unchanged, and the constructor throws if the content
            // returns null for it.
            String documentUrl = content.getDocumentUrl();
            return new CoveragePlanContentDisplay(
                    subType,
                    subName,
                    coverageDisplays,
                    planRemarkHtml,
                    documentUrl
            );
        }
    }
}
