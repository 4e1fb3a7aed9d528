/*
 * Builds the navigation actions that leave the signup-and-login screen. Three static factories
 * return argument-free ActionOnlyNavDirections for fixed action ids. toMain and toSignupStep2
 * instead return action classes that keep their arguments in a private map and turn it into a
 * Bundle in getArguments. The signup-step-2 Bundle uses the same two keys that
 * SignupStep2FragmentArgs.fromBundle reads.
 */
package app.signup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

import java.util.HashMap;

public class SignupLoginFragmentDirections {

    /**
     * No arguments: the destination receives only the action id.
     */
    @NonNull
    public static NavDirections toForgetPassword() {
        return new ActionOnlyNavDirections(R.id.go_to_forget_password_from_signup_login);
    }

    @NonNull
    public static NavDirections toResetPassword() {
        return new ActionOnlyNavDirections(R.id.go_to_reset_password_from_signup_login);
    }

    @NonNull
    public static NavDirections toOrder() {
        return new ActionOnlyNavDirections(R.id.go_to_order_from_signup_login);
    }

    /**
     * Each call returns a new instance with an empty argument map.
     */
    @NonNull
    public static ActionGoToMainFromSignupLogin toMain() {
        return new ActionGoToMainFromSignupLogin();
    }

    @NonNull
    public static ActionGoToSignupStep2FromSignupLogin toSignupStep2() {
        return new ActionGoToSignupStep2FromSignupLogin();
    }

    @SuppressWarnings("unchecked")
    public static class ActionGoToMainFromSignupLogin implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionGoToMainFromSignupLogin() {
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // With no "tab" entry, the Bundle gets tab 0, so the destination always receives the
            // key.
            if (arguments.containsKey("tab")) {
                int tab = (Integer) arguments.get("tab");
                __result.putInt("tab", tab);
            } else {
                __result.putInt("tab", 0);
            }
            return __result;
        }

        /**
         * Fixed action id, which equals and hashCode also take into account.
         */
        @Override
        public int getActionId() {
            return R.id.go_to_main_from_signup_login;
        }

        @SuppressWarnings("unchecked")
        public int getTab() {
            return (int) arguments.get("tab");
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + getTab();
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGoToMainFromSignupLogin that = (ActionGoToMainFromSignupLogin) object;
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
        public String toString() {
            return "GoToMainFromSignupLogin(actionId=" + getActionId() + "){"
                    + "tab=" + getTab()
                    + "}";
        }
    }

    @SuppressWarnings("unchecked")
    public static class ActionGoToSignupStep2FromSignupLogin implements NavDirections {

        private final HashMap arguments = new HashMap();

        private ActionGoToSignupStep2FromSignupLogin() {
        }


        /**
         * Fluent setter that stores the value even when it is null, so the key then counts as set
         * in equals.
         */
        @NonNull
        public ActionGoToSignupStep2FromSignupLogin setGoogleIdToken(@Nullable String googleIdToken) {
            this.arguments.put("googleIdToken", googleIdToken);
            return this;
        }


        @NonNull
        public ActionGoToSignupStep2FromSignupLogin setEmail(@Nullable String email) {
            this.arguments.put("email", email);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Both keys are always written, with null for an unset field, so the receiving
            // SignupStep2FragmentArgs sees the same null either way.
            Bundle __result = new Bundle();
            if (arguments.containsKey("googleIdToken")) {
                String googleIdToken = (String) arguments.get("googleIdToken");
                __result.putString("googleIdToken", googleIdToken);
            } else {
                __result.putString("googleIdToken", null);
            }
            if (arguments.containsKey("email")) {
                String email = (String) arguments.get("email");
                __result.putString("email", email);
            } else {
                __result.putString("email", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_signup_step2_from_signup_login;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getGoogleIdToken() {
            return (String) arguments.get("googleIdToken");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getEmail() {
            return (String) arguments.get("email");
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int __result = 1;
            // A null token or email contributes 0. With both null, the fold runs 1 → 31 → 961, and
            // the result is 961·31 = 29791 plus the action id.
            __result = 31 * __result + (getGoogleIdToken() != null ? getGoogleIdToken().hashCode() : 0);
            __result = 31 * __result + (getEmail() != null ? getEmail().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGoToSignupStep2FromSignupLogin that = (ActionGoToSignupStep2FromSignupLogin) object;
            // Presence is compared before value, so an instance given setGoogleIdToken(null) does
            // not equal one where the setter was never called, even though both produce identical
            // Bundles.
            if (arguments.containsKey("googleIdToken") != that.arguments.containsKey("googleIdToken")) {
                return false;
            }
            if (getGoogleIdToken() != null ? !getGoogleIdToken().equals(that.getGoogleIdToken()) : that.getGoogleIdToken() != null) {
                return false;
            }
            if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // Unset and null fields both print as "null".
            return "GoToSignupStep2FromSignupLogin(actionId=" + getActionId() + "){"
                    + "googleIdToken=" + getGoogleIdToken()
                    + ", email=" + getEmail()
                    + "}";
        }
    }
}
