package app.document2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import offline.OfflineViewModel;

/**
 * The same thing as app.travel.EventViewModel, which the planner screens (the event screen
 * among them) share; it adds nothing to OfflineViewModel.
 */
public final class ApplicationViewModel extends OfflineViewModel {
    public ApplicationViewModel(Application application) {
        // Java requires super() first, so the null check on application only runs after
        // OfflineViewModel has received it.
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
