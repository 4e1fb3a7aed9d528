/*
 * Reacts to a marketing program code outcome after the token check. Success runs the optional
 * callback, an invalid code or a failure shows a resource error message, unavailability emits the
 * maintenance state, and a null result emits a network error state.
 */
package app.order.viewmodel

import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment
import app.ui.state.MarketingProgramOutcome
import app.message.ErrorMessageText

// An invalid code on the voucher step also clears the payable amount.
private class VoucherResultHandler(
    private val token: Int,
    private val viewModel: OrderViewModel,
    private val onSuccess: (() -> Unit)?
) {

    fun handle(result: MarketingProgramOutcome?) {
        if (token != viewModel.requestToken) return
        viewModel.setLoading(false)

        when (result) {
            is MarketingProgramOutcome.Success -> onSuccess?.invoke()

            is MarketingProgramOutcome.InvalidCode -> {
                if (viewModel.orderOptionsLive.value == OrderFragment.OrderStep.VoucherStep) {
                    viewModel.amountPayable.value = null
                }

                // An invalid code gets its own string resource, while the Failed branch reuses the
                // general order error.
                viewModel.setErrors(
                    listOf(
                        ErrorMessageText.ResourceError(
                            R.string.marketing_program_code_not_vaild
                        )
                    )
                )
            }

            is MarketingProgramOutcome.Failed ->
                viewModel.setErrors(
                    listOf(ErrorMessageText.ResourceError(R.string.order_general_error))
                )

            is MarketingProgramOutcome.Unavailable ->
                viewModel.emitState(OrderViewModel.UiState.ServerUnderMaintenanceState)

            // The retry is a RetryAction holding the same onSuccess, so invoking it calls
            // stepWallets with that callback.
            null ->
                viewModel.emitState(
                    OrderViewModel.UiState.NetworkErrorState(
                        RetryAction(viewModel, onSuccess)
                    )
                )
        }
    }

}
