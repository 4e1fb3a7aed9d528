/*
 * Holds one saved travel plan. Setters change the title, dates, destination and cover in place,
 * and the two lists are stored and returned without copying. occursOn parses the date text to test
 * one day against the plan's range. equals and hashCode read all nine fields, so any change
 * through a setter or a returned list changes both; take a plan out of any hash-based collection
 * before changing it.
 */
package travel.schedule;

import app.filepicker.StringExtKt;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A saved plan: planId and version go into equality and the serialized JSON, yet neither has a
 * setter.
 */
public final class PlannerContent extends JsonDocument {
    /**
     * hashCode calls planId.hashCode() with no null test and relies on the constructor's check.
     */
    private String planId;

    /**
     * Part of equality, so two loads of the same plan at different versions are unequal.
     */
    private int version;

    private String title;

    /**
     * Kept as text. equals compares the strings, so two spellings of the same day make plans
     * unequal even if they parse to the same date.
     */
    private String start;

    private String end;

    private String destination;

    /**
     * The caller's list itself is stored and getSchedules returns it. Edits through either
     * reference change this plan, its equality and its hash.
     */
    private ArrayList<TravelSchedules> schedules;

    private ArrayList<TravelFriend> friends;

    private String cover;

    /**
     * planId and version are stored as given, so a reloaded plan keeps its identity; cover alone
     * may be null.
     */
    public PlannerContent(String id, int version, String title, String start, String end, String destination, ArrayList<TravelSchedules> schedules, ArrayList<TravelFriend> friends, String cover) {
        // The checks run before any assignment, so a null argument throws and leaves no
        // half-filled object.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        Intrinsics.checkNotNullParameter(friends, "friends");
        this.planId = id;
        this.version = version;
        this.title = title;
        this.start = start;
        this.end = end;
        this.destination = destination;
        this.schedules = schedules;
        this.friends = friends;
        this.cover = cover;
    }

    // New plan: random id, version 0.
    public PlannerContent(String title, String start, String end, String destination, ArrayList<TravelSchedules> schedules, ArrayList<TravelFriend> friends, String cover) {
        // Each call makes a new random id, so two plans built from identical fields are still
        // unequal.
        this(UUID.randomUUID().toString(), 0, title, start, end, destination, schedules, friends, cover);
    }

    // Default-argument constructor: set bits in mask select empty lists or a null cover.
    public PlannerContent(String title, String start, String end, String destination, ArrayList<TravelSchedules> schedules, ArrayList<TravelFriend> friends, String cover, int mask, DefaultConstructorMarker marker) {
        // Bits 0x10, 0x20 and 0x40 match the positions of schedules, friends and cover; lower bits
        // are ignored because those arguments have no defaults.
        this(title, start, end, destination, (mask & 0x10) != 0 ? new ArrayList<>() : schedules, (mask & 0x20) != 0 ? new ArrayList<>() : friends, (mask & 0x40) != 0 ? null : cover);
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getEnd() {
        return this.end;
    }

    public final ArrayList<TravelFriend> getFriends() {
        return this.friends;
    }

    public final ArrayList<TravelSchedules> getSchedules() {
        return this.schedules;
    }

    public final String getStart() {
        return this.start;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Inclusive date test: true when start is before or equal to date and end is after or equal to
     * it.
     */
    public final boolean occursOn(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // start and end pass through lowercaseTrailingSegment before parsing, so their stored text
        // must fit what that helper and LocalDate.parse accept; a parse failure throws.
        LocalDate startDate = LocalDate.parse(StringExtKt.lowercaseTrailingSegment(this.start));
        // Both dates are parsed again on every call. With start equal to end, the plan matches
        // that single day, since both comparisons accept equality.
        LocalDate endDate = LocalDate.parse(StringExtKt.lowercaseTrailingSegment(this.end));
        // A plan with start after end never matches any date.
        return ((startDate.isEqual(date) || startDate.isBefore(date)) && (endDate.isEqual(date) || endDate.isAfter(date)));
    }

    /**
     * Cover is nullable, so there is no null check here, unlike the other setters.
     */
    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setDestination(String destination) {
        // A null argument throws here. Like every setter, the new value changes what equals and
        // hashCode return.
        Intrinsics.checkNotNullParameter(destination, "<set-?>");
        this.destination = destination;
    }

    public final void setEnd(String end) {
        Intrinsics.checkNotNullParameter(end, "<set-?>");
        this.end = end;
    }

    public final void setStart(String start) {
        Intrinsics.checkNotNullParameter(start, "<set-?>");
        this.start = start;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PlannerContent))
            return false;
        PlannerContent plannerContent = (PlannerContent)other;
        // Stops at the first differing field, in declaration order. The lists compare element by
        // element through ArrayList.equals, so TravelSchedules and TravelFriend equality decides
        // them.
        return (!Intrinsics.areEqual(this.planId, plannerContent.planId)) ? false : ((this.version != plannerContent.version) ? false : (!Intrinsics.areEqual(this.title, plannerContent.title)) ? false : (!Intrinsics.areEqual(this.start, plannerContent.start)) ? false : (!Intrinsics.areEqual(this.end, plannerContent.end)) ? false : (!Intrinsics.areEqual(this.destination, plannerContent.destination)) ? false : (!Intrinsics.areEqual(this.schedules, plannerContent.schedules)) ? false : (!Intrinsics.areEqual(this.friends, plannerContent.friends)) ? false : (!Intrinsics.areEqual(this.cover, plannerContent.cover)) ? false : true);
    }

    @Override
    public int hashCode() {
        // Fields are folded with 31 in declaration order; a null cover contributes 0 at the end.
        int result = (((((((this.planId.hashCode() * 31 + Integer.hashCode(this.version)) * 31 + this.title.hashCode()) * 31 + this.start.hashCode()) * 31 + this.end.hashCode()) * 31 + this.destination.hashCode()) * 31 + this.schedules.hashCode()) * 31 + this.friends.hashCode()) * 31;
        // Cover is read into a local once, so the null test and the hashCode call see the same
        // value.
        String cover = this.cover;
        return result + (cover == null ? 0 : cover.hashCode());
    }

    @Override
    public String toString() {
        // The printed label is PelraVanContentJSON rather than the class name, and planId appears
        // as id.
        return "PelraVanContentJSON(id=" + this.planId + ", version=" + this.version + ", title=" + this.title + ", start=" + this.start + ", end=" + this.end + ", destination=" + this.destination + ", schedules=" + this.schedules + ", friends=" + this.friends + ", cover=" + this.cover + ")";
    }
}
