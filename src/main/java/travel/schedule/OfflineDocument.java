/*
 * Describes a document held for offline use by a display name, a name, a file path and a type, all
 * required to be non-null. Equality and hash compare all four fields, though only name and path
 * have getters.
 */
package travel.schedule;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineDocument {
    private String displayName;

    private final String name;

    private final String path;

    private final String type;

    /**
     * The Kotlin intrinsics check each argument for null and throw before any field is assigned.
     */
    public OfflineDocument(String displayName, String name, String path, String type) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        this.displayName = displayName;
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OfflineDocument))
            return false;
        OfflineDocument offlineDocument = (OfflineDocument)other;
        return (!Intrinsics.areEqual(this.displayName, offlineDocument.displayName)) ? false : (!Intrinsics.areEqual(this.name, offlineDocument.name)) ? false : (!Intrinsics.areEqual(this.path, offlineDocument.path)) ? false : (!Intrinsics.areEqual(this.type, offlineDocument.type)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Folds the four string hashes left to right with multiplier 31, in the same field order
        // that equals compares them.
        return ((this.displayName.hashCode() * 31 + this.name.hashCode()) * 31 + this.path.hashCode()) * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "OfflineDocument(displayName=" + this.displayName + ", name=" + this.name + ", path=" + this.path + ", type=" + this.type + ")";
    }
}
