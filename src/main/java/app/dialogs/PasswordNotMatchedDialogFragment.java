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
 * after F0 has run.
 */
public final class PasswordNotMatchedDialogFragment extends Fragment {
   private AlertDialog passwordNotMatched;
   private Function0<Unit> onOkListener;

   @Override
   public void F0(Bundle bundle) {
      super.F0(bundle);
      PasswordNotMatchedDialogFragment fragment = this;
      // Built once per F0 and not cancelable, so OK is the only way to close it; OK reads the
      // listener field at click time.
      AlertDialog alertDialog = (new AlertDialog.Builder(fragment.J1(), com.hlinsurance.R.style.AppAlertDialog))
         .s(com.hlinsurance.R.string.login_incorrect_login_name_password)
         .g(com.hlinsurance.R.string.login_incorrect_login_name_password_desc)
         .o(android.R.string.ok, (dialog, which) -> onPositiveClick(fragment, dialog, which))
         .d(false)
         .a();
      Intrinsics.d(alertDialog, "Builder(requireContext()\u2026se)\n            .create()");
      this.passwordNotMatched = alertDialog;
   }

   private static final void onPositiveClick(PasswordNotMatchedDialogFragment fragment, DialogInterface dialog, int which) {
      Intrinsics.e(fragment, "this$0");
      Function0<Unit> listener = fragment.onOkListener;
      if (listener != null) {
         listener.invoke();
      }

   }

   public final void showPasswordNotMatched(Function0<Unit> onOk) {
      Intrinsics.e(onOk, "onOk");
      // The listener is stored before show, so the OK button always runs the callback from the
      // most recent call.
      this.onOkListener = onOk;
      // Calling this before F0 has built the alert goes through Intrinsics.q rather than showing
      // anything.
      Dialog dialog = this.passwordNotMatched;
      if (dialog == null) {
         Intrinsics.q("passwordNotMatched");
         dialog = null;
      }

      dialog.show();
   }
}
