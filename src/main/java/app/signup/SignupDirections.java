/*
 * Builds navigation directions for two signup actions: a plain action to signup step 3 with no
 * arguments, and a web-view action that carries a URL and a title resource id. The web-view
 * directions keep their arguments in a map and turn them into a Bundle for the navigation
 * component. They compare equal by their arguments and action id.
 */
package app.signup;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

import java.util.HashMap;

public class SignupDirections {
    /**
     * A null url makes the constructor throw IllegalArgumentException, while titleId is a
     * primitive and is stored boxed in the map.
     */
    public static GoToWebViewFromSignupLogin goToWebView(String url, int titleId) {
        return new GoToWebViewFromSignupLogin(url, titleId);
    }

    public static NavDirections goToSignupStep3FromSignupStep2() {
        return new ActionOnlyNavDirections(R.id.go_to_signup_step3_from_signup_step2);
    }

    public static class GoToWebViewFromSignupLogin implements NavDirections {
        /**
         * Keys are the argument names, and the constructor puts both keys, so every instance holds
         * url and titleId.
         */
        private final HashMap arguments = new HashMap();

        private GoToWebViewFromSignupLogin(String url, int titleId) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("url", url);
            this.arguments.put("titleId", titleId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Copies each present argument under the same key, with url as a String and titleId as
            // an int.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("url")) {
                String url = (String) this.arguments.get("url");
                __result.putString("url", url);
            }
            if (this.arguments.containsKey("titleId")) {
                int titleId = (Integer) this.arguments.get("titleId");
                __result.putInt("titleId", titleId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_web_view_from_signup_login;
        }

        @SuppressWarnings("unchecked")
        public int getTitleId() {
            return (int) this.arguments.get("titleId");
        }

        @SuppressWarnings("unchecked")
        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            GoToWebViewFromSignupLogin that = (GoToWebViewFromSignupLogin) object;
            // Compares key presence first, then values, then action id, and handles a null url on
            // either side.
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("titleId") != that.arguments.containsKey("titleId")) {
                return false;
            }
            if (getTitleId() != that.getTitleId()) {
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
            // Combines the url hash, titleId and action id with the multiplier 31. It uses the
            // same fields as equals, so equal objects get equal hashes.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getTitleId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GoToWebViewFromSignupLogin(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", titleId=" + getTitleId()
                    + "}";
        }
    }
}
