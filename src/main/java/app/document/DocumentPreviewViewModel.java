/*
 * Offline view model whose shareFile passes the given file to toggleCover on the current planner.
 */
package app.document;

import android.app.Application;

import androidx.annotation.NonNull;

import app.cache.TravelFile;
import app.cache.Planner;

import offline.OfflineViewModel;

public final class DocumentPreviewViewModel extends OfflineViewModel {
  public DocumentPreviewViewModel(@NonNull final Application application) {
    super(application);
  }

  public final void shareFile(@NonNull TravelFile file) {
    Planner planner = getDetailResult().getValue();
    // Does nothing while no planner result has been set.
    if(planner != null) planner.toggleCover(file);
  }
}
