/*
 * Shows claim types in a RecyclerView, one row each with a Glide-loaded icon and a title, and
 * reports a tapped row to a callback as a ClaimCategory. The row's id is matched to a category
 * only when the row is tapped. Until setOnItemClick is called, the callback is
 * NoOpSelectionCallback, so taps have no effect.
 */
package app.claim5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ClaimTypeItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClaimTypeAdapter extends RecyclerView.Adapter<ClaimTypeViewHolder> {

    /**
     * The reference passed in is stored as is. It is read by index in onBindViewHolder and sized
     * by getItemCount.
     */
    private final List<ClaimType> claimTypes;
    /**
     * Read when a row is clicked, not when it is bound, so a callback set after binding still
     * receives taps.
     */
    private Function1<? super ClaimCategory, Unit> onItemClick;

    public ClaimTypeAdapter(List<ClaimType> claimTypes) {

        Intrinsics.checkNotNullParameter(claimTypes, "claimTypes");

        this.claimTypes = claimTypes;
        this.onItemClick = NoOpSelectionCallback.INSTANCE;
    }

    public ClaimTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ClaimTypeItemBinding b = ClaimTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(LayoutInflater.f….context), parent, false)");
        return new ClaimTypeViewHolder(b);
    }

    /**
     * Scans ClaimCategory.values() in declaration order and stops at the first constant whose id
     * equals the claim type's id. If no constant matches, the tap is dropped and the callback is
     * not invoked.
     */
    private static final void onItemClicked(ClaimType data, ClaimTypeAdapter adapter, View it) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ClaimCategory claimCategory = null;
        ClaimCategory[] claimCategories = ClaimCategory.values();
        int length = claimCategories.length;

        for (int i = 0; i < length; ++i) {
            ClaimCategory category = claimCategories[i];
            if (Intrinsics.areEqual(category.getId(), data.getId())) {
                claimCategory = category;
                break;
            }
        }

        if (claimCategory != null) {
            adapter.onItemClick.invoke(claimCategory);
        }

    }

    public void onBindViewHolder(ClaimTypeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = holder.itemView.getContext();
        ClaimType data = this.claimTypes.get(position);
        // The first drawable shows while the icon loads and the second if the load fails. The
        // options only take effect because they are applied before into() starts the request.
        RequestOptions options = new RequestOptions();
        BaseRequestOptions v = options.placeholder(R.drawable.home_content_occrrence).error(R.drawable.hospital_occurrence);
        Intrinsics.checkNotNullExpressionValue(v, "RequestOptions()\n       …able.hospital_occurrence)");
        options = (RequestOptions) v;
        Glide.with(context)
                .load(data.getIconUrl())
                .apply(options)
                .into(holder.getIconView());
        holder.getTitleView().setText(data.getName());
        ClaimTypeAdapter tempClaimTypeAdapter = this;
        // Captures this position's ClaimType, so each bind replaces a recycled view's old listener
        // with one for its new data.
        holder.itemView.setOnClickListener(view -> onItemClicked(data, tempClaimTypeAdapter, view));
    }

    public final void setOnItemClick(Function1<? super ClaimCategory, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "<set-?>");
        this.onItemClick = onItemClick;
    }

    public int getItemCount() {
        return this.claimTypes.size();
    }

}
