/*
 * Converts dp to whole pixels using the system display density, rounding to nearest for positive
 * values: 5 dp at density 1.5 gives 8.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityUtils {
    public static final int dpToPx(int dp) {
        Resources system = Resources.getSystem();
        DisplayMetrics displayMetrics = system.getDisplayMetrics();
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }
}
