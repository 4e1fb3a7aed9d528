/*
 * Opens the app-private SharedPreferences file named by key once, at construction, and keeps it so
 * callers read and write that one file through getPreferences.
 */
package app.filepicker;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmero.hlinsurance.HlApplication;

import kotlin.jvm.internal.Intrinsics;

public class BasePreferences {
   private final SharedPreferences preferences;

   public BasePreferences(HlApplication application, String key) {
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(key, "key");
      // MODE_PRIVATE limits the file to this app, and the same key always gives the same file.
      SharedPreferences sharedPreferences = application.getSharedPreferences(key, Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "application.getSharedPre\u2026ey, Context.MODE_PRIVATE)");
      this.preferences = sharedPreferences;
   }

   public final SharedPreferences getPreferences() {
      return this.preferences;
   }
}
