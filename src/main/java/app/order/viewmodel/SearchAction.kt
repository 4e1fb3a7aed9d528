/*
 * Captures a voucher code, so invoking the action fetches vouchers for that same code again.
 */
package app.order.viewmodel

internal class SearchAction(private val viewModel: OrderViewModel, private val code: String) : () -> Unit {
    override fun invoke() {
        viewModel.fetchVoucherByCode(this@SearchAction.code)
    }

}
