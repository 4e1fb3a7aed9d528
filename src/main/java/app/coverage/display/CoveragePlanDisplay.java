/*
 * Top of the coverage display tree: wraps a CoveragePlan with a display for each of its content
 * entries, plus its declaration and declaration footer parsed from HTML. One call to the factory's
 * create builds the whole nested structure, because each content display builds its coverages,
 * which in turn build their items and sub-items. All four fields are required, so create throws if
 * either declaration parse yields null. equals and hashCode use all four fields, and the derived
 * lists are compared element by element.
 */
package app.coverage.display;

import android.text.Html;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import app.product.CoveragePlan;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.product.CoveragePlanContent;

public final class CoveragePlanDisplay
{
    public static final CoveragePlanDisplayFactory Companion
            = new CoveragePlanDisplayFactory(null);

    private final CoveragePlan plan;
    private final List<CoveragePlanContentDisplay> contentDisplays;
    private final Spanned declarationHtml;
    private final Spanned declarationFooterHtml;

    public CoveragePlanDisplay(
            CoveragePlan plan,
            List<CoveragePlanContentDisplay> contentDisplays,
            Spanned declarationHtml,
            Spanned declarationFooterHtml
    )
    {
        super();

        Intrinsics.checkNotNullParameter(plan, "plan");
        Intrinsics.checkNotNullParameter(contentDisplays, "contentDisplays");
        // Both declaration texts are required here, unlike the optional remarks and captions lower
        // in the tree.
        Intrinsics.checkNotNullParameter(declarationHtml, "declarationHtml");
        Intrinsics.checkNotNullParameter(declarationFooterHtml, "declarationFooterHtml");

        this.plan = plan;
        this.contentDisplays = contentDisplays;
        this.declarationHtml = declarationHtml;
        this.declarationFooterHtml = declarationFooterHtml;
    }

    public final List<CoveragePlanContentDisplay> getContentDisplays()
    {
        return this.contentDisplays;
    }

    public final Spanned getDeclarationFooterHtml()
    {
        return this.declarationFooterHtml;
    }

    public final Spanned getDeclarationHtml()
    {
        return this.declarationHtml;
    }

    public final CoveragePlan getPlan()
    {
        return this.plan;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof CoveragePlanDisplay))
        {
            return false;
        }

        CoveragePlanDisplay right = (CoveragePlanDisplay) other;
        if (!Intrinsics.areEqual(this.plan, right.plan))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDisplays, right.contentDisplays))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.declarationHtml, right.declarationHtml))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.declarationFooterHtml, right.declarationFooterHtml))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // There are no nullable fields, so the hash is a plain 31-based fold in field order.
        int result = this.plan.hashCode();
        result = result * 31 + this.contentDisplays.hashCode();
        result = result * 31 + this.declarationHtml.hashCode();
        result = result * 31 + this.declarationFooterHtml.hashCode();

        return result;
    }

    @Override
    public String toString()
    {
        return "CoveragePlanDisplay("
                + "plan=" + this.plan
                + ", contentDisplays=" + this.contentDisplays
                + ", declarationHtml=" + this.declarationHtml
                + ", declarationFooterHtml="
                + this.declarationFooterHtml
                + ")";
    }

    public static final class CoveragePlanDisplayFactory
    {
        private CoveragePlanDisplayFactory()
        {
            super();
        }

        public CoveragePlanDisplayFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final CoveragePlanDisplay create(CoveragePlan coveragePlan)
        {
            Intrinsics.checkNotNullParameter(coveragePlan, "coveragePlan");
            // Content entries keep their order. The list is presized from the content collection's
            // size when known, otherwise to 10.
            Iterable<CoveragePlanContent> contents = coveragePlan.getContent();
            ArrayList<CoveragePlanContentDisplay> contentDisplays = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(contents, 10)
            );
            for (CoveragePlanContent content : contents)
            {
                CoveragePlanContentDisplay display = CoveragePlanContentDisplay.Companion
                        .create(content);
                contentDisplays.add(display);
            }
            // The declaration goes through android.text.Html while the footer below goes through
            // HtmlCompat; both use flags 63, as in the rest of the tree.
            Spanned declarationHtml = Html.fromHtml(coveragePlan.getDeclaration(), 63);
            Intrinsics.checkNotNullExpressionValue(
                    declarationHtml,
                    "fromHtml(coveragePlan.de\u2026l.FROM_HTML_MODE_COMPACT)"
            );
            // The null image getter and tag handler mean no custom image or tag handling is
            // applied to the footer.
            Spanned declarationFooterHtml = HtmlCompat.fromHtml(
                    coveragePlan.getDeclarationFooter(),
                    63,
                    null,
                    null
            );
            Intrinsics.checkNotNullExpressionValue(
                    declarationFooterHtml,
                    "fromHtml(this, flags, imageGetter, tagHandler)"
            );
            return new CoveragePlanDisplay(
                    coveragePlan,
                    contentDisplays,
                    declarationHtml,
                    declarationFooterHtml
            );
        }
    }
}
