/*
 * addOrReplaceOccurrence sorts with this when the list was empty; elements that are not
 * ClaimOccurrence throw ClassCastException.
 */
package app.claim3;

import java.util.Comparator;

// Orders occurrences by timestamp, newest first
public final class OccurrenceOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ClaimOccurrence) b).getTimestamp(), ((ClaimOccurrence) a).getTimestamp());
    }
}
