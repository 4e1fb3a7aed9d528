/*
 * Reads two string navigation arguments, policyCode and policyNo, out of a Bundle into a holder,
 * and throws IllegalArgumentException when either key is absent. The private constructor leaves
 * fromBundle as the only way to build an instance. The getters read the values back out of the
 * map, and equals, hashCode and toString all go through those getters.
 */
package app.claim;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("unused")
public class ClaimProductFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and values are kept as given, so a Bundle key that is present but
   * mapped to null is stored here as null.
   */
  private final HashMap arguments = new HashMap();

  private ClaimProductFragmentArgs() { }

  @SuppressWarnings("unchecked")
  public static ClaimProductFragmentArgs fromBundle(Bundle bundle) {
    ClaimProductFragmentArgs __result = new ClaimProductFragmentArgs();
    bundle.setClassLoader(ClaimProductFragmentArgs.class.getClassLoader());
    // Only an absent key throws: a key mapped to null passes containsKey, and getString then
    // yields null, which is stored without a check.
    if (bundle.containsKey("policyCode")) {
      String policyCode;
      policyCode = bundle.getString("policyCode");
      __result.arguments.put("policyCode", policyCode);
    } else {
      throw new IllegalArgumentException("Required argument \"policyCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("policyNo")) {
      String policyNo;
      policyNo = bundle.getString("policyNo");
      __result.arguments.put("policyNo", policyNo);
    } else {
      throw new IllegalArgumentException("Required argument \"policyNo\" is missing and does not have an android:defaultValue");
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
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ClaimProductFragmentArgs that = (ClaimProductFragmentArgs) object;
    if (arguments.containsKey("policyCode") != that.arguments.containsKey("policyCode")) {
      return false;
    }
    if (getPolicyCode() != null ? !getPolicyCode().equals(that.getPolicyCode()) : that.getPolicyCode() != null) {
      return false;
    }
    if (arguments.containsKey("policyNo") != that.arguments.containsKey("policyNo")) {
      return false;
    }
    if (getPolicyNo() != null ? !getPolicyNo().equals(that.getPolicyNo()) : that.getPolicyNo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null values hash as 0, so when both arguments are null the result is 31 * (31 * 1 + 0) + 0 =
    // 961.
    result = 31 * result + (getPolicyCode() != null ? getPolicyCode().hashCode() : 0);
    result = 31 * result + (getPolicyNo() != null ? getPolicyNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClaimProductFragmentArgs{"
        + "policyCode=" + getPolicyCode()
        + ", policyNo=" + getPolicyNo()
        + "}";
  }
}
