/*
 * An item decoration for the nested list in ExpandRowView. It sets each child's top padding to a
 * dimension resource and leaves outRect untouched, so spacing comes from padding rather than item
 * offsets.
 */
package ui.order.rows;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;

// Applies the row top padding to each child view instead of an item offset.
final class TopPaddingDecoration extends RecyclerView.ItemDecoration {

    final RecyclerView recyclerView;

    TopPaddingDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The dimension is looked up on every call. The child's left, right and bottom padding are
        // kept as they are.
        final int topPadding = recyclerView.getResources().getDimensionPixelSize(R.dimen.order_step4_user_row_padding_top);
        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
    }
}
