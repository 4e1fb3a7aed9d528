/*
 * View model for adding or replacing one checklist item: both methods take the Planner currently
 * held by the inherited detail result and hand the item to its checklist store. If no Planner is
 * loaded yet or it has no store, the call does nothing and reports nothing, so callers cannot tell
 * a skipped write from a completed one.
 */
package checklist;

import android.app.Application;

import app.cache.ChecklistCache;
import app.cache.Planner;

import kotlin.jvm.internal.Intrinsics;

import offline.OfflineViewModel;

import travel.schedule.ChecklistItem;

public final class ChecklistItemViewModel extends OfflineViewModel {

    public ChecklistItemViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void addItem(ChecklistItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Planner planer = getDetailResult().getValue();
        if (planer != null) {
            ChecklistCache store = planer.getChecklistStore();
            if (store != null) {
                store.addItem(item);
            }
        }
    }

    public final void updateItem(ChecklistItem item, int index) {
        Intrinsics.checkNotNullParameter(item, "item");
        Planner planer = getDetailResult().getValue();
        if (planer != null) {
            ChecklistCache store = planer.getChecklistStore();
            if (store != null) {
                // The index is passed through unchecked; which positions are valid is up to the
                // store.
                store.replaceItem(item, index);
            }
        }
    }
}
