/*
 * Models each result of a quote request as a subclass. Success holds the quote, ValidationError a
 * list of checkout errors and NetworkError a message, while Maintenance is a single data-free
 * instance. Callers branch on the subclass with instanceof.
 */
package order.checkout;

import com.pelmero.hlinsurance.domain.order.QuoteResponse;

import java.util.List;

/**
 * Result of a quote request; the private constructor keeps the subclasses inside this class.
 */
public abstract class QuoteOutcome {

    private QuoteOutcome() {
    }

    public static final class Success extends QuoteOutcome {
        private final QuoteResponse quote;

        public Success(QuoteResponse quote) {
            this.quote = quote;
        }

        public final QuoteResponse getQuote() {
            return this.quote;
        }
    }

    public static final class ValidationError extends QuoteOutcome {
        private final List<CheckoutError> errors;

        public ValidationError(List<? extends CheckoutError> errors) {
            // Unchecked cast: the caller's list itself is stored, not copied, and is exposed with
            // the wider element type.
            this.errors = (List<CheckoutError>) errors;
        }

        public final List<CheckoutError> getErrors() {
            return this.errors;
        }
    }

    /**
     * A failure the server described with a message.
     */
    public static final class NetworkError extends QuoteOutcome {
        private final String message;

        public NetworkError(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * Single shared instance, so it can be compared with == as well as instanceof.
     */
    public static final class Maintenance extends QuoteOutcome {
        public static final Maintenance INSTANCE = new Maintenance();

        private Maintenance() {
        }
    }
}
