/*
 * Lets Java code navigate a NavController with a NavDirections through one static call; both
 * arguments are checked for null first, so a null fails before navigation starts.
 */
package extensions;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation helper for Java callers.
 */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static void navigate(NavController navController, NavDirections directions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(directions, "directions");
        navController.navigate(directions);
    }
}
