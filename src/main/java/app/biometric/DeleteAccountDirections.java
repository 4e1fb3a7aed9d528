/*
 * Builds the navigation action to the delete-account OTP screen, carrying one required string
 * argument, prefix. The argument is kept in a map and copied into a Bundle on demand. Two actions
 * are equal when their prefix and action id match.
 */
package app.biometric;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.hlinsurance.R;

import java.util.HashMap;

public class DeleteAccountDirections {
    public static GoToDeleteAccountOtpFragment goToDeleteAccountOtpFragment(String prefix) {
        return new GoToDeleteAccountOtpFragment(prefix);
    }

    public static class GoToDeleteAccountOtpFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private GoToDeleteAccountOtpFragment(String prefix) {
            // A null prefix fails here, so every built action holds a non-null prefix.
            if (prefix == null) {
                throw new IllegalArgumentException("Argument \"prefix\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("prefix", prefix);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores the key, so the Bundle always carries prefix.
            if (this.arguments.containsKey("prefix")) {
                String prefix = (String) this.arguments.get("prefix");
                __result.putString("prefix", prefix);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_delete_account_otp_fragment;
        }

        public String getPrefix() {
            return (String) this.arguments.get("prefix");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                GoToDeleteAccountOtpFragment that = (GoToDeleteAccountOtpFragment) object;
                // Actions are equal only with the same key presence, equal prefix values (null
                // matching only null) and the same action id.
                if (this.arguments.containsKey("prefix") != that.arguments.containsKey("prefix")) {
                    return false;
                } else if (this.getPrefix() != null) {
                    if (!this.getPrefix().equals(that.getPrefix())) {
                        return false;
                    }
                } else if (that.getPrefix() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a null prefix gives 31 after this line and 961 plus the action id after the
            // next. A prefix of "A" (hash 65) gives 96, then 2976 plus the action id.
            result = 31 * result + (this.getPrefix() != null ? this.getPrefix().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GoToDeleteAccountOtpFragment(actionId=" + this.getActionId() + "){prefix=" + this.getPrefix() + "}";
        }
    }
}
