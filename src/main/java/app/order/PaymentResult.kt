package app.order

import com.pelmero.hlinsurance.domain.voucher.Voucher
import order.checkout.CheckoutError
import order.checkout.OrderResponse2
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

    /**
     * Also the result of a Pending response, not only of a processing order status.
     */
    object PaymentProcessing : PaymentResult()

    /**
     * Also the result for any response type not matched in fromResponse.
     */
    object Fail : PaymentResult()

    class ValidationErrors(val errors: List<CheckoutError>) : PaymentResult()

    /**
     * Reached from a ServiceError response.
     */
    object ServerUnderMaintenance : PaymentResult()

    object ServerUnavailable : PaymentResult()

    companion object {
        /** hasToken tells a signed-in member from a guest. */
        fun fromResponse(response: OrderResponse2, hasToken: Boolean): PaymentResult = when (response) {
            is OrderResponse2.Success -> {
                val order = response.response
                when (order.orderStatus) {
                    OrderStatus.PaymentProcessing -> PaymentProcessing
                    OrderStatus.Fail -> Fail
                    // If the order has no eWAY page, requestUrl is the empty string.
                    OrderStatus.RequireEwayCardPayment ->
                        RequireEwayCardPayment(order.orderId, order.ewayPage?.url ?: "")
                    else -> {
                        val owner = order.orderSuccessUserInfo
                        // With no orderSuccessUserInfo, the vouchers and policy numbers are empty
                        // and the reference is null.
                        val vouchers = owner?.vouchers ?: emptyList()
                        val reference = owner?.transactionId
                        val policyNos = owner?.policyNos ?: emptyList()
                        when {
                            // The token is checked first, so a signed-in buyer is always
                            // SuccessMember, whatever isMember says.
                            hasToken -> SuccessMember(vouchers, reference, policyNos)
                            owner?.isMember == true -> SuccessExistingGuest(vouchers, reference, policyNos)
                            else -> SuccessGuest(vouchers, reference, policyNos)
                        }
                    }
                }
            }
            is OrderResponse2.ValidationFailed ->
                ValidationErrors(response.errors.map { CheckoutError.Companion.fromValidationError(it) })
            is OrderResponse2.Pending -> PaymentProcessing
            is OrderResponse2.Unavailable -> ServerUnavailable
            is OrderResponse2.ServiceError -> ServerUnderMaintenance
            else -> Fail
        }
    }
}
