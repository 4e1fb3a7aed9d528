/*
 * Fills a card-style list item with one voucher. setVoucher writes the formatted price, the
 * voucher number, the formatted date range and a fixed type label into the layout's text views.
 * createBinding supplies that layout, inflated with this view as parent.
 */
package com.pelmero.hlinsurance.presentation.ui.profile.wallets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView;

import app.ui.binding.ProfileVoucherItemBinding;

import app.format.VoucherFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileVoucherItemView extends BindingMaterialCardView<ProfileVoucherItemBinding> {

    public ProfileVoucherItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setVoucher(Voucher voucher) {
        Intrinsics.checkNotNullParameter(voucher, "voucher");
        TextView textView = getBinding().itemPriceView;
        Context context = getContext();
        // The price formatter is given the context, so it is checked for null before the call.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setText(VoucherFormatter.priceText(voucher, context));
        getBinding().itemCodeView.setText(voucher.getVoucherNo());
        getBinding().itemDateView.setText(VoucherFormatter.dateRange(voucher));
        // The type label is the same resource string for every voucher, and nothing on the voucher
        // is read for it.
        getBinding().itemTypesView.setText(getContext().getString(R.string.profile_voucher_type_all));
    }

    @Override
    public ProfileVoucherItemBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ProfileVoucherItemBinding inflate = ProfileVoucherItemBinding.inflateIntoParent(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this)");
        return inflate;
    }
}
