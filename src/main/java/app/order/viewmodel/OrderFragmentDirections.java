/*
 * Builds the two navigation actions that leave the order screen, each as a NavDirections object
 * holding its action id and an argument map. GoToMainFromOrder carries an optional tab.
 * GoToSignUpLoginFromOrder carries a login type, an origin and an optional redirect. getArguments
 * turns the map into the Bundle the navigation component receives and fills defaults for keys that
 * were never set. equals, hashCode and toString read the same map, so two directions with the same
 * values and action compare equal.
 */
package app.order.viewmodel;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class OrderFragmentDirections {
    /**
     * Returns a new object with no tab set; getArguments then sends tab 0.
     */
    public static GoToMainFromOrder toMainFromOrder() {
        return new GoToMainFromOrder();
    }

    /**
     * Both loginType and comeFromWhere are always stored.
     */
    public static GoToSignUpLoginFromOrder toSignUpLoginFromOrder(int loginType, int comeFromWhere) {
        return new GoToSignUpLoginFromOrder(loginType, comeFromWhere);
    }

    public static class GoToMainFromOrder implements NavDirections {
        /**
         * Holds only what setTab stored and stays empty until then.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.go_to_main_from_order;
        }

        private GoToMainFromOrder() {
            this.arguments = new HashMap();
        }

        /**
         * Returns this so the call can be chained onto toMainFromOrder().
         */
        public GoToMainFromOrder setTab(int tab) {
            this.arguments.put("tab", Integer.valueOf(tab));
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A missing tab is sent as 0, so the destination always receives the key.
            if (this.arguments.containsKey("tab")) {
                bundle.putInt("tab", ((Integer) this.arguments.get("tab")).intValue());
            } else {
                bundle.putInt("tab", 0);
            }
            return bundle;
        }

        /**
         * Unboxes the stored value directly, so setTab must have run first; only getArguments
         * falls back to 0. equals, hashCode and toString call this too.
         */
        public int getTab() {
            return ((Integer) this.arguments.get("tab")).intValue();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            GoToMainFromOrder goToMainFromOrder = (GoToMainFromOrder) obj;
            return this.arguments.containsKey("tab") == goToMainFromOrder.arguments.containsKey("tab") && getTab() == goToMainFromOrder.getTab() && getActionId() == goToMainFromOrder.getActionId();
        }

        public int hashCode() {
            // For example, tab 2 gives (2 + 31) * 31 = 1023, plus the action id.
            return ((getTab() + 31) * 31) + getActionId();
        }

        public String toString() {
            return "GoToMainFromOrder(actionId=" + getActionId() + "){tab=" + getTab() + "}";
        }
    }

    public static class GoToSignUpLoginFromOrder implements NavDirections {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.go_to_sign_up_login_from_order;
        }

        /**
         * Only the two required integers are stored here; redirect is added only by setRedirect.
         */
        private GoToSignUpLoginFromOrder(int loginType, int comeFromWhere) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("loginType", Integer.valueOf(loginType));
            hashMap.put("comeFromWhere", Integer.valueOf(comeFromWhere));
        }

        /**
         * A null redirect is stored as a present key with a null value. equals treats that
         * differently from never calling this method, although getArguments sends null in both
         * cases.
         */
        public GoToSignUpLoginFromOrder setRedirect(String redirect) {
            this.arguments.put("redirect", redirect);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // loginType and comeFromWhere are added only when present, which the constructor
            // always ensures. The other keys get defaults: false for both booleans and a null
            // redirect.
            if (this.arguments.containsKey("loginType")) {
                bundle.putInt("loginType", ((Integer) this.arguments.get("loginType")).intValue());
            }
            if (this.arguments.containsKey("wasForcedLogout")) {
                bundle.putBoolean("wasForcedLogout", ((Boolean) this.arguments.get("wasForcedLogout")).booleanValue());
            } else {
                bundle.putBoolean("wasForcedLogout", false);
            }
            if (this.arguments.containsKey("isBackToHome")) {
                bundle.putBoolean("isBackToHome", ((Boolean) this.arguments.get("isBackToHome")).booleanValue());
            } else {
                bundle.putBoolean("isBackToHome", false);
            }
            if (this.arguments.containsKey("redirect")) {
                bundle.putString("redirect", (String) this.arguments.get("redirect"));
            } else {
                bundle.putString("redirect", null);
            }
            if (this.arguments.containsKey("comeFromWhere")) {
                bundle.putInt("comeFromWhere", ((Integer) this.arguments.get("comeFromWhere")).intValue());
            }
            return bundle;
        }

        public int getComeFromWhere() {
            return ((Integer) this.arguments.get("comeFromWhere")).intValue();
        }

        /**
         * Like isWasForcedLogout, this reads a value that nothing here stores, so it gives the
         * default false, as getArguments does.
         */
        public boolean isBackToHome() {
            return Boolean.TRUE.equals(this.arguments.get("isBackToHome"));
        }

        public int getLoginType() {
            return ((Integer) this.arguments.get("loginType")).intValue();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            GoToSignUpLoginFromOrder goToSignUpLoginFromOrder = (GoToSignUpLoginFromOrder) obj;
            // Compares presence and then value for each key in turn, then the action id; the first
            // mismatch ends the comparison.
            if (this.arguments.containsKey("loginType") != goToSignUpLoginFromOrder.arguments.containsKey("loginType") || getLoginType() != goToSignUpLoginFromOrder.getLoginType() || this.arguments.containsKey("wasForcedLogout") != goToSignUpLoginFromOrder.arguments.containsKey("wasForcedLogout") || isWasForcedLogout() != goToSignUpLoginFromOrder.isWasForcedLogout() || this.arguments.containsKey("isBackToHome") != goToSignUpLoginFromOrder.arguments.containsKey("isBackToHome") || isBackToHome() != goToSignUpLoginFromOrder.isBackToHome() || this.arguments.containsKey("redirect") != goToSignUpLoginFromOrder.arguments.containsKey("redirect")) {
                return false;
            }
            if (getRedirect() == null ? goToSignUpLoginFromOrder.getRedirect() != null : !getRedirect().equals(goToSignUpLoginFromOrder.getRedirect())) {
                return false;
            }
            return this.arguments.containsKey("comeFromWhere") == goToSignUpLoginFromOrder.arguments.containsKey("comeFromWhere") && getComeFromWhere() == goToSignUpLoginFromOrder.getComeFromWhere() && getActionId() == goToSignUpLoginFromOrder.getActionId();
        }

        public String getRedirect() {
            return (String) this.arguments.get("redirect");
        }

        public boolean isWasForcedLogout() {
            return Boolean.TRUE.equals(this.arguments.get("wasForcedLogout"));
        }

        public int hashCode() {
            // Folds in each value with a factor of 31: loginType + 31 first, then each boolean as
            // 1 or 0, the redirect's hash or 0, comeFromWhere and the action id. For example,
            // loginType 1 gives (1 + 31) * 31 = 992 before the first boolean is added.
            return ((((((((((getLoginType() + 31) * 31) + (isWasForcedLogout() ? 1 : 0)) * 31) + (isBackToHome() ? 1 : 0)) * 31) + (getRedirect() != null ? getRedirect().hashCode() : 0)) * 31) + getComeFromWhere()) * 31) + getActionId();
        }

        public String toString() {
            // Booleans print as false when unset, and a missing redirect prints as "null".
            return "GoToSignUpLoginFromOrder(actionId=" + getActionId() + "){loginType=" + getLoginType() + ", wasForcedLogout=" + isWasForcedLogout() + ", isBackToHome=" + isBackToHome() + ", redirect=" + getRedirect() + ", comeFromWhere=" + getComeFromWhere() + "}";
        }
    }
}
