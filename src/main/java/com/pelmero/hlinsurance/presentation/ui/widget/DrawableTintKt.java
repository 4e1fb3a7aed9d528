/*
 * Recolours a drawable with one colour using SRC_IN, which keeps its shape and alpha but replaces
 * its colour; mutate() keeps the tint from spreading to other drawables that share the same
 * resource state.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import androidx.core.graphics.BlendModeCompat;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableTintKt {

	public static final Drawable tintDrawable(Drawable drawable, int color) {
		Intrinsics.checkNotNullParameter(drawable, "<this>");
		drawable.mutate().setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN));

		return drawable;
	}

}
