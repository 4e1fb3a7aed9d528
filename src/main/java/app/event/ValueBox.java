/*
 * Immutable wrapper around one value that may be null; equality, hash and string form all come
 * from that value.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class ValueBox<T> {
    private final T value;

    public ValueBox(T t) {
        this.value = t;
    }

    /**
     * Returns a new box holding t and leaves this one unchanged.
     */
    public final ValueBox<T> with(T t) {
        return new ValueBox<>(t);
    }

    public final T getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueBox)) {
            return false;
        }
        // Two boxes are equal when their values are equal, and two null values count as equal.
        return Intrinsics.areEqual(this.value, ((ValueBox) obj).value);
    }

    public int hashCode() {
        T t = this.value;
        // A null value hashes to 0, which stays consistent with equals treating null boxes as
        // equal.
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }

    public String toString() {
        return String.valueOf(this.value);
    }
}
