/*
 * Expands or collapses a coverage item's breakdown in place. The adapter creates one of these for
 * each bind of a CoverageItemModel row and gives it to the row's BreakDownView. invoke unboxes the
 * Boolean, and onToggled stores it on the model. On expand, onToggled splices the item's sub-item
 * models into the adapter's shared items list directly below the row; on collapse it removes them.
 * It then tells RecyclerView which range changed, so only those rows animate.
 */
package app.ui.plan;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class CoverageItemToggleListener extends Lambda implements Function1 {
    /**
     * Always a CoverageItemModel; onToggled casts it without checking.
     */
    final ProductDetailCoverageFragment.ViewTypeModel viewTypeModel;
    /**
     * Its adapter position is read when the toggle happens, not when the row was bound, so rows
     * inserted above it since binding are accounted for.
     */
    final RecyclerView.ViewHolder viewHolder;
    final ProductDetailCoverageFragment.ProductDetailAdapter adapter;

    CoverageItemToggleListener(ProductDetailCoverageFragment.ViewTypeModel viewTypeModel, RecyclerView.ViewHolder viewHolder,
            ProductDetailCoverageFragment.ProductDetailAdapter adapter) {
        super(1);
        this.viewTypeModel = viewTypeModel;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    // Matches the toggled item's sub-item models by identity and counts each removal
    private static boolean isInList(List subItemModels, Ref.IntRef removedCount,
            ProductDetailCoverageFragment.ViewTypeModel candidate) {
        boolean isInList = false;
        // Rows other than sub-items are never removed, so titles, items and remarks survive a
        // collapse.
        if (candidate instanceof ProductDetailCoverageFragment.ViewTypeModel.CoverageSubItemModel) {
            Object found = null;
            Iterator iterator = subItemModels.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next == candidate) {
                    found = next;
                    break;
                }
            }
            if (found != null) {
                isInList = true;
            }
        }
        // This count is what onToggled later passes to notifyItemRangeRemoved.
        if (isInList) {
            removedCount.element++;
        }
        return isInList;
    }

    public final void onToggled(boolean isExpanded) {
        ((ProductDetailCoverageFragment.ViewTypeModel.CoverageItemModel) viewTypeModel).setBreakDownVisible(isExpanded);
        List<ProductDetailCoverageFragment.ViewTypeModel.CoverageSubItemModel> subItemModels =
                ((ProductDetailCoverageFragment.ViewTypeModel.CoverageItemModel) viewTypeModel).getSubItemModels();
        // An item with no sub-items only records the flag; the list and the RecyclerView are left
        // unchanged.
        if (!subItemModels.isEmpty()) {
            if (isExpanded) {
                // Example: a row at position 4 with 3 sub-items inserts them at 5, 6 and 7 and
                // notifies (5, 3).
                int insertIndex = viewHolder.getAdapterPosition() + 1;
                ProductDetailCoverageFragment.ProductDetailAdapter.itemsOf(adapter).addAll(insertIndex, subItemModels);
                adapter.notifyItemRangeInserted(insertIndex, subItemModels.size());
            } else {
                // Collapsing that row removes the same 3 instances wherever they sit and notifies
                // (5, 3); the notified range matches the removed rows only while they sit directly
                // below the item.
                Ref.IntRef removedCount = new Ref.IntRef();
                ProductDetailCoverageFragment.ProductDetailAdapter.itemsOf(adapter)
                        .removeIf(candidate -> isInList(subItemModels, removedCount, candidate));
                adapter.notifyItemRangeRemoved(viewHolder.getAdapterPosition() + 1, removedCount.element);
            }
        }
    }

    /**
     * Kotlin-facing entry point; returns Unit to satisfy Function1.
     */
    @Override
    public Object invoke(Object value) {
        onToggled((Boolean) value);
        return Unit.INSTANCE;
    }
}
