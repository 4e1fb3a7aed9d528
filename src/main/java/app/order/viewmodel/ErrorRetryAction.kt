/*
 * Wraps OrderViewModel.refresh as a no-argument function that PaymentResultHandler passes to its
 * network error state.
 */
package app.order.viewmodel

internal class ErrorRetryAction(private val viewModel: OrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }

}
