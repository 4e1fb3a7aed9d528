package app.ui.plan;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that leaves the row at position 0 unanimated.
 */
public final class ProductDetailItemAnimator extends DefaultItemAnimator {
    ProductDetailItemAnimator() {
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // the item at the top of the list is not animated
        if (holder.getAdapterPosition() == 0) {
            // Marks the change as finished immediately, so the top row updates in place without a
            // change animation.
            dispatchAddFinished(holder);
            return false;
        }
        return super.animateAdd(holder);
    }
}
