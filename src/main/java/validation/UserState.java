/*
 * Describes who is using the app. LoggedIn carries a non-null UserProfile, and three singletons
 * carry no data: Guest, Unregistered and Unknown. Consumers branch on the subclass. Because the
 * singletons hold nothing, each needs only one shared INSTANCE and can be matched by identity.
 */
package validation;

import com.pelmero.hlinsurance.domain.user.UserProfile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UserState {
    private UserState() {
    }

    // Constructor used by the subclasses; the marker is always null.
    public UserState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class LoggedIn extends UserState {

        /**
         * Checked non-null when the state is constructed.
         */
        private final UserProfile user;

        public LoggedIn(UserProfile userProfile) {
            super(null);
            Intrinsics.checkNotNullParameter(userProfile, "user");
            this.user = userProfile;
        }

        public final UserProfile getUser() {
            return this.user;
        }
    }

    public static final class Guest extends UserState {

        public static final Guest INSTANCE = new Guest();

        private Guest() {
            super(null);
        }
    }

    public static final class Unregistered extends UserState {

        public static final Unregistered INSTANCE = new Unregistered();

        private Unregistered() {
            super(null);
        }
    }

    public static final class Unknown extends UserState {

        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super(null);
        }
    }
}
