/*
 * Backs a grid of travel files in which images show as thumbnails and PDFs show as a titled
 * placeholder, each with a selection overlay. The adapter reads DocumentGridItem objects from a
 * list it holds without copying, binds them through DocumentGridViewHolder and forwards taps to
 * one optional listener. Selection state lives in the items themselves. getSelectedItems and
 * clearSelections scan the list, and callers that change the list must refresh the grid.
 */
package document;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.FileType;
import app.cache.TravelFile;

import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DocumentGridItemBinding;

public final class DocumentGridAdapter extends RecyclerView.Adapter<DocumentGridViewHolder> {
   private final Context context;
   /**
    * Replaced by setDataList; the adapter keeps the caller's own list, so outside changes show
    * only after a notify.
    */
   private ArrayList<DocumentGridItem> dataList;
   private Function1<? super DocumentGridItem, Unit> onItemClickListener;

   public DocumentGridAdapter(Context context, ArrayList<DocumentGridItem> dataList) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      this.context = context;
      this.dataList = dataList;
   }

   private static final void onItemClick$lambda$0(DocumentGridAdapter adapter, DocumentGridItem item, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      Function1<? super DocumentGridItem, Unit> listener = adapter.onItemClickListener;
      // With no listener set, taps do nothing.
      if (listener != null) {
         listener.invoke(item);
      }

   }

   /**
    * Throws IndexOutOfBoundsException for a position outside the list.
    */
   public final DocumentGridItem getItem(int position) {
      Object item = this.dataList.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "this.dataList[position]");
      return (DocumentGridItem)item;
   }

   @Override
   public int getItemCount() {
      return this.dataList.size();
   }

   @Override
   public void onBindViewHolder(DocumentGridViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      DocumentGridItem item = this.getItem(position);
      TravelFile file = item.getFile();
      // JPG and PNG files load into the image view; a PDF hides the image view and shows the file
      // name in the PDF group.
      if (file.getType() == FileType.JPG || file.getType() == FileType.PNG) {
         holder.getImage().setVisibility(View.VISIBLE);
         RequestBuilder request = TravelFile.loadImageDefault(file, this.context, null, 2, null);
         // A null request leaves the image view visible without starting a load.
         if (request != null) {
            request.into(holder.getImage());
         }

         holder.getPdfGroup().setVisibility(View.GONE);
      } else if (file.getType() == FileType.PDF) {
         holder.getImage().setVisibility(View.GONE);
         holder.getPdfGroup().setVisibility(View.VISIBLE);
         holder.getTitle().setText(file.getName());
      }

      if (item.isSelected()) {
         holder.getSelectGroup().setVisibility(View.VISIBLE);
      } else {
         holder.getSelectGroup().setVisibility(View.GONE);
      }

      // The listener is set again on each bind so that it captures the item now at this position,
      // not one bound earlier to the recycled holder.
      holder.itemView.setOnClickListener(view -> onItemClick$lambda$0(this, item, view));
   }

   @Override
   public DocumentGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches item views itself.
      DocumentGridItemBinding binding = DocumentGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new DocumentGridViewHolder(binding);
   }

   public final ArrayList<DocumentGridItem> getSelectedItems() {
      // Returns a new list in data order, empty when nothing is selected.
      ArrayList<DocumentGridItem> selectedItems = new ArrayList<>();
      Iterator<DocumentGridItem> iterator = this.dataList.iterator();

      while(iterator.hasNext()) {
         DocumentGridItem item = iterator.next();
         if (item.isSelected()) {
            selectedItems.add(item);
         }
      }

      return selectedItems;
   }

   public final void setOnItemClickListener(Function1<? super DocumentGridItem, Unit> listener) {
      this.onItemClickListener = listener;
   }

   public final void clearSelections() {
      Iterator<DocumentGridItem> iterator = this.dataList.iterator();

      while(iterator.hasNext()) {
         iterator.next().clearSelection();
      }

      // Every item may have changed, so the whole grid is rebound.
      this.notifyDataSetChanged();
   }

   public final void setDataList(ArrayList<DocumentGridItem> dataList) {
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      this.dataList = dataList;
      this.notifyDataSetChanged();
   }
}
