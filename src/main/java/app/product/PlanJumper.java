/*
 * An immutable pair of a PlanType and a title, listed by CoveragePlan, with equality and hashing
 * over both.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

public final class PlanJumper {
    /**
     * Must be non-null: hashCode calls subType.hashCode() directly, unlike OrderButton, which
     * allows null.
     */
    private final PlanType subType;
    private final String title;

    public PlanJumper(PlanType subType, String title) {
        this.subType = subType;
        this.title = title;
    }

    public final PlanType getSubType() {
        return this.subType;
    }

    public final String getTitle() {
        return this.title;
    }

    public String toString() {
        return "SubTypeJumper(subType=" + this.subType + ", title=" + this.title + ")";
    }

    public int hashCode() {
        return (this.subType.hashCode() * 31) + this.title.hashCode();
    }

    /**
     * Equal only when both subType constants are the same and the titles are equal or both null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanJumper)) {
            return false;
        }
        PlanJumper planJumper = (PlanJumper) other;
        if (this.subType != planJumper.subType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, planJumper.title)) {
            return false;
        }
        return true;
    }
}
