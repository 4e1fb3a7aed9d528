/*
 * Selectable list row for one saved card wallet. bind stores the wallet, picks a brand icon from
 * the masked number's prefix, writes the last four digits in bold followed by the bank name, and
 * sets the tick's selected state. The click listener set in the constructor reads the stored
 * wallet and hands it to the onClicked callback. A click does nothing until bind has run, and
 * setOnClicked may be called at any time.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.wallets.select;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.SelectWalletItemBinding;

import app.validation3.ValidatorsKt;

import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SelectWalletItemView extends BindingFrameLayout<SelectWalletItemBinding> {
    /**
     * Null until the first bind; clicks are ignored while it is null.
     */
    private Wallet wallet;
    private Function1<? super Wallet, Unit> onClicked;

    public SelectWalletItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        SelectWalletItemView selectWalletItemView = this;

        setOnClickListener((view) -> handleClick(selectWalletItemView, view));
    }

    /**
     * When bit 2 of mask is set, the given attribute set is discarded: mask 2 passes null, and
     * mask 0 passes attributeSet through.
     */
    public SelectWalletItemView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Does nothing unless a wallet has been bound and a callback is set.
     */
    private static final void handleClick(SelectWalletItemView selectWalletItemView, View view) {
        Intrinsics.checkNotNullParameter(selectWalletItemView, "this$0");
        Wallet wallet = selectWalletItemView.wallet;

        if (wallet != null) {
            Function1 function1 = selectWalletItemView.onClicked;

            if (function1 != null) {
                function1.invoke(wallet);
            }
        }
    }

    public final void bind(Wallet wallet, boolean isSelected) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        this.wallet = wallet;

        // Show the card brand icon matching the number prefix
        if (ValidatorsKt.startsWith4(wallet.getMaskedCardNumber())) {
            getBinding().walletItemVisa.setVisibility(View.VISIBLE);
            getBinding().walletItemMaster.setVisibility(View.GONE);
        } else if (ValidatorsKt.startsWith52(wallet.getMaskedCardNumber())) {
            getBinding().walletItemVisa.setVisibility(View.GONE);
            getBinding().walletItemMaster.setVisibility(View.VISIBLE);
        }

        TextView textView = getBinding().bankAndNumberText;
        String holderName = wallet.getBank();
        // For masked number 411111******1234 and bank X, this builds a bold "•••• 1234" followed
        // by " X". takeLast returns the whole string when it has fewer than four characters, and a
        // null bank leaves only a trailing space.
        SpannableStringBuilder builder = new SpannableStringBuilder()
                .append("•••• " + StringsKt.takeLast(wallet.getMaskedCardNumber(), 4), new StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                .append(' ' + (holderName != null ? holderName : ""), null, 0);

        textView.setText(builder);

        getBinding().walletItemTick.setSelected(isSelected);
    }

    @Override
    public SelectWalletItemBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        SelectWalletItemBinding inflate = SelectWalletItemBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");

        return inflate;
    }

    public final Function1<Wallet, Unit> getOnClicked() {
        return (Function1<Wallet, Unit>) onClicked;
    }

    public final void setOnClicked(Function1<? super Wallet, Unit> function1) {
        onClicked = function1;
    }
}
