/*
 * Holds the two required navigation arguments, policyNo and policyCode, which fromBundle reads
 * from a Bundle; it throws IllegalArgumentException when either key is absent or maps to null. The
 * values live in a map keyed by argument name, and the getters, equals, hashCode and toString all
 * read through it.
 */
package ui.args;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class ClaimableDetailFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; after it returns normally, both keys map to non-null strings.
     */
    private final HashMap values;

    /**
     * Private, so fromBundle is the only way to build an instance.
     */
    private ClaimableDetailFragmentArgs() {
        this.values = new HashMap();
    }

    public static ClaimableDetailFragmentArgs fromBundle(Bundle bundle) {
        ClaimableDetailFragmentArgs claimableDetailFragmentArgs = new ClaimableDetailFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(ClaimableDetailFragmentArgs.class.getClassLoader());
        // policyNo is checked before policyCode, so when both are missing the exception names
        // policyNo.
        if (bundle.containsKey("policyNo")) {
            String policyNo = bundle.getString("policyNo");
            if (policyNo != null) {
                claimableDetailFragmentArgs.values.put("policyNo", policyNo);
                if (bundle.containsKey("policyCode")) {
                    String policyCode = bundle.getString("policyCode");
                    if (policyCode != null) {
                        claimableDetailFragmentArgs.values.put("policyCode", policyCode);
                        return claimableDetailFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"policyCode\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"policyCode\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"policyNo\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"policyNo\" is missing and does not have an android:defaultValue");
    }

    public String getPolicyCode() {
        return (String) this.values.get("policyCode");
    }

    public String getPolicyNo() {
        return (String) this.values.get("policyNo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClaimableDetailFragmentArgs claimableDetailFragmentArgs = (ClaimableDetailFragmentArgs) obj;
        // The presence of each key is compared before its value, so an instance lacking a key
        // never equals one holding it, even when the value read would be null on both sides.
        if (this.values.containsKey("policyNo") != claimableDetailFragmentArgs.values.containsKey("policyNo")) {
            return false;
        }
        if (getPolicyNo() == null ? claimableDetailFragmentArgs.getPolicyNo() != null : !getPolicyNo().equals(claimableDetailFragmentArgs.getPolicyNo())) {
            return false;
        }
        if (this.values.containsKey("policyCode") != claimableDetailFragmentArgs.values.containsKey("policyCode")) {
            return false;
        }
        if (getPolicyCode() == null ? claimableDetailFragmentArgs.getPolicyCode() == null : getPolicyCode().equals(claimableDetailFragmentArgs.getPolicyCode())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both values as (policyNo hash + 31) * 31 + policyCode hash, with null counting
        // as 0; for two nulls that gives (0 + 31) * 31 + 0 = 961.
        return (((getPolicyNo() != null ? getPolicyNo().hashCode() : 0) + 31) * 31) + (getPolicyCode() != null ? getPolicyCode().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClaimableDetailFragmentArgs{policyNo=" + getPolicyNo() + ", policyCode=" + getPolicyCode() + "}";
    }
}
