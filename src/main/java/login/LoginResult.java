package login;

import com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken;

import java.util.List;

/**
 * Outcome of a login; the private constructor keeps the subclasses inside this class.
 */
public abstract class LoginResult {

    private LoginResult() {
    }

    public static final class Success extends LoginResult {
        private final AuthenticateToken token;

        public Success(AuthenticateToken token) {
            this.token = token;
        }

        public final AuthenticateToken getToken() {
            return this.token;
        }
    }

    /**
     * Signed in with a password that must be changed first; the tokens are kept for this session
     * only.
     */
    public static final class TemporarySuccess extends LoginResult {
        private final AuthenticateToken token;

        public TemporarySuccess(AuthenticateToken token) {
            this.token = token;
        }

        public final AuthenticateToken getToken() {
            return this.token;
        }
    }

    /**
     * The server refused the login with a list of reasons.
     */
    public static final class Failure extends LoginResult {
        private final List<LoginError> errors;

        public Failure(List<? extends LoginError> errors) {
            // The list is kept as passed, not copied; the cast only widens the element type.
            this.errors = (List<LoginError>) errors;
        }

        public final List<LoginError> getErrors() {
            return this.errors;
        }
    }

    /**
     * The login request itself failed (network or server error).
     */
    public static final class Failed extends LoginResult {
        /**
         * Failed, Disabled and Cached carry no data; each has one shared INSTANCE, so == or
         * instanceof tells them apart.
         */
        public static final Failed INSTANCE = new Failed();

        /**
         * Private so INSTANCE stays the only value.
         */
        private Failed() {
        }
    }

    public static final class Disabled extends LoginResult {
        public static final Disabled INSTANCE = new Disabled();

        private Disabled() {
        }
    }

    public static final class Cached extends LoginResult {
        public static final Cached INSTANCE = new Cached();

        private Cached() {
        }
    }
}
