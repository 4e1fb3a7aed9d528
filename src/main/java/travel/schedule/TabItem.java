/*
 * Pairs a tab label with a selected flag that callers can flip after construction. Equality and
 * hashing include the flag, so two tabs with the same label but different selection are unequal.
 */
package travel.schedule;

import kotlin.jvm.internal.Intrinsics;

public final class TabItem {
    private String item;

    private boolean selected;

    public TabItem(String item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.selected = selected;
    }

    public final String getItem() {
        return this.item;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TabItem))
            return false;
        TabItem tabItem = (TabItem)other;
        return (!Intrinsics.areEqual(this.item, tabItem.item)) ? false : ((this.selected != tabItem.selected) ? false : true);
    }

    @Override
    public int hashCode() {
        // The hash is the item's hash times 31, plus 1 when selected. For example, a label hashing
        // to 10 gives 311 when selected and 310 otherwise.
        int result = this.item.hashCode() * 31;
        return result + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TabItem(item=" + this.item + ", selected=" + this.selected + ")";
    }
}
