/*
 * Holds one day's travel schedule: a date string and a mutable list of events kept in time order.
 * addEvent, removeEvent and upsertEvent change the list and then sort it with EventTimeComparator.
 * updateDate rewrites the date and each event's time without sorting. getEvents hands out the list
 * itself, so changes made through it are not sorted. Equality and hash cover both the date and the
 * event list.
 */
package travel.schedule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import app.filepicker.DateTimeFormats;

public final class TravelSchedules {

    private String date;

    /**
     * Sorted in place after each add, remove or upsert.
     */
    private ArrayList<TravelScheduleEvent> events;

    public TravelSchedules(String date, ArrayList<TravelScheduleEvent> events) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(events, "events");
        this.date = date;
        this.events = events;
    }

    /**
     * A null-safe id match used by removeEvent.
     */
    private static final boolean isSameEvent(TravelScheduleEvent event, TravelScheduleEvent it) {
        Intrinsics.checkNotNullParameter(event, "$event");
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getId(), event.getId());
    }

    /**
     * Lists of zero or one event need no sort.
     */
    private final void sortEvents() {
        List<TravelScheduleEvent> list = this.events;
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new EventTimeComparator());
        }
    }

    /**
     * Sorted right after adding, so a new event lands at its time position rather than at the end.
     */
    public final void addEvent(TravelScheduleEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.events.add(event);
        sortEvents();
    }

    public final void removeEvent(TravelScheduleEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // removeIf drops every event whose id equals the given one, not only the first. With no
        // match the list stays as it was.
        this.events.removeIf(other -> isSameEvent(event, other));
        sortEvents();
    }

    public final String getDate() {
        return this.date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelSchedules)) {
            return false;
        }
        TravelSchedules travelSchedules = (TravelSchedules) obj;
        if (!Intrinsics.areEqual(this.date, travelSchedules.date) || !Intrinsics.areEqual(this.events, travelSchedules.events)) {
            return false;
        }
        return true;
    }

    public final ArrayList<TravelScheduleEvent> getEvents() {
        return this.events;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    @Override
    public int hashCode() {
        return this.events.hashCode() + (this.date.hashCode() * 31);
    }

    // Moves every event onto the given date, keeping its time of day
    public final void updateDate(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "date");
        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        String dateString = localDate.toString();
        Intrinsics.checkNotNullExpressionValue(dateString, "date.toString()");
        this.date = dateString;
        int size = this.events.size();
        for (int i = 0; i < size; i++) {
            Object obj = this.events.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "this.events[i]");
            TravelScheduleEvent travelScheduleEvent = (TravelScheduleEvent) obj;
            // The same element as obj, fetched again so its time can be set.
            TravelScheduleEvent travelScheduleEvent2 = this.events.get(i);
            // Setting the day last matters, because withMonth clamps the day to the new month's
            // length. An event on day 31 moved to day 15 of a 30-day month passes through day 30
            // and still ends on day 15. The time of day is kept, and the result is written back as
            // text in ISO8601DateTimeFormat.
            String formattedTime = travelScheduleEvent.getParsedTime().withYear(localDate.getYear()).withMonth(localDate.getMonthValue()).withDayOfMonth(localDate.getDayOfMonth()).format(DateTimeFormats.ISO8601DateTimeFormat.getFormatter());
            Intrinsics.checkNotNullExpressionValue(formattedTime, "event.localDateTime.with…DateTimeFormat.formatter)");
            travelScheduleEvent2.setTime(formattedTime);
        }
    }

    // Replaces the event with the same id, or adds it when there is none
    public final void upsertEvent(TravelScheduleEvent travelScheduleEvent) {
        // For example, with ids [a, b], an event for b replaces index 1 in place. An event for c
        // finds nothing, so i becomes -1 and addEvent appends and sorts.
        Intrinsics.checkNotNullParameter(travelScheduleEvent, "event");
        int i = 0;
        Iterator<TravelScheduleEvent> it = this.events.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().getId(), travelScheduleEvent.getId())) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            this.events.set(i, travelScheduleEvent);
        } else {
            addEvent(travelScheduleEvent);
        }
        // Re-sorts because a replaced event may carry a new time. After addEvent, this second sort
        // finds the list already ordered.
        sortEvents();
    }

    @Override
    public String toString() {
        return "TravelSchedules(date=" + this.date + ", events=" + this.events + ')';
    }

    /**
     * Default-argument constructor: when bit 2 of mask is set, the passed events are ignored and
     * an empty list is used. date is always taken as given.
     */
    public TravelSchedules(String date, ArrayList events, int mask, DefaultConstructorMarker marker) {
        this(date, (mask & 2) != 0 ? new ArrayList() : events);
    }
}
