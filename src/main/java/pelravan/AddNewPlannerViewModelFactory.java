/*
 * The add-planner form's view model; the form asks it whether its tutorial was already shown.
 */
package pelravan;

import android.app.Application;

import offline.OfflineViewModel;

/**
 * Adds nothing to OfflineViewModel beyond passing the application through.
 */
public final class AddNewPlannerViewModelFactory extends OfflineViewModel {

    public AddNewPlannerViewModelFactory(Application application) {
        super(application);
    }
}
