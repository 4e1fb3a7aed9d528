/*
 * Maps a checkout service outcome onto the result types the order screens switch on. fromResponse
 * first splits by outcome type. A successful response is then split by its order status, and every
 * status other than processing, failure or card payment counts as paid, ending in one of the three
 * Success kinds.
 */
package app.order

import com.pelmero.hlinsurance.domain.voucher.Voucher
import order.checkout.CheckoutError
import order.checkout.OrderOutcome
import order.checkout.OrderStatus

/**
 * Outcome of creating an order or of polling its payment status, as the order screens act on it.
 */
sealed class PaymentResult {
    /** The order is paid (or free); who bought it decides which result screen follows. */
    sealed class Success(val vouchers: List<Voucher>, val reference: String?, val policyNos: List<String>) : PaymentResult()

    /** A guest with no account behind the applicant's HKID. */
    class SuccessGuest(vouchers: List<Voucher>, reference: String?, policyNos: List<String>) :
        Success(vouchers, reference, policyNos)

    /** A guest whose HKID already belongs to an account, so logging in is offered. */
    class SuccessExistingGuest(vouchers: List<Voucher>, reference: String?, policyNos: List<String>) :
        Success(vouchers, reference, policyNos)

    /** A signed-in member. */
    class SuccessMember(vouchers: List<Voucher>, reference: String?, policyNos: List<String>) :
        Success(vouchers, reference, policyNos)

    /** The card is to be paid on the eWAY page at requestUrl. */
    class RequireEwayCardPayment(val orderId: String, val requestUrl: String) : PaymentResult()

    object PaymentProcessing : PaymentResult()

    object Fail : PaymentResult()

    class ValidationErrors(val errors: List<CheckoutError>) : PaymentResult()

    object ServerUnderMaintenance : PaymentResult()

    object ServerUnavailable : PaymentResult()

    companion object {
        /** hasToken tells a signed-in member from a guest. */
        fun fromResponse(response: OrderOutcome, hasToken: Boolean): PaymentResult = when (response) {
            is OrderOutcome.Success -> {
                // A Pending outcome and a PaymentProcessing status both give the same
                // PaymentProcessing object, and outcomes not matched below fall back to Fail.
                val order = response.response
                when (order.orderStatus) {
                    OrderStatus.PaymentProcessing -> PaymentProcessing
                    OrderStatus.Fail -> Fail
                    // A missing eWAY page yields an empty requestUrl rather than null.
                    OrderStatus.RequireEwayCardPayment ->
                        RequireEwayCardPayment(order.orderId, order.ewayPage?.url ?: "")
                    else -> {
                        // Without user info the vouchers and policy numbers are empty and the
                        // reference is null; the result then depends only on hasToken.
                        val owner = order.orderSuccessUserInfo
                        val vouchers = owner?.vouchers ?: emptyList()
                        val reference = owner?.transactionId
                        val policyNos = owner?.policyNos ?: emptyList()
                        when {
                            // hasToken is tested first, so a signed-in buyer gets SuccessMember
                            // even if isMember is also true; a guest with a null or false isMember
                            // gets SuccessGuest.
                            hasToken -> SuccessMember(vouchers, reference, policyNos)
                            owner?.isMember == true -> SuccessExistingGuest(vouchers, reference, policyNos)
                            else -> SuccessGuest(vouchers, reference, policyNos)
                        }
                    }
                }
            }
            is OrderOutcome.ValidationFailed ->
                ValidationErrors(response.errors.map { CheckoutError.Companion.fromValidationError(it) })
            is OrderOutcome.Pending -> PaymentProcessing
            is OrderOutcome.Unavailable -> ServerUnavailable
            is OrderOutcome.ServiceError -> ServerUnderMaintenance
            else -> Fail
        }
    }
}
