/*
 * Smooth scroller that stops with the target row aligned to the top edge of the list.
 */
package app.ui.plan;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScrollToPositionScroller extends LinearSmoothScroller {
    ScrollToPositionScroller(Context ctx) {
        super(ctx);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
