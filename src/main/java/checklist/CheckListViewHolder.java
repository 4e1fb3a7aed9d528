/*
 * ViewHolder for a checklist row that takes the swipe layout, the row layout, the name and
 * quantity texts and the check, edit and delete buttons out of the generated binding once.
 * CheckListAdapter then reaches them through getters on every bind without looking views up again.
 */
package checklist;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import app.ui.binding.OfflineChecklistItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckListViewHolder extends RecyclerView.ViewHolder {

    private final SwipeRevealLayout swipeLayout;
    private final LinearLayout itemLayout;
    private final TextView itemText;
    private final TextView qtyText;
    private final TextView checkButton;
    private final TextView editButton;
    private final TextView deleteButton;

    public TextView getCheckButton() {
        return this.checkButton;
    }

    public TextView getDeleteButton() {
        return this.deleteButton;
    }

    public TextView getEditButton() {
        return this.editButton;
    }

    public LinearLayout getItemLayout() {
        return this.itemLayout;
    }

    public TextView getItemText() {
        return this.itemText;
    }

    public TextView getQuantityText() {
        return this.qtyText;
    }

    public SwipeRevealLayout getSwipeLayout() {
        return this.swipeLayout;
    }

    public CheckListViewHolder(OfflineChecklistItemBinding binding) {
        // The superclass constructor must run first, so binding.getRoot() is already called before
        // the null check below.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        SwipeRevealLayout vItem = binding.swipeLayout;
        // The message strings in these checks appear only in the exception raised when a binding
        // field is null.
        Intrinsics.checkNotNullExpressionValue(vItem, "binding.vItem");
        this.swipeLayout = vItem;
        LinearLayout llItem = binding.itemLayout;
        Intrinsics.checkNotNullExpressionValue(llItem, "binding.llItem");
        this.itemLayout = llItem;
        TextView tvItem = binding.itemText;
        Intrinsics.checkNotNullExpressionValue(tvItem, "binding.tvItem");
        this.itemText = tvItem;
        TextView tvQty = binding.quantityText;
        Intrinsics.checkNotNullExpressionValue(tvQty, "binding.tvQty");
        this.qtyText = tvQty;
        TextView btnCheck = binding.checkButton;
        Intrinsics.checkNotNullExpressionValue(btnCheck, "binding.btnCheck");
        this.checkButton = btnCheck;
        TextView btnEdit = binding.editButton;
        Intrinsics.checkNotNullExpressionValue(btnEdit, "binding.btnEdit");
        this.editButton = btnEdit;
        TextView btnDelete = binding.deleteButton;
        Intrinsics.checkNotNullExpressionValue(btnDelete, "binding.btnDelete");
        this.deleteButton = btnDelete;
    }
}
