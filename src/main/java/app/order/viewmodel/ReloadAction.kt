/*
 * Defers reloadSteps, called with the stored success callback, until the action is invoked.
 */
package app.order.viewmodel

internal class ReloadAction(
    private val viewModel: OrderViewModel,
    private val onSuccess: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadSteps(onSuccess)
    }

}
