/*
 * Builds and shows the app's three AlertDialog variants in the AppAlertDialog style. The first is
 * a cancelable message with one confirm button. The second is a non-cancelable yes/no reminder
 * whose Yes runs the caller's listener. The third is a non-cancelable yes/no prompt where both
 * answers belong to the caller. One shared helper is created in the static block, and the methods
 * at the end only forward to these three, so changing a dialog here changes every screen that
 * calls either name.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hlinsurance.R;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
	public static final DialogHelper instance;
	public static final DialogHelper INSTANCE;
	private static final String tag;

	private DialogHelper() { }

	/**
	 * Used by the No button of showReminder; it only closes the dialog and has no other side
	 * effect.
	 */
	private static final void onDismissClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private static final void onConfirmClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public final void showMessage(Context context, int contentResId) {
		Intrinsics.checkNotNullParameter(context, "context");

		// The title is set to null, so only the message and the confirm button show; the message
		// is resolved from the resource id, and getString throws if that id does not exist.
		new AlertDialog.Builder(context, R.style.AppAlertDialog)
				   .setTitle(null)
				   .setMessage(context.getString(contentResId))
				   .setCancelable(true)
				   .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
						public final void onClick(DialogInterface dialog, int which) {
							onConfirmClick(dialog, which);
						}
					})
				   .show();
	}

	public final void showReminder(Context context, String msg, DialogInterface.OnClickListener onNextClickListener) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(msg, "msg");
		Intrinsics.checkNotNullParameter(onNextClickListener, "onNextClickListener");

		// Not cancelable, so back presses and outside taps do nothing and the user must pick Yes
		// or No. AlertDialog closes itself after a button listener returns, so onNextClickListener
		// need not dismiss it.
		new AlertDialog.Builder(context, R.style.AppAlertDialog)
				   .setTitle(context.getString(R.string.occurrence_reminder_alert_title))
				   .setMessage(msg)
				   .setCancelable(false)
				   .setPositiveButton(R.string.yes, onNextClickListener)
				   .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					   public final void onClick(DialogInterface dialog, int which) {
						   onDismissClick(dialog, which);
					   }
				   })
				   .show();
	}

	public final void showPrefillConfirm(Context context, DialogInterface.OnClickListener onYesClickListener, DialogInterface.OnClickListener onNoClickListener) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(onYesClickListener, "onYesClickListener");
		Intrinsics.checkNotNullParameter(onNoClickListener, "onNoClickListener");

		// Unlike showReminder there is no title, and both answers go to the caller, who also
		// decides what No does.
		new AlertDialog.Builder(context, R.style.AppAlertDialog)
				   .setMessage(R.string.occurrence_prefill_alert_title)
				   .setCancelable(false)
				   .setPositiveButton(R.string.yes, onYesClickListener)
				   .setNegativeButton(R.string.no, onNoClickListener)
				   .show();
	}

	static {
		instance = new DialogHelper();
		// INSTANCE is an alias of instance, so either name reaches the same helper.
		INSTANCE = instance;
		tag      = DialogHelper.class.getSimpleName();
	}

	// The names the claim screens use for the dialogs above.
	public final void showRequiredDocuments(Context context, String msg, DialogInterface.OnClickListener onNextClickListener) {
		showReminder(context, msg, onNextClickListener);
	}

	public final void showDocumentsDialog(Context context, String msg, DialogInterface.OnClickListener onNextClickListener) {
		showReminder(context, msg, onNextClickListener);
	}

	public final void showEditedInfoDialog(Context context, DialogInterface.OnClickListener onYesClickListener, DialogInterface.OnClickListener onNoClickListener) {
		showPrefillConfirm(context, onYesClickListener, onNoClickListener);
	}
}
