/*
 * Builds navigation directions for the app's nav graph, each pairing an action id from R.id with
 * its arguments. Actions without arguments use ActionOnlyNavDirections. The sign-up/login and
 * web-view actions have their own classes that keep arguments in a HashMap, copy them into a
 * Bundle in getArguments and expose typed getters. equals, hashCode and toString of these classes
 * are built from the same getters, so two instances holding the same values compare equal and hash
 * alike.
 */
package navigation;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AppNavDirections {

    /**
     * Each plain factory returns a fresh object with no arguments; only the action id differs
     * between them.
     */
    public static NavDirections goToChangeLanguage() {
        return new ActionOnlyNavDirections(R.id.go_to_change_language);
    }

    public static NavDirections goToContactUs() {
        return new ActionOnlyNavDirections(R.id.go_to_contact_us);
    }

    public static NavDirections goToPolicyRecord() {
        return new ActionOnlyNavDirections(R.id.go_to_policy_record);
    }

    public static NavDirections goToProfileEdit() {
        return new ActionOnlyNavDirections(R.id.go_to_profile_edit);
    }

    /**
     * Returns the concrete action type so callers can read its getters. Only the two ints are set
     * here; the other arguments take their defaults in getArguments.
     */
    public static GoToSignUpLoginAction goToSignUpLogin(int loginType, int comeFromWhere) {
        return new GoToSignUpLoginAction(loginType, comeFromWhere);
    }

    public static NavDirections goToStorageManagement() {
        return new ActionOnlyNavDirections(R.id.go_to_storage_management);
    }

    public static GoToWebViewAction goToWebView(String url, int titleId) {
        return new GoToWebViewAction(url, titleId);
    }

    public static NavDirections gotToWallet() {
        return new ActionOnlyNavDirections(R.id.got_to_wallet);
    }

    /**
     * Keys are the argument names used in the Bundle. Whether a key is present matters, because
     * getArguments and equals check containsKey before reading.
     */
    public static class GoToSignUpLoginAction implements NavDirections {
        private final HashMap arguments;

        private GoToSignUpLoginAction(int loginType, int comeFromWhere) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The ints are autoboxed to Integer, which the getters cast back and unbox.
            hashMap.put("loginType", loginType);
            hashMap.put("comeFromWhere", comeFromWhere);
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // loginType and comeFromWhere are copied only when present, which holds for every
            // instance because the constructor stores both. The three other keys fall back to
            // false, false and null.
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

        public int getActionId() {
            return R.id.go_to_sign_up_login;
        }

        /**
         * Unboxes the stored Integer. The only constructor sets this key, so the lookup never
         * yields null for any instance.
         */
        public int getComeFromWhere() {
            return ((Integer) this.arguments.get("comeFromWhere")).intValue();
        }

        /**
         * The map never holds isBackToHome, so the lookup is null and the default false is
         * returned, as in getArguments.
         */
        public boolean getIsBackToHome() {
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
            GoToSignUpLoginAction goToSignUpLoginAction = (GoToSignUpLoginAction) obj;
            // Each field is compared in two steps, first key presence and then value. For
            // loginType, both sides always hold the key, so the check comes down to the two ints.
            if (this.arguments.containsKey("loginType") != goToSignUpLoginAction.arguments.containsKey("loginType") || getLoginType() != goToSignUpLoginAction.getLoginType() || this.arguments.containsKey("wasForcedLogout") != goToSignUpLoginAction.arguments.containsKey("wasForcedLogout") || getWasForcedLogout() != goToSignUpLoginAction.getWasForcedLogout() || this.arguments.containsKey("isBackToHome") != goToSignUpLoginAction.arguments.containsKey("isBackToHome") || getIsBackToHome() != goToSignUpLoginAction.getIsBackToHome() || this.arguments.containsKey("redirect") != goToSignUpLoginAction.arguments.containsKey("redirect")) {
                return false;
            }
            // redirect is compared null-safely; with no redirect stored on either side, both are
            // null and the check passes. That leaves comeFromWhere and the action id, which is the
            // same constant for all instances of this class.
            if (getRedirect() == null ? goToSignUpLoginAction.getRedirect() == null : getRedirect().equals(goToSignUpLoginAction.getRedirect())) {
                return this.arguments.containsKey("comeFromWhere") == goToSignUpLoginAction.arguments.containsKey("comeFromWhere") && getComeFromWhere() == goToSignUpLoginAction.getComeFromWhere() && getActionId() == goToSignUpLoginAction.getActionId();
            }
            return false;
        }

        public String getRedirect() {
            return (String) this.arguments.get("redirect");
        }

        /**
         * As with isBackToHome, the key is never stored, so the default false is returned.
         */
        public boolean getWasForcedLogout() {
            return Boolean.TRUE.equals(this.arguments.get("wasForcedLogout"));
        }

        /**
         * Calls both boolean getters, which give false as long as those keys are missing. The hash
         * mixes each field with a factor of 31, in the same order equals compares them.
         */
        public int hashCode() {
            return ((((((((((getLoginType() + 31) * 31) + (getWasForcedLogout() ? 1 : 0)) * 31) + (getIsBackToHome() ? 1 : 0)) * 31) + (getRedirect() != null ? getRedirect().hashCode() : 0)) * 31) + getComeFromWhere()) * 31) + getActionId();
        }

        /**
         * Also calls the boolean getters, which report false while those keys are missing.
         */
        public String toString() {
            return "GoToSignUpLogin(actionId=" + getActionId() + "){loginType=" + getLoginType() + ", wasForcedLogout=" + getWasForcedLogout() + ", isBackToHome=" + getIsBackToHome() + ", redirect=" + getRedirect() + ", comeFromWhere=" + getComeFromWhere() + "}";
        }
    }

    /**
     * Directions to the web view, carrying the page url and a title resource id in the same
     * map-backed way as the sign-up action.
     */
    public static class GoToWebViewAction implements NavDirections {
        private final HashMap arguments;

        /**
         * A null url throws before any argument is stored, so every constructed instance holds
         * both url and titleId.
         */
        private GoToWebViewAction(String url, int titleId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (url != null) {
                hashMap.put("url", url);
                hashMap.put("titleId", titleId);
                return;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        /**
         * Builds a new Bundle on each call. Neither argument needs a default, because both keys
         * are always present.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("url")) {
                bundle.putString("url", (String) this.arguments.get("url"));
            }
            if (this.arguments.containsKey("titleId")) {
                bundle.putInt("titleId", ((Integer) this.arguments.get("titleId")).intValue());
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.go_to_web_view;
        }

        public int getTitleId() {
            return ((Integer) this.arguments.get("titleId")).intValue();
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                GoToWebViewAction goToWebViewAction = (GoToWebViewAction) obj;
                if (this.arguments.containsKey("url") != goToWebViewAction.arguments.containsKey("url")) {
                    return false;
                }
                // Null-safe comparison of the urls: two nulls count as equal, while a null and a
                // non-null url do not.
                if (getUrl() == null ? goToWebViewAction.getUrl() != null : !getUrl().equals(goToWebViewAction.getUrl())) {
                    return false;
                }
                return this.arguments.containsKey("titleId") == goToWebViewAction.arguments.containsKey("titleId") && getTitleId() == goToWebViewAction.getTitleId() && getActionId() == goToWebViewAction.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Worked example: a null url and titleId 5 give ((0 + 31) * 31 + 5) * 31 = 29946, to
            // which the action id is added.
            return ((((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + getTitleId()) * 31 + getActionId();
        }

        public String toString() {
            return "GoToWebView(actionId=" + getActionId() + "){url=" + getUrl() + ", titleId=" + getTitleId() + "}";
        }
    }
}
