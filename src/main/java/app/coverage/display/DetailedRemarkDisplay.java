/*
 * Immutable value that pairs a DetailedRemark with its title and body, both already converted from
 * HTML into Spanned text for display. Factory.create does the conversion, and the constructor only
 * stores the three values after null checks. Equality, hashing and the string form all cover the
 * remark and both converted texts.
 */
package app.coverage.display;

import android.text.Html;
import android.text.Spanned;

import com.pelmero.hlinsurance.domain.product.DetailedRemark;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetailedRemarkDisplay {

    /**
     * Shared factory; create is the only way shown here to build an instance from a remark.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Body of the remark, converted from HTML by the factory.
     */
    private final Spanned bodyHtml;

    private final DetailedRemark detailedRemark;

    /**
     * Title of the remark, converted from HTML by the factory.
     */
    private final Spanned titleHtml;

    public DetailedRemarkDisplay(DetailedRemark detailedRemark, Spanned titleHtml, Spanned bodyHtml) {
        Intrinsics.checkNotNullParameter(detailedRemark, "detailedRemark");
        Intrinsics.checkNotNullParameter(titleHtml, "titleHtml");
        Intrinsics.checkNotNullParameter(bodyHtml, "bodyHtml");
        this.detailedRemark = detailedRemark;
        this.titleHtml = titleHtml;
        this.bodyHtml = bodyHtml;
    }

    public final Spanned getBodyHtml() {
        return this.bodyHtml;
    }

    public final DetailedRemark getDetailedRemark() {
        return this.detailedRemark;
    }

    public final Spanned getTitleHtml() {
        return this.titleHtml;
    }

    @Override
    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (!(o instanceof DetailedRemarkDisplay)) return false;
        DetailedRemarkDisplay other = (DetailedRemarkDisplay) o;
        // Two displays are equal only when the remark and both converted texts are equal.
        if (!Intrinsics.areEqual(this.detailedRemark, other.detailedRemark)) return false;
        if (!Intrinsics.areEqual(this.titleHtml, other.titleHtml)) return false;
        if (!Intrinsics.areEqual(this.bodyHtml, other.bodyHtml)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiply by 31 rule, matching the fields used
        // by equals.
        int result = detailedRemark.hashCode();
        result = 31 * result + titleHtml.hashCode();
        result = 31 * result + bodyHtml.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DetailedRemarkDisplay(detailedRemark=" + detailedRemark + ", titleHtml=" + titleHtml + ", bodyHtml=" + bodyHtml + ")";
    }

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DetailedRemarkDisplay create(DetailedRemark detailedRemark) {
            Intrinsics.checkNotNullParameter(detailedRemark, "detailedRemark");
            // Compact mode separates block elements with a single newline. A null result fails the
            // check on the next line.
            Spanned title = Html.fromHtml(detailedRemark.getTitle(), Html.FROM_HTML_MODE_COMPACT);
            Intrinsics.checkNotNullExpressionValue(title, "fromHtml(detailedRemark.\u2026l.FROM_HTML_MODE_COMPACT)");
            // The body is converted in the same mode as the title, so both render with the same
            // spacing.
            Spanned body = Html.fromHtml(detailedRemark.getBody(), Html.FROM_HTML_MODE_COMPACT);
            Intrinsics.checkNotNullExpressionValue(body, "fromHtml(detailedRemark.\u2026l.FROM_HTML_MODE_COMPACT)");
            return new DetailedRemarkDisplay(detailedRemark, title, body);
        }
    }
}
