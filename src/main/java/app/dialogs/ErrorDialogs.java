/*
 * Builds, and optionally shows, an error alert from a list of messages. Every public factory,
 * including the default-argument variants, ends in create. create turns each message into text
 * through texts, joins the lines and attaches the dismiss callback only when one is given. The
 * variant methods differ only in name and in whether they mask out onDismiss before delegating, so
 * any change to how the dialog looks belongs in create alone.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.hlinsurance.R;

import java.util.ArrayList;
import java.util.List;

import app.message.ErrorMessageText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One alert listing a screen's error messages, one per line, with an OK button. onDismiss (may be
 * null) runs however the dialog closes. The messages may be ErrorMessageText values or plain text.
 * <p>
 * The five-argument forms are the Kotlin default-argument shape (…, onDismiss, mask, marker):
 * bit 2 of the mask means "no onDismiss".
 */
public final class ErrorDialogs {
    private ErrorDialogs() {
    }

    public static Dialog create(List<?> messages, Context context, Function0<Unit> onDismiss) {
        StringBuilder text = new StringBuilder();
        // Lines are joined with '\n' only between entries, so ["A", "B"] gives "A\nB" and an empty
        // list gives an empty message.
        for (String line : texts(messages, context)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppAlertDialog)
                .setMessage(text.toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (onDismiss != null) {
            dialog.setOnDismissListener(d -> onDismiss.invoke());
        }
        return dialog;
    }

    private static List<String> texts(List<?> messages, Context context) {
        List<String> result = new ArrayList<>();
        // Null entries are skipped, and any other value contributes its toString. A list holding
        // only null gives an empty message.
        for (Object message : messages) {
            if (message instanceof ErrorMessageText) {
                result.add(((ErrorMessageText) message).resolve(context));
            } else if (message != null) {
                result.add(message.toString());
            }
        }
        return result;
    }

    private static Function0<Unit> onDismissOf(Function0<Unit> onDismiss, int mask) {
        // For example, mask 2 or 3 drops the callback and passes null, while mask 0 or 1 keeps it.
        return (mask & 2) != 0 ? null : onDismiss;
    }

    /**
     * marker is ignored here, as in every variant below.
     */
    public static Dialog create(List<?> messages, Context context, Function0<Unit> onDismiss, int mask, Object marker) {
        return create(messages, context, onDismissOf(onDismiss, mask));
    }

    public static Dialog create$default(List<?> messages, Context context, Function0<Unit> onDismiss, int mask, Object marker) {
        return create(messages, context, onDismissOf(onDismiss, mask));
    }

    public static Dialog createErrorDialog(List<?> messages, Context context) {
        return create(messages, context, null);
    }

    public static Dialog createErrorDialog(List<?> messages, Context context, Function0<Unit> onDismiss) {
        return create(messages, context, onDismiss);
    }

    public static Dialog createErrorDialog(List<?> messages, Context context, Function0<Unit> onDismiss, int mask, Object marker) {
        return create(messages, context, onDismissOf(onDismiss, mask));
    }

    public static Dialog createErrorDialog$default(List<?> messages, Context context, Function0<Unit> onDismiss, int mask, Object marker) {
        return create(messages, context, onDismissOf(onDismiss, mask));
    }

    public static Dialog createDialog(List<?> messages, Context context, Function0<Unit> onDismiss, int mask, Object marker) {
        return create(messages, context, onDismissOf(onDismiss, mask));
    }

    public static Dialog createDialog$default(List<?> messages, Context context, Function0<Unit> onDismiss, int mask, Object marker) {
        return create(messages, context, onDismissOf(onDismiss, mask));
    }

    public static Dialog buildErrorDialog(List<?> messages, Context context, Function0<Unit> onDismiss) {
        return create(messages, context, onDismiss);
    }

    public static Dialog buildErrorDialog(List<?> messages, Context context, Function0<Unit> onDismiss, int mask, Object marker) {
        return create(messages, context, onDismissOf(onDismiss, mask));
    }

    public static Dialog showItems$default(List<?> messages, Context context, Function0<Unit> onDismiss, int mask, Object marker) {
        return create(messages, context, onDismissOf(onDismiss, mask));
    }

    /** Builds the dialog and shows it at once. */
    public static Dialog show(List<?> messages, Context context) {
        // Shows the dialog with no dismiss callback. The returned dialog is already showing.
        return show(messages, context, null);
    }

    public static Dialog show(List<?> messages, Context context, Function0<Unit> onDismiss) {
        Dialog dialog = create(messages, context, onDismiss);
        dialog.show();
        return dialog;
    }
}
