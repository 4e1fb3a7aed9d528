/*
 * Shares one exception with a fixed message; the private constructor blocks other instances.
 */
package payment2;

public final class PaymentProcessingException extends Exception {

    public static final PaymentProcessingException INSTANCE = new PaymentProcessingException();

    private PaymentProcessingException() {
        super("payment processing..., keep retry");
    }

}
