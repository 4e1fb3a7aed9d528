/*
 * RecyclerView adapter that shows ChecklistItem rows inside a swipe-to-reveal layout holding edit
 * and delete buttons. onBindViewHolder fills in the name, an optional formatted quantity and a
 * checked or unchecked marker, and wires clicks that pass the row position to the three Function1
 * listeners set from outside. A shared ViewBinderHelper keyed by the position string keeps at most
 * one row open, closes each row as it is bound, and opens it on long press. updateCheckList swaps
 * in a new list and rebinds every row.
 */
package checklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OfflineChecklistItemBinding;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.hlinsurance.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import travel.schedule.ChecklistItem;

public final class CheckListAdapter extends RecyclerView.Adapter<CheckListViewHolder> {

    /**
     * Used only to resolve string resources while binding.
     */
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's list is what getItemCount and binding read.
     */
    private ArrayList<ChecklistItem> checkListData;
    private Function1<? super Integer, Unit> onDeleteListener;
    private Function1<? super Integer, Unit> onEditListener;
    private Function1<? super Integer, Unit> onItemClickListener;

    /**
     * Tracks the open or closed state for each row key across recycling; setOpenOnlyOne makes
     * opening one row close any other.
     */
    private final ViewBinderHelper swipeHelper;

    public CheckListAdapter(final Context context, ArrayList<ChecklistItem> checkListData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(checkListData, "checkListData");
        this.context = context;
        this.checkListData = checkListData;
        this.swipeHelper = new ViewBinderHelper();
        this.swipeHelper.setOpenOnlyOne(true);
    }

	public final void updateCheckList(ArrayList<ChecklistItem> checkListData) {
        Intrinsics.checkNotNullParameter(checkListData, "checkListData");

        this.checkListData = checkListData;
        // A full data-set change rebinds every visible row, which also refreshes the positions
        // captured by the click lambdas.
        super.notifyDataSetChanged();
    }

    @Override
    public CheckListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        OfflineChecklistItemBinding view = OfflineChecklistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CheckListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return checkListData.size();
    }

    @Override
    public void onBindViewHolder(final CheckListViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The key is the adapter position, so the helper's state belongs to the position and not
        // to the item; closing right after bind means a recycled view never shows a stale open
        // state.
        this.swipeHelper.bind(holder.getSwipeLayout(), String.valueOf(position));
        this.swipeHelper.closeLayout(String.valueOf(position));
        final var item = checkListData.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "checkListData[position]");
        holder.getItemText().setText(item.getName());
        // An empty quantity string hides the label with GONE so it takes no space; otherwise the
        // resource is used as a format string with the quantity as its one argument, so a quantity
        // of "2" is passed as that sole argument.
        if (item.getQuantity().length() > 0) {
            holder.getQuantityText().setVisibility(View.VISIBLE);
            TextView quantityText = holder.getQuantityText();
            StringCompanionObject stringsHelper = StringCompanionObject.INSTANCE;
            String quantity = this.context.getString(R.string.checklist_label_qty);
            Intrinsics.checkNotNullExpressionValue(quantity, "context.getString(R.string.checklist_label_qty)");
            String format = String.format(quantity, Arrays.copyOf(new Object[]{item.getQuantity()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            quantityText.setText(format);
        } else {
            holder.getQuantityText().setVisibility(View.GONE);
        }
        // The marker is text from one of two string resources rather than an image, chosen by
        // isChecked.
        if (item.isChecked()) {
            holder.getCheckButton().setText(this.context.getString(R.string.fa_check_circle));
        } else {
            holder.getCheckButton().setText(this.context.getString(R.string.fa_circle));
        }
        // Each lambda captures the position at bind time, and the listeners receive that index
        // rather than the item.
        holder.getEditButton().setOnClickListener(view -> onEditClick(this, position, view));
        holder.getDeleteButton().setOnClickListener(view -> onDeleteClick(this, position, view));
        holder.getItemLayout().setOnClickListener(view -> onItemClick(this, position, view));
        holder.getItemLayout().setOnLongClickListener(view -> onItemLongClick(this, position, view));
    }

	public final void setOnDeleteListener(Function1<? super Integer, Unit> listener) {
        this.onDeleteListener = listener;
    }

	public final void setOnEditListener(Function1<? super Integer, Unit> listener) {
        this.onEditListener = listener;
    }

	public final void setOnItemClickListener(Function1<? super Integer, Unit> listener) {
        this.onItemClickListener = listener;
    }

	/**
	 * A null listener means the tap is ignored; the delete and item-click handlers behave the same
	 * way.
	 */
	private static void onEditClick(CheckListAdapter adapter, int position, View view$) {
        Function1<? super Integer, Unit> listener = adapter.onEditListener;
        if(listener != null) listener.invoke(position);
	} 

	private static void onDeleteClick(CheckListAdapter adapter, int position, View view$) {
        Function1<? super Integer, Unit> listener = adapter.onDeleteListener;
        if(listener != null) listener.invoke(position);
	}

	private static void onItemClick(CheckListAdapter adapter, int position, View view$) {
        Function1<? super Integer, Unit> listener = adapter.onItemClickListener;
        if(listener != null) listener.invoke(position);
	}

	/**
	 * Long press only opens this row's swipe layout; returning true consumes the event so no click
	 * follows.
	 */
	private static boolean onItemLongClick(CheckListAdapter adapter, int position, View view$) {
        adapter.swipeHelper.openLayout(String.valueOf(position));
		return true;
	}

}
