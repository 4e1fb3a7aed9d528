/*
 * Pairs a CaseStudy with its body text already parsed from HTML into a Spanned, so a view can show
 * styled text without parsing it again. The static Companion factory is the entry point: its
 * create reads the case study's body, parses it with Html.fromHtml in compact mode, and passes
 * both values to the constructor. Equality, hashing and the string form cover both fields.
 */
package app.coverage.display;

import android.text.Spanned;

import com.pelmero.hlinsurance.domain.product.CaseStudy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CaseStudyDisplay
{
    /**
     * Shared factory instance, built through the marker constructor because the no-argument
     * constructor is private.
     */
    public static final CaseStudyDisplayFactory Companion = new CaseStudyDisplayFactory(null);

    private final CaseStudy caseStudy;
    private final android.text.Spanned bodyHtml;

    public CaseStudyDisplay(CaseStudy caseStudy, android.text.Spanned bodyHtml)
    {
        super();

        // Both arguments are required, so a null throws here rather than later when the text is
        // drawn.
        Intrinsics.checkNotNullParameter(caseStudy, "caseStudy");
        Intrinsics.checkNotNullParameter(bodyHtml, "bodyHtml");

        this.caseStudy = caseStudy;
        this.bodyHtml = bodyHtml;
    }

    public final android.text.Spanned getBodyHtml()
    {
        return this.bodyHtml;
    }

    public final CaseStudy getCaseStudy()
    {
        return this.caseStudy;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof CaseStudyDisplay))
        {
            return false;
        }

        CaseStudyDisplay right = (CaseStudyDisplay) other;
        if (!Intrinsics.areEqual(this.caseStudy, right.caseStudy))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyHtml, right.bodyHtml))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the usual 31-multiplier fold over both fields, matching equals, which compares
        // both, so equal objects hash alike.
        return this.caseStudy.hashCode() * 31 + this.bodyHtml.hashCode();
    }

    @Override
    public String toString()
    {
        return "CaseStudyDisplay(caseStudy=" + this.caseStudy + ", bodyHtml=" + this.bodyHtml + ")";
    }

    public static final class CaseStudyDisplayFactory
    {

        private CaseStudyDisplayFactory()
        {
            super();
        }

        public CaseStudyDisplayFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final CaseStudyDisplay create(CaseStudy caseStudy)
        {
            Intrinsics.checkNotNullParameter(caseStudy, "caseStudy");
            // Flag 63 is the compact mode named in the check message below. The check throws if
            // the parser returns null.
            android.text.Spanned bodyHtml = android.text.Html.fromHtml(caseStudy.getBody(), 63);
            Intrinsics.checkNotNullExpressionValue(
                    bodyHtml,
                    "fromHtml(caseStudy.body,\u2026l.FROM_HTML_MODE_COMPACT)"
            );
            return new CaseStudyDisplay(caseStudy, bodyHtml);
        }
    }
}
