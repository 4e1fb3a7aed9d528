/*
 * Plain holder for the adapter's row views; all binding happens in the adapter.
 */
package app.ui.plan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductDetailViewHolder extends RecyclerView.ViewHolder {
    ProductDetailViewHolder(View view) {
        super(view);
    }
}
