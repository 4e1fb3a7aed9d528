package travel.schedule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * content.json of a planner's offline folder: one entry for each stored document.
 */
public final class ContentIndex extends JsonDocument {
    private final ArrayList<OfflineDocument> documents;

    public ContentIndex(ArrayList<OfflineDocument> documents) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        // Null is rejected. The caller's list itself is kept, so later changes to it show in
        // getDocuments.
        this.documents = documents;
    }

    public final ArrayList<OfflineDocument> getDocuments() {
        return this.documents;
    }
}
