/*
 * Holds an optional click callback that can be set, swapped or cleared at any time, and forwards
 * each clicked view to it; nothing happens while no callback is set.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler {
	private Function1<? super View, Unit> listener;

	public void onClick(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The field is read once into a local, so the null check and the call use the same
		// listener.
		Function1<? super View, Unit> listener = this.listener;
		if (listener != null)
			listener.invoke(view);
	}

	public void setListener(Function1<? super View, Unit> listener) {
		this.listener = listener;
	}
}
