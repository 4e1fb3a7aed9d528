/*
 * Immutable pair of two non-null strings compared by value: equals and hashCode both use left and
 * right, so equal pairs hash alike and work as map keys.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPair {
    private final String left;
    private final String right;

    /**
     * Both arguments are checked for null before assignment, so hashCode can dereference the
     * fields directly.
     */
    public ContentPair(String left, String right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        this.left = left;
        this.right = right;
    }

    public final String getLeft() {
        return this.left;
    }

    public final String getRight() {
        return this.right;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ContentPair)) {
                return false;
            }
            ContentPair pair = (ContentPair)other;
            if (!Intrinsics.areEqual(this.left, pair.left)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.right, pair.right)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For left "a" and right "b": 97 * 31 + 98 = 3105.
        return this.left.hashCode() * 31 + this.right.hashCode();
    }

    public String toString() {
        return "Content(left=" + this.left + ", right=" + this.right + ")";
    }
}
