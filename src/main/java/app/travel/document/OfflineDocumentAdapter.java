/*
 * Shows a list of offline travel files as RecyclerView rows. JPG and PNG files load a picture into
 * the image view, and PDF files show a PDF group titled with the file name. Tapping a row calls
 * the item-click listener, and the option button opens a popup whose delete, save and share
 * entries call the matching listener. All four listeners are optional: while one is null, its
 * action does nothing.
 */
package app.travel.document;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.hlinsurance.R;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.cache.FileType;
import app.cache.TravelFile;
import app.ui.binding.TravelDocumentDetailBinding;

public final class OfflineDocumentAdapter extends RecyclerView.Adapter<OfflineDocumentViewHolder> {
    /**
     * This listener and the three below stay null until a setter assigns them, and each call site
     * checks for null before invoking.
     */
    private Function1<? super TravelFile, Unit> itemClickListener;

    private Function1<? super TravelFile, Unit> deleteListener;

    private Function1<? super TravelFile, Unit> shareListener;

    private Function1<? super TravelFile, Unit> saveListener;

    private final Context context;

    private ArrayList<TravelFile> dataList;

    /**
     * The getters widen the stored wildcard function type so the popup handler can invoke it with
     * a TravelFile.
     */
    public final Function1<TravelFile, Unit> getDeleteListener() {
        return (Function1<TravelFile, Unit>) this.deleteListener;
    }

    public final Function1<TravelFile, Unit> getSaveListener() {
        return (Function1<TravelFile, Unit>) this.saveListener;
    }

    public final Function1<TravelFile, Unit> getShareListener() {
        return (Function1<TravelFile, Unit>) this.shareListener;
    }

    public final void setItemClickListener(Function1<? super TravelFile, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final void setSaveListener(Function1<? super TravelFile, Unit> listener) {

        this.saveListener = listener;
    }

    public final void setDeleteListener(Function1<? super TravelFile, Unit> listener) {

        this.deleteListener = listener;

    }

    public final void setShareListener(Function1<? super TravelFile, Unit> listener) {

        this.shareListener = listener;
    }

    /**
     * Replaces the list reference outright and redraws every row. Changes made to the same list
     * object later are not seen until another notify call.
     */
    public final void setDataList(ArrayList<TravelFile> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public OfflineDocumentAdapter(Context context, ArrayList<TravelFile> dataList) {

        super();

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(dataList, "dataList");

        this.context = context;

        this.dataList = dataList;

    }

    /**
     * An out-of-range position throws from the list. A null entry fails the not-null check here
     * instead of failing later during binding.
     */
    public final TravelFile getItem(int position) {

        Object item = this.dataList.get(position);

        Intrinsics.checkNotNullExpressionValue(item, "this.dataList[position]");

        return (TravelFile) item;

    }

    @Override
    public void onBindViewHolder(OfflineDocumentViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        TravelFile file = this.getItem(position);

        RequestBuilder requestBuilder;

        // Only JPG, PNG and PDF change the views. Any other type falls through without touching
        // the image, the PDF group or the title.
        if (file.getType() != FileType.JPG && file.getType() != FileType.PNG) {

            if (file.getType() == FileType.PDF) {

                holder.getImage().setVisibility(View.GONE);

                holder.getPdfGroup().setVisibility(View.VISIBLE);

                holder.getTitle().setText(file.getName());

            }

        } else {

            holder.getImage().setVisibility(View.VISIBLE);

            // The image request can come back null, and then no load starts and the image view
            // keeps whatever it already shows.
            requestBuilder = TravelFile.loadImageDefault(file, this.context, null, 2, null);

            if (requestBuilder != null) {

                requestBuilder.into(holder.getImage());
            }

            holder.getPdfGroup().setVisibility(View.GONE);

        }
        // Click handlers are set again on each bind so that a recycled holder always acts on the
        // file now bound to it, not the file it held before.
        holder.itemView.setOnClickListener((view) -> {

            onItemClicked(this, file, view);

        });

        holder.getButton().setOnClickListener((view) -> {

            showPopupMenu(this, holder, file, view);

        });
    }
    @Override
    public OfflineDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new OfflineDocumentViewHolder(TravelDocumentDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }
    /**
     * Reads the listener at click time, not bind time, so a listener set after the rows were bound
     * still receives the click.
     */
    private static final void onItemClicked(OfflineDocumentAdapter adapter, TravelFile file, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        Function1 listener = adapter.itemClickListener;
        if (listener != null) {
            listener.invoke(file);
        }
    }

    /**
     * Builds a new popup anchored to the row's option button on each tap and maps the chosen menu
     * id to the delete, save or share listener for this row's file.
     */
    private static final void showPopupMenu(OfflineDocumentAdapter adapter, OfflineDocumentViewHolder holder, TravelFile file, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(file, "$file");
        Context context = adapter.context;
        TextView button = holder.getButton();
        PopupMenu popup = new PopupMenu(context, button);
        popup.inflate(R.menu.offline_document_list_menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                Function1<TravelFile, Unit> listener;
                if (itemId == R.id.delete) {
                    listener = adapter.getDeleteListener();
                    if (listener != null) {
                        listener.invoke(file);
                    }
                    // A recognised item returns true, marking the click as handled even when no
                    // listener is set. Unrecognised ids return false so the menu can handle them
                    // another way.
                    return true;
                } else if (itemId == R.id.save) {
                    listener = adapter.getSaveListener();
                    if (listener != null) {
                        listener.invoke(file);
                    }
                    return true;
                } else if (itemId == R.id.share) {
                    listener = adapter.getShareListener();
                    if (listener != null) {
                        listener.invoke(file);
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });

        popup.show();
    }
}
