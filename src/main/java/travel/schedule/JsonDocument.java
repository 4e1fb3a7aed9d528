/*
 * Serialises the runtime object's fields to pretty-printed JSON with Gson and writes the text as
 * UTF-8 to the given path.
 */
package travel.schedule;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public class JsonDocument {
    public final void saveToFile(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        Gson gson = (new GsonBuilder()).setPrettyPrinting().create();
        File file = new File(path);
        if (file.exists())
            file.delete();
        // Gson reads the runtime class here, so the fields of a subclass such as its lists are the
        // ones written.
        String json = gson.toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(this)");
        kotlin.io.FilesKt.writeText(file, json, kotlin.text.Charsets.UTF_8);
    }
}
