package api;

/**
 * An error reported by the backend, thrown by calls that block on their result; the private
 * constructor keeps the subclasses inside this class.
 */
public abstract class ApiError extends RuntimeException {

    private ApiError() {
    }

    /**
     * The server answered that it is under maintenance.
     */
    public static final class ServerUnderMaintenance extends ApiError {
        /**
         * One shared instance, so its stack trace is the one captured when the class is first
         * loaded.
         */
        public static final ServerUnderMaintenance INSTANCE = new ServerUnderMaintenance();

        private ServerUnderMaintenance() {
        }
    }
}
