/*
 * Models each way an order call can end as a subclass of one abstract type. Success carries the
 * order response, ValidationFailed carries the server's validation errors, and the remaining
 * outcomes carry no data. Callers tell them apart with instanceof checks. Each data-free outcome
 * has a single shared INSTANCE, so comparing by identity also works.
 */
package order.checkout;

import com.pelmero.hlinsurance.domain.order.OrderResponse;
import com.pelmero.hlinsurance.domain.order.ValidationError;

import java.util.List;

/**
 * Result of creating an order or fetching its payment status; the private constructor keeps the
 * subclasses inside this class.
 */
public abstract class OrderOutcome {

    private OrderOutcome() {
    }

    /**
     * Wraps the response exactly as received, with no null check.
     */
    public static final class Success extends OrderOutcome {
        private final OrderResponse response;

        public Success(OrderResponse response) {
            this.response = response;
        }

        public final OrderResponse getResponse() {
            return this.response;
        }
    }

    /**
     * The server refused the order with a list of validation errors.
     */
    public static final class ValidationFailed extends OrderOutcome {
        /**
         * The list is stored as given, not copied.
         */
        private final List<ValidationError> errors;

        public ValidationFailed(List<ValidationError> errors) {
            this.errors = errors;
        }

        public final List<ValidationError> getErrors() {
            return this.errors;
        }
    }

    /**
     * Data-free outcome; its private constructor makes INSTANCE the only object, and the same
     * holds for each singleton below.
     */
    public static final class Pending extends OrderOutcome {
        public static final Pending INSTANCE = new Pending();

        private Pending() {
        }
    }

    public static final class Unavailable extends OrderOutcome {
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
        }
    }

    public static final class ServiceError extends OrderOutcome {
        public static final ServiceError INSTANCE = new ServiceError();

        private ServiceError() {
        }
    }

    public static final class Rejected extends OrderOutcome {
        public static final Rejected INSTANCE = new Rejected();

        private Rejected() {
        }
    }

    public static final class Ignored extends OrderOutcome {
        public static final Ignored INSTANCE = new Ignored();

        private Ignored() {
        }
    }

    public static final class Cancelled extends OrderOutcome {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
        }
    }
}
