/*
 * Represents the stages of loading the user's policies: Idle, Loading, Loaded with a list, or one
 * of four failure states. Every case except Loaded is a singleton compared by identity, and Loaded
 * alone carries data.
 */
package app.insurance.model;

import com.pelmero.hlinsurance.domain.policy.Policy;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PolicyLoadState {

    public static final class Idle extends PolicyLoadState {
        public static final Idle INSTANCE = new Idle();
        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends PolicyLoadState {
        public static final Loading INSTANCE = new Loading();
        private Loading() {
            super(null);
        }
    }

    public static final class Loaded extends PolicyLoadState {
        private final List<Policy> policies;

        /**
         * Keeps the caller's list reference as given, so later changes to that list are visible
         * through getPolicies; null is rejected, while an empty list is accepted.
         */
        public Loaded(List<Policy> policies) {
            super(null);
            Intrinsics.checkNotNullParameter(policies, "policies");
            this.policies = policies;
        }

        public final List<Policy> getPolicies() {
            return this.policies;
        }
    }

    /**
     * General failure, distinct from the three specific failure states declared below.
     */
    public static final class Failed extends PolicyLoadState {
        public static final Failed INSTANCE = new Failed();
        private Failed() {
            super(null);
        }
    }

    private PolicyLoadState() {
    }

    /**
     * Every nested case calls this with a null marker to reach the private constructor.
     */
    public PolicyLoadState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The server is under maintenance (HTTP 503).
     */
    public static final class ServiceUnavailable extends PolicyLoadState {
        public static final ServiceUnavailable INSTANCE = new ServiceUnavailable();

        private ServiceUnavailable() {
            super(null);
        }
    }

    /**
     * The session is no longer valid (HTTP 401).
     */
    public static final class Unauthorized extends PolicyLoadState {
        public static final Unauthorized INSTANCE = new Unauthorized();

        private Unauthorized() {
            super(null);
        }
    }

    /**
     * The reply could not be read.
     */
    public static final class NetworkError extends PolicyLoadState {
        public static final NetworkError INSTANCE = new NetworkError();

        private NetworkError() {
            super(null);
        }
    }
}
