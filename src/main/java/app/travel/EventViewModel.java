/*
 * Adds no members to OfflineViewModel; it only passes the Application to the superclass, where all
 * its behaviour lives.
 */
package app.travel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import offline.OfflineViewModel;

public final class EventViewModel extends OfflineViewModel {
   public EventViewModel(@NotNull Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
   }
}
