/*
 * Wraps android.util.Log, prefixing each tag with an emoji that marks the level. Every method is
 * gated by the constant enabled flag, which is false, so nothing is written to Logcat. The null
 * checks on the arguments still run and throw on null.
 */
package app.filepicker;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {

  /**
   * Set to true to let the methods below write to Logcat.
   */
  private static final boolean enabled = false;

  public static final void logDebug(String tag, String message) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(message, "message");
    if (enabled) {
      Log.d("\uD83D\uDC1B" + tag, message);
    }
  }

  public static final void logError(String tag, String message) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(message, "message");
    if (enabled) {
      Log.e("‼️" + tag, message);
    }
  }

  public static final void logErrorWithException(String tag, String message, Exception e) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(e, "e");
    if (enabled) {
      // Passing the exception makes Logcat print its stack trace after the message.
      Log.e("‼️" + tag, message, e);
    }
  }

  public static final void logInfo(String tag, String message) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(message, "message");
    if (enabled) {
      Log.i("\uD83D\uDCA1" + tag, message);
    }
  }
}
