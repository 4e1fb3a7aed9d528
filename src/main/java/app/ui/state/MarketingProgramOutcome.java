/*
 * Models the result of a marketing program step as a closed set of subclasses that callers tell
 * apart by type. Every subclass reaches the private base constructor through the public marker
 * constructor, passing null. Idle and Unavailable hold no state and are used through their
 * INSTANCE fields. Success, InvalidCode and Failed each carry one value set at construction.
 */
package app.ui.state;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import order.checkout.CheckoutError;

/**
 * 幾種結果狀態：成功、錯誤列表、錯誤訊息與閒置
 */

public abstract class MarketingProgramOutcome {
    public static final class Success extends MarketingProgramOutcome {
        /**
         * Success carries only this flag.
         */
        private final boolean enabled;

        public Success(boolean enable) {
            super(null);
            // Stored as given; there is no check on the value.
            this.enabled = enable;
        }
    }

    public static final class InvalidCode extends MarketingProgramOutcome {
        private final List<CheckoutError> errors;

        /**
         * A null list throws. The list is kept by reference, not copied, so later changes by the
         * caller show through.
         */
        public InvalidCode(List<? extends CheckoutError> errors) {
            super(null);
            Intrinsics.checkNotNullParameter(errors, "errors");
            // The wildcard list is cast unchecked to List<CheckoutError>, and getErrors hands back
            // this same list.
            this.errors = (List<CheckoutError>) errors;
        }

        public final List<CheckoutError> getErrors() {
            return this.errors;
        }
    }

    public static final class Failed extends MarketingProgramOutcome {
        private final String message;

        public Failed(String message) {
            super(null);
            // A null message throws, and the error names the parameter "error".
            Intrinsics.checkNotNullParameter(message, "error");
            // Any non-null string is accepted, including an empty one.
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * The service is under maintenance; one shared instance.
     */
    public static final class Unavailable extends MarketingProgramOutcome {
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
            super(null);
        }
    }

    public static final class Idle extends MarketingProgramOutcome {
        /**
         * One shared instance stands for the idle state.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * Subclasses reach this through the marker constructor with null.
     */
    private MarketingProgramOutcome() {}

    /**
     * The marker is ignored; this constructor only delegates, which lets subclasses outside the
     * base's private scope call super(null).
     */
    public MarketingProgramOutcome(DefaultConstructorMarker marker) {
        this();
    }
}
