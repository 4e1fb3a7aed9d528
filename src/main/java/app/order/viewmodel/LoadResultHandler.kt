/*
 * Turns a checkout load result into view-model updates. After the token check it clears loading. A
 * success then copies the response fields and runs the success callback. Invalid and rejected
 * results go to error display or the failed step. Otherwise a UiState is chosen for emitState.
 * Only maintenance, null and unavailable results can reach emitState, and only when this is not a
 * retry.
 */
package app.order.viewmodel

import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment
import order.checkout.CheckoutResult

// Seeds the order fields on success. When retrying, failures hand over to
// the retry action or the failed step instead of reporting a state.
private class LoadResultHandler(
    private val token: Int,
    private val viewModel: OrderViewModel,
    private val isRetry: Boolean,
    private val onRetry: () -> Unit,
    private val onSuccess: (() -> Unit)?
) {

    fun handle(result: CheckoutResult?) {
        // A token that differs from the view model's current requestToken drops the result and
        // leaves loading and state untouched.
        if (token != viewModel.requestToken) return

        viewModel.setLoading(false)

        // The when expression gives a UiState only in the non-retry maintenance, null and
        // unavailable branches. Every other path returns before emitState.
        val state = when (result) {
            is CheckoutResult.Success -> {
                val response = result.response
                viewModel.setPromoCodeText(response.promoCode)
                viewModel.setPromoText(response.promoText)
                viewModel.emailOptIn.value = response.emailOptIn.value
                viewModel.dateOfBirth.value = response.dateOfBirth.value
                viewModel.address.value = response.address.value
                viewModel.mobileNumber.value = response.mobile.value
                viewModel.postalCode.value = response.postalCode.value
                viewModel.paymentMode.value = response.paymentMode.value
                viewModel.nationality.value = response.nationality
                viewModel.residency.value = response.residency.value
                viewModel.marketingOptIn.value = response.marketing
                viewModel.levyRateText.value = response.levyRate.value
                // onSuccess is nullable, so a load without a callback only seeds the fields.
                onSuccess?.invoke()
                return
            }

            is CheckoutResult.Maintenance -> {
                if (isRetry) {
                    onRetry()
                    return
                }
                OrderViewModel.UiState.ServerUnderMaintenanceState
            }

            null -> {
                if (isRetry) {
                    onRetry()
                    return
                }
                // The error state carries a ReloadAction holding the same onSuccess, so invoking
                // it calls reloadSteps with the original callback.
                OrderViewModel.UiState.NetworkErrorState(ReloadAction(viewModel, onSuccess))
            }

            is CheckoutResult.Invalid -> {
                // Invalid and Rejected are handled alike. On a retry the flow jumps to FailedStep;
                // otherwise the reasons are shown and no state is emitted.
                if (isRetry) {
                    viewModel.goToStep(OrderFragment.OrderStep.FailedStep)
                } else {
                    viewModel.showErrors(result.reasons)
                }
                return
            }

            is CheckoutResult.Rejected -> {
                if (isRetry) {
                    viewModel.goToStep(OrderFragment.OrderStep.FailedStep)
                } else {
                    viewModel.showErrors(result.reasons)
                }
                return
            }

            is CheckoutResult.Unavailable -> {
                if (isRetry) {
                    onRetry()
                    return
                }
                OrderViewModel.UiState.ServiceUnavailableState
            }
        }

        viewModel.emitState(state)
    }

}
