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
 * Holds one prebuilt wrong-login alert and the callback its OK button runs; the alert exists only
 * after onCreate has run.
 */
public final class PasswordNotMatchedDialogFragment extends Fragment {
   private AlertDialog passwordNotMatched;
   private Function0<Unit> onOkListener;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      PasswordNotMatchedDialogFragment fragment = this;
      // Built once per onCreate and not cancelable, so OK is the only way to close it; OK reads the
      // listener field at click time.
      AlertDialog alertDialog = (new AlertDialog.Builder(fragment.requireContext(), com.hlinsurance.R.style.AppAlertDialog))
         .setTitle(com.hlinsurance.R.string.login_incorrect_login_name_password)
         .setMessage(com.hlinsurance.R.string.login_incorrect_login_name_password_desc)
         .setPositiveButton(android.R.string.ok, (dialog, which) -> onPositiveClick(fragment, dialog, which))
         .setCancelable(false)
         .create();
      Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(requireContext()\u2026se)\n            .create()");
      this.passwordNotMatched = alertDialog;
   }

   private static final void onPositiveClick(PasswordNotMatchedDialogFragment fragment, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Function0<Unit> listener = fragment.onOkListener;
      if (listener != null) {
         listener.invoke();
      }

   }

   public final void showPasswordNotMatched(Function0<Unit> onOk) {
      Intrinsics.checkNotNullParameter(onOk, "onOk");
      // The listener is stored before show, so the OK button always runs the callback from the
      // most recent call.
      this.onOkListener = onOk;
      // Calling this before onCreate has built the alert throws rather than showing
      // anything.
      Dialog dialog = this.passwordNotMatched;
      if (dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("passwordNotMatched");
         dialog = null;
      }

      dialog.show();
   }
}
