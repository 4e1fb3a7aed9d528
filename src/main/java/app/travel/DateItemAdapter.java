/*
 * Shows a row of TabItem labels and tracks which one is selected. Selection lives in each
 * TabItem's own selected flag, which this adapter changes in place, and selectedIndex records the
 * last chosen position. textMode decides which of the holder's two TextViews is visible. Clicks on
 * the date view select exactly one item, clicks on the item view toggle the clicked one, and both
 * then pass that item to onItemSelectedListener. Every change calls notifyDataSetChanged, so all
 * rows are rebound with fresh colours and listeners.
 */
package app.travel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import travel.schedule.TabItem;

import app.ui.binding.OfflinePelraVanTabBinding;

public final class DateItemAdapter extends RecyclerView.Adapter<DateItemViewHolder> {
   @NotNull
   private final Context context;
   /**
    * Starts at 0 and becomes -1 after a toggle-off. It is checked against the list size before it
    * is read.
    */
   private int selectedIndex;
   @NotNull
   private List<TabItem> items;
   @Nullable
   private Function1<? super TabItem, Unit> onItemSelectedListener;
   /**
    * Fixed at construction; no setter changes it.
    */
   private boolean textMode;

   /**
    * The list is stored as given, so clicks change the selected flags on the caller's own TabItem
    * objects.
    */
   public DateItemAdapter(@NotNull Context context, @NotNull List<TabItem> dataList, boolean textMode) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      this.context = context;
      this.items = dataList;
      this.textMode = textMode;
   }

   /**
    * Selects first and then notifies, so the listener receives an item that is already marked
    * selected.
    */
   private static final void onDateClicked(DateItemAdapter adapter, int position, TabItem currentItem, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
      adapter.selectItem(position);
      Function1<? super TabItem, Unit> listener = adapter.onItemSelectedListener;
      if (listener != null) {
         listener.invoke(currentItem);
      }

   }

   private static final void onItemClicked(DateItemAdapter adapter, int position, TabItem currentItem, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
      adapter.toggleItem(position);
      Function1<? super TabItem, Unit> listener = adapter.onItemSelectedListener;
      if (listener != null) {
         listener.invoke(currentItem);
      }

   }

   /**
    * position must lie within items, or get throws. Example: with three items and index 1
    * selected, selecting 2 clears all three, sets item 2 and stores 2. At most one item is
    * selected when this returns.
    */
   private final void selectItem(int position) {
      // Clear every selection before marking the chosen item.
      Iterable<TabItem> allItems = this.items;
      Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allItems, 10));
      for (TabItem item : allItems) {
         item.setSelected(false);
         results.add(Unit.INSTANCE);
      }

      // This is already cleared by the loop above; an index outside the current list is skipped.
      int previousIndex = this.selectedIndex;
      if (previousIndex >= 0 && previousIndex < this.items.size()) {
         this.items.get(previousIndex).setSelected(false);
      }

      this.items.get(position).setSelected(true);
      this.selectedIndex = position;
      this.notifyDataSetChanged();
   }

   /**
    * Clicking a selected item clears it, leaves nothing selected and sets selectedIndex to -1.
    * Clicking an unselected item works like selectItem and drops any other selection.
    */
   private final void toggleItem(int position) {
      if (this.items.get(position).isSelected()) {
         this.items.get(position).setSelected(false);
         this.selectedIndex = -1;
         this.notifyDataSetChanged();
      } else {
         this.selectItem(position);
      }

   }

   @Override
   public void onBindViewHolder(@NotNull DateItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      final TabItem currentItem = this.items.get(position);
      // Each mode shows one TextView and sets the other to GONE, and a GONE view takes no clicks.
      // So date mode selects and text mode toggles, even though both listeners are attached below.
      if (this.textMode) {
         holder.getDateText().setVisibility(View.GONE);
         holder.getItemText().setVisibility(View.VISIBLE);
         holder.getItemText().setText(currentItem.getItem());
         if (!currentItem.isSelected()) {
            holder.getItemText().setTextColor(this.context.getColor(R.color.grey));
            // INVISIBLE rather than GONE keeps the indicator's space, so rows don't shift when the
            // selection changes.
            holder.getSelectedView().setVisibility(View.INVISIBLE);
         } else {
            holder.getItemText().setTextColor(this.context.getColor(R.color.primary));
            holder.getSelectedView().setVisibility(View.VISIBLE);
         }
      } else {
         holder.getDateText().setVisibility(View.VISIBLE);
         holder.getItemText().setVisibility(View.GONE);
         holder.getDateText().setText(currentItem.getItem());
         if (!currentItem.isSelected()) {
            holder.getDateText().setTextColor(this.context.getColor(R.color.grey));
            holder.getSelectedView().setVisibility(View.INVISIBLE);
         } else {
            holder.getDateText().setTextColor(this.context.getColor(R.color.primary));
            holder.getSelectedView().setVisibility(View.VISIBLE);
         }
      }

      // Both listeners are set again on each bind and capture this bind's position and item.
      holder.getDateText().setOnClickListener(view -> onDateClicked(this, position, currentItem, view));
      holder.getItemText().setOnClickListener(view -> onItemClicked(this, position, currentItem, view));
   }

   @Override
   @NotNull
   public DateItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because RecyclerView adds the row itself.
      OfflinePelraVanTabBinding binding = OfflinePelraVanTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new DateItemViewHolder(binding);
   }

   public final void setOnItemSelectedListener(@Nullable Function1<? super TabItem, Unit> listener) {
      this.onItemSelectedListener = listener;
   }

   /**
    * Keeps selectedIndex as it was; if the new list is shorter, the next selection skips it.
    */
   public final void setItems(@NotNull List<TabItem> dataList) {
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      this.items = dataList;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
