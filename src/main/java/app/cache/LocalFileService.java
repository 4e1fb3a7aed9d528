/*
 * Manages the cache area under the app's external cache directory. It prepares a caches subfolder
 * on construction, lists the entries stored in each root folder, totals and formats the disk space
 * used, and clears everything. getTravelDocument and findPlanner both search the result of
 * listItems, so they create missing root folders as a side effect. cacheRoot is fixed at
 * construction from the Context, and every path here is built from it.
 */
package app.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class LocalFileService {
    private final Context context;
    private final String cacheRoot;
    private final String cacheDir;

    public LocalFileService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        File externalCacheDir = context.getExternalCacheDir();
        Intrinsics.checkNotNull(externalCacheDir);
        String absolutePath = externalCacheDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "context.externalCacheDir!!.absolutePath");
        this.cacheRoot = absolutePath;
        this.cacheDir = this.cacheRoot + "/caches";
        Log.d("LocalFileService", this.cacheRoot);
        File cacheFolder = new File(this.cacheDir);

        // The folder is created with mkdir, which makes no parents. If the folder already exists,
        // each of its direct children is passed to File.delete on every construction.
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir();
        } else {
            // Clear leftovers from a previous run
            File[] files = cacheFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }

    }

    /**
     * Sums file sizes recursively. A plain file adds its length, and the recursive call on it adds
     * zero because listFiles returns null for a non-directory; a directory adds its own contents.
     * An unreadable or empty directory counts as 0.
     */
    private final long dirSize(File directory) {
        File[] files = directory.listFiles();
        long result = 0L;
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    result += file.length();
                }

                Intrinsics.checkNotNullExpressionValue(file, "file");
                result += this.dirSize(file);
            }
        }

        return result;
    }

    /**
     * Removes every child of the cache root, including the caches folder, each with
     * deleteRecursively; failures are ignored.
     */
    public final void clearCache() {
        File[] files = (new File(this.cacheRoot)).listFiles();
        if (files != null) {
            for (File file : files) {
                Intrinsics.checkNotNullExpressionValue(file, "file");
                FilesKt.deleteRecursively(file);
            }
        }

    }

    /**
     * Both branches use cacheRoot/<raw value of type>. PelraVan creates the folder if it is
     * missing and wraps each entry name in a Planner. TravelDocument returns a one-element list
     * holding a TravelDocumentCache, seeded through its ensureDirectory when the folder is
     * missing.
     */
    public final List<CachedFile> listItems(RootFolder type) {
        List<CachedFile> itemList;

        Intrinsics.checkNotNullParameter(type, "type");
        String directory = this.cacheRoot + "/" + type.getRawValue();
        switch (type) {
            case PelraVan: {
                File folder = new File(directory);
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                String[] fileList = folder.list();
                Intrinsics.checkNotNullExpressionValue(fileList, "file.list()");
                itemList = new ArrayList<>(fileList.length);

                for (String fileName : fileList) {
                    Context itemContext = this.context;
                    Intrinsics.checkNotNullExpressionValue(fileName, "it");
                    itemList.add(new Planner(itemContext, fileName));
                }

                break;
            }
            case TravelDocument: {
                File travelDocument = new File(directory);
                TravelDocumentCache documentCache = new TravelDocumentCache(this.context);
                if (!travelDocument.exists()) {
                    documentCache.ensureDirectory();
                }

                itemList = CollectionsKt.listOf(documentCache);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        return itemList;
    }

    /**
     * Divides by 1024 while the next value stays above 1 and a larger unit remains, then rounds to
     * two decimals. For example, 1536 bytes becomes 1.5 at KB, and the next step of about 0.0015
     * stops there, giving "1.5 KB". Exactly 1024 bytes gives a next value of 1.0, which is not
     * above 1, so the result is "1024.0 Bytes".
     */
    public final String formatCacheSize() {
        double size = this.dirSize(new File(this.cacheRoot));
        List units = CollectionsKt.listOf(new String[]{"Bytes", "KB", "MB", "GB", "TB"});
        int count = units.size();
        int index = 0;

        while (index < count) {
            String unit = (String) units.get(index);
            double nextSize = size / 1024.0;
            if (!(nextSize > 1.0) || index == units.size() - 1) {
                return MathKt.roundToInt(size * 100.0) / 100.0 + " " + unit;
            }

            index++;
            size = nextSize;
        }

        return "0 Bytes";
    }

    /**
     * Returns null only if the first listed item is not a TravelDocumentCache.
     */
    public final TravelDocumentCache getTravelDocument() {
        Object first = CollectionsKt.firstOrNull(this.listItems(RootFolder.TravelDocument));
        return first instanceof TravelDocumentCache ? (TravelDocumentCache) first : null;
    }

    /**
     * Matches by exact entry name among the PelraVan items and returns null when no entry matches.
     */
    public final Planner findPlanner(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        Iterator<CachedFile> iterator = this.listItems(RootFolder.PelraVan).iterator();
        Object match = null;
        while (iterator.hasNext()) {
            CachedFile element = iterator.next();
            if (Intrinsics.areEqual(element.getName(), name)) {
                match = element;
                break;
            }
        }

        return match instanceof Planner ? (Planner) match : null;
    }
}
