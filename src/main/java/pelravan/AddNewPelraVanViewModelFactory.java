package pelravan;

import android.app.Application;

import offline.OfflineViewModel;

/**
 * Adds nothing to OfflineViewModel beyond passing the application through.
 */
public final class AddNewPelraVanViewModelFactory extends OfflineViewModel {

    public AddNewPelraVanViewModelFactory(Application application) {
        super(application);
    }
}
