package app.ui.layout;

import android.transition.TransitionManager;
import android.view.ViewGroup;

/**
 * Layout helpers for the policy holder input forms.
 */
public final class PolicyHolderInput {
    private PolicyHolderInput() {
    }

    /** Animates the visibility changes made to the group's children in the current frame. */
    public static void prepareLayoutChange(ViewGroup group) {
        // Call this before changing visibility. Only changes made after this call, within the same
        // frame, are animated.
        TransitionManager.beginDelayedTransition(group);
    }
}
