/*
 * Static pass-throughs to ContextCompat; the class has no state and cannot be instantiated.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource lookups that follow the context's theme on every API level.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Same result as getColor, kept as a second name for callers.
     */
    public static int getColorCompat(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
