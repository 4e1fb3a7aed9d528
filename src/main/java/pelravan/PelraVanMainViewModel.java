package pelravan;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import offline.OfflineViewModel;

/**
 * The planner list's view model; it adds nothing to OfflineViewModel.
 */
public final class PelraVanMainViewModel extends OfflineViewModel {
    public PelraVanMainViewModel(Application application) {
        super(application);
        // Java runs super(application) first, so this null check only runs after the base
        // constructor.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
