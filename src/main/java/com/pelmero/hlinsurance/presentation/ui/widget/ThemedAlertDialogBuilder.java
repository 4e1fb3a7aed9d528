/*
 * An AlertDialog.Builder that wraps the given context in AppTheme, so every dialog it builds
 * resolves that theme's attributes.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import com.hlinsurance.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThemedAlertDialogBuilder extends AlertDialog.Builder{

	public ThemedAlertDialogBuilder(Context ctx) {
		super(new ContextThemeWrapper(ctx, R.style.AppTheme));
		Intrinsics.checkNotNullParameter(ctx, "ctx");
	}
}
