/*
 * Adds margins around product cards only, based on each card's index among the products. The first
 * card spans the full width, and later cards alternate between the left and right columns. Cards
 * in the final row get the list's bottom margin instead of the gap between rows. Other section
 * types get no offsets at all.
 */
package com.pelmero.hlinsurance.presentation.ui.home;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;

import kotlin.jvm.internal.Intrinsics;

public final  class HomeFragment$ProductItemDecoration extends RecyclerView.ItemDecoration {
    final HomeFragment fragment;
    final HomeFragment.HomeAdapter adapter;
    final int spanCount;

    HomeFragment$ProductItemDecoration(HomeFragment.HomeAdapter adapter, int spanCount, HomeFragment fragment) {
        this.adapter = adapter;
        this.spanCount = spanCount;
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if(viewHolder == null) return;
        boolean isProduct;
        if(viewHolder != null && viewHolder.getItemViewType() == HomeFragment.SectionType.Product.ordinal() ){
             isProduct = true;
            }else{
             isProduct = false;
            }

            if (!isProduct)  return;

            // Converts the adapter position to a product index through the adapter's fixed offset,
            // e.g. position 5 gives index 1.
            int position = this.adapter.getProductIndex(viewHolder.getAdapterPosition());
            /**
            * Left :: First item --> then 2 item --> then next 2 item --> then 2 item and so on.
            */
            Resources res = view.getResources();
            // Index 0 fills the whole row, so it gets the outer margin on both sides.
            if (position == 0) {
            outRect.left = res.getDimensionPixelSize(R.dimen.home_margin_x);
            outRect.right = res.getDimensionPixelSize(R.dimen.home_margin_x);
            } else if (position % this.spanCount == 1) {
            outRect.left = res.getDimensionPixelSize(R.dimen.home_margin_x);
            outRect.right = res.getDimensionPixelSize(R.dimen.home_product_list_item_margin_x_between) / 2;
            } else {
            outRect.left = res.getDimensionPixelSize(R.dimen.home_product_list_item_margin_x_between) / 2;
            outRect.right = res.getDimensionPixelSize(R.dimen.home_margin_x);
            }

            int count = (this.fragment.getViewModel()).getProducts().size();
            int remainder = count % this.spanCount;
            // Treats the last remainder products, or a full spanCount when the count divides
            // evenly, as the final row. With 5 products and spanCount 2, remainder is 1 and only
            // index 4 gets the list bottom margin. With 6 products, indexes 4 and 5 get it.
            int bottomMargin = ((position >= count - (remainder != 0 ? remainder : this.spanCount)) ? R.dimen.home_product_list_margin_bottom : R.dimen.home_product_list_item_margin_y_between);
            outRect.bottom = res.getDimensionPixelSize(bottomMargin);



    }
}
