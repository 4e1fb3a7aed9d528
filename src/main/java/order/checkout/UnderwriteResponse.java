package order.checkout;

import java.util.List;

/**
 * Result of an underwrite request; a successful reply carries no data, so Success is one shared
 * instance.
 */
public abstract class UnderwriteResponse {

    private UnderwriteResponse() {
    }

    public static final class Success extends UnderwriteResponse {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }

    /**
     * The server refused the underwrite with a list of validation errors.
     */
    public static final class ServerError extends UnderwriteResponse {
        private final List<CheckoutError> errors;

        public ServerError(List<? extends CheckoutError> errors) {
            // This unchecked cast lets a list of a CheckoutError subtype pass. Adding to the
            // result of getErrors() could put an element of another subtype into it, so treat the
            // list as read-only.
            this.errors = (List<CheckoutError>) errors;
        }

        public final List<CheckoutError> getErrors() {
            return this.errors;
        }
    }

    /**
     * A failure the server described with a message.
     */
    public static final class NetworkError extends UnderwriteResponse {
        private final String message;

        public NetworkError(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * Carries no data, so one shared INSTANCE serves every use.
     */
    public static final class Maintenance extends UnderwriteResponse {
        public static final Maintenance INSTANCE = new Maintenance();

        private Maintenance() {
        }
    }
}
