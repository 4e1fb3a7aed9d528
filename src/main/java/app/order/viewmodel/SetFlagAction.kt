/*
 * Invoking it calls goToNextStep with the Boolean captured at construction.
 */
package app.order.viewmodel

internal class SetFlagAction(private val viewModel: OrderViewModel, private val flag: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.goToNextStep(this@SetFlagAction.flag)
    }

}
