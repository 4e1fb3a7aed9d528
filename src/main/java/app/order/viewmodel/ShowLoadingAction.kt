/*
 * Invoking it calls showLoadingState(true) and then setLoading(true) on the view model.
 */
package app.order.viewmodel

internal class ShowLoadingAction(private val viewModel: OrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showLoadingState(true)
        viewModel.setLoading(true)
    }

}
