/*
 * A directory-type cache entry that keeps its data as a content.json file inside its own folder.
 * commit creates the folder and writes a JsonDocument there, and readContentJson reads that file
 * back as UTF-8 text. renameTo moves the folder and then updates the stored name.
 */
package app.cache;

import android.content.Context;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import travel.schedule.JsonDocument;

public class CachedFile extends CacheEntry {
    public CachedFile(String path, String name, Context context) {
        super();
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");

        this.setSubPath("");
        this.setPath(path);
        this.setName(name);
        this.setType(FileType.DIR);
        this.setContext(context);
    }

    public CacheResult commit(JsonDocument json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // Ensure the directory is created before writing the content file
        CacheResult result = this.ensureDirectory();
        // The content is written only when ensureDirectory has just created the folder. FileExist
        // or Unknown is returned at once, and any existing content.json is left untouched.
        switch (result) {
            case Success:
                json.saveToFile(this.getContentPath());
            default:
                return result;
        }
    }

    public String getContentPath() {
        return this.getFullPath() + "/content.json";
    }

    public CacheResult renameTo(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String oldPath = this.getFullPath();
        File oldDirectory = new File(oldPath);
        File externalCacheDir = this.getContext().getExternalCacheDir();
        Intrinsics.checkNotNull(externalCacheDir);
        // With an empty path this builds a doubled separator, which java.io.File collapses when it
        // normalizes the path.
        File newDirectory = new File(
                externalCacheDir.getAbsolutePath()
                        + "/" + this.getPath() + "/" + name);

        if (newDirectory.exists()) {
            return CacheResult.FileExist;
        }

        if (oldDirectory.renameTo(newDirectory)) {
            // The name changes only after the move succeeds, so getFullPath keeps pointing at the
            // folder that is really on disk.
            this.setName(name);
            return CacheResult.Success;
        }

        return CacheResult.Unknown;
    }

    public final String readContentJson() {
        String path = this.getContentPath();
        File file = new File(path);
        return FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }
}
