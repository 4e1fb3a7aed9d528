/*
 * A closed set of authentication outcomes: signed out, authenticated with a token, a list of auth
 * errors, or a list of checkout errors reported by the server. Callers tell the cases apart by
 * their nested class.
 */
package app.auth;

import com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken;

import java.util.List;

import order.checkout.CheckoutError;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthState {

    /**
     * The constructor is private, so only the nested classes here can extend this class.
     */
    private AuthState() {
    }

    public static final class SignedOut extends AuthState {
        /**
         * One shared instance, so the signed-out state can be compared by identity.
         */
        public static final SignedOut INSTANCE = new SignedOut();

        private SignedOut() {
            super();
        }
    }

    public static final class Authenticated extends AuthState {

        /**
         * Required and never null, because the constructor checks it.
         */
        private final AuthenticateToken token;

        public Authenticated(AuthenticateToken token) {
            super();
            Intrinsics.checkNotNullParameter(token, "token");
            this.token = token;
        }

        public final AuthenticateToken getToken() {
            return this.token;
        }
    }

    public static final class AuthErrors extends AuthState {

        private final List<AuthError> errors;

        public AuthErrors(List<? extends AuthError> errors) {
            super();
            Intrinsics.checkNotNullParameter(errors, "errors");
            // The unchecked cast only widens the declared type. The list reference is stored as
            // given rather than copied, so later changes the caller makes show through getErrors.
            this.errors = (List<AuthError>) errors;
        }

        public final List<AuthError> getErrors() {
            return this.errors;
        }
    }

    public static final class ServerErrors extends AuthState {

        private final List<CheckoutError> errors;

        public ServerErrors(List<? extends CheckoutError> errors) {
            super();
            Intrinsics.checkNotNullParameter(errors, "errors");
            // Same handling as AuthErrors: a checked non-null reference, stored without copying.
            this.errors = (List<CheckoutError>) errors;
        }

        public final List<CheckoutError> getErrors() {
            return this.errors;
        }
    }
}
