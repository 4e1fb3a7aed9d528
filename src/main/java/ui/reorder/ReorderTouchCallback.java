/*
 * Lets the rows of a RecyclerView be reordered by dragging up or down, and reports one move for
 * each drag gesture. onSelectedChanged records the start position when a drag begins. onMove
 * notifies the adapter and updates the latest target on each step. When the gesture returns to
 * idle, the stored start and final positions go to the onMoved listener, and then both are reset.
 * Swiping is disabled.
 */
package ui.reorder;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReorderTouchCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * NO_POSITION marks no drag in progress; both positions must be set before a move is
     * reported.
     */
    private int fromPosition;
    private Function2<? super Integer, ? super Integer, Unit> onMoved;
    /**
     * Overwritten by every onMove step, so it ends up as the final drop position rather than the
     * first one.
     */
    private int toPosition;

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final void setOnMoved(Function2<? super Integer, ? super Integer, Unit> onMoved) {
        this.onMoved = onMoved;
    }

    /**
     * No swipe directions are given, so onSwiped is never triggered.
     */
    public ReorderTouchCallback(Context context) {
        // drag up and down, no swipe
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.fromPosition = RecyclerView.NO_POSITION;
        this.toPosition = RecyclerView.NO_POSITION;
        // The context is null-checked but not kept.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Both positions are read before this step's notifyItemMoved. The adapter's data is not
        // reordered here; the adapter is only notified.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Throws if the RecyclerView has no adapter attached.
        Intrinsics.checkNotNull(adapter);
        adapter.notifyItemMoved(from, to);
        this.toPosition = to;
        // Returning true accepts the move, so the drag continues from the new slot.
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                // For example, dragging row 2 down past rows 3 and 4 sets fromPosition to 2 here,
                // onMove sets toPosition to 3 and then 4, and idle reports (2, 4).
                this.fromPosition = viewHolder.getAdapterPosition();
            }
        } else {
            // A drag that never moved leaves toPosition at NO_POSITION and reports nothing.
            if (this.fromPosition != RecyclerView.NO_POSITION && this.toPosition != RecyclerView.NO_POSITION) {
                Function2<? super Integer, ? super Integer, Unit> listener = this.onMoved;
                if (listener != null) {
                    listener.invoke(Integer.valueOf(this.fromPosition), Integer.valueOf(this.toPosition));
                }
            }
            // Both positions are reset on every idle state, so a later gesture cannot reuse stale
            // positions.
            this.fromPosition = RecyclerView.NO_POSITION;
            this.toPosition = RecyclerView.NO_POSITION;
        }
    }
}
