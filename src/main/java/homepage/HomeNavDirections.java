/*
 * Builds the NavDirections that leave the signed-in profile. Two of them are actions without
 * arguments. GoToPolicyDetail carries a policy number and a policy code in a Bundle to the policy
 * detail screen.
 */
package homepage;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation out of the signed-in profile.
 */
public class HomeNavDirections {
    public static NavDirections goToProfileMainFromLoggedIn() {
        return new ActionOnlyNavDirections(R.id.go_to_profile_main_from_logged_in);
    }

    public static NavDirections goToProductListFromMainProfileLoggedIn() {
        return new ActionOnlyNavDirections(R.id.go_to_product_list_from_main_profile_logged_in);
    }

    public static GoToPolicyDetail goToPolicyDetailFromMain(String policyNo, String policyCode) {
        return new GoToPolicyDetail(policyNo, policyCode);
    }

    /** Opens a policy's detail; both arguments are required. */
    public static class GoToPolicyDetail implements NavDirections {
        private final String policyNo;
        private final String policyCode;

        /**
         * Both values are checked here, so a null fails when the direction is built rather than
         * later, when the destination reads its arguments.
         */
        private GoToPolicyDetail(String policyNo, String policyCode) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            this.policyNo = policyNo;
            this.policyCode = policyCode;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, using the keys policyNo and policyCode, which
            // are the names the destination reads.
            Bundle result = new Bundle();
            result.putString("policyNo", policyNo);
            result.putString("policyCode", policyCode);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_policy_detail_from_main;
        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof GoToPolicyDetail)) {
                return false;
            }
            GoToPolicyDetail that = (GoToPolicyDetail) object;
            // Both fields are non-null once the constructor has run, so equals can call them
            // directly.
            return policyNo.equals(that.policyNo) && policyCode.equals(that.policyCode);
        }

        @Override
        public int hashCode() {
            // Hashes both strings together with the action id, so directions that are equal under
            // equals get the same hash.
            return Objects.hash(policyNo, policyCode, getActionId());
        }
    }
}
