/*
 * Shows a retry message as a confirm dialog. One AlertDialog is created in onCreate, and each
 * showConfirmDialog call rewrites its message and OK button before showing it. The message text
 * joins the content items one per line. Pressing OK first runs the message's own onConfirm, if it
 * has one, and then the caller's onOk.
 */
package app.order.viewmodel;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.hlinsurance.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one reusable dialog that is built in onCreate, so showConfirmDialog must not be called before
 * then.
 */
public final class ConfirmDialogFragment extends Fragment {
    /**
     * Created in onCreate and reused by every showConfirmDialog call, so a later call replaces the
     * text and OK action of an earlier one.
     */
    private AlertDialog dialog;

    /**
     * Order matters: the message's own confirm action runs before the caller's onOk. A message
     * without one still runs onOk.
     */
    private static final void onConfirmClicked(OrderViewModel.UiMessage.RetryMessage showDialogAndProceed, Function0 onOk, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(showDialogAndProceed, "$showDialogAndProceed");
        Intrinsics.checkNotNullParameter(onOk, "$onOk");
        Function0<Unit> onProceed = showDialogAndProceed.getOnConfirm();
        if (onProceed != null) {
            onProceed.invoke();
        }
        onOk.invoke();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog).create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(requireContext()…og)\n            .create()");
        this.dialog = alertDialog;
    }

    public final void showConfirmDialog(OrderViewModel.UiMessage.RetryMessage showDialogAndProceed, Function0<Unit> onOk) {
        Intrinsics.checkNotNullParameter(showDialogAndProceed, "showDialogAndProceed");
        Intrinsics.checkNotNullParameter(onOk, "onOk");
        List<OrderViewModel.UiMessage.UiMessageContent> contents = showDialogAndProceed.getContents();
        AlertDialog alertDialog = this.dialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            alertDialog = null;
        }
        // Joins with a newline and no prefix or postfix. The limit of -1 means no cut, so the
        // "..." marker is never added. For example, a resource text followed by a plain string
        // gives two lines.
        alertDialog.setMessage(CollectionsKt.joinToString(contents, "\n", "", "", -1, "...", new Function1<OrderViewModel.UiMessage.UiMessageContent, CharSequence>() {
            @Override
            public final CharSequence invoke(OrderViewModel.UiMessage.UiMessageContent it) {
                String text;
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof OrderViewModel.UiMessage.UiMessageContent.ResourceText) {
                    text = ConfirmDialogFragment.this.getString(((OrderViewModel.UiMessage.UiMessageContent.ResourceText) it).getResId());
                    Intrinsics.checkNotNullExpressionValue(text, "getString(it.id)");
                } else if (!(it instanceof OrderViewModel.UiMessage.UiMessageContent.StringText)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    text = ((OrderViewModel.UiMessage.UiMessageContent.StringText) it).getString();
                }
                return text;
            }
        }));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ConfirmDialogFragment.onConfirmClicked(showDialogAndProceed, onOk, dialogInterface, which);
            }
        });
        alertDialog.show();
    }
}
