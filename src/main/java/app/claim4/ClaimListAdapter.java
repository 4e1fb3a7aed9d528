/*
 * Shows a list of claims in a RecyclerView, one claim history row per claim. Each row is inflated
 * here, and filling it in is left to ClaimViewHolder.bind, which receives the claim at that
 * position, the display language and the click callback.
 */
package app.claim4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.domain.claim.Claim;

import kotlin.Unit;

import java.util.List;

import app.language.Language;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ClaimHistoryItemBinding;

public final class ClaimListAdapter extends RecyclerView.Adapter<ClaimViewHolder> {
    /**
     * Kept as passed, not copied; the item count follows this list's size, but this adapter never
     * announces changes to it.
     */
    private final List<Claim> claimList;
    private final Language language;
    /**
     * Called with the tapped claim. The same callback is handed to every bound row.
     */
    private final Function1<Claim, Unit> onClaimClick;

    public ClaimListAdapter(List<Claim> claimList, Language language, Function1<? super Claim, Unit> onClaimClick) {
        Intrinsics.checkNotNullParameter(claimList, "claimList");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(onClaimClick, "onClaimClick");
        this.claimList = claimList;
        this.language = language;
        this.onClaimClick = (Function1<Claim, Unit>) onClaimClick;
    }

    @Override
    public int getItemCount() {
        return this.claimList.size();
    }

    @Override
    public void onBindViewHolder(ClaimViewHolder claimViewHolder, int position) {
        Intrinsics.checkNotNullParameter(claimViewHolder, "holderList");
        // Each bind passes the claim at the position, so a recycled holder shows whichever claim
        // it is currently bound to.
        claimViewHolder.bind(this.claimList.get(position), this.language, this.onClaimClick);
    }

    @Override
    public ClaimViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is passed for layout parameters only; RecyclerView attaches the row itself,
        // so attachToParent is false.
        ClaimHistoryItemBinding claimHistoryItemBinding = ClaimHistoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(claimHistoryItemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ClaimViewHolder(claimHistoryItemBinding);
    }
}
