/*
 * Orders TravelScheduleEvent objects, earliest first, by the values
 * DateUtilsKt.toHongKongEpochMillisDateTime returns for each event's parsed time.
 */
package travel.schedule;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.filepicker.DateUtilsKt;

// Orders events by their scheduled time
public final class EventTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // As a raw Comparator, anything other than a TravelScheduleEvent throws ClassCastException
        // on the cast. If a conversion yields null, compareValues places it before non-null
        // values.
        return ComparisonsKt.compareValues(DateUtilsKt.toHongKongEpochMillisDateTime(((TravelScheduleEvent) first).getParsedTime()), DateUtilsKt.toHongKongEpochMillisDateTime(((TravelScheduleEvent) second).getParsedTime()));
    }
}
