/*
 * A view model built from the application alone.
 */
package pelravan;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import offline.OfflineViewModel;

/**
 * The planner list's view model; it adds nothing to OfflineViewModel.
 */
public final class PlannerMainViewModel extends OfflineViewModel {
    public PlannerMainViewModel(Application application) {
        super(application);
        // The check runs after super has already received the application, so it cannot stop a
        // null reaching OfflineViewModel.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
