/*
 * Adapts a list of offline menu sections for a RecyclerView. Each row shows an icon and title
 * chosen by the Section value at its position, and tapping a row passes that Section to a listener
 * set from outside. Rows are inflated from OfflineModeItemBinding and wrapped in
 * OfflineMenuViewHolder, which exposes the icon and title views this adapter fills in.
 */
package offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OfflineModeItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.offline.OfflineModeMainFragment.Section;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineMenuAdapter extends RecyclerView.Adapter<OfflineMenuViewHolder> {
    private final Context context;
    private final List<Section> contentList;
    /**
     * Optional click handler; taps are ignored while it is null, and it can be replaced at any
     * time through setListener.
     */
    private Function1<? super Section, Unit> listener;

    public OfflineMenuAdapter(Context context, List<? extends Section> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "contentList");
        this.context = context;
        // Keeps the caller's list object, so the row count follows that list; if the list changes
        // after creation, the matching notify call is needed for the RecyclerView to redraw.
        this.contentList = (List<Section>) list;
    }

    private static void onItemClicked(OfflineMenuAdapter adapter, Section currentItem, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
        Function1<? super Section, Unit> function1 = adapter.listener;
        if (function1 != null) {
            function1.invoke(currentItem);
        }
    }

    @Override
    public void onBindViewHolder(OfflineMenuViewHolder offlineMenuViewHolder, int position) {
        Intrinsics.checkNotNullParameter(offlineMenuViewHolder, "holder");
        // Final so the click listener below reports the section of this bind, not one from a later
        // bind.
        final Section section = this.contentList.get(position);
        // Only PelraVan, Documents and Setting set an icon and title; any other section leaves the
        // holder's views as they were.
        switch (section) {
            case PelraVan: {
                // Glide loads the drawable into the icon view, with the request tied to the
                // adapter's context.
                RequestManager requestManager = Glide.with(this.context);
                Context context = this.context;
                requestManager.load(ContextCompat.getDrawable(context, R.drawable.icon_planner)).into(offlineMenuViewHolder.getIcon());
                offlineMenuViewHolder.getTitle().setText(context.getString(R.string.offline_title_pelraVan));
                break;
            }
            case Documents: {
                RequestManager requestManager = Glide.with(this.context);
                Context context = this.context;
                requestManager.load(ContextCompat.getDrawable(context, R.drawable.icon_documents)).into(offlineMenuViewHolder.getIcon());
                offlineMenuViewHolder.getTitle().setText(context.getString(R.string.offline_title_offlineDocuments));
                break;
            }
            case Setting: {
                RequestManager requestManager = Glide.with(this.context);
                Context context = this.context;
                requestManager.load(ContextCompat.getDrawable(context, R.drawable.icon_contactus)).into(offlineMenuViewHolder.getIcon());
                offlineMenuViewHolder.getTitle().setText(context.getString(R.string.setting_contact_us_title));
                break;
            }
            default:
                break;
        }
        // Set again on every bind, so a recycled holder reports the section at its new position.
        offlineMenuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OfflineMenuAdapter.onItemClicked(OfflineMenuAdapter.this, section, view);
            }
        });
    }

    @Override
    public OfflineMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is not attached to the parent here, because RecyclerView adds the row view
        // itself.
        OfflineModeItemBinding inflate = OfflineModeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new OfflineMenuViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.contentList.size();
    }

    public final void setListener(Function1<? super Section, Unit> function1) {
        this.listener = function1;
    }
}
