package app.payment.creditcard

import androidx.recyclerview.widget.RecyclerView
import com.pelmero.hlinsurance.presentation.ui.profile.wallets.ProfileVoucherItemView

/**
 * Holder for a voucher item in the horizontal voucher list
 */
class VoucherViewHolder(voucherItemView: ProfileVoucherItemView) :
    RecyclerView.ViewHolder(voucherItemView)
