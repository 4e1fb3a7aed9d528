/*
 * Wraps one stored travel file given by path, taking its name from the path's last segment and its
 * type from the extension, and builds a Glide image request for showing it. PDFs show a fixed
 * icon, JPG and PNG files load the file itself center-cropped and scaled, and any other type
 * yields no request. The two mask-taking methods fill in defaults before delegating: enabled
 * becomes true and the image scale High.
 */
package app.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hlinsurance.R;

import java.io.File;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TravelFile extends CacheEntry {
    /**
     * Set only at construction and read through getEnabled; nothing here changes it.
     */
    private boolean enabled;

    public TravelFile(Context context, String path, boolean enabled) {
        super();
        FileType type;

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        // When the path has no last segment, name and sub path are empty and the type is UNKNOWN.
        Uri uri = Uri.parse(path);
        String name = uri.getLastPathSegment();
        if (name == null) {
            name = "";
        }
        this.setSubPath(name);
        this.setPath(path);
        this.setName(name);
        this.setContext(context);
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment != null) {
            // The file type follows the text after the last dot
            String lowerCase = CollectionsKt.last(StringsKt.split(lastPathSegment, new String[]{"."}, false, 0)).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            switch (lowerCase) {
                case "jpg":
                    type = FileType.JPG;
                    break;
                case "pdf":
                    type = FileType.PDF;
                    break;
                case "png":
                    type = FileType.PNG;
                    break;
                case "jpeg":
                    type = FileType.JPG;
                    break;
                default:
                    type = FileType.UNKNOWN;
                    break;
            }
        } else {
            type = FileType.UNKNOWN;
        }
        this.setType(type);
        this.enabled = enabled;
    }

    // Bit 4 of mask means enabled was left at its default of true
    public TravelFile(Context context, String path, boolean enabled, int mask, DefaultConstructorMarker marker) {
        this(context, path, (mask & 4) != 0 ? true : enabled);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    // Bit 2 of mask means the quality was left at its default of High
    public static RequestBuilder loadImageDefault(TravelFile travelFile, Context context, ImageScale imageScale, int mask, Object marker) {
        if ((mask & 2) != 0) {
            imageScale = ImageScale.High;
        }
        return travelFile.loadImage(context, imageScale);
    }

    public final RequestBuilder<Drawable> loadImage(Context context, ImageScale quality) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(quality, "quality");
        switch (this.getType()) {
            case PDF:
                return Glide.with(context).load(R.drawable.icon_pdf_file);
            case JPG:
                break;
            case PNG:
                break;
            default:
                return null;
        }
        // Glide's sizeMultiplier scales the loaded size by the quality's raw value; JPG and PNG
        // reach this line through the breaks above.
        return Glide.with(context).load(new File(this.getPath())).centerCrop().sizeMultiplier(quality.getRawValue());
    }
}
