/*
 * Models the state of checking input: Loading while the check runs, Idle with nothing to report,
 * and Invalid with the non-null list of ValidationError found. Loading and Idle are shared
 * singletons that can be matched by identity.
 */
package validation;

import com.pelmero.hlinsurance.domain.order.ValidationError;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ValidationState {
    private ValidationState() {
    }

    // Constructor used by the subclasses; the marker is always null.
    public ValidationState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading extends ValidationState {

        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Idle extends ValidationState {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Invalid extends ValidationState {

        /**
         * Holds the list passed in rather than a copy.
         */
        private final List<ValidationError> errors;

        public Invalid(List<ValidationError> list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "errors");
            this.errors = list;
        }

        public final List<ValidationError> getErrors() {
            return this.errors;
        }
    }
}
