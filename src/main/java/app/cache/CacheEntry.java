/*
 * Describes one entry under the app's external cache directory by a relative path, a name, a type
 * and a Context, and turns them into an absolute path. ensureDirectory creates the entry as a
 * folder, but only for the DIR type, and deleteEntry removes a plain file or a whole folder tree;
 * each reports a CacheResult. The getters throw UninitializedPropertyAccessException when their
 * field was never set. So context, path, name and type must all be assigned, as CachedFile's
 * constructor does, before any path is built.
 */
package app.cache;

import android.content.Context;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public class CacheEntry {
    public String subPath;
    public String path;
    public String name;
    public FileType type;
    public Context context;

    /**
     * The result depends on the type. DIR gives FileExist if the path is already there, Success if
     * mkdirs creates it along with any missing parents, and Unknown if mkdirs fails. Every other
     * type gives Unknown without touching the disk.
     */
    public CacheResult ensureDirectory() {
        switch (this.getType()) {
            case DIR:
                File fileManager = new File(this.getFullPath());
                if (fileManager.exists()) {
                    return CacheResult.FileExist;
                } else {
                    return fileManager.mkdirs() ? CacheResult.Success : CacheResult.Unknown;
                }
            case JPG:
            case PNG:
            case PDF:
                return CacheResult.Unknown;
        }

        return CacheResult.Unknown;
    }

    public CacheResult deleteEntry() {
        File file = new File(this.getFullPath());

        // Delete the file itself if not a folder
        if (file.isFile()) {
            return file.delete() ? CacheResult.Success : CacheResult.Unknown;
        }

        // Recursively delete all contents from folder
        return FilesKt.deleteRecursively(file)
                ? CacheResult.Success
                : CacheResult.Unknown;
    }

    /**
     * Joins the external cache directory with path and name, and an empty path drops the middle
     * segment: path "" and name "docs" give <cache>/docs, while path "a" gives <cache>/a/docs.
     * checkNotNull throws NullPointerException when the external cache directory is unavailable.
     */
    public final String getFullPath() {
        File externalCacheDir = this.getContext().getExternalCacheDir();
        Intrinsics.checkNotNull(externalCacheDir);
        String path = externalCacheDir.getAbsolutePath();
        return this.getPath().length() == 0
                ? path + '/' + this.getName()
                : path + '/' + this.getPath() + '/' + this.getName();
    }

    public final Context getContext() {
        Context result = this.context;
        if (result != null) {
            return result;
        }
        // The helper always throws, so the null return below is never reached; the same holds in
        // the other getters.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        return null;
    }

    public final String getName() {
        String result = this.name;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    public final String getPath() {
        String result = this.path;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("path");
        return null;
    }

    public final FileType getType() {
        FileType result = this.type;
        if (result != null) {
            return result;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        return null;
    }

    public final void setContext(Context set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.context = set;
    }

    public final void setSubPath(String set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.subPath = set;
    }

    public final void setName(String set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.name = set;
    }

    public final void setPath(String set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.path = set;
    }

    public final void setType(FileType set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.type = set;
    }
}
