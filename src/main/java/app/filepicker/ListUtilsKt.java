/*
 * Turns an empty list into null so callers can treat empty and absent alike; a non-empty list is
 * returned as the same instance.
 */
package app.filepicker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListUtilsKt {
    public static final <T> List<T> nullIfEmpty(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.isEmpty()) {
            return null;
        }
        return (List<T>) list;
    }
}
