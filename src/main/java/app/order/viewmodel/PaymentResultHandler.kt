/*
 * Maps an underwrite response to the next UI effect once the request token still matches. Success
 * moves to the follow-up step, server and network errors both show the general order error text,
 * maintenance emits the maintenance state, and a null response emits a network error state.
 */
package app.order.viewmodel

import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment
import app.message.ErrorMessageText
import order.checkout.UnderwriteResponse

// A token belonging to an earlier request is dropped rather than handled.
private class PaymentResultHandler(
    private val token: Int,
    private val viewModel: OrderViewModel
) {

    fun handle(result: UnderwriteResponse?) {
        if (token != viewModel.requestToken) return
        // Loading is cleared before every branch, including success.
        viewModel.setLoading(false)

        when (result) {
            is UnderwriteResponse.Success ->
                viewModel.goToStep(OrderFragment.OrderStep.FollowUpStep)

            is UnderwriteResponse.ServerError ->
                viewModel.setErrors(
                    listOf(
                        ErrorMessageText.ResourceError(R.string.order_general_error)
                    )
                )

            is UnderwriteResponse.NetworkError ->
                viewModel.setErrors(
                    listOf(
                        ErrorMessageText.ResourceError(R.string.order_general_error)
                    )
                )

            is UnderwriteResponse.Maintenance ->
                viewModel.emitState(OrderViewModel.UiState.ServerUnderMaintenanceState)

            // A null response offers ErrorRetryAction, which calls refresh on the view model when
            // invoked.
            null ->
                viewModel.emitState(OrderViewModel.UiState.NetworkErrorState(ErrorRetryAction(viewModel)))
        }
    }

}
