/*
 * Cards and vouchers share one position range, split at the card count. With 2 cards and 3
 * vouchers, the item count is 5: positions 0 and 1 are cards, and 2 to 4 are vouchers 0 to 2.
 * Because refresh redraws every row, the two lists must always change together through it.
 */
package wallet;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.profile.wallets.ProfileVoucherItemView;
import com.pelmero.hlinsurance.presentation.ui.profile.wallets.select.SelectWalletItemView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The wallet list: the saved cards first, then the vouchers. A card tap and a voucher tap go to
 * their listeners.
 */
public final class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_WALLET = 0;
    private static final int TYPE_VOUCHER = 1;

    private final List<Wallet> wallets = new ArrayList<>();
    private final List<Voucher> vouchers = new ArrayList<>();
    private Function1<? super Wallet, Unit> onWalletClickListener;
    private Function1<? super Voucher, Unit> onVoucherClickListener;

    public void setOnWalletClickListener(Function1<? super Wallet, Unit> listener) {
        this.onWalletClickListener = listener;
    }

    public void setOnVoucherClickListener(Function1<? super Voucher, Unit> listener) {
        this.onVoucherClickListener = listener;
    }

    public void refresh(List<Wallet> wallets, List<Voucher> vouchers) {
        Intrinsics.checkNotNullParameter(wallets, "wallets");
        Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        // The given lists are copied into the adapter's own, so later edits to the caller's lists
        // show only after another refresh.
        this.wallets.clear();
        this.wallets.addAll(wallets);
        this.vouchers.clear();
        this.vouchers.addAll(vouchers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < wallets.size() ? TYPE_WALLET : TYPE_VOUCHER;
    }

    @Override
    public int getItemCount() {
        return wallets.size() + vouchers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views built in code have no layout params of their own, so each row gets full width and
        // its content's height.
        View view = viewType == TYPE_WALLET
                ? new SelectWalletItemView(parent.getContext(), null)
                : new ProfileVoucherItemView(parent.getContext(), null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by their view class, which agrees with the view type because
        // onCreateViewHolder builds SelectWalletItemView only for cards.
        if (holder.itemView instanceof SelectWalletItemView) {
            Wallet wallet = wallets.get(position);
            SelectWalletItemView itemView = (SelectWalletItemView) holder.itemView;
            itemView.bind(wallet, false);
            // The listener field is read at tap time, so a listener set after binding still takes
            // effect, and while it is null a tap does nothing.
            itemView.setOnClicked(clicked -> {
                if (onWalletClickListener != null) {
                    onWalletClickListener.invoke(clicked);
                }
                return Unit.INSTANCE;
            });
        } else {
            // Subtracting the card count gives the voucher index: with 2 cards, position 3 is
            // voucher 1.
            Voucher voucher = vouchers.get(position - wallets.size());
            ProfileVoucherItemView itemView = (ProfileVoucherItemView) holder.itemView;
            itemView.setVoucher(voucher);
            itemView.setOnClickListener(clicked -> {
                if (onVoucherClickListener != null) {
                    onVoucherClickListener.invoke(voucher);
                }
            });
        }
    }
}
