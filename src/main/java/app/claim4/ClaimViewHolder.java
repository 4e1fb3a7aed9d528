/*
 * Fills one claim history row from a Claim. It shows the number, title, status in the chosen
 * language, status date, reference number, policy number and submit date. Tapping the row hands
 * that claim to the callback.
 */
package app.claim4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.DateUtilsKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.Claim;

import kotlin.Unit;

import app.language.Language;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ClaimHistoryItemBinding;

public final class ClaimViewHolder extends RecyclerView.ViewHolder {
    /**
     * Row views, inflated by ClaimListAdapter and reused for each claim bound to this holder.
     */
    private final ClaimHistoryItemBinding binding;

    public ClaimViewHolder(ClaimHistoryItemBinding viewBinding) {
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        this.binding = viewBinding;
    }

    /**
     * Click handler that forwards the claim captured at bind time to the callback.
     */
    private static final void handleItemClick(Function1<? super Claim, Unit> onClaimClick, Claim claim, View view) {
        Intrinsics.checkNotNullParameter(onClaimClick, "$onClaimClick");
        Intrinsics.checkNotNullParameter(claim, "$claim");
        onClaimClick.invoke(claim);
    }

    public final void bind(Claim claim, Language language, Function1<? super Claim, Unit> onClaimClick) {
        Intrinsics.checkNotNullParameter(claim, "claim");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(onClaimClick, "onClaimClick");
        View view = this.itemView;
        TextView textView = this.binding.claimNumber;
        String number = claim.getClaimNumber();
        // A claim without a number is shown as "-".
        if (number == null) {
            number = "-";
        }
        textView.setText(number);
        TextView textView2 = this.binding.claimTitle;
        textView2.setText(claim.getTitle());
        TextView textView3 = this.binding.claimStatus;
        String status;
        // Only ZH_HANT_HK uses the Chinese status name; every other language falls back to the
        // English name.
        switch (language) {
            case ZH_HANT_HK:
                status = claim.getStatus().getChineseName();
                break;
            default:
                status = claim.getStatus().getEnglishName();
                break;
        }
        textView3.setText(status);
        ClaimHistoryItemBinding claimHistoryItemBinding = this.binding;
        // Status date, and submit date below, use the short hyphenated format from DateUtilsKt.
        claimHistoryItemBinding.claimStatusDate.setText(DateUtilsKt.formatDateShortHyphen(claim.getStatusDate()));
        ClaimHistoryItemBinding claimHistoryItemBinding2 = this.binding;
        // Reference and policy numbers are inserted into formatted string resources rather than
        // shown bare.
        claimHistoryItemBinding2.claimReferenceNumber.setText(view.getContext().getString(R.string.claim_history_reference_no, claim.getReferenceNo()));
        ClaimHistoryItemBinding claimHistoryItemBinding3 = this.binding;
        claimHistoryItemBinding3.claimPolicyNumber.setText(view.getContext().getString(R.string.claim_history_policy_no, claim.getPolicyNo()));
        ClaimHistoryItemBinding claimHistoryItemBinding4 = this.binding;
        claimHistoryItemBinding4.claimApplyDate.setText(view.getContext().getString(R.string.claim_history_submitDate, DateUtilsKt.formatDateShortHyphen(claim.getSubmitDate())));
        // Each bind replaces the listener, so a recycled row reports the claim it now shows, not
        // an earlier one.
        view.setOnClickListener(clicked -> handleItemClick(onClaimClick, claim, clicked));
    }
}
