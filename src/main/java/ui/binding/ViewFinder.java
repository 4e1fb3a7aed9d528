package ui.binding;

import android.view.View;

/**
 * A pager adapter that can hand out the page view it created for a position, so
 * WrapContentViewPager can size itself to that page. Returns null when the page does not exist.
 */
public interface ViewFinder {
    /**
     * Position is the pager page index the adapter was given.
     */
    View findViewById(int position);
}
