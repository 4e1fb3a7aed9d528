/*
 * Keeps a voucher list so that invoking it calls applyVouchers with that list again;
 * VoucherListHandler uses it as its retry for a null result.
 */
package app.order.viewmodel

import com.pelmero.hlinsurance.domain.voucher.Voucher

internal class SetVouchersAction(
    private val viewModel: OrderViewModel,
    private val vouchers: List<Voucher>
) : () -> Unit {
    override fun invoke() {
        viewModel.applyVouchers(this@SetVouchersAction.vouchers)
    }

}
