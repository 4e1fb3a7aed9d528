/*
 * A plain holder wrapping any row view. The adapter uses it for all three row kinds.
 */
package app.wallet.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class WalletViewHolder extends RecyclerView.ViewHolder {
    WalletViewHolder(@NotNull View rootView) {
        super(rootView);
    }
}
