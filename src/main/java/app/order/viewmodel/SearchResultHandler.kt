/*
 * Applies a voucher search result for one code once the request token matches. Loaded vouchers are
 * stored, a failure emits a voucher error state carrying its error, and idle emits the maintenance
 * state.
 */
package app.order.viewmodel

import app.checkout.VoucherState

// Any result other than loaded, failed or idle offers a retry of the search.
private class SearchResultHandler(
    private val token: Int,
    private val viewModel: OrderViewModel,
    private val code: String
) {

    fun handle(result: VoucherState?) {
        if (token != viewModel.requestToken) return
        viewModel.setLoading(false)

        val outcome = when (result) {
            is VoucherState.Loaded -> {
                // Loaded vouchers replace bankSelection and the method returns, so a successful
                // search emits no state.
                viewModel.bankSelection.value = result.vouchers
                return
            }

            is VoucherState.Failed -> OrderViewModel.UiState.VoucherRequestErrorState(result.error)

            is VoucherState.Idle -> OrderViewModel.UiState.ServerUnderMaintenanceState

            else ->
                OrderViewModel.UiState.NetworkErrorState(SearchAction(viewModel, code))
        }

        // Reached only from the failed, idle and fallback branches.
        viewModel.emitState(outcome)
    }

}
