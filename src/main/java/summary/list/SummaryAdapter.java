/*
 * A RecyclerView adapter that shows a list of SummaryItems. It picks a row view class from each
 * item's view type and binds the item into that view. The checked-change and click listeners are
 * passed only to switch rows, and only when those rows are created.
 */
package summary.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryUserCardView;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView.SummaryItem;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView.SummaryItem.ItemType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Replaced as a whole by setItems, which then redraws every row.
    */
   private ArrayList<SummaryItem> items;
   /**
    * Read only in onCreateViewHolder, so setting a listener after rows exist does not reach those
    * rows.
    */
   private Function2<? super SummaryItem, ? super Boolean, Unit> onCheckedChanged;
   private Function1<? super SummaryItem, Unit> onClicked;

   public SummaryAdapter(ArrayList<SummaryItem> items) {
      super();
      this.items = items;
   }

   public final void setItems(ArrayList<SummaryItem> items) {
      this.items = items;
      this.notifyDataSetChanged();
   }

   public final void setOnCheckedChanged(Function2<? super SummaryItem, ? super Boolean, Unit> onCheckedChanged) {
      this.onCheckedChanged = onCheckedChanged;
   }

   public final void setOnClicked(Function1<? super SummaryItem, Unit> onClicked) {
      this.onClicked = onClicked;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // onCreateViewHolder accepts only values equal to an ItemType ordinal and throws on anything
      // else.
      return this.items.get(position).getViewType();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SummaryItem item = this.items.get(position);
      // cases are ItemType ordinals
      switch(item.getType().ordinal()) {
      case 2:
         CardRowView cardRow = (CardRowView)holder.itemView;
         cardRow.bindModel(item);
         break;
      case 3:
         HeaderView header = (HeaderView)holder.itemView;
         header.bindModel(item);
         break;
      case 4:
         SummaryUserCardView userCard = (SummaryUserCardView)holder.itemView;
         userCard.bind(item);
         break;
      case 5:
         VersionView version = (VersionView)holder.itemView;
         version.bindItem(item);
         break;
      // Any type outside 2 to 5 is bound as a SwitchRowView, in line with creation, where both
      // SingleLine and Switch build that view.
      default:
         SwitchRowView switchRow = (SwitchRowView)holder.itemView;
         switchRow.bindModel(item);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater.from(parent.getContext());
      boolean isSwitchRow;
      // SingleLine and Switch share one row class, and only that class gets the listeners.
      if(viewType != ItemType.SingleLine.ordinal() && viewType != ItemType.Switch.ordinal()) {
         isSwitchRow = false;
      } else {
         isSwitchRow = true;
      }

      Object view;
      if(isSwitchRow) {
         Context context = parent.getContext();
         view = new SwitchRowView(context, (AttributeSet)null, 0, 0, 14, (DefaultConstructorMarker)null);
         SwitchRowView switchRow = (SwitchRowView)view;
         switchRow.setOnCheckedChanged(this.onCheckedChanged);
         switchRow.setOnClicked(this.onClicked);
      } else if(viewType == ItemType.CardView.ordinal()) {
         Context context = parent.getContext();
         view = new CardRowView(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
      } else if(viewType == ItemType.Header.ordinal()) {
         Context context = parent.getContext();
         view = new HeaderView(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
      } else if(viewType == ItemType.UserCard.ordinal()) {
         Context context = parent.getContext();
         view = new SummaryUserCardView(context, (AttributeSet) null);
      } else {
         if(viewType != ItemType.Version.ordinal()) {
            // A view type that matches no known ItemType throws IllegalArgumentException.
            throw new IllegalArgumentException();
         }

         Context context = parent.getContext();
         view = new VersionView(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
      }

      // Every row view is wrapped as a ViewGroup; onBindViewHolder later casts itemView back to
      // the concrete class.
      return new SummaryHolder((ViewGroup)view);
   }
}
