package app.payment.creditcard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hlinsurance.R

/**
 * Adds horizontal spacing to voucher items: the list padding before the first and after the
 * last item, and the item margin after every other item.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * Example with three items: item 0 gets the list padding on its left and the item margin on
     * its right, item 1 gets the margin, and item 2 gets the list padding on its right.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // A view that is not yet attached to a holder or adapter gets no offsets.
        val holder = parent.findContainingViewHolder(view) ?: return
        val adapter = parent.adapter ?: return
        val resources = parent.context.resources
        val start = resources.getDimensionPixelSize(R.dimen.profile_voucher_list_padding_x)
        val end = resources.getDimensionPixelSize(R.dimen.profile_voucher_item_margin_x)
        val position = holder.bindingAdapterPosition
        if (position == 0) {
            outRect.left = start
        }
        // With a single item, it is both first and last, so it gets the list padding on both
        // sides.
        if (position == adapter.itemCount - 1) {
            outRect.right = start
        } else {
            outRect.right = end
        }
    }
}
