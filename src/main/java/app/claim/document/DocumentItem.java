package app.claim.document;

import java.io.File;
import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a document item
 */
public abstract class DocumentItem implements Serializable {
    private final String key;
    private final String category;

    private DocumentItem(String key, String category) {
        this.key = key;
        this.category = category;
    }

    public final String getCategory() {
        return category;
    }

    public final String getId() {
        return key;
    }

    /**
     * Represents a file document item
     * @param key Key of the document
     * @param file File object
     * @param category Category of the document
     */
    public static final class DocumentFile extends DocumentItem {
        /**
         * These shadow the superclass fields with the same values, so equals, hashCode and
         * toString read these copies while getId and getCategory read the parent's.
         */
        private final String key;
        private final File file;
        private final String category;

        public DocumentFile(String key, File file, String category) {
            super(key, category);
            this.key = key;
            this.file = file;
            this.category = category;
        }

        // Default-argument constructor: bit 4 of the mask means "no category given"
        public DocumentFile(String key, File file, String category, int mask, DefaultConstructorMarker marker) {
            // A null category is replaced by an empty string only when bit 4 is set; with bit 4
            // clear a null category passes through and hashCode then throws.
            this(key, file, (mask & 4) != 0 ? "" : category);
        }

        public final File getFile() {
            return file;
        }

        @Override
        public String toString() {
            return "Document(" +
                    "key=" + key +
                    ", file=" + file +
                    ", category=" + category +
                    ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof DocumentFile)) {
                return false;
            }

            // Equality covers key, file and category together, so two uploads of the same file
            // under different keys are different items.
            if (!Intrinsics.areEqual(this.key, ((DocumentFile) other).key)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.file, ((DocumentFile) other).file)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.category, ((DocumentFile) other).category)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Key, file and category must be non-null here or hashCode throws; the masked
            // constructor with bit 4 set is what keeps category non-null.
            int result = key.hashCode();
            result = result * 31 + file.hashCode();
            result = result * 31 + category.hashCode();
            return result;
        }
    }

    /**
     * Represents a image file document item
     * @param key Key of the document
     * @param file File object
     * @param category Category of the document
     */
    public static final class ImageItem extends DocumentItem {
        private final String key;
        private final File file;
        private final String category;

        public ImageItem(String key, File file, String category) {
            super(key, category);
            this.key = key;
            this.file = file;
            this.category = category;
        }

        // Default-argument constructor: bit 4 of the mask means "no category given"
        public ImageItem(String key, File file, String category, int mask, DefaultConstructorMarker marker) {
            // Same rule as DocumentFile: bit 4 set swaps the given category for an empty string.
            this(key, file, (mask & 4) != 0 ? "" : category);
        }

        public final File getFile() {
            return file;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            // An ImageItem never equals a DocumentFile even with the same key and file, because
            // each class checks only its own type.
            if (!(other instanceof ImageItem)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.key, ((ImageItem) other).key)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.file, ((ImageItem) other).file)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.category, ((ImageItem) other).category)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = key.hashCode();
            result = result * 31 + file.hashCode();
            result = result * 31 + category.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Image(" +
                    "key=" + key +
                    ", file=" + file +
                    ", category=" + category +
                    ')';
        }
    }
}
