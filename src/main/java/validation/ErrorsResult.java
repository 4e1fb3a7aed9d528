/*
 * Models the progress of a validation step with three nested types. Loading is used while it runs,
 * Idle when nothing is pending, and Errors holds the non-null list of ValidationError found.
 * Loading and Idle are shared single instances that can be matched by identity, while Errors is
 * created for each result.
 */
package validation;

import com.pelmero.hlinsurance.domain.order.ValidationError;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorsResult {
    private ErrorsResult() {
    }

    // Constructor used by the subclasses; the marker is always null.
    public ErrorsResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Errors extends ErrorsResult {

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through.
         */
        private final List<ValidationError> errors;

        public Errors(List<ValidationError> list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "errors");
            this.errors = list;
        }

        public final List<ValidationError> getErrors() {
            return this.errors;
        }
    }

    public static final class Loading extends ErrorsResult {

        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Idle extends ErrorsResult {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }
}
