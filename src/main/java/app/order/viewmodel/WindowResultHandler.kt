package app.order.viewmodel

import app.order.PaymentResult

// Ignores a result whose token no longer matches the current request.
private class WindowResultHandler(
    private val token: Int,
    private val viewModel: OrderViewModel
) {

    fun handle(result: PaymentResult?) {
        // A stale token means a newer request owns the loading flag, so nothing is changed.
        if (token != viewModel.requestToken) return
        viewModel.setLoading(false)
        viewModel.applyWindowResult(result)
    }

}
