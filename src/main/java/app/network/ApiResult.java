package app.network;

/**
 * Outcome of a user API call: Success carries the reply's data; Failure means the call did not
 * succeed.
 */
public abstract class ApiResult {
    /**
     * A private constructor keeps Success and Failure as the only kinds of result.
     */
    private ApiResult() {
    }

    public static final class Success<T> extends ApiResult {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    public static final class Failure extends ApiResult {
        /**
         * Failure carries no data, so one shared instance serves every failed call.
         */
        public static final Failure INSTANCE = new Failure();

        private Failure() {
        }
    }
}
