/*
 * Invoking it calls stepWallets with the success callback captured at construction.
 */
package app.order.viewmodel

internal class RetryAction(
    private val viewModel: OrderViewModel,
    private val onSuccess: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        viewModel.stepWallets(this@RetryAction.onSuccess)
    }

}
