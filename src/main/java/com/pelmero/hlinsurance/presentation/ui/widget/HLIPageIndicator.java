/*
 * Provides a tab-dot indicator for a `ViewPager2`, linked through `TabLayoutMediator`. The
 * indicator is shown and linked only when the pager's adapter reports more than one item. The page
 * count is read once, when the pager is attached.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.PageIndicatorBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

public final class HLIPageIndicator extends BindingLinearLayout<PageIndicatorBinding> {
    public HLIPageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public PageIndicatorBinding createBinding(LayoutInflater layoutInflater) {
        return PageIndicatorBinding.inflate(layoutInflater,this, true);
    }

    public final void attachViewPager(@NonNull ViewPager2 viewpage2){
        TabLayout tab = getBinding().tabLayout;

        // The count is read once, at attach time, so the adapter must be set on the pager first; a
        // missing adapter counts as 0 and hides the indicator.
        int count = 0;
        final RecyclerView.Adapter adapter = viewpage2.getAdapter();
        if(adapter != null){
            count = adapter.getItemCount();
        }
        if(count > 1){
            // The mediator is created only for more than one page, so a single page never gets a
            // tab.
            TabLayoutMediator mediator = new TabLayoutMediator(getBinding().tabLayout, viewpage2, (tab1, position) -> configureTab(tab1, position));
            mediator.attach();
        }
        tab.setVisibility(count > 1 ? VISIBLE : GONE);
    }

    /**
     * The tab configuration does nothing, so tabs carry no text or icon.
     */
    private static void configureTab(TabLayout.Tab tab, int i){
    }

    public final void setupWithViewPager(@NonNull ViewPager2 viewPager) {
        // This is an alias that behaves exactly like `attachViewPager`.
        attachViewPager(viewPager);
    }
}
