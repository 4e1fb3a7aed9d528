/*
 * Factory methods that build NavDirections for the activity graph's global actions. Actions
 * without arguments come back as ActionOnlyNavDirections. Actions with arguments are subclasses of
 * ArgumentDirections, which keep every value in one Bundle, hand out copies of it, and compare by
 * a text form that lists the keys in sorted order. Constructors are private, so each direction is
 * made only through its factory method. GoToSignUpLoginFromMain can then be changed with chained
 * setters before it is passed to navigation.
 */
package main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.system.NavigationParcelableCallback;

import app.styles.NavigationActions;

/**
 * The activity graph's global actions used from the main screen and its tabs (res/navigation/nav_graph.xml).
 */
public class MainNavDirections {
    private MainNavDirections() {
    }

    public static NavigationActions.ResetToMain resetToMain() {
        // Returns whatever NavigationActions.iResetToMain builds; this class adds nothing to it.
        return NavigationActions.iResetToMain();
    }

    public static NavDirections goToQrCode() {
        return new ActionOnlyNavDirections(R.id.go_to_qr_code);
    }

    public static NavDirections goToUserAccount() {
        return new ActionOnlyNavDirections(R.id.go_to_user_account);
    }

    public static NavDirections goToProfileEdit() {
        return new ActionOnlyNavDirections(R.id.go_to_profile_edit);
    }

    public static GoToFriendListFragment goToFriendListFragment(NavigationParcelableCallback callback) {
        return new GoToFriendListFragment(callback);
    }

    public static GoToSignUpLoginFromMain goToSignUpLoginFromMain(int loginType, int comeFromWhere) {
        return new GoToSignUpLoginFromMain(loginType, comeFromWhere);
    }

    public static GoToClaimProductFragment goToClaimProductFragment(String policyCode, String policyNo) {
        return new GoToClaimProductFragment(policyCode, policyNo);
    }

    public static GoToClaimFlowFromMain goToClaimFlowFromMain(@NonNull String policyNo, @NonNull String policyCode) {
        return new GoToClaimFlowFromMain(policyNo, policyCode);
    }

    public static GoToProductDetailFromMain goToProductDetailFromMain(int tab, @NonNull String productId, @NonNull String comeFromPage) {
        return new GoToProductDetailFromMain(tab, productId, comeFromPage);
    }

    /** An action with its arguments; two are equal when action and arguments are. */
    private abstract static class ArgumentDirections implements NavDirections {
        private final int actionId;
        /**
         * Subclass constructors and setters write here, and getters read back by the same key, so
         * put and get must use identical key names.
         */
        protected final Bundle arguments = new Bundle();

        ArgumentDirections(int actionId) {
            this.actionId = actionId;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns a copy, so changes that navigation code makes to the returned Bundle do not
            // reach the stored arguments.
            return new Bundle(arguments);
        }

        @Override
        public boolean equals(Object object) {
            // Two directions are equal when their classes match and their text forms match; the
            // text form covers the action id and every argument.
            return object != null && object.getClass() == getClass() && toString().equals(object.toString());
        }

        @Override
        public int hashCode() {
            // Hashes the same text that equals compares, so equal directions hash equally.
            return toString().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(getClass().getSimpleName()).append("(actionId=").append(actionId).append("){");
            // Keys are sorted through a TreeSet, so two bundles holding the same entries put in
            // different orders give the same text, for example {policyCode=A policyNo=B }.
            for (String key : new java.util.TreeSet<>(arguments.keySet())) {
                builder.append(key).append('=').append(arguments.get(key)).append(' ');
            }
            return builder.append('}').toString();
        }
    }

    public static class GoToFriendListFragment extends ArgumentDirections {
        private GoToFriendListFragment(NavigationParcelableCallback callback) {
            super(R.id.go_to_friend_list_fragment);
            // The callback is stored as a Parcelable so it can travel in the Bundle to the friend
            // list screen.
            arguments.putParcelable("callback", callback);
        }

        public NavigationParcelableCallback getCallback() {
            return arguments.getParcelable("callback");
        }
    }

    /** Opens sign-up/login on the tab loginType; the optional flags start false and redirect null. */
    public static class GoToSignUpLoginFromMain extends ArgumentDirections {
        private GoToSignUpLoginFromMain(int loginType, int comeFromWhere) {
            super(R.id.go_to_sign_up_login_from_main);
            arguments.putInt("loginType", loginType);
            arguments.putInt("comeFromWhere", comeFromWhere);
            // The defaults are written up front, so getArguments always carries all five keys even
            // when no setter is called.
            arguments.putBoolean("wasForcedLogout", false);
            arguments.putBoolean("isBackToHome", false);
            arguments.putString("redirect", null);
        }

        /**
         * Each setter replaces one key and returns this, so calls can be chained, as in
         * goToSignUpLoginFromMain(1, 2).setBackToHome(true).setRedirect(r).
         */
        public GoToSignUpLoginFromMain setWasForcedLogout(boolean wasForcedLogout) {
            arguments.putBoolean("wasForcedLogout", wasForcedLogout);
            return this;
        }

        public GoToSignUpLoginFromMain setBackToHome(boolean isBackToHome) {
            arguments.putBoolean("isBackToHome", isBackToHome);
            return this;
        }

        public GoToSignUpLoginFromMain setRedirect(String redirect) {
            arguments.putString("redirect", redirect);
            return this;
        }

        public int getLoginType() {
            // getInt returns 0 for a missing key, but the constructor always stores both ints.
            return arguments.getInt("loginType");
        }

        public int getComeFromWhere() {
            return arguments.getInt("comeFromWhere");
        }

        public boolean isWasForcedLogout() {
            return arguments.getBoolean("wasForcedLogout");
        }

        public boolean isBackToHome() {
            return arguments.getBoolean("isBackToHome");
        }

        public String getRedirect() {
            return arguments.getString("redirect");
        }
    }

    public static class GoToClaimProductFragment extends ArgumentDirections {
        /**
         * policyCode comes first here, the reverse of GoToClaimFlowFromMain, so callers must not
         * swap the two strings.
         */
        private GoToClaimProductFragment(String policyCode, String policyNo) {
            super(R.id.go_to_claim_product_fragment);
            arguments.putString("policyCode", policyCode);
            arguments.putString("policyNo", policyNo);
        }

        public String getPolicyCode() {
            return arguments.getString("policyCode");
        }

        public String getPolicyNo() {
            return arguments.getString("policyNo");
        }
    }

    public static class GoToClaimFlowFromMain extends ArgumentDirections {
        private GoToClaimFlowFromMain(String policyNo, String policyCode) {
            super(R.id.go_to_claim_flow_from_main);
            // The check runs after super but before any put, so a null never reaches the Bundle.
            if (policyNo == null || policyCode == null) {
                throw new IllegalArgumentException("Arguments \"policyNo\" and \"policyCode\" are marked as non-null but a null value was passed.");
            }
            arguments.putString("policyNo", policyNo);
            arguments.putString("policyCode", policyCode);
        }

        public String getPolicyNo() {
            return arguments.getString("policyNo");
        }

        public String getPolicyCode() {
            return arguments.getString("policyCode");
        }
    }

    public static class GoToProductDetailFromMain extends ArgumentDirections {
        private GoToProductDetailFromMain(int tab, String productId, String comeFromPage) {
            super(R.id.go_to_product_detail_from_main);
            // Runs the same check for productId and comeFromPage; tab is a primitive int and needs
            // none.
            if (productId == null || comeFromPage == null) {
                throw new IllegalArgumentException("Arguments \"productId\" and \"comeFromPage\" are marked as non-null but a null value was passed.");
            }
            arguments.putInt("tab", tab);
            arguments.putString("productId", productId);
            arguments.putString("comeFromPage", comeFromPage);
        }

        public int getTab() {
            return arguments.getInt("tab");
        }

        public String getProductId() {
            return arguments.getString("productId");
        }

        public String getComeFromPage() {
            return arguments.getString("comeFromPage");
        }
    }
}
