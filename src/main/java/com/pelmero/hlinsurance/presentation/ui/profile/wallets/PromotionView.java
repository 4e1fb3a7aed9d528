/*
 * Row view for a promotion voucher. The constructor fixes the row's size. setVoucher writes the
 * formatted price, voucher number and date range into the layout. setVoucherCodeSelecteable turns
 * text selection of the code on or off.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.wallets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.ProfilePromotionItemBinding;

import app.format.VoucherFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionView extends BindingLinearLayout<ProfilePromotionItemBinding> {

    public PromotionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Width -1 is LayoutParams.MATCH_PARENT, and the height comes from the
        // profile_policy_item_height dimension resource.
        setLayoutParams(new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.profile_policy_item_height)));
    }

    public final void setVoucher(Voucher data) {
        Intrinsics.checkNotNullParameter(data, "data");
        TextView textView = getBinding().promotionVoucherPrice;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setText(VoucherFormatter.priceText(data, context));
        getBinding().promotionVoucherCode.setText(data.getVoucherNo());
        getBinding().promotionAvailableDate.setText(VoucherFormatter.dateRange(data));
    }

    @Override
    public ProfilePromotionItemBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ProfilePromotionItemBinding inflate = ProfilePromotionItemBinding.inflateInto(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this)");
        return inflate;
    }

    /**
     * The flag is set on the TextView rather than on its text, so a later setVoucher call that
     * replaces the code does not reset it.
     */
    public final void setVoucherCodeSelecteable(boolean selecteable) {
        getBinding().promotionVoucherCode.setTextIsSelectable(selecteable);
    }
}
