package com.pelmero.hlinsurance.presentation.ui.widget.autoScrollAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager for an InfiniteLoopPagerAdapter. When the adapter loops it adds a copy of the last item
 * before the first and of the first item after the last; this pager starts on the first real page
 * and, once a swipe settles on a copy, jumps without animation to the real page it shows.
 */
public final class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Listens for scroll state rather than page selection, so the jump waits until a swipe has
        // settled.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromCopy();
                }
            }
        });
    }

    private boolean isLooping() {
        PagerAdapter adapter = getAdapter();
        // Looping means the adapter reports more pages than items; the difference is the two
        // copies. A non-looping adapter is left untouched.
        return adapter instanceof InfiniteLoopPagerAdapter
                && adapter.getCount() > ((InfiniteLoopPagerAdapter<?>) adapter).getItemCount();
    }

    private void jumpFromCopy() {
        if (!isLooping()) {
            return;
        }
        int count = getAdapter().getCount();
        int current = getCurrentItem();
        // For example, with 3 items there are 5 pages (0 to 4). Page 0 copies item 3 and jumps to
        // page 3 (count - 2). Page 4 copies item 1 and jumps to page 1.
        if (current == 0) {
            setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            setCurrentItem(1, false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (isLooping()) {
            // Page 0 is the copy of the last item, so the pager starts on page 1, the first real
            // item.
            setCurrentItem(1, false);
        }
    }
}
