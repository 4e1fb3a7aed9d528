/*
 * Writes an API error record under ServerLogs in a Firebase Realtime Database, keyed by the
 * current time as epoch millis from the Hong Kong date helper. The record holds the api name, a
 * fixed "220" value, the HTTP status, a formatted timestamp, the device name, the message (empty
 * when null), the SDK level and a fixed version string. Exceptions from the log call and the write
 * are caught and passed only to the debug logger.
 */
package app.filepicker;

import android.os.Build;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;

import com.google.firebase.ktx.Firebase;
import kotlin.jvm.internal.Intrinsics;

public final class ServerLogger {

  /**
   * Resolved once in the static block, so first use of this class needs the default Firebase app
   * to be initialised.
   */
  private static final DatabaseReference reference;

  public static final void logApiError(String api, int httpStatusCode, String message) {
    Intrinsics.checkNotNullParameter(api, "api");
    org.threeten.bp.LocalDateTime now = org.threeten.bp.LocalDateTime.now();
    Intrinsics.checkNotNullExpressionValue(now, "now()");
    String time = DateUtilsKt.formatDateTimeLong(now);

    String device = Build.DEVICE;
    Intrinsics.checkNotNullExpressionValue(device, "DEVICE");
    String details;
    if (message == null) {
      details = "";
    } else {
      details = message;
    }

    ServerLog serverLog = new ServerLog(api, "220", httpStatusCode, time, device, details,
        String.valueOf(Build.VERSION.SDK_INT), "1.26.0");
    try {
      Log.d("ServerLog", serverLog.getCode() + " " + serverLog.getApi());
      DatabaseReference logsReference = reference.child("ServerLogs");

      org.threeten.bp.LocalDateTime logTime = org.threeten.bp.LocalDateTime.now();
      Intrinsics.checkNotNullExpressionValue(logTime, "now()");
      // Two errors logged in the same millisecond share a key, and the later setValue replaces the
      // earlier record.
      logsReference.child(String.valueOf(DateUtilsKt.toHongKongEpochMillisDateTime(logTime))).setValue(serverLog);

    } catch (Exception e) {
      String errorMessage = e.getMessage();
      // An exception without a message is not reported at all.
      if (errorMessage != null) {
        Logger.logDebug(": recordApiError:38", errorMessage);
      }
    }

  }

  static {
    DatabaseReference databaseReference = com.google.firebase.database.ktx.DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
    Intrinsics.checkNotNullExpressionValue(databaseReference, "Firebase.database.reference");
    reference = databaseReference;
  }
}
