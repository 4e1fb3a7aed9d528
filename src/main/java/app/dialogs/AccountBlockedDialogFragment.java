package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one prebuilt blocked-account alert and the callback its OK button runs; the alert exists
 * only after onCreate has run.
 */
public final class AccountBlockedDialogFragment extends Fragment {
   private AlertDialog accountIsBlocked;
   private Function0<Unit> onOkListener;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      AccountBlockedDialogFragment fragment = this;
      // The alert is built once per onCreate and is not cancelable, so OK is the only way out of it.
      AlertDialog alertDialog = (new AlertDialog.Builder(fragment.requireContext(), com.hlinsurance.R.style.AppAlertDialog)).setTitle(
            com.hlinsurance.R.string.error_message_header
         )
         .setMessage(com.hlinsurance.R.string.error_message_is_locked)
         .setPositiveButton(android.R.string.ok, (dialog, which) -> onPositiveClick(fragment, dialog, which))
         .setCancelable(false)
         .create();
      Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(requireContext()\u2026se)\n            .create()");
      this.accountIsBlocked = alertDialog;
   }

   private static final void onPositiveClick(AccountBlockedDialogFragment fragment, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Reads the listener at click time, so the callback passed to the latest
      // showAccountIsBlocked call is the one that runs.
      Function0<Unit> listener = fragment.onOkListener;
      if (listener != null) {
         listener.invoke();
      }

   }

   public final void showAccountIsBlocked(Function0<Unit> onOk) {
      Intrinsics.checkNotNullParameter(onOk, "onOk");
      this.onOkListener = onOk;
      // Calling this before onCreate has built the alert throws rather than showing
      // anything.
      Dialog dialog = this.accountIsBlocked;
      if (dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("accountIsBlocked");
         dialog = null;
      }

      dialog.show();
   }
}
