/*
 * Reads and holds the two required String arguments of the claim flow screen, "policyNo" and
 * "policyCode", from a navigation Bundle. fromBundle is the only way to build an instance, because
 * the constructor is private. It checks both keys in turn and throws IllegalArgumentException when
 * a key is absent or its value is null. A returned object therefore always holds two non-null
 * strings, which the getters read back from the private map and which equals, hashCode and
 * toString compare or print.
 */
package app.claim3;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class ClaimFlowFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ClaimFlowFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ClaimFlowFragmentArgs fromBundle(Bundle bundle) {
    ClaimFlowFragmentArgs __result = new ClaimFlowFragmentArgs();
    // The class loader is set before any value is read, so the Bundle can unparcel its contents
    // with the app's classes.
    bundle.setClassLoader(ClaimFlowFragmentArgs.class.getClassLoader());
    // policyNo is checked first, so a Bundle that lacks both keys reports policyNo as missing.
    if (bundle.containsKey("policyNo")) {
      String policyNo;
      policyNo = bundle.getString("policyNo");
      // A key that is present but mapped to null fails with its own message, separate from the
      // missing-key case.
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

  public String getPolicyCode() {
    return (String) arguments.get("policyCode");
  }

  @SuppressWarnings("unchecked")
  public String getPolicyNo() {
    return (String) arguments.get("policyNo");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ClaimFlowFragmentArgs that = (ClaimFlowFragmentArgs) object;
    if (arguments.containsKey("policyNo") != that.arguments.containsKey("policyNo")) {
      return false;
    }
    // Strings are compared by content, with null equal only to null.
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
    int result = 1;
    // Hash is 31 * (31 + hash(policyNo)) + hash(policyCode), with a null value counted as 0.
    result = 31 * result + (getPolicyNo() != null ? getPolicyNo().hashCode() : 0);
    result = 31 * result + (getPolicyCode() != null ? getPolicyCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClaimFlowFragmentArgs{"
        + "policyNo=" + getPolicyNo()
        + ", policyCode=" + getPolicyCode()
        + "}";
  }
}
