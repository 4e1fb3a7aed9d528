/*
 * Keeps two prebuilt, non-cancelable password-change alerts: one for a repeated password that does
 * not match, one for a wrong original password. Both are built in onCreate. Each show method hides
 * the other alert before showing its own, so the two swap in place. The mismatch alert's OK reads
 * the onOkListener field at click time, while the wrong-password alert gets a fresh OK button
 * bound to the caller's callback on every show. Either show method throws if it is called before
 * onCreate has built the alerts.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordChangeDialogFragment extends Fragment {
   private AlertDialog passwordNotMatched;
   private AlertDialog originalPasswordIncorrect;
   /**
    * Set by showPasswordNotMatched and read only when the mismatch alert's OK is clicked; each
    * call replaces the previous callback.
    */
   private Function0<Unit> onOkListener;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      PasswordChangeDialogFragment fragment = this;
      AlertDialog notMatchedDialog = (new AlertDialog.Builder(fragment.requireContext(), com.hlinsurance.R.style.AppAlertDialog))
         .setMessage(com.hlinsurance.R.string.error_dialog_password_repeat_not_matched_message)
         .setPositiveButton(android.R.string.ok, (dialog, which) -> onPasswordChangeOk(fragment, dialog, which))
         .setCancelable(false)
         .create();
      Intrinsics.checkNotNullExpressionValue(notMatchedDialog, "Builder(requireContext()\u2026se)\n            .create()");
      this.passwordNotMatched = notMatchedDialog;
      // No positive button is set here; showOriginalPasswordIncorrect adds one each time it shows
      // this alert.
      AlertDialog incorrectDialog = (new AlertDialog.Builder(fragment.requireContext(), com.hlinsurance.R.style.AppAlertDialog))
         .setMessage(com.hlinsurance.R.string.error_dialog_original_password_incorrect)
         .setCancelable(false)
         .create();
      Intrinsics.checkNotNullExpressionValue(incorrectDialog, "Builder(requireContext()\u2026se)\n            .create()");
      this.originalPasswordIncorrect = incorrectDialog;
   }

   private static final void onPasswordChangeOk(PasswordChangeDialogFragment fragment, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Function0<Unit> listener = fragment.onOkListener;
      if (listener != null) {
         listener.invoke();
      }

   }

   private static final void onOriginalPasswordOk(Function0 onOk, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(onOk, "$onOk");
      onOk.invoke();
   }

   public final void showPasswordNotMatched(Function0<Unit> onOk) {
      Intrinsics.checkNotNullParameter(onOk, "onOk");
      this.onOkListener = onOk;
      Dialog current = this.originalPasswordIncorrect;
      AlertDialog target = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("originalPasswordIncorrect");
         current = null;
      }

      // hide() only hides the other alert's window without dismissing it, so that alert can be
      // shown again later by the other method.
      current.hide();
      current = this.passwordNotMatched;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("passwordNotMatched");
         current = target;
      }

      current.show();
   }

   public final void showOriginalPasswordIncorrect(Function0<Unit> onOk) {
      Intrinsics.checkNotNullParameter(onOk, "onOk");
      Dialog current = this.passwordNotMatched;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("passwordNotMatched");
         current = null;
      }

      current.hide();
      AlertDialog stored = this.originalPasswordIncorrect;
      AlertDialog target = stored;
      if (stored == null) {
         Intrinsics.throwUninitializedPropertyAccessException("originalPasswordIncorrect");
         target = null;
      }
      // setButton replaces any OK button from an earlier call, so a click runs only the latest
      // onOk; this onOk is never stored in onOkListener.
      target.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), (dialog, which) -> onOriginalPasswordOk(onOk, dialog, which));
      target.show();
   }
}
