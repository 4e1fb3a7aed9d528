/*
 * An immutable pair of a PlanType and a title, with equality and hashing over both.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

public final class OrderButton {
    /**
     * Nullable: a null subType hashes as 0 and matches only another null subType in equals.
     */
    private final PlanType subType;
    private final String title;

    public OrderButton(PlanType subType, String title) {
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
        return "OrderButton(subType=" + this.subType + ", title=" + this.title + ")";
    }

    /**
     * Example: a null subType and title "A" give 0 * 31 + 65 = 65. title is dereferenced and must
     * be non-null.
     */
    public int hashCode() {
        PlanType planType = this.subType;
        return ((planType == null ? 0 : planType.hashCode()) * 31) + this.title.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderButton)) {
            return false;
        }
        OrderButton orderButton = (OrderButton) other;
        if (this.subType != orderButton.subType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, orderButton.title)) {
            return false;
        }
        return true;
    }
}
