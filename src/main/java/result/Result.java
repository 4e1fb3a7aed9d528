/*
 * Wraps the outcome of an operation as one of two nested types: Success, which holds a value that
 * may be null, or Failure, which holds a non-null State. Callers tell the two apart by checking
 * the subclass.
 */
package result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result {
    private Result() {
    }

    // Constructor used by the subclasses; the marker is always null.
    public Result(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success<T> extends Result {

        /**
         * May be null, because the constructor does not check it.
         */
        private final T value;

        public Success(T t) {
            super(null);
            this.value = t;
        }

        public final T getValue() {
            return this.value;
        }
    }

    public static final class Failure extends Result {

        /**
         * Never null; the constructor rejects null.
         */
        private final State error;

        public Failure(State state) {
            super(null);
            Intrinsics.checkNotNullParameter(state, "error");
            this.error = state;
        }

        public final State getError() {
            return this.error;
        }
    }
}
