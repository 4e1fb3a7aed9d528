/*
 * Models the outcome of a submission as either the single Success value or a Failure that carries
 * the list of user-info errors that caused it. Callers tell the two apart by type.
 */
package app.result;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SubmitResult {
    private SubmitResult() {

    }

    public /* synthetic */ SubmitResult(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Success extends SubmitResult {
        /**
         * One shared instance stands for every success, so it can be compared by identity.
         */
        public static final Success INSTANCE = new Success();

        private Success() {
            super();
        }
    }

    public static final class Failure extends SubmitResult {
        private final List<UserInfoError> errors;

        public final List<UserInfoError> getErrors() {
            return this.errors;
        }

        /**
         * The error list is stored as passed, not copied, and a null list fails the not-null
         * check.
         */
        public Failure(List<? extends UserInfoError> errors) {
            super();
            Intrinsics.checkNotNullParameter(errors, "errors");
            this.errors = (List<UserInfoError>) errors;
        }
    }
}
