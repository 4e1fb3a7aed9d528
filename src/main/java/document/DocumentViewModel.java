/*
 * Extends the offline view model with file removal from the currently loaded planner. removeFile
 * acts on the planner held in the detail result and does nothing when no planner is loaded yet.
 */
package document;

import android.app.Application;

import app.cache.TravelFile;
import app.cache.Planner;

import offline.OfflineViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentViewModel extends OfflineViewModel {
   public DocumentViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
   }

   public final void removeFile(TravelFile file) {
      Intrinsics.checkNotNullParameter(file, "file");
      Planner planner = this.getDetailResult().getValue();
      if (planner != null) {
         planner.removeFile(file);
      }
   }
}
