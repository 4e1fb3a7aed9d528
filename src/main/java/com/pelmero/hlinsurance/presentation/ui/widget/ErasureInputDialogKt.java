/*
 * Extends a framework AlertDialog.Builder with the erasure title and message, an OK button that
 * runs onOk and a Cancel button that only closes the dialog. It returns the built dialog without
 * showing it, so the caller must call show().
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hlinsurance.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErasureInputDialogKt {

	/**
	 * Ignores the dialog and button arguments; onOk runs before AlertDialog closes the dialog.
	 */
	private static final void onPositiveClick(Function0 onOk, DialogInterface dialog, int which) {
		Intrinsics.checkNotNullParameter(onOk, "$onOk");
		onOk.invoke();
	}

	public static final AlertDialog createErasureInputDialog(AlertDialog.Builder $this$createErasureInputDialog, final Function0<Unit> onOk) {
		Intrinsics.checkNotNullParameter($this$createErasureInputDialog, "<this>");
		Intrinsics.checkNotNullParameter(onOk, "onOk");

		// Title and message are set after the buttons, but the builder applies every setting at
		// create(), so the order of these calls does not matter; Cancel has a null listener and
		// simply closes the dialog.
		final AlertDialog dialog = $this$createErasureInputDialog
							   .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
									public final void onClick(DialogInterface dialogInterface, int which) {
										onPositiveClick(onOk, dialogInterface, which);
									}
								})
							   .setNegativeButton(android.R.string.cancel, null)
							  .setTitle(R.string.erasure_input_dialog_title)
							  .setMessage(R.string.erasure_input_dialog_message)
							  .create();
		Intrinsics.checkNotNullExpressionValue(dialog, "setPositiveButton(androi\u2026essage)\n        .create()");
		return dialog;
	}
}
