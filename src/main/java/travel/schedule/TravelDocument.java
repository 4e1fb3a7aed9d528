/*
 * Holds a stored travel document. Path, remark, name and type are fixed at construction, while the
 * list of category strings can be replaced through its setter. Equality and hash use all five
 * fields, including the contents of the list, so editing the list returned by getCategory changes
 * how the document compares.
 */
package travel.schedule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TravelDocument {
    private final String path;

    private final String remark;

    private final String name;

    private final String type;

    private ArrayList<String> category;

    public TravelDocument(String path, String remark, String name, String type, ArrayList<String> category) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(remark, "remark");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(category, "category");
        this.path = path;
        this.remark = remark;
        this.name = name;
        this.type = type;
        this.category = category;
    }

    /**
     * Returns the field's own list, so changes made through it act on this document directly.
     */
    public final ArrayList<String> getCategory() {
        return this.category;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Rejects null and stores the given list as it is, so the caller keeps a shared reference to
     * it.
     */
    public final void setCategory(ArrayList<String> category) {
        Intrinsics.checkNotNullParameter(category, "<set-?>");
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TravelDocument))
            return false;
        TravelDocument travelDocument = (TravelDocument)other;
        return (!Intrinsics.areEqual(this.path, travelDocument.path)) ? false : (!Intrinsics.areEqual(this.remark, travelDocument.remark)) ? false : (!Intrinsics.areEqual(this.name, travelDocument.name)) ? false : (!Intrinsics.areEqual(this.type, travelDocument.type)) ? false : (!Intrinsics.areEqual(this.category, travelDocument.category)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Builds the hash from path, remark, name and type, then the element-based hash of the
        // list, multiplying by 31 at each step.
        return (((this.path.hashCode() * 31 + this.remark.hashCode()) * 31 + this.name.hashCode()) * 31 + this.type.hashCode()) * 31 + this.category.hashCode();
    }

    @Override
    public String toString() {
        return "TravelDocument(path=" + this.path + ", remark=" + this.remark + ", name=" + this.name + ", type=" + this.type + ", category=" + this.category + ")";
    }
}
