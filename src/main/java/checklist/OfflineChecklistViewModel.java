/*
 * View model that exposes the items of the current Planner's stored checklist as LiveData.
 * loadCheckList reads the store through the inherited detail result and posts the items.
 * removeItem and toggleItemChecked change the store by index and then reload, so observers receive
 * each change as a newly posted list.
 */
package checklist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.cache.ChecklistCache;
import app.cache.Planner;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import offline.OfflineViewModel;

import travel.schedule.Checklist;
import travel.schedule.ChecklistItem;

public final class OfflineChecklistViewModel extends OfflineViewModel {

    private final MutableLiveData<ArrayList<ChecklistItem>> checkListLiveData;
    /**
     * Same object as checkListLiveData; the getter returns it.
     */
    private final MutableLiveData<ArrayList<ChecklistItem>> checkList;
    
    public OfflineChecklistViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.checkListLiveData = new MutableLiveData<>();
        this.checkList = this.checkListLiveData;
    }

    public final MutableLiveData<ArrayList<ChecklistItem>> getCheckList() {
        return this.checkList;
    }

    public final void loadCheckList() {
        // Each path that finds no planner, store, checklist or item list posts an empty list, so
        // observers never receive null from here.
        var checklist = this.checkListLiveData;
        ArrayList<ChecklistItem> items;
        Planner planer = getDetailResult().getValue();
        ChecklistCache checklistStore;
        if (planer != null) {
            checklistStore = planer.getChecklistStore();
        } else {
            checklistStore = null;
        }

        if (checklistStore != null) {
            Checklist storedChecklist = checklistStore.readChecklist();
            if (storedChecklist != null) {
                items = storedChecklist.getItems();
                if (items == null) {
                    items = new ArrayList<>();
                }

                // postValue delivers on the main thread later, so getValue right after this call
                // may still return the old list.
                checklist.postValue(items);
                return;
            }
        }

        items = new ArrayList<>();
        checklist.postValue(items);
    }

    public final void removeItem(int index) {
        Planner planer = getDetailResult().getValue();
        if (planer != null) {
            // Nothing happens when no Planner is loaded; after a change, the reload posts the list
            // again.
            planer.getChecklistStore().removeItem(index);
            this.loadCheckList();
        }
    }

    public final void toggleItemChecked(int index) {
        Planner planer = getDetailResult().getValue();
        if (planer != null) {
            planer.getChecklistStore().toggleItem(index);
            this.loadCheckList();
        }
    }
}
