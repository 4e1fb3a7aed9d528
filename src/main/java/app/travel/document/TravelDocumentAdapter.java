/*
 * Shows travel-document categories as RecyclerView tiles. Each tile shows the category name, a
 * formatted file count and a picture chosen from the category's flags. Tile heights alternate in a
 * pattern of four, and tapping a tile passes its TravelCategory to the optional click listener.
 */
package app.travel.document;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TravelDocumentBinding;

import travel.schedule.TravelCategory;

public final class TravelDocumentAdapter extends RecyclerView.Adapter<TravelDocumentViewHolder> {

    private Function1<? super TravelCategory, Unit> onItemClickListener;
    private final Context context;
    /**
     * Swapped wholesale by setDataList. Positions index straight into this list.
     */
    private ArrayList<TravelDocumentCategoryItem> dataList;


    public TravelDocumentAdapter(Context context, ArrayList<TravelDocumentCategoryItem> dataList) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(dataList, "dataList");

        this.context = context;
        this.dataList = dataList;
    }

    public final void setOnItemClickListener(Function1<? super TravelCategory, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public final TravelDocumentCategoryItem getItem(int position) {
        Object item = this.dataList.get(position);

        Intrinsics.checkNotNullExpressionValue(item, "this.dataList[position]");

        return (TravelDocumentCategoryItem) item;

    }

    @Override
    public void onBindViewHolder(TravelDocumentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        TravelDocumentCategoryItem item = this.getItem(position);
        holder.getName().setText(item.getCategory().getName());

        // The count is boxed so it fills the placeholder in the travel_document_file string
        // resource.
        holder.getFile().setText(this.context.getString(R.string.travel_document_file, Integer.valueOf(item.getCount())));
        ImageView image;
        Drawable drawable;
        // The flags are checked in the order all, food, ticket, transport, and the first true flag
        // picks the picture. A category with no matching flag gets a null drawable, which clears
        // any picture left from recycling.
        if (item.getCategory().isAll()) {
            image = holder.getImage();
            drawable = this.context.getDrawable(R.drawable.img_travel_document_all);
            image.setImageDrawable(drawable);
        } else {

            if (item.getCategory().isFood()) {
                image = holder.getImage();
                drawable = this.context.getDrawable(R.drawable.img_travel_document_food);
                image.setImageDrawable(drawable);
            } else {

                if (item.getCategory().isTicket()) {
                    image = holder.getImage();
                    drawable = this.context.getDrawable(R.drawable.img_travel_document_ticket);

                    image.setImageDrawable(drawable);
                } else {

                    if (item.getCategory().isTransport()) {
                        image = holder.getImage();
                        drawable = this.context.getDrawable(R.drawable.img_travel_document_transport);

                        image.setImageDrawable(drawable);
                    } else {

                        holder.getImage().setImageDrawable(null);
                    }
                }
            }
        }

        // Alternating heights: the first and last item of every group of four are shorter
        if (position % 4 != 0 && position % 4 != 3) {
            // For example, position 5 gives 5 % 4 = 1 and a height of 380 pixels, while position 7
            // gives 3 and position 8 gives 0, both 300. Positions 1, 2, 5 and 6 are the tall ones.
            holder.getImage().getLayoutParams().height = 380;
        } else {
            holder.getImage().getLayoutParams().height = 300;
        }

        // Changing the layout params in place does not trigger a new layout, so one is requested
        // explicitly or the new height would not show.
        holder.getImage().requestLayout();
        holder.itemView.setOnClickListener((view) -> {
            onItemClicked(this, item, view);
        });
    }

    @Override
    public TravelDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new TravelDocumentViewHolder(TravelDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Stores the caller's list itself and redraws every tile.
     */
    public final void setDataList(ArrayList<TravelDocumentCategoryItem> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList = dataList;
        this.notifyDataSetChanged();

    }

    /**
     * The listener gets only the category, not the count, and it is read when the tile is clicked.
     */
    private static final void onItemClicked(TravelDocumentAdapter adapter, TravelDocumentCategoryItem item, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1 listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.invoke(item.getCategory());
        }
    }
}
