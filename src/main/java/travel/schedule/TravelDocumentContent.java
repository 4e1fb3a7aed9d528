/*
 * Gathers a list of travel documents and a list of categories into one JsonDocument subclass, so
 * saveToFile writes both lists to disk as pretty-printed JSON. The no-argument constructor starts
 * both lists empty. Equality and hash compare the two lists by content.
 */
package travel.schedule;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TravelDocumentContent extends JsonDocument {
    private ArrayList<TravelDocument> documents;

    private ArrayList<TravelCategory> categories;

    public TravelDocumentContent() {
        // Mask 3 sets both bits, so both null arguments are replaced by new empty lists before the
        // main constructor's null checks run.
        this(null, null, 3, null);
    }

    public TravelDocumentContent(ArrayList<TravelDocument> documents, ArrayList<TravelCategory> categories) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.documents = documents;
        this.categories = categories;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with an empty list.
    public TravelDocumentContent(ArrayList<TravelDocument> documents, ArrayList<TravelCategory> categories, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers documents and bit 2 covers categories. When a bit is unset the argument
        // passes through unchanged, and a null argument then fails the main constructor's null
        // check.
        this((mask & 1) != 0 ? new ArrayList<>() : documents, (mask & 2) != 0 ? new ArrayList<>() : categories);
    }

    public final ArrayList<TravelCategory> getCategories() {
        return this.categories;
    }

    public final ArrayList<TravelDocument> getDocuments() {
        return this.documents;
    }

    /**
     * Only categories has a setter; the documents list is changed by editing the list that
     * getDocuments returns.
     */
    public final void setCategories(ArrayList<TravelCategory> categories) {
        Intrinsics.checkNotNullParameter(categories, "<set-?>");
        this.categories = categories;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TravelDocumentContent))
            return false;
        TravelDocumentContent travelDocumentContent = (TravelDocumentContent)other;
        return (!Intrinsics.areEqual(this.documents, travelDocumentContent.documents)) ? false : (!Intrinsics.areEqual(this.categories, travelDocumentContent.categories)) ? false : true;
    }

    @Override
    public int hashCode() {
        return this.documents.hashCode() * 31 + this.categories.hashCode();
    }

    @Override
    public String toString() {
        return "TravelDocumentContentJSON(documents=" + this.documents + ", categories=" + this.categories + ")";
    }
}
