/*
 * Builds the navigation action that opens a policy's detail screen for a given policy number and
 * policy code. goToPolicyDetail creates a GoToPolicyDetailAction, which rejects null arguments and
 * stores both in a map. When the navigation library asks for arguments, the action copies them
 * into a Bundle under the keys "policyNo" and "policyCode". Equality, hashing and toString are
 * built from the two arguments and the action id.
 */
package app.policy.ui;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class PolicyListFragmentDirections {
  public static GoToPolicyDetailAction goToPolicyDetail(String policyNo, String policyCode) {
    return new GoToPolicyDetailAction(policyNo, policyCode);
  }

  public static class GoToPolicyDetailAction implements NavDirections {
    /**
     * Both keys are present after construction, since the constructor either stores each value or
     * throws.
     */
    private final HashMap arguments = new HashMap();

    /**
     * A null argument throws IllegalArgumentException before the object exists, and policyNo is
     * checked first.
     */
    private GoToPolicyDetailAction(String policyNo, String policyCode) {
      if (policyNo == null) {
        throw new IllegalArgumentException("Argument \"policyNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("policyNo", policyNo);
      if (policyCode == null) {
        throw new IllegalArgumentException("Argument \"policyCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("policyCode", policyCode);
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call; given the constructor, both containsKey checks pass.
      Bundle outBundle = new Bundle();
      if (arguments.containsKey("policyNo")) {
        String policyNo = (String) arguments.get("policyNo");
        outBundle.putString("policyNo", policyNo);
      }
      if (arguments.containsKey("policyCode")) {
        String policyCode = (String) arguments.get("policyCode");
        outBundle.putString("policyCode", policyCode);
      }
      return outBundle;
    }

    @Override
    public int getActionId() {
      // Id of the navigation graph action that this direction triggers.
      return R.id.go_to_policy_detail;
    }

    public String getPolicyCode() {
      return (String) arguments.get("policyCode");
    }

    public String getPolicyNo() {
      return (String) arguments.get("policyNo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GoToPolicyDetailAction that = (GoToPolicyDetailAction) object;
      // Compares key presence and then each value, treating null values as equal to null only, and
      // finally the action id, so two actions with the same number and code are equal.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the values with the usual multiplier of 31; equal actions hold the same strings
      // and id, so they hash alike, as equals requires.
      result = 31 * result + (getPolicyNo() != null ? getPolicyNo().hashCode() : 0);
      result = 31 * result + (getPolicyCode() != null ? getPolicyCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToPolicyDetail(actionId=" + getActionId() + "){"
          + "policyNo=" + getPolicyNo()
          + ", policyCode=" + getPolicyCode()
          + "}";
    }
  }
}
