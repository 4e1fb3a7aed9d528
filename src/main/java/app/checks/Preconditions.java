/*
 * Small static helpers for three-way comparison, null-safe equality and argument checks, plus a
 * shared BiPredicate that reports equality through equalsObjects.
 */
package app.checks;

import java.util.Objects;

import io.reactivex.rxjava3.functions.BiPredicate;

public final class Preconditions {
    static final BiPredicate<Object, Object> NO_OP = new EmptyFunction();

    public static int compareInts(int left, int right) {
        // Compares instead of subtracting, so values such as Integer.MIN_VALUE and 1 give -1
        // rather than an overflowed positive result.
        return left < right ? -1 : left > right ? 1 : 0;
    }

    public static int compareLongs(long left, long right) {
        return left < right ? -1 : left > right ? 1 : 0;
    }

    public static boolean equalsObjects(Object obj, Object other) {
        return obj == other || (obj != null && obj.equals(other));
    }

    public static int checkPositive(int num, String name) {
        if (num > 0) {
            return num;
        }
        // For example checkPositive(0, "count") throws with message "count > 0 required but it was
        // 0".
        throw new IllegalArgumentException(name + " > 0 required but it was " + num);

    }

    public static <T> T checkNotNull(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    static final class EmptyFunction implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object o1, Object o2) {
            return equalsObjects(o1, o2);
        }
    }
}
