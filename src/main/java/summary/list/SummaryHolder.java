/*
 * A bare view holder that wraps a row's ViewGroup, which the adapter reads directly through
 * itemView.
 */
package summary.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryHolder extends RecyclerView.ViewHolder {
   SummaryHolder(ViewGroup itemView) {
      super(itemView);
   }
}
