/*
 * Models one event in a travel schedule: an id, title and time that must be non-null, an optional
 * location, type and remark, and a list of resource strings. The time is kept as text and turned
 * into a LocalDateTime only on demand, by getParsedTime using the ISO8601 formatter from
 * DateTimeFormats. The default-argument constructor fills in a random id and empty values.
 * Equality and hash cover all seven fields.
 */
package travel.schedule;

import app.filepicker.DateTimeFormats;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TravelScheduleEvent {
    private String eventId;

    private String title;

    private String time;

    private String location;

    private String type;

    private String remark;

    private ArrayList<String> resources;

    /**
     * Null checks cover id, title, time and resources, while location, type and remark may be
     * null. The id check reports the parameter name as "id".
     */
    public TravelScheduleEvent(String eventId, String title, String time, String location, String type, String remark, ArrayList<String> resources) {
        Intrinsics.checkNotNullParameter(eventId, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.eventId = eventId;
        this.title = title;
        this.time = time;
        this.location = location;
        this.type = type;
        this.remark = remark;
        this.resources = resources;
    }

    // Default-argument constructor: set bits in mask select a random id, empty strings or an empty list.
    public TravelScheduleEvent(String id, String title, String time, String location, String type, String remark, ArrayList resources, int mask, DefaultConstructorMarker marker) {
        // Bit 0x1 swaps in a random UUID id, and bits 0x8 through 0x40 replace location, type,
        // remark and resources with empty values. Bits 0x2 and 0x4 are never read, so title and
        // time always pass through and must be non-null. For example, mask 0x79 keeps only title
        // and time from the arguments.
        this((mask & 0x1) != 0 ? UUID.randomUUID().toString() : id, title, time, (mask & 0x8) != 0 ? "" : location, (mask & 0x10) != 0 ? "" : type, (mask & 0x20) != 0 ? "" : remark, (mask & 0x40) != 0 ? new ArrayList<>() : resources);
    }

    public final String getId() {
        return this.eventId;
    }

    /**
     * Parses the stored time on every call. A string that does not match the ISO8601 formatter
     * makes LocalDateTime.parse throw a DateTimeParseException.
     */
    public final LocalDateTime getParsedTime() {
        LocalDateTime parsedTime = LocalDateTime.parse(this.time, DateTimeFormats.ISO8601DateTimeFormat.getFormatter());
        Intrinsics.checkNotNullExpressionValue(parsedTime, "parse(this.time, LocalDa\u2026DateTimeFormat.formatter)");
        return parsedTime;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final ArrayList<String> getResources() {
        return this.resources;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Replaces the time after a null check only; its format is tested only when getParsedTime
     * runs.
     */
    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TravelScheduleEvent))
            return false;
        TravelScheduleEvent travelScheduleEvent = (TravelScheduleEvent)other;
        return (!Intrinsics.areEqual(this.eventId, travelScheduleEvent.eventId)) ? false : (!Intrinsics.areEqual(this.title, travelScheduleEvent.title)) ? false : (!Intrinsics.areEqual(this.time, travelScheduleEvent.time)) ? false : (!Intrinsics.areEqual(this.location, travelScheduleEvent.location)) ? false : (!Intrinsics.areEqual(this.type, travelScheduleEvent.type)) ? false : (!Intrinsics.areEqual(this.remark, travelScheduleEvent.remark)) ? false : (!Intrinsics.areEqual(this.resources, travelScheduleEvent.resources)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the three required strings first. Location, type and remark each add 0 when null,
        // and the resources list hash comes last, with a multiplication by 31 at each step.
        int result = ((this.eventId.hashCode() * 31 + this.title.hashCode()) * 31 + this.time.hashCode()) * 31;
        String location = this.location;
        int withLocation = (result + (location == null ? 0 : location.hashCode())) * 31;
        String type = this.type;
        int withType = (withLocation + (type == null ? 0 : type.hashCode())) * 31;
        String remark = this.remark;
        return (withType + (remark != null ? remark.hashCode() : 0)) * 31 + this.resources.hashCode();
    }

    @Override
    public String toString() {
        return "TravelScheduleEvent(id=" + this.eventId + ", title=" + this.title + ", time=" + this.time + ", location=" + this.location + ", type=" + this.type + ", remark=" + this.remark + ", resources=" + this.resources + ")";
    }
}
