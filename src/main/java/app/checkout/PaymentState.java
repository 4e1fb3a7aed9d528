/*
 * Closed set of payment states whose private constructor allows only the four nested subclasses,
 * so callers branch on the concrete type. Empty has no data and is shared through its single
 * INSTANCE. Failed carries a message, ValidationFailed a list of checkout errors and Amount a
 * BigDecimal, each in one final field read through its getter.
 */
package app.checkout;

import java.math.BigDecimal;
import java.util.List;

import order.checkout.CheckoutError;

public abstract class PaymentState {


    private PaymentState() {
    }

    public static final class Empty extends PaymentState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super();
        }
    }

    public static final class Failed extends PaymentState {
        private final String message;

        public final String getMessage() {
            return this.message;
        }

        public Failed(String message) {
            super();
            this.message = message;
        }
    }

    public static final class ValidationFailed extends PaymentState {
        private final List<CheckoutError> errors;

        public final List<CheckoutError> getErrors() {
            return this.errors;
        }

        public ValidationFailed(List<? extends CheckoutError> list) {
            super();
            // The unchecked cast keeps the caller's list reference as is, with no copy, so later
            // changes to that list show through getErrors.
            errors = (List<CheckoutError>) list;
        }
    }

    public static final class Amount extends PaymentState {
        private final BigDecimal value;

        public final BigDecimal getValue() {
            return this.value;
        }

        public Amount(BigDecimal bigDecimal) {
            super();
            value = bigDecimal;
        }

    }

}
