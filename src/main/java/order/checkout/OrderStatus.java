package order.checkout;

/**
 * Status of a created order as the server reports it.
 */
public enum OrderStatus {
    /**
     * A switch over this enum needs a case for each of the four statuses.
     */
    RequireEwayCardPayment, PaymentProcessing, Success, Fail
}
