/*
 * Pairs an EventType with a selected flag for a tab. The type is fixed after construction, while
 * the selection can be flipped.
 */
package travel.schedule;

import app.travel.EventType;

import kotlin.jvm.internal.Intrinsics;

public final class TravelEventTypeTabItem {
    private EventType type;

    private boolean selected;

    public TravelEventTypeTabItem(EventType type, boolean selected) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final EventType getType() {
        return this.type;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TravelEventTypeTabItem))
            return false;
        TravelEventTypeTabItem travelEventTypeTabItem = (TravelEventTypeTabItem)other;
        // Compares type by reference with != rather than with equals, then compares the selected
        // flag.
        return (this.type != travelEventTypeTabItem.type) ? false : ((this.selected != travelEventTypeTabItem.selected) ? false : true);
    }

    @Override
    public int hashCode() {
        // The hash is the type's hash times 31, plus 1 when selected. Because the flag is part of
        // both hash and equals, changing it while the item is a key in a hashed collection makes
        // that entry unreachable.
        int typeHash = this.type.hashCode();
        int result = typeHash * 31;
        return result + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TravelEventTypeTabItem(type=" + this.type + ", selected=" + this.selected + ")";
    }
}
