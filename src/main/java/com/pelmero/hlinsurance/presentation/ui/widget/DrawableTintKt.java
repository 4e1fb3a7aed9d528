package com.pelmero.hlinsurance.presentation.ui.widget;

import a0.b_2;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableTintKt {

	/**
	 * mutate() stops the color filter from spreading to other drawables that share the same
	 * constant state. The same drawable is returned so calls can be chained.
	 */
	public static final Drawable tintDrawable(Drawable drawable, int color) {
		Intrinsics.checkNotNullParameter(drawable, "<this>");
		drawable.mutate().setColorFilter(a0.a_2.a(color, b_2.SRC_IN));

		return drawable;
	}

}
