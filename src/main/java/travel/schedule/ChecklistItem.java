/*
 * Holds one checklist entry: a name and a quantity fixed at construction, plus a checked flag that
 * can be toggled. Equality, hash and string form cover all three fields, so toggling the flag
 * changes how an item compares and hashes.
 */
package travel.schedule;

import kotlin.jvm.internal.Intrinsics;

public final class ChecklistItem {
    private String name;

    private String quantity;

    private boolean checked;

    /**
     * A null name or qty makes the Kotlin intrinsics throw before any field is set.
     */
    public ChecklistItem(String name, String qty, boolean checked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(qty, "qty");
        this.name = name;
        this.quantity = qty;
        this.checked = checked;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ChecklistItem))
            return false;
        ChecklistItem checklistItem = (ChecklistItem)other;
        return (!Intrinsics.areEqual(this.name, checklistItem.name)) ? false : (!Intrinsics.areEqual(this.quantity, checklistItem.quantity)) ? false : ((this.checked != checklistItem.checked) ? false : true);
    }

    @Override
    public int hashCode() {
        // Combines name, quantity and the checked flag with multiplier 31. Changing checked while
        // an item is a key in a HashSet or HashMap leaves it stored under its old hash, so lookups
        // for it fail.
        int result = (31 * this.name.hashCode() + this.quantity.hashCode()) * 31;
        return result + (this.checked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ChecklistItem(name=" + this.name + ", qty=" + this.quantity + ", isChecked=" + this.checked + ")";
    }
}
