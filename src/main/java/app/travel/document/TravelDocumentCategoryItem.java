/*
 * Pairs a travel category with a count of files and gives the pair value semantics: two items are
 * equal when both the category and the count match. The hash combines the same two fields.
 */
package app.travel.document;

import kotlin.jvm.internal.Intrinsics;

import travel.schedule.TravelCategory;

public final class TravelDocumentCategoryItem {

    private final TravelCategory category;

    private final int count;

    /**
     * The category must be non-null. The count is not range-checked, so zero or negative values
     * are accepted.
     */
    public TravelDocumentCategoryItem(TravelCategory category, int count) {
        super();
        Intrinsics.checkNotNullParameter(category, "category");

        this.category = category;
        this.count = count;
    }

    public final TravelCategory getCategory() {
        return this.category;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof TravelDocumentCategoryItem) {
            if (!Intrinsics.areEqual(this.category, ((TravelDocumentCategoryItem) other).category)) {
                return false;
            } else {
                return this.count == ((TravelDocumentCategoryItem) other).count;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The category hash is multiplied by 31 and the count is added. A category hash of 10 with
        // count 3 gives 313.
        int result = this.category.hashCode();
        result = result * 31 + Integer.hashCode(this.count);
        return result;
    }

    /**
     * The printed prefix is TravelDocumentDetailCategory, so log searches have to use that string.
     */
    @Override
    public String toString() {
        return "TravelDocumentDetailCategory(category=" + this.category + ", count=" + this.count + ')';
    }
}
