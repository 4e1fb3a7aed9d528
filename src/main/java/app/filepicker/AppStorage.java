package app.filepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where picked and saved files live on the device.
 */
public final class AppStorage {
    private AppStorage() {
    }

    /**
     * The shared pictures folder, where "save to gallery" copies a document.
     */
    public static File getGalleryDir() {
        // The folder may not exist yet, so code saving a file there must create it first.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Intrinsics.checkNotNullExpressionValue(dir, "getExternalStoragePublic…ment.DIRECTORY_PICTURES)");
        return dir;
    }

    /**
     * The file path behind a picked uri: a file uri's own path, or the MediaStore data column of a
     * content uri. Null when the provider gives no path.
     */
    public static String getRealPath(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A file uri already holds the path, so no query is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = new String[]{MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor and allows a null one, which is skipped without a
        // close call.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider has no data column, and that case
                // ends in null.
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        }
        return null;
    }
}
