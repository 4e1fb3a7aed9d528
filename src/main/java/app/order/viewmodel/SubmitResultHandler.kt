/*
 * Once the token matches and loading is cleared, every quote outcome leads to exactly one
 * batch.record call for batchIndex. A success copies the quote fields into the live PlanQuote,
 * refreshes it and records SkippedQuote. Validation and network errors record ErrorsQuote with the
 * general error. Maintenance and null record a StateErrorQuote wrapping a UiState.
 */
package app.order.viewmodel

import androidx.lifecycle.MutableLiveData
import app.viewmodel.factory.refreshLiveData
import com.hlinsurance.R
import app.message.ErrorMessageText
import order.checkout.QuoteOutcome

// Applies a quote response to the live quote and records the outcome for
// this entry of the batch.
private class SubmitResultHandler(
    private val token: Int,
    private val viewModel: OrderViewModel,
    private val quoteLive: MutableLiveData<OrderViewModel.PlanQuote>,
    private val batch: OrderViewModel.QuoteBatch,
    private val batchIndex: Int
) {

    fun handle(result: QuoteOutcome?) {
        if (token != viewModel.requestToken) return
        viewModel.setLoading(false)

        val outcome = when (result) {
            is QuoteOutcome.Success -> {
                // checkNotNull throws IllegalStateException when quoteLive holds no quote, so a
                // quote must already be present before a success is handled.
                val live = checkNotNull(quoteLive.value)
                live.planName = result.quote.plan.name
                live.coverage = result.quote.cover.value
                live.premium = result.quote.premium.value
                live.period = result.quote.period.value
                live.deductible = result.quote.deductible
                live.terms = result.quote.terms
                // The fields are changed on the existing quote object, not on a new one, before
                // refreshLiveData is called with quoteLive.
                refreshLiveData(quoteLive)
                // A success records SkippedQuote rather than a result carrying the quote; the
                // quote data lives only in quoteLive.
                OrderViewModel.QuoteResult.SkippedQuote
            }

            is QuoteOutcome.ValidationError -> {
                batch.record(
                    batchIndex,
                    OrderViewModel.QuoteResult.ErrorsQuote(
                        listOf(
                            ErrorMessageText.ResourceError(
                                R.string.order_general_error
                            )
                        )
                    )
                )
                return
            }

            is QuoteOutcome.NetworkError -> {
                batch.record(
                    batchIndex,
                    OrderViewModel.QuoteResult.ErrorsQuote(
                        listOf(
                            ErrorMessageText.ResourceError(
                                R.string.order_general_error
                            )
                        )
                    )
                )
                return
            }

            is QuoteOutcome.Maintenance ->
                OrderViewModel.QuoteResult.StateErrorQuote(
                    OrderViewModel.UiState.ServerUnderMaintenanceState
                )

            // NetworkErrorState is built here with no argument, unlike the handlers that pass a
            // retry action.
            null ->
                OrderViewModel.QuoteResult.StateErrorQuote(
                    OrderViewModel.UiState.NetworkErrorState()
                )
        }

        batch.record(batchIndex, outcome)
    }

}
