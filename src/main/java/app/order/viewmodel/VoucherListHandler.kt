/*
 * Handles the payment amount for a voucher selection after the token check. An amount stores the
 * chosen vouchers and the amount and then completes the step. A validation failure shows its
 * errors. Failed, empty and null results emit a UiState.
 */
package app.order.viewmodel

import app.checkout.PaymentState
import com.pelmero.hlinsurance.domain.voucher.Voucher
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment

// Applies the selected vouchers once the amount comes back, rebuilding the
// steps when the summary step is already on the stack.
private class VoucherListHandler(
    private val token: Int,
    private val viewModel: OrderViewModel,
    private val vouchers: List<Voucher>
) {

    fun handle(result: PaymentState?) {
        if (token != viewModel.requestToken) return
        viewModel.setLoading(false)

        val outcome = when (result) {
            is PaymentState.Amount -> {
                // toSet drops duplicate vouchers from the list before they are stored.
                viewModel.setSelectedVouchers(vouchers.toSet())
                viewModel.voucherAmountField.value = result.value

                // The == true comparison treats a null levyRateLive value as not containing the
                // summary step.
                if (viewModel.levyRateLive.value?.contains(OrderFragment.OrderStep.SummaryStep) == true) {
                    viewModel.reloadSteps()
                }

                OrderViewModel.completeStep(viewModel)
                return
            }

            is PaymentState.ValidationFailed -> {
                viewModel.showErrors(result.errors)
                return
            }

            is PaymentState.Failed -> OrderViewModel.UiState.VoucherRequestErrorState(result.message)

            is PaymentState.Empty -> OrderViewModel.UiState.ServerUnderMaintenanceState

            // A null result gets a SetVouchersAction, which applies the same vouchers again when
            // invoked.
            null ->
                OrderViewModel.UiState.NetworkErrorState(SetVouchersAction(viewModel, vouchers))
        }

        viewModel.emitState(outcome)
    }

}
