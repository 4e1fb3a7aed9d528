/*
 * Keeps a folder of travel documents plus a content.json index that lists each stored file with
 * its category ids. The folder sits at <cache>/<TravelDocument raw value>, the same path that
 * LocalFileService.listItems checks. ensureDirectory seeds the index with default categories when
 * the folder is first made; tagFile copies a file in and records it, and deleteFile removes a file
 * and its index entries. Every index change reads the whole index through readIndex, edits it and
 * saves it back.
 */
package app.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.Predicate;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import travel.schedule.TravelCategory;
import travel.schedule.TravelDocument;
import travel.schedule.TravelDocumentContent;

public final class TravelDocumentCache extends CachedFile {
    public TravelDocumentCache(Context context) {
        super("", RootFolder.TravelDocument.getRawValue(), context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public CacheResult ensureDirectory() {
        CacheResult result = super.ensureDirectory();
        // The index is written only when the folder was just created, so an existing folder keeps
        // its index and a failed mkdirs leaves none. The four default categories are All, Ticket,
        // Transport and Food, in that order.
        switch (result) {
            case Success:
                TravelDocumentContent content = new TravelDocumentContent(
                        null, null, 3, null);

                content.setCategories(CollectionsKt.arrayListOf(new TravelCategory[]{
                        TravelCategory.Companion.getAll(),
                        TravelCategory.Companion.getTicket(),
                        TravelCategory.Companion.getTransport(),
                        TravelCategory.Companion.getFood()}));

                content.saveToFile(this.getContentPath());
                break;
            case Unknown:
            default:
                break;
        }

        return result;
    }


    /**
     * The index is touched only after the file itself is deleted, and then every document whose
     * name equals the file's name is removed. A missing or unreadable index still yields Success,
     * while a failed delete yields Unknown with the index unchanged.
     */
    public final CacheResult deleteFile(TravelFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        File deleteFile = new File(file.getPath());

        if (deleteFile.delete()) {
            TravelDocumentContent index = this.readIndex();
            if (index != null) {
                ArrayList documents = index.getDocuments();
                if (documents != null) {
                    documents.removeIf((Predicate<TravelDocument>) (it) -> matchesFile(file, it));
                }
            }

            if (index != null) {
                index.saveToFile(this.getContentPath());
            }

            return CacheResult.Success;
        }

        return CacheResult.Unknown;
    }

    public final TravelDocumentContent readIndex() {
        try {
            Gson gson = new Gson();
            String json = this.readContentJson();
            return gson.fromJson(json, TravelDocumentContent.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tag the selected file with category
     * @param file: The file to be tagged
     * @param category: The category tag
     * @return The CacheResult, currently only Success and Unknown
     * */
    public final CacheResult tagFile(TravelFile file, TravelCategory category) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(category, "category");

        // The stored path is "/" plus the file name, so files are told apart by name alone; a.pdf
        // becomes /a.pdf.
        TravelDocument document = new TravelDocument(
                "/" + file.getName(),
                "",
                file.getName(),
                file.getType().getRawValue(),
                CollectionsKt.arrayListOf(new String[]{category.getId()}));

        TravelDocumentContent content = this.readIndex();

        if (content != null) {

            int duplicate = -1;
            Iterator iterator = content.getDocuments().iterator();
            int index = 0;

            while (iterator.hasNext()) {
                TravelDocument next = (TravelDocument) iterator.next();
                if (Intrinsics.areEqual(next.getPath(), document.getPath())) {
                    duplicate = index;
                    break;
                }

                index++;
            }

            // A file that is already indexed has its categories replaced by this single category
            // id rather than added to, and no copy is made.
            if (duplicate != -1) {
                content.getDocuments().get(duplicate).setCategory(
                        CollectionsKt.arrayListOf(new String[]{category.getId()}));
            } else {
                content.getDocuments().add(document);

                String src = file.getPath();
                String dest = this.getFullPath() + "/" + file.getName();
                // New files are copied into this folder under their own name with overwrite off.
                // If a file of that name already exists, copyTo throws and the method ends before
                // the index is saved.
                FilesKt.copyTo(new File(src), new File(dest), false, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
            }

            content.saveToFile(this.getContentPath());
            return CacheResult.Success;
        }

        return CacheResult.Unknown;
    }

    private static boolean matchesFile(TravelFile file, TravelDocument it) {
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getName(), file.getName());
    }
}
