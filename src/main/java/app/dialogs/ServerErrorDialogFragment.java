/*
 * Keeps three prebuilt, non-cancelable alerts for no network, server unavailable and server
 * maintenance, all created in onCreate. Each show method first dismisses the other two alerts,
 * then binds buttons on its own alert to the caller's callbacks, then shows it. The alerts are
 * reused across calls, so a button set by one call stays on the alert until a later call replaces
 * it. onDestroy dismisses all three. Any method here throws if it runs before onCreate has created
 * the alerts.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ServerErrorDialogFragment extends Fragment {
   /**
    * These three fields are written only in onCreate and read by every show method and by
    * onDestroy.
    */
   private AlertDialog serverDown;
   private AlertDialog noNetWork;
   private AlertDialog serverUnderMaintenance;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // All three builders share this themed context. None of the alerts gets a button here, so
      // each show method adds the buttons it needs.
      Context context = new ContextThemeWrapper(this.requireContext(), com.hlinsurance.R.style.AppTheme);
      AlertDialog created = (new AlertDialog.Builder(context))
         .setTitle(com.hlinsurance.R.string.error_dialog_no_network_title)
         .setMessage(com.hlinsurance.R.string.error_dialog_no_network_message)
         .setCancelable(false)
         .create();
      Intrinsics.checkNotNullExpressionValue(created, "Builder(context)\n       \u2026se)\n            .create()");
      this.noNetWork = created;
      created = (new AlertDialog.Builder(context))
         .setTitle(com.hlinsurance.R.string.error_dialog_server_unavailable_title)
         .setMessage(com.hlinsurance.R.string.error_dialog_server_unavailable_message)
         .setCancelable(false)
         .create();
      Intrinsics.checkNotNullExpressionValue(created, "Builder(context)\n       \u2026se)\n            .create()");
      this.serverDown = created;
      created = (new AlertDialog.Builder(context))
         .setTitle(com.hlinsurance.R.string.error_dialog_server_under_maintenance_title)
         .setMessage(com.hlinsurance.R.string.error_dialog_server_under_maintenance_message)
         .setCancelable(false)
         .create();
      Intrinsics.checkNotNullExpressionValue(created, "Builder(context)\n       \u2026se)\n            .create()");
      this.serverUnderMaintenance = created;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Dismisses the alerts in the order no network, server down, maintenance. If onCreate never
      // ran, the no-network check throws first and the other alerts are not reached.
      AppCompatDialog current = this.noNetWork;
      AppCompatDialog target = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("noNetWork");
         current = null;
      }

      current.dismiss();
      current = this.serverDown;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
         current = null;
      }

      current.dismiss();
      current = this.serverUnderMaintenance;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverUnderMaintenance");
      } else {
         target = current;
      }

      target.dismiss();
   }

   /**
    * Rebinds OK on the maintenance alert to onOk and shows it. A null onOk is allowed because
    * onMaintenanceRetry checks for it before invoking.
    */
   public final void showMaintenance(Function0<Unit> onOk) {
      AppCompatDialog current = this.noNetWork;
      Dialog target = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("noNetWork");
         current = null;
      }

      current.dismiss();
      current = this.serverDown;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
         current = null;
      }

      current.dismiss();
      AlertDialog maintenanceDialog = this.serverUnderMaintenance;
      if (maintenanceDialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverUnderMaintenance");
         maintenanceDialog = null;
      }

      maintenanceDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.getString(android.R.string.ok), (dialog, which) -> onMaintenanceRetry(onOk, dialog, which));
      Dialog shown = this.serverUnderMaintenance;
      if (shown == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverUnderMaintenance");
      } else {
         target = shown;
      }

      target.show();
   }

   private static final void onMaintenanceRetry(Function0 callback, DialogInterface dialog, int which) {
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * Shows the server-down alert with a single OK bound to onOk, after closing the other two
    * alerts.
    */
   public final void showServerDownWithOk(Function0<Unit> onOk) {
      AppCompatDialog current = this.noNetWork;
      Dialog target = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("noNetWork");
         current = null;
      }

      current.dismiss();
      current = this.serverUnderMaintenance;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverUnderMaintenance");
         current = null;
      }

      current.dismiss();
      AlertDialog serverDownDialog = this.serverDown;
      if (serverDownDialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
         serverDownDialog = null;
      }

      // Disable the negative button so only the OK action remains usable
      Button negativeButton = serverDownDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
      // getButton can return null, for example before the alert has first been shown, in which
      // case there is no button to disable and this step is skipped.
      if (negativeButton != null) {
         negativeButton.setEnabled(false);
      }

      serverDownDialog = this.serverDown;
      if (serverDownDialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
         serverDownDialog = null;
      }

      // This replaces any positive button an earlier call set on the same alert, such as the retry
      // button from showServerDownWithRetry.
      serverDownDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), (dialog, which) -> onServerDownOk(onOk, dialog, which));
      Dialog shown = this.serverDown;
      if (shown == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
      } else {
         target = shown;
      }

      target.show();
   }

   private static final void onServerDownOk(Function0 callback, DialogInterface dialog, int which) {
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * With a null onRetry the positive button reads OK and its handler does nothing; otherwise it
    * reads retry and runs onRetry. Negative or neutral buttons that showNoNetworkOptions set
    * earlier on this alert are not removed here.
    */
   public final void showNoNetworkWithRetry(Function0<Unit> onRetry) {
      AppCompatDialog current = this.serverDown;
      AlertDialog target = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
         current = null;
      }

      current.dismiss();
      current = this.serverUnderMaintenance;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverUnderMaintenance");
         current = null;
      }

      current.dismiss();
      AlertDialog noNetworkDialog = this.noNetWork;
      if (noNetworkDialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("noNetWork");
      } else {
         target = noNetworkDialog;
      }

      if (onRetry == null) {
         target.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), (dialog, which) -> onNoNetworkDismissed(dialog, which));
      } else {
         target.setButton(DialogInterface.BUTTON_POSITIVE, getString(com.hlinsurance.R.string.retry), (dialog, which) -> onNoNetworkRetry(onRetry, dialog, which));
      }

      target.show();
   }

   /**
    * Handler for the OK button when no retry callback is given; it runs nothing.
    */
   private static final void onNoNetworkDismissed(DialogInterface dialog, int which) {
   }

   private static final void onNoNetworkRetry(Function0 callback, DialogInterface dialog, int which) {
      callback.invoke();
   }

   /**
    * Uses the same dismissal order as showServerDownWithOk, but the positive button comes from
    * applyServerDownButton, so its label and action depend on whether onRetry is null.
    */
   public final void showServerDownWithRetry(Function0<Unit> onRetry) {
      AppCompatDialog current = this.noNetWork;
      Dialog target = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("noNetWork");
         current = null;
      }

      current.dismiss();
      current = this.serverUnderMaintenance;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverUnderMaintenance");
         current = null;
      }

      current.dismiss();
      this.applyServerDownButton(onRetry);
      Dialog shown = this.serverDown;
      if (shown == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
      } else {
         target = shown;
      }

      target.show();
   }

   /**
    * Sets up to three buttons on the no-network alert. The positive button is OK or retry, the
    * Cancel button is always set, and the offline button is set only when onOffline is non-null.
    * When onOffline is null, a neutral button from an earlier call remains on the alert.
    */
   public final void showNoNetworkOptions(Function0<Unit> onRetry, Function0<Unit> onCancel, Function0<Unit> onOffline) {
      AppCompatDialog current = this.serverDown;
      AlertDialog target = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
         current = null;
      }

      current.dismiss();
      current = this.serverUnderMaintenance;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverUnderMaintenance");
         current = null;
      }

      current.dismiss();
      AlertDialog noNetworkDialog = this.noNetWork;
      if (noNetworkDialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("noNetWork");
      } else {
         target = noNetworkDialog;
      }

      if (onRetry == null) {
         target.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), (dialog, which) -> onNoNetworkOkDefault(dialog, which));
      } else {
         target.setButton(DialogInterface.BUTTON_POSITIVE, getString(com.hlinsurance.R.string.retry), (dialog, which) -> onNoNetworkRetryWithCancel(onRetry, dialog, which));
      }

      target.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), (dialog, which) -> onNoNetworkCancel(onCancel, dialog, which));
      if (onOffline != null) {
         // The alert is captured so the offline handler can dismiss it after running the callback.
         AlertDialog offlineTarget = target;
         target.setButton(
            DialogInterface.BUTTON_NEUTRAL, getString(com.hlinsurance.R.string.offline_title_main), (dialog, which) -> {
               onNoNetworkOffline(onOffline, offlineTarget, dialog, which);
            });
      }

      target.show();
   }

   // Default-argument bridge: each set bit of mask replaces the matching callback with null
   public static void showNoNetworkOptions$default(ServerErrorDialogFragment fragment, Function0 onRetry, Function0 onCancel, Function0 onOffline, int mask, Object unused) {
      // For mask 6, bits 2 and 4 are set, so onCancel and onOffline become null and only onRetry
      // is passed through; the offline button is then skipped, and Cancel runs nothing.
      fragment.showNoNetworkOptions((mask & 1) != 0 ? null : onRetry, (mask & 2) != 0 ? null : onCancel, (mask & 4) != 0 ? null : onOffline);
   }

   /**
    * A null callback still leaves a Cancel button on the alert; clicking it runs nothing.
    */
   private static final void onNoNetworkCancel(Function0 callback, DialogInterface dialog, int which) {
      if (callback != null) {
         callback.invoke();
      }

   }

   private static final void onNoNetworkOkDefault(DialogInterface dialog, int which) {
   }

   private static final void onNoNetworkRetryWithCancel(Function0 callback, DialogInterface dialog, int which) {
      callback.invoke();
   }

   /**
    * Runs the callback first, then dismisses the alert the button belongs to.
    */
   private static final void onNoNetworkOffline(Function0 callback, AlertDialog owner, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(owner, "$this_apply");
      callback.invoke();
      owner.dismiss();
   }

   /**
    * Reuses applyServerDownButton for the positive button, then adds Cancel and, when onOffline is
    * non-null, an offline button. The dismissal of the other alerts and the final show follow the
    * same order as the other server-down methods.
    */
   public final void showServerDownOptions(Function0<Unit> onRetry, Function0<Unit> onCancel, Function0<Unit> onOffline) {
      AppCompatDialog current = this.noNetWork;
      Dialog target = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("noNetWork");
         current = null;
      }

      current.dismiss();
      current = this.serverUnderMaintenance;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverUnderMaintenance");
         current = null;
      }

      current.dismiss();
      this.applyServerDownButton(onRetry);
      AlertDialog serverDownDialog = this.serverDown;
      if (serverDownDialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
         serverDownDialog = null;
      }

      serverDownDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.getString(android.R.string.cancel), (dialog, which) -> onServerDownCancel(onCancel, dialog, which));
      Button negativeButton = serverDownDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
      // Re-enables a Cancel button that showServerDownWithOk may have disabled on this same reused
      // alert.
      if (negativeButton != null) {
         negativeButton.setEnabled(true);
      }
      if (onOffline != null) {
         AlertDialog offlineTarget = serverDownDialog;
         serverDownDialog.setButton(
            DialogInterface.BUTTON_NEUTRAL, this.getString(com.hlinsurance.R.string.offline_title_main), (dialog, which) -> {
               onServerDownOffline(onOffline, offlineTarget, dialog, which);
            });
      }

      Dialog shown = this.serverDown;
      if (shown == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
      } else {
         target = shown;
      }

      target.show();
   }

   // Default-argument bridge: each set bit of mask replaces the matching callback with null
   public static void showServerDownOptions$default(ServerErrorDialogFragment fragment, Function0 onRetry, Function0 onCancel, Function0 onOffline, int mask, Object unused) {
      // For mask 1, only onRetry becomes null, so applyServerDownButton gives an OK button with an
      // empty handler, while Cancel and offline keep the caller's callbacks.
      fragment.showServerDownOptions((mask & 1) != 0 ? null : onRetry, (mask & 2) != 0 ? null : onCancel, (mask & 4) != 0 ? null : onOffline);
   }

   /**
    * Rebinds only the positive button of the server-down alert; callers dismiss the other alerts
    * before this and show the alert after it. A null onRetry gives OK with an empty handler. A
    * non-null one uses the server-unavailable retry label and runs onRetry.
    */
   private final void applyServerDownButton(Function0<Unit> onRetry) {
      AlertDialog stored = this.serverDown;
      AlertDialog serverDownDialog = stored;
      if (stored == null) {
         Intrinsics.throwUninitializedPropertyAccessException("serverDown");
         serverDownDialog = null;
      }

      if (onRetry == null) {
         serverDownDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), (dialog, which) -> onServerDownDismissed(dialog, which));
      } else {
         serverDownDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(com.hlinsurance.R.string.error_dialog_server_unavailable_retry), (dialog, which) -> onServerDownRetry(onRetry, dialog, which));
      }

   }

   private static final void onServerDownDismissed(DialogInterface dialog, int which) {
   }

   private static final void onServerDownRetry(Function0 callback, DialogInterface dialog, int which) {
      callback.invoke();
   }

   private static final void onServerDownCancel(Function0 callback, DialogInterface dialog, int which) {
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * Works like onNoNetworkOffline: it runs the callback and then dismisses the captured
    * server-down alert.
    */
   private static final void onServerDownOffline(Function0 callback, AlertDialog owner, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(owner, "$this_apply");
      callback.invoke();
      owner.dismiss();
   }
}
