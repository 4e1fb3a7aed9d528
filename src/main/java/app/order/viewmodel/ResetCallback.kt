/*
 * A no-argument function that calls resetOrder on the held view model.
 */
package app.order.viewmodel

internal class ResetCallback(private val viewModel: OrderViewModel) : () -> Unit {
    override fun invoke() {
        this@ResetCallback.viewModel.resetOrder()
    }

}
