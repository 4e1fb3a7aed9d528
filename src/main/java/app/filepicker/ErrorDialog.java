/*
 * Shows a standard non-cancelable error alert with one confirm button, through a static
 * Companion.show call, and runs an optional callback when the button is pressed.
 */
package app.filepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hlinsurance.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialog {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static final class Companion {

      private Companion() {
      }

      /**
       * Synthetic-marker constructor used only to create the static Companion instance.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Runs the callback only when one was given; the dialog and button arguments are ignored.
       */
      private static final void invokeCallback(Function0 callback, DialogInterface dialog, int which) {
         if (callback != null) {
            callback.invoke();
         }

      }

      /**
       * Builds, shows and returns the dialog. Because setCancelable(false) blocks back-press and
       * outside-tap dismissal, the confirm button is the only way to close it, so the callback
       * runs whenever the user dismisses it.
       */
      public final AlertDialog show(Context context, Function0<Unit> callback) {
         Intrinsics.checkNotNullParameter(context, "context");
         AlertDialog show = (new AlertDialog.Builder(context, R.style.AppAlertDialog)).setTitle(R.string.error_message_header).setMessage(R.string.error_message).setCancelable(false).setPositiveButton(R.string.confirm, (dialog, which) -> invokeCallback(callback, dialog, which)).show();
         Intrinsics.checkNotNullExpressionValue(show, "Builder(context, R.style\u2026                  .show()");
         return show;
      }
   }
}
