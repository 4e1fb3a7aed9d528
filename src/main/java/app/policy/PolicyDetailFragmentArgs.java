/*
 * Holds the two required string navigation arguments, policyNo and policyCode, read from a Bundle.
 * The constructor is private, so fromBundle is the only way to build an instance; it stores each
 * value in the arguments map under its own key, and the getters read it back by the same key.
 * equals, hashCode and toString all go through those getters, so two instances built from bundles
 * holding the same two strings compare equal.
 */
package app.policy;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class PolicyDetailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PolicyDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static PolicyDetailFragmentArgs fromBundle(Bundle bundle) {
        PolicyDetailFragmentArgs __result = new PolicyDetailFragmentArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(PolicyDetailFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value both raise IllegalArgumentException,
        // with different messages; a bundle holding only policyNo therefore fails on the
        // policyCode check.
        if (bundle.containsKey("policyNo")) {
            String policyNo;
            policyNo = bundle.getString("policyNo");
            if (policyNo == null) {
                throw new IllegalArgumentException("Argument \"policyNo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("policyNo", policyNo);
        } else {
            throw new IllegalArgumentException("Required argument \"policyNo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("policyCode")) {
            String policyCode;
            policyCode = bundle.getString("policyCode");
            if (policyCode == null) {
                throw new IllegalArgumentException("Argument \"policyCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("policyCode", policyCode);
        } else {
            throw new IllegalArgumentException("Required argument \"policyCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getPolicyCode() {
        return (String) arguments.get("policyCode");
    }

    @SuppressWarnings("unchecked")
    public String getPolicyNo() {
        return (String) arguments.get("policyNo");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PolicyDetailFragmentArgs that = (PolicyDetailFragmentArgs) object;
        // Key presence is compared before the values; instances from fromBundle always contain
        // both keys, so in practice only the values decide.
        if (arguments.containsKey("policyNo") != that.arguments.containsKey("policyNo")) {
            return false;
        }
        if (getPolicyNo() != null ? !getPolicyNo().equals(that.getPolicyNo()) : that.getPolicyNo() != null) {
            return false;
        }
        if (arguments.containsKey("policyCode") != that.arguments.containsKey("policyCode")) {
            return false;
        }
        if (getPolicyCode() != null ? !getPolicyCode().equals(that.getPolicyCode()) : that.getPolicyCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Standard 31-based combination with 0 for null: policyNo "A" (hash 65) and a null
        // policyCode give 31*1+65 = 96, then 96*31+0 = 2976.
        __result = 31 * __result + (getPolicyNo() != null ? getPolicyNo().hashCode() : 0);
        __result = 31 * __result + (getPolicyCode() != null ? getPolicyCode().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "PolicyDetailFragmentArgs{"
                + "policyNo=" + getPolicyNo()
                + ", policyCode=" + getPolicyCode()
                + "}";
    }
}
