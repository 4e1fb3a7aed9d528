/*
 * Describes the navigation action from the walkthrough to the signup/login screen. The static
 * factory stores loginType and comeFromWhere in an argument map. getArguments turns that map into
 * a Bundle and fills in the three arguments the factory cannot set: wasForcedLogout and
 * isBackToHome as false and redirect as null. The getters, equals, hashCode and toString all read
 * the same map, so two actions made with the same two ints are equal and hash alike.
 */
package app.walkthrough;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class WalkthroughFragmentDirections {
    public static GoToSignupLoginFromWalkthrough goToSignupLoginFromWalkthrough(int loginType, int comeFromWhere) {
        return new GoToSignupLoginFromWalkthrough(loginType, comeFromWhere);
    }

    public static class GoToSignupLoginFromWalkthrough implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the shown code only ever stores loginType and
         * comeFromWhere.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.go_to_signup_login_from_walkthrough;
        }

        private GoToSignupLoginFromWalkthrough(int loginType, int comeFromWhere) {
            this.arguments = new HashMap();
            this.arguments.put("loginType", loginType);
            this.arguments.put("comeFromWhere", comeFromWhere);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true for instances from the factory, since the constructor stores both int
            // keys; without the key the Bundle would simply leave it out.
            if (this.arguments.containsKey("loginType")) {
                __result.putInt("loginType", (Integer) this.arguments.get("loginType"));
            }
            // The constructor never stores this key, so the else branch runs and false is written.
            if (this.arguments.containsKey("wasForcedLogout")) {
                __result.putBoolean("wasForcedLogout", (Boolean) this.arguments.get("wasForcedLogout"));
            } else {
                __result.putBoolean("wasForcedLogout", false);
            }
            if (this.arguments.containsKey("isBackToHome")) {
                __result.putBoolean("isBackToHome", (Boolean) this.arguments.get("isBackToHome"));
            } else {
                __result.putBoolean("isBackToHome", false);
            }
            if (this.arguments.containsKey("redirect")) {
                __result.putString("redirect", (String) this.arguments.get("redirect"));
            } else {
                // The redirect key is written even when absent, with a null string value.
                __result.putString("redirect", null);
            }
            if (this.arguments.containsKey("comeFromWhere")) {
                __result.putInt("comeFromWhere", (Integer) this.arguments.get("comeFromWhere"));
            }
            return __result;
        }

        public int getLoginType() {
            // Unboxes the stored Integer; the constructor always stores it, so this cannot meet
            // null on a factory-made instance.
            return (Integer) this.arguments.get("loginType");
        }

        /**
         * This getter reads a map entry that the constructor never sets, so on an instance made
         * here it returns the default false, as getArguments does. The same holds for isBackToHome.
         */
        public boolean isWasForcedLogout() {
            return Boolean.TRUE.equals(this.arguments.get("wasForcedLogout"));
        }

        public boolean isBackToHome() {
            return Boolean.TRUE.equals(this.arguments.get("isBackToHome"));
        }

        public String getRedirect() {
            // Returns null on a factory-made instance, as this key is never stored.
            return (String) this.arguments.get("redirect");
        }

        public int getComeFromWhere() {
            return (Integer) this.arguments.get("comeFromWhere");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GoToSignupLoginFromWalkthrough that = (GoToSignupLoginFromWalkthrough) object;
            // Key presence is compared as well as values, then the action id; two actions from
            // goToSignupLoginFromWalkthrough(1, 2) match on every term, while (1, 2) and (1, 3)
            // differ at comeFromWhere.
            return this.arguments.containsKey("loginType") == that.arguments.containsKey("loginType") && getLoginType() == that.getLoginType() && this.arguments.containsKey("wasForcedLogout") == that.arguments.containsKey("wasForcedLogout") && isWasForcedLogout() == that.isWasForcedLogout() && this.arguments.containsKey("isBackToHome") == that.arguments.containsKey("isBackToHome") && isBackToHome() == that.isBackToHome() && this.arguments.containsKey("redirect") == that.arguments.containsKey("redirect") && (getRedirect() != null ? getRedirect().equals(that.getRedirect()) : that.getRedirect() == null) && this.arguments.containsKey("comeFromWhere") == that.arguments.containsKey("comeFromWhere") && getComeFromWhere() == that.getComeFromWhere() && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // This is a standard 31-multiplier hash over the getters in the same order equals
            // compares them.
            return (((((((((((result * 31) + getLoginType()) * 31) + (isWasForcedLogout() ? 1 : 0)) * 31) + (isBackToHome() ? 1 : 0)) * 31) + (getRedirect() != null ? getRedirect().hashCode() : 0)) * 31) + getComeFromWhere()) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // For a factory-made instance the three unset arguments print as false, false and
            // null.
            return "GoToSignupLoginFromWalkthrough(actionId=" + getActionId() + "){loginType=" + getLoginType() + ", wasForcedLogout=" + isWasForcedLogout() + ", isBackToHome=" + isBackToHome() + ", redirect=" + getRedirect() + ", comeFromWhere=" + getComeFromWhere() + "}";
        }
    }
}
