/*
 * Builds arrays from a collection, both with and without a caller-supplied array. Elements are
 * taken from the iterator rather than trusting `size`. The result grows when the iterator yields
 * more and is trimmed when it yields fewer.
 */
package runtime

/**
 * One shared zero-length array is returned for every empty result.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    // `size` was non-zero but the iterator is already empty.
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // check if there are more elements
            if (!it.hasNext()) return result
            // Grows by about half: i = 10 gives (31 ushr 1) = 15. If that does not exceed i, the
            // size is capped at 2147483645, or `OutOfMemoryError` is thrown once i reaches it.
            val newSize = (3 * i + 1) ushr 1
            result = java.util.Arrays.copyOf(result, if (newSize > i) newSize else { if (i >= 2147483645) throw OutOfMemoryError(); 2147483645 })
        } else {
            // Fewer elements than `size` reported, so the array is trimmed to i.
            if (!it.hasNext()) return java.util.Arrays.copyOf(result, i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> toArray(collection: Collection<*>, array: Array<T>?): Array<T> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // A null is written at index 0 to mark that no elements follow.
        if (array.size > 0) array[0] = null as T
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null as T
        return array
    }
    var result = if (size <= array.size) {
        array
    } else {
        // A larger array of the caller array's component type is created by reflection.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
    }
    var i = 0
    while (true) {
        result[i++] = it.next() as T
        if (i >= result.size) {
            // check if there are more elements
            if (!it.hasNext()) return result
            val newSize = (3 * i + 1) ushr 1
            result = java.util.Arrays.copyOf(result, if (newSize > i) newSize else { if (i >= 2147483645) throw OutOfMemoryError(); 2147483645 })
        } else {
            // When the caller's array was used, a null is written right after the last element
            // instead of trimming.
            if (!it.hasNext()) { if (result === array) { array[i] = null as T; return array } else return java.util.Arrays.copyOf(result, i) }
        }
    }
}
