package travel.schedule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * content.json of a planner's checklist folder: the items in their shown order.
 */
public final class Checklist extends JsonDocument {
    private final ArrayList<ChecklistItem> items;

    public Checklist(ArrayList<ChecklistItem> items) {
        // Null is rejected. The list is stored as given, not copied, so later changes to it show
        // here.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    public final ArrayList<ChecklistItem> getItems() {
        return this.items;
    }
}
