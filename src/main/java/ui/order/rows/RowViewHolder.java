/*
 * Plain holder for one order row view; binding reads itemView directly.
 */
package ui.order.rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    RowViewHolder(View itemView) {
        super(itemView);
    }
}
