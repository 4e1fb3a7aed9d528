/*
 * Models the outcome of an order-options lookup as either the shared None singleton or a Success
 * carrying non-null options. Callers branch on the subtype and read getOptions only on Success.
 */
package app.contact;

import com.pelmero.hlinsurance.domain.info.OrderOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class OrderOptionsResult {

    public static final class None extends OrderOptionsResult {
        /**
         * Single shared instance, so None results can be compared by identity.
         */
        public static final None instance = new None();

        private None() {
            super(null);
        }
    }

    public static final class Success extends OrderOptionsResult {
        private final OrderOptions options;

        public Success(OrderOptions options) {
            super(null);
            // Null options throw here.
            Intrinsics.checkNotNullParameter(options, "options");
            this.options = options;
        }

        public final OrderOptions getOptions() {
            return this.options;
        }
    }

    private OrderOptionsResult() {
    }

    public OrderOptionsResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
