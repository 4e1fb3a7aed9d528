package order.checkout;

/**
 * How an order is paid: on the eWAY card page, or offline by card details.
 */
public enum PaymentChannel {
    /**
     * A switch over this enum needs a case for each of the two channels.
     */
    Eway, Offline
}
