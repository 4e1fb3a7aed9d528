package result;

/**
 * Failure states of a request, carried by Result.Failure. Server means the server answered with
 * an error (as opposed to the request not getting through).
 */
public abstract class RequestError extends State {
    /**
     * The constructor is private, so the nested Server is the only kind of RequestError.
     */
    private RequestError() {
        super(null);
    }

    public static final class Server extends RequestError {
        public static final Server INSTANCE = new Server();

        private Server() {
        }
    }
}
