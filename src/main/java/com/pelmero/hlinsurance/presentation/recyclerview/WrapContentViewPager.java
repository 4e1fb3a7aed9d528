/*
 * Sizes the pager to the height of its current page. It measures that page again whenever another
 * page is selected.
 */
package com.pelmero.hlinsurance.presentation.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.binding.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

public final class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Asks for a new measure pass, so onMeasure picks up the height of the newly
                // selected page.
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PagerAdapter adapter = getAdapter();
        // Only an adapter that also implements ViewFinder can supply the current page view. With
        // any other adapter, or with none, the incoming height spec passes through unchanged.
        ViewFinder viewFinder = adapter instanceof ViewFinder ? (ViewFinder) adapter : null;
        View view = viewFinder == null ? null : viewFinder.findViewById(getCurrentItem());
        if (view != null) {
            // The page is measured at the pager's width with an unspecified height, so it reports
            // its natural height. For example, 420 px then becomes an exact height spec for the
            // pager.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
