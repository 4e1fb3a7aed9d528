/*
 * Manages a folder of offline planner files together with a JSON ContentIndex that lists them.
 * saveFile puts a file in place, by writing the given bytes or copying an existing file, then
 * appends a matching OfflineDocument to the index. removeFile deletes the file and drops the index
 * entries with the same name. Both read the whole index through readContent and save it back, so
 * an unreadable index makes them throw.
 */
package app.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.util.function.Predicate;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import travel.schedule.ContentIndex;
import travel.schedule.OfflineDocument;

/**
 * A planner folder whose content.json lists its offline documents.
 */
public final class PlannerCache extends CachedFile {

    public PlannerCache(String path, String name, Context context) {
        super(path, name, context);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void removeFile(TravelFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        File localFile = new File(file.getPath());

        // The index entry is removed even when the file no longer exists.
        if (localFile.exists()) {
            localFile.delete();
        }

        ContentIndex content = this.readContent();
        // Every document with the file's name is removed, so duplicate entries added by repeated
        // saves all go together.
        content.getDocuments().removeIf((Predicate<OfflineDocument>) (it) -> matchesName(file, it));
        content.saveToFile(this.getContentPath());
    }

    /**
     * Unlike the other readers this one does not catch errors, so a missing or bad index throws.
     */
    public final ContentIndex readContent() {
        Gson gson = new Gson();
        String json = this.readContentJson();
        Object parsed = gson.fromJson(json, ContentIndex.class);
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(this.get\u2026tContentJSON::class.java)");
        return (ContentIndex) parsed;
    }

    /**
     * Bit 2 of mask drops data, so the file is copied from its own path instead of written from
     * the bytes.
     */
    public static CacheResult saveFileDefault(PlannerCache cache, TravelFile file, byte[] data, int mask, Object marker) {
        if ((mask & 2) != 0) {
            data = null;
        }

        return cache.saveFile(file, data);
    }

    public final CacheResult saveFile(TravelFile file, byte[] data) {
        Intrinsics.checkNotNullParameter(file, "file");
        File localFile = new File(file.getPath());

        // Bytes are written only for a new image or PDF; otherwise the existing file is copied
        // into this folder.
        if (!localFile.exists() && data != null) {
            // Only PNG, JPG and PDF are written. A directory or unknown type returns Unknown
            // before the index is touched.
            switch (file.getType()) {
                case PNG:
                case JPG:
                case PDF:
                    // The bytes go to the file's own path, not into this folder, while the index
                    // entry below still uses this folder's name.
                    FilesKt.writeBytes(localFile, data);
                    break;
                case DIR:
                case UNKNOWN:
                default:
                    return CacheResult.Unknown;

            }
        } else {
            if (!localFile.exists()) {
                return CacheResult.Unknown;
            }
            // For example, this folder at full path P and a file named a.pdf copy to P/a.pdf.
            String dest = this.getFullPath() + "/" + file.getName();
            // The copy overwrites a file of the same name already in this folder.
            FilesKt.copyTo(localFile, new File(dest), true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
        }

        // The first two fields both take the file name. The path is this store's name, a slash and
        // the file name, which is the form Planner.removeFile matches against event resources.
        OfflineDocument document = new OfflineDocument(file.getName(), file.getName(),
                this.getName() + "/" + file.getName(), file.getType().getRawValue());

        ContentIndex content = this.readContent();
        // Entries are appended without a duplicate check, so saving the same file twice lists it
        // twice.
        content.getDocuments().add(document);
        content.saveToFile(this.getContentPath());
        return CacheResult.Success;
    }

    private static boolean matchesName(TravelFile file, OfflineDocument it) {
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getName(), file.getName());
    }
}
