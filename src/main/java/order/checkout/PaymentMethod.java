package order.checkout;

/**
 * What a payment is made with (PayBy): the eWAY card page, a saved card, or card details.
 */
public enum PaymentMethod {
    /**
     * A switch over this enum needs a case for each of the three methods.
     */
    EwayCard, EwayTokenizedCard, Offline
}
