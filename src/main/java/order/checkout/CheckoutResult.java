package order.checkout;

import com.pelmero.hlinsurance.domain.order.OrderVerifyResponse;

import java.util.List;

/**
 * Result of verifying an order before payment; the private constructor keeps the subclasses inside
 * this class.
 */
public abstract class CheckoutResult {

    private CheckoutResult() {
    }

    public static final class Success extends CheckoutResult {
        private final OrderVerifyResponse response;

        public Success(OrderVerifyResponse response) {
            this.response = response;
        }

        public final OrderVerifyResponse getResponse() {
            return this.response;
        }
    }

    /**
     * The input was refused (400/403) with a list of validation errors.
     */
    public static final class Invalid extends CheckoutResult {
        private final List<CheckoutError> reasons;

        public Invalid(List<? extends CheckoutError> reasons) {
            // Kept as passed, not copied; the cast only widens the element type for reading.
            this.reasons = (List<CheckoutError>) reasons;
        }

        public final List<CheckoutError> getReasons() {
            return this.reasons;
        }
    }

    /**
     * Any other refusal, reported with a list of errors.
     */
    public static final class Rejected extends CheckoutResult {
        /**
         * Same shape as Invalid; which one is built depends on the status, not on the errors.
         */
        private final List<CheckoutError> reasons;

        public Rejected(List<? extends CheckoutError> reasons) {
            this.reasons = (List<CheckoutError>) reasons;
        }

        public final List<CheckoutError> getReasons() {
            return this.reasons;
        }
    }

    public static final class Unavailable extends CheckoutResult {
        /**
         * Unavailable and Maintenance carry no data; use the shared INSTANCE.
         */
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
        }
    }

    public static final class Maintenance extends CheckoutResult {
        public static final Maintenance INSTANCE = new Maintenance();

        private Maintenance() {
        }
    }
}
