/*
 * Edits a checklist stored as the content.json of a cache folder. Every mutator runs the same
 * cycle: parse the whole file into a Checklist with Gson, change its item list in memory, then
 * save it back to the same path. Edits are therefore not batched, and each call rewrites the file.
 */
package app.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import travel.schedule.Checklist;
import travel.schedule.ChecklistItem;

public final class ChecklistCache extends CachedFile {

    public ChecklistCache(String path, String name, Context context) {
        super(path, name, context);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void addItem(ChecklistItem checklistItem) {
        Intrinsics.checkNotNullParameter(checklistItem, "checklistItem");
        Checklist checklist = this.readChecklist();

        if (checklist != null) {
            checklist.getItems().add(checklistItem);
            checklist.saveToFile(this.getContentPath());
        }
    }

    /**
     * Any failure while reading or parsing, such as a missing file or malformed JSON, yields null,
     * and each mutator then returns without writing.
     */
    public final Checklist readChecklist() {
        try {
            Gson gson = new Gson();
            String json = this.readContentJson();
            return gson.fromJson(json, Checklist.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final void removeItem(int index) {
        Checklist checklist = this.readChecklist();

        if (checklist != null) {
            List<?> items = checklist.getItems();
            // An index outside the item list throws IndexOutOfBoundsException, which is not caught
            // here; toggleItem and replaceItem behave the same way.
            items.remove(index);
            checklist.saveToFile(this.getContentPath());
        }
    }

    public final void toggleItem(int index) {
        Checklist checklist = this.readChecklist();

        if (checklist != null) {

            // Flips the checked flag of the item at index, so false becomes true and true becomes
            // false.
            checklist.getItems().get(index).setChecked(!checklist.getItems().get(index).isChecked());
            checklist.saveToFile(this.getContentPath());
        }
    }

    /**
     * @param checklistItem: The new item to be placed into index
     * @param index: The index of the item to replace
     * */
    public final void replaceItem(ChecklistItem checklistItem, int index) {
        Intrinsics.checkNotNullParameter(checklistItem, "checklistItem");
        Checklist checklist = this.readChecklist();

        if (checklist != null) {
            checklist.getItems().set(index, checklistItem);
            checklist.saveToFile(this.getContentPath());
        }
    }
}
