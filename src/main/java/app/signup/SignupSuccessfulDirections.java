/*
 * Builds the navigation directions that lead from the signup-successful screen to the main screen.
 * The static factory creates the action. Its getArguments always returns a Bundle with an int
 * "tab", and getActionId returns the navigation action resource. Equality, hashing and the text
 * form all use the tab and the action id.
 */
package app.signup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.hlinsurance.R;

import java.util.HashMap;

public class SignupSuccessfulDirections {
    public static GoToMainFromSignupSuccessfulAction actionGoToMainFromSignupSuccessful() {
        return new GoToMainFromSignupSuccessfulAction();
    }

    public static class GoToMainFromSignupSuccessfulAction implements NavDirections {
        /**
         * Holds optional argument values keyed by name, and getArguments reads the "tab" entry
         * from it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionGoToMainFromSignupSuccessful.
         */
        private GoToMainFromSignupSuccessfulAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tab")) {
                int tab = (int) this.arguments.get("tab");
                __result.putInt("tab", tab);
            } else {
                // With no stored "tab" entry the Bundle still carries tab 0, so the destination
                // always finds the key.
                __result.putInt("tab", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_main_from_signup_successful;
        }

        public int getTab() {
            return (int) this.arguments.get("tab");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToMainFromSignupSuccessfulAction that = (GoToMainFromSignupSuccessfulAction) object;
            // Two actions are unequal if only one of them holds a "tab" entry, before their values
            // are compared.
            if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
                return false;
            }
            if (getTab() != that.getTab()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getTab();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GoToMainFromSignupSuccessful(actionId=" + getActionId() + "){"
                    + "tab=" + getTab()
                    + "}";
        }
    }
}
