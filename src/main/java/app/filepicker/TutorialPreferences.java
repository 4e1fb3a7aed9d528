/*
 * Records which tutorial screens have been shown, in a preference store named by
 * TutorialType.TUTORIAL's identity and keyed by each screen's identity.
 */
package app.filepicker;

import app.tutorial.TutorialScreen;

import com.pelmero.hlinsurance.HlApplication;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPreferences extends BasePreferences {
    public TutorialPreferences(HlApplication application) {
        super(application, TutorialType.TUTORIAL.getIdentity());
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Reads and marks in one call: the first call for a screen returns false and every later call
     * returns true, so calling this just to check uses up the first showing.
     */
    public final boolean wasTutorialShown(TutorialScreen tutorial) {
        Intrinsics.checkNotNullParameter(tutorial, "tutorial");
        boolean present = getPreferences().getBoolean(tutorial.getIdentity(), false);
        markTutorialSeen(tutorial);
        return present;
    }

    private final void markTutorialSeen(TutorialScreen tutorial) {
        getPreferences().edit().putBoolean(tutorial.getIdentity(), true).apply();
    }

    public enum TutorialType {
        TUTORIAL("tutorial");

        private final String identity;

        private TutorialType(String id) {
            this.identity = id;
        }

        public final String getIdentity() {
            return this.identity;
        }
    }
}
