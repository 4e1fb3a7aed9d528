/*
 * Adds nothing to BaseViewModel; it only passes the Application up, and TutorialDialogFragment
 * fetches it scoped to its activity.
 */
package app.tutorial;

import android.app.Application;

import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialViewModel extends BaseViewModel {

    public TutorialViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
