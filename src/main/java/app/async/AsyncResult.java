/*
 * Models the failure of a call as a fixed set of nested outcome classes, which
 * ErrorMapper.mapToAsyncError picks from by exception type and HTTP status. Outcomes that hold no
 * data are singletons reached through INSTANCE, so they can be compared by identity. Outcomes that
 * carry an error list, a message or a throwable define equals, hashCode and toString over that one
 * field, so two results with equal payloads compare equal.
 */
package app.async;

import com.pelmero.hlinsurance.domain.order.ValidationError;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class AsyncResult {

    /**
     * Private, so only the classes nested here can extend it; code that handles a result can
     * branch over these subclasses with instanceof.
     */
    private AsyncResult() {
    }

    public static final class ServiceUnavailable extends AsyncResult {
        /**
         * ErrorMapper returns this for HTTP status 503.
         */
        public static final AsyncResult.ServiceUnavailable INSTANCE = new AsyncResult.ServiceUnavailable();

        private ServiceUnavailable() {
        }
    }

    public static final class NetworkError extends AsyncResult {
        /**
         * ErrorMapper returns this for an IOException, including UnknownHostException, and when an
         * HTTP error body cannot be read.
         */
        public static final AsyncResult.NetworkError INSTANCE = new AsyncResult.NetworkError();

        private NetworkError() {
        }
    }

    public static final class Unauthorized extends AsyncResult {
        /**
         * ErrorMapper returns this for HTTP status 401.
         */
        public static final AsyncResult.Unauthorized INSTANCE = new AsyncResult.Unauthorized();

        private Unauthorized() {
        }
    }

    /**
     * Returned for status 403 with the errors decoded from the response body; if the body does not
     * decode, ErrorMapper returns UnexpectedError instead.
     */
    public static final class ValidationFailed extends AsyncResult {

        private final List<ValidationError> validationErrors;

        public ValidationFailed(List<ValidationError> validationErrors) {
            super();
            this.validationErrors = validationErrors;
        }

        public final List<ValidationError> getValidationErrors() {
            return this.validationErrors;
        }

        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof ValidationFailed))
                return false;
            ValidationFailed other = (ValidationFailed) o;
            // Intrinsics.areEqual compares null-safely: two null lists count as equal, and
            // otherwise List.equals compares the elements in order.
            return Intrinsics.areEqual(this.validationErrors, other.validationErrors);
        }

        public int hashCode() {
            return this.validationErrors.hashCode();
        }

        public String toString() {
            return "CallRejectedError(validationErrors=" + this.validationErrors + ')';
        }
    }

    /**
     * Singleton like the other stateless outcomes; ErrorMapper returns it for SerializationException.
     */
    public static final class UnexpectedError extends AsyncResult {
        public static final AsyncResult.UnexpectedError INSTANCE = new AsyncResult.UnexpectedError();

        private UnexpectedError() {
        }
    }

    public static final class InvalidRequest extends AsyncResult {

        /**
         * For a 400 response this comes from the body's plain error message, else from the common
         * error format, else from the status line.
         */
        private final String errorMessage;

        public InvalidRequest(String errorMessage) {
            super();
            this.errorMessage = errorMessage;
        }

        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof InvalidRequest))
                return false;
            InvalidRequest other = (InvalidRequest) o;
            return Intrinsics.areEqual(this.errorMessage, other.errorMessage);
        }

        public int hashCode() {
            return this.errorMessage.hashCode();
        }

        public String toString() {
            return "InvalidRequest(errorMessage=" + this.errorMessage + ')';
        }
    }

    public static final class InternalError extends AsyncResult {

        /**
         * Set for 404 from the exception's message, and for 500 from the body's common error
         * format or else the status line.
         */
        private final String errorMessage;

        public InternalError(String errorMessage) {
            super();
            this.errorMessage = errorMessage;
        }

        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof InternalError))
                return false;
            InternalError other = (InternalError) o;
            return Intrinsics.areEqual(this.errorMessage, other.errorMessage);
        }

        public int hashCode() {
            return this.errorMessage.hashCode();
        }

        public String toString() {
            return "InternalError(errorMessage=" + this.errorMessage + ')';
        }
    }

    public static final class UnknownError extends AsyncResult {

        /**
         * Holds the exception for an HTTP status with no outcome of its own, or for any exception
         * that is neither I/O nor serialization.
         */
        private final Throwable throwable;

        public UnknownError(Throwable throwable) {
            super();
            this.throwable = throwable;
        }

        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof UnknownError))
                return false;
            UnknownError other = (UnknownError) o;
            // Throwable inherits Object.equals, so unless the exception class overrides it, two
            // UnknownErrors are equal only when they wrap the same object.
            return Intrinsics.areEqual(this.throwable, other.throwable);
        }

        public int hashCode() {
            return this.throwable.hashCode();
        }

        public String toString() {
            return "Unknown(throwable=" + this.throwable + ')';
        }
    }
}
