/*
 * Manages one travel planner kept as a JSON content file, with offline-file and checklist stores
 * in sub folders of its folder. Each editing method reads the content afresh through parseData,
 * changes the parsed PlannerContent in place and saves it to getContentPath, keeping nothing in
 * memory between calls. If the content cannot be read or parsed, the content file is left
 * untouched. A successful commit empties both child stores, and a successful rename repoints them.
 */
package app.cache;

import android.content.Context;

import com.google.gson.Gson;

import app.insured.EditableInsuredPerson;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.threeten.bp.LocalDate;

import travel.schedule.Checklist;
import travel.schedule.ContentIndex;
import travel.schedule.JsonDocument;
import travel.schedule.TravelFriend;
import travel.schedule.PlannerContent;
import travel.schedule.TravelScheduleEvent;
import travel.schedule.TravelSchedules;

public final class Planner extends CachedFile {
    private final ChecklistCache checklistStore;
    private final PlannerCache offlineStore;

    public Planner(Context context, String name) {
        super(RootFolder.PelraVan.getRawValue(), name, context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        // Both stores get the base folder PelraVan's raw value, a slash and the planner name, and
        // differ only in their sub folder.
        this.offlineStore = new PlannerCache(Intrinsics.stringPlus(RootFolder.PelraVan.getRawValue() + '/', getName()), SubFolder.Offline.getRawValue(), getContext());
        this.checklistStore = new ChecklistCache(Intrinsics.stringPlus(RootFolder.PelraVan.getRawValue() + '/', getName()), SubFolder.Checklist.getRawValue(), getContext());
    }

    public final PlannerCache getOfflineStore() {
        return this.offlineStore;
    }

    public final ChecklistCache getChecklistStore() {
        return this.checklistStore;
    }

    /**
     * Any exception from reading or Gson parsing is swallowed and turned into null, which every
     * caller here treats as nothing to edit.
     */
    public final PlannerContent parseData() {
        try {
            return new Gson().fromJson(readContentJson(), PlannerContent.class);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override 
    public CacheResult commit(JsonDocument json) {
        Intrinsics.checkNotNullParameter(json, "json");
        CacheResult it = super.commit(json);
        // The child stores are emptied only after the content write succeeds, so a failed commit
        // keeps their old data while a successful one discards it.
        if (it == CacheResult.Success) {
            this.offlineStore.commit(new ContentIndex(new ArrayList()));
            this.checklistStore.commit(new Checklist(new ArrayList<>()));
        }
        return it;
    }

    @Override
    public CacheResult renameTo(String name) {
        // The child stores live inside the planner's folder, so they follow it once it is renamed.
        CacheResult it = super.renameTo(name);
        if (it == CacheResult.Success) {
            this.offlineStore.setPath(Intrinsics.stringPlus(RootFolder.PelraVan.getRawValue() + '/', getName()));
            this.checklistStore.setPath(Intrinsics.stringPlus(RootFolder.PelraVan.getRawValue() + '/', getName()));
        }
        return it;
    }

    /**
     * Converts the person into a TravelFriend keyed by the text form of its id, then overwrites
     * the first stored friend with the same identity id, or appends it when none matches.
     */
    public final void upsertFriend(EditableInsuredPerson localFriend) {
        Integer num = null;
        Intrinsics.checkNotNullParameter(localFriend, "localFriend");
        PlannerContent it = parseData();
        List list = null;
        TravelFriend friend = new TravelFriend(localFriend.getSurname(), localFriend.getGivenName(), localFriend.getDob().toString(), String.valueOf(localFriend.getId()), localFriend.getGender().getCode(), localFriend.getEmail(), localFriend.getPhone(), localFriend.getRelationship());
        if (it != null) {
            list = it.getFriends();
        }
        if (list != null) {
            // num stays null when the list is empty or no id matches, which selects the append
            // branch below.
            int index = 0;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                TravelFriend existing = (TravelFriend) iterator.next();
                if (Intrinsics.areEqual(existing.getIdentityId(), friend.getIdentityId())) {
                    num = index;
                    break;
                }
                index++;
            }
        }
        if (num == null || num.intValue() == -1) {
            if (it != null && it.getFriends() != null) {
                it.getFriends().add(friend);
            }
        } else {
            // it cannot be null here, since num is only set after its friends list was scanned.
            it.getFriends().set(num.intValue(), friend);
        }
        if (it != null) {
            it.saveToFile(getContentPath());
        }
    }

    public final void removeFriend(TravelFriend friend) {
        Intrinsics.checkNotNullParameter(friend, "friend");
        PlannerContent it = parseData();
        if (it != null) {
            List list = it.getFriends();
            if (list != null) {
                CollectionsKt.removeAll(list, new FriendFilter(friend));
            }
        }
        if (it != null) {
            it.saveToFile(getContentPath());
        }
    }

    public final void removeFile(final TravelFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // The file leaves the offline store first, even when the content cannot be parsed, and
        // then every event resource naming it is stripped so no schedule keeps pointing at it.
        this.offlineStore.removeFile(file);
        PlannerContent it = parseData();
        if (it != null) {
            List<TravelSchedules> schedules = it.getSchedules();
            if (schedules != null) {
                for (TravelSchedules schedule : schedules) {
                    for (TravelScheduleEvent event : schedule.getEvents()) {
                        event.getResources().removeIf(item -> matchesFileEntry(this, file, item));
                    }
                }
            }
        }
        if (it != null) {
            it.saveToFile(getContentPath());
        }
    }

    // True when the resource entry points at the given file inside the offline folder
    private static final boolean matchesFileEntry(Planner planner, TravelFile file, String it) {
        Intrinsics.checkNotNullParameter(planner, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it, planner.offlineStore.getName() + '/' + file.getName());
    }

    /**
     * The planner's own folder; the cover is stored relative to it, so it survives a rename of the
     * planner.
     */
    private String getBasePath() {
        return getFullPath();
    }

    public final File getCoverFile() {
        String cover;
        PlannerContent it = parseData();
        if (it != null && (cover = it.getCover()) != null) {
            // The stored cover is relative, so with base path B and cover "/offline/a.jpg" this
            // returns the file at B + "/offline/a.jpg".
            return new File(getBasePath() + cover);
        }
        return null;
    }

    public final void toggleCover(TravelFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // replace drops every case-sensitive occurrence of the base path, so a file at B +
        // "/offline/a.jpg" becomes "/offline/a.jpg", while a path outside the base is kept whole.
        String relative = StringsKt.replace(file.getPath(), getBasePath(), "", false);
        PlannerContent it = parseData();
        if (it != null) {
            // Choosing the current cover clears it; choosing any other file, or any file while
            // none is set, makes that file the cover.
            if (it.getCover() != null) {
                if (Intrinsics.areEqual(it.getCover(), relative)) {
                    it.setCover(null);
                } else {
                    it.setCover(relative);
                }
            } else {
                it.setCover(relative);
            }
        }
        if (it != null) {
            it.saveToFile(getContentPath());
        }
    }

    /**
     * Re-dates schedules by position from the given day: three schedules and day D get D, D+1 and
     * D+2, and start and end become D and D+2.
     */
    public final void assignScheduleDates(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        PlannerContent it = parseData();
        if (it != null) {
            int max = it.getSchedules().size();
            for (int i = 0; i < max; i++) {
                TravelSchedules schedules = it.getSchedules().get(i);
                LocalDate plusDays = date.plusDays(i);
                Intrinsics.checkNotNullExpressionValue(plusDays, "date.plusDays(i.toLong())");
                schedules.updateDate(plusDays);
            }
            // first and last throw on an empty list, so this needs at least one schedule.
            it.setStart(CollectionsKt.first(it.getSchedules()).getDate());
            it.setEnd(CollectionsKt.last(it.getSchedules()).getDate());
            it.saveToFile(getContentPath());
        }
    }

    public final void addSchedule(TravelSchedules schedule) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        PlannerContent it = parseData();
        if (it != null) {
            // The schedule is appended with its own date and nothing is re-dated; only end moves
            // to it.
            it.getSchedules().add(schedule);
            it.setEnd(CollectionsKt.last(it.getSchedules()).getDate());
            it.saveToFile(getContentPath());
        }
    }

    /**
     * Removes the first schedule whose date equals the given one's, then re-dates those after it
     * from the removed date.
     */
    public final void removeSchedule(TravelSchedules schedule) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        PlannerContent it = parseData();
        if (it != null) {
            List list = it.getSchedules();
            int position = 0;
            int index = -1;
            for (Object item : list) {
                if (Intrinsics.areEqual(((TravelSchedules) item).getDate(), schedule.getDate())) {
                    index = position;
                    break;
                }
                position++;
            }
            TravelSchedules removed = it.getSchedules().remove(index);
            Intrinsics.checkNotNullExpressionValue(removed, "it.schedules.removeAt(index)");
            // Following schedules take consecutive dates starting at the removed one's date
            for (int i = index; i < it.getSchedules().size(); i++) {
                TravelSchedules schedules = it.getSchedules().get(i);
                // Removing index 1 of four schedules on D to D+3 gives the former third and fourth
                // D+1 and D+2; removing index 0 gives the new first the old start date.
                String localDate = LocalDate.parse(removed.getDate()).plusDays(i - index).toString();
                Intrinsics.checkNotNullExpressionValue(localDate, "parse(removed.date).plus\u2026dex).toLong()).toString()");
                schedules.setDate(localDate);
            }
            it.setEnd(CollectionsKt.last(it.getSchedules()).getDate());
            it.saveToFile(getContentPath());
        }
    }

    /**
     * Moves the schedule at from to position to, counted after the removal, then re-dates every
     * schedule by position from the stored start, so days stay in place while contents move.
     */
    public final void moveSchedule(int from, int to) {
        PlannerContent contentList = parseData();
        if (contentList != null) {
            TravelSchedules removeObj = contentList.getSchedules().remove(from);
            Intrinsics.checkNotNullExpressionValue(removeObj, "it.schedules.removeAt(from)");
            contentList.getSchedules().add(to, removeObj);
            // start is parsed as an ISO date; with [A, B, C] on D, D+1, D+2, moving 0 to 2 gives
            // [B, C, A] with B on D and A on D+2.
            LocalDate firstDate = LocalDate.parse(contentList.getStart());
            int max = contentList.getSchedules().size();
            for (int i = 0; i < max; i++) {
                TravelSchedules schedules = contentList.getSchedules().get(i);
                LocalDate plusDays = firstDate.plusDays(i);
                Intrinsics.checkNotNullExpressionValue(plusDays, "firstDate.plusDays(i.toLong())");
                schedules.updateDate(plusDays);
            }
            contentList.saveToFile(getContentPath());
        }
    }
}
