/*
 * Makes every non-product section and the first product span the full grid width, and every other
 * product take one span. With two spans, products after the first pair up per row.
 */
package com.pelmero.hlinsurance.presentation.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HomeFragment$SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeFragment.HomeAdapter adapter;
    final  int spanCount;

    HomeFragment$SpanSizeLookup(HomeFragment.HomeAdapter adapter, int value) {
        this.adapter = adapter;
        this.spanCount = value;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = adapter.getItemViewType(position);
        return (viewType == HomeFragment.SectionType.Product.ordinal() )?
                (adapter.getProductIndex(position) == 0)? spanCount : 1
                :
                spanCount;
    }
}
