/*
 * Calls NavController.navigate and swallows any Throwable it raises, for example the
 * IllegalArgumentException thrown when the action is unknown from the current destination.
 */
package app.filepicker;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationExtKt {
    public static final void navigateSafely(NavController navController, NavDirections directions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(directions, "directions");
        try {
            navController.navigate(directions);
        } catch (Throwable e) {
            // navigation failures are ignored
        }
    }
}
