/*
 * Builds the navigation requests that leave the claim home screen. Two factory methods wrap their
 * inputs in argument objects that are also NavDirections, and a third returns a bare action with
 * no arguments. Each argument object keeps its values in a private map keyed by argument name, and
 * getArguments copies that map into a Bundle under the same keys when navigation runs. The
 * getters, equals, hashCode and toString all read the same keys, so two objects with equal values
 * and the same action id compare equal and hash alike. Null inputs are rejected in the private
 * constructors, and the factory methods are the only way to reach them.
 */
package app.claim5;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.Claim;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from the claim home screen, with typed arguments.
 */
public class ClaimHomeDirections {
  /**
   * Throws IllegalArgumentException for a null claim, through the HistoryDetailArgs constructor.
   */
  public static HistoryDetailArgs toHistoryDetail(
      Claim claim) {
    return new HistoryDetailArgs(claim);
  }

  /**
   * Both strings must be non-null. The constructor checks policyNo first.
   */
  public static ClaimableDetailArgs toClaimableDetail(String policyNo,
      String policyCode) {
    return new ClaimableDetailArgs(policyNo, policyCode);
  }

  /**
   * The result carries only the action id, so its arguments hold no claim or policy keys.
   */
  public static NavDirections toMainFromHome() {
    return new ActionOnlyNavDirections(R.id.go_to_main_from_claim_home);
  }

  /**
   * Carries a non-null claim to the history detail destination.
   */
  public static class HistoryDetailArgs implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor is its only writer, so once an object
     * exists the map always holds "claim" with a non-null value.
     */
    private final HashMap args = new HashMap();

    private HistoryDetailArgs(Claim claim) {
      if (claim == null) {
        throw new IllegalArgumentException("Argument \"claim\" is marked as non-null but was passed a null value.");
      }
      this.args.put("claim", claim);
    }

    /**
     * The Parcelable and Serializable checks test the Claim class, not the instance, so every call
     * takes the same branch.
     */
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (args.containsKey("claim")) {
        Claim claim = (Claim) args.get("claim");
        // A null claim is put as a Parcelable, so it never reaches the Serializable branch or the
        // exception.
        if (Parcelable.class.isAssignableFrom(Claim.class) || claim == null) {
          __result.putParcelable("claim", Parcelable.class.cast(claim));
        } else if (Serializable.class.isAssignableFrom(Claim.class)) {
          __result.putSerializable("claim", Serializable.class.cast(claim));
        } else {
          // Reached only when Claim is neither Parcelable nor Serializable; it fails at navigation
          // time, not at construction.
          throw new UnsupportedOperationException(Claim.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The Bundle keys match the map keys, so the destination reads the value back under "claim".
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_history_detail;
    }

    /**
     * The cast is unchecked because the map is raw. The value's type rests on the constructor
     * having stored a Claim.
     */
    @SuppressWarnings("unchecked")
    public Claim getClaim() {
      return (Claim) args.get("claim");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      HistoryDetailArgs that = (HistoryDetailArgs) object;
      // Key presence is compared before the values, so a missing key and a null value count as
      // different.
      if (args.containsKey("claim") != that.args.containsKey("claim")) {
        return false;
      }
      if (getClaim() != null ? !getClaim().equals(that.getClaim()) : that.getClaim() != null) {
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
      // Hash mixes the claim and the action id in the same order as equals checks them, with null
      // hashing to 0.
      result = 31 * result + (getClaim() != null ? getClaim().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToHistoryDetail(actionId=" + getActionId() + "){"
          + "claim=" + getClaim()
          + "}";
    }
  }

  /**
   * Carries the policy number and code to the claimable detail destination; both are required.
   */
  public static class ClaimableDetailArgs implements NavDirections {
    /**
     * Raw map keyed "policyNo" and "policyCode". Once the constructor returns, both keys are
     * always present with non-null values.
     */
    private final HashMap args = new HashMap();

    private ClaimableDetailArgs(String policyNo, String policyCode) {
      // Each argument is checked before it is stored, so a null number throws before the code is
      // looked at.
      if (policyNo == null) {
        throw new IllegalArgumentException("Argument \"policyNo\" is marked as non-null but was passed a null value.");
      }
      // Each value is stored only after its own null check. A throw for policyCode leaves a
      // half-filled map on an object that is never returned.
      this.args.put("policyNo", policyNo);
      if (policyCode == null) {
        throw new IllegalArgumentException("Argument \"policyCode\" is marked as non-null but was passed a null value.");
      }
      this.args.put("policyCode", policyCode);
    }

    /**
     * Both values go in as plain strings. A key that is absent from the map is left out of the
     * Bundle, not written as null.
     */
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (args.containsKey("policyNo")) {
        String policyNo = (String) args.get("policyNo");
        __result.putString("policyNo", policyNo);
      }
      if (args.containsKey("policyCode")) {
        String policyCode = (String) args.get("policyCode");
        __result.putString("policyCode", policyCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_claimable_detail;
    }

    /**
     * Given the constructor's checks, this never returns null for an object built by the factory.
     */
    @SuppressWarnings("unchecked")
    public String getPolicyNo() {
      return (String) args.get("policyNo");
    }

    @SuppressWarnings("unchecked")
    public String getPolicyCode() {
      return (String) args.get("policyCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ClaimableDetailArgs that = (ClaimableDetailArgs) object;
      // Each key's presence is compared before its value, the same way as for the claim.
      if (args.containsKey("policyNo") != that.args.containsKey("policyNo")) {
        return false;
      }
      if (getPolicyNo() != null ? !getPolicyNo().equals(that.getPolicyNo()) : that.getPolicyNo() != null) {
        return false;
      }
      if (args.containsKey("policyCode") != that.args.containsKey("policyCode")) {
        return false;
      }
      if (getPolicyCode() != null ? !getPolicyCode().equals(that.getPolicyCode()) : that.getPolicyCode() != null) {
        return false;
      }
      // The action id is a constant for this class, so after the getClass check this comparison
      // always passes. It keeps equals in step with hashCode, which also mixes in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hash is 31-based over number, code and action id; a null field adds 0.
      result = 31 * result + (getPolicyNo() != null ? getPolicyNo().hashCode() : 0);
      result = 31 * result + (getPolicyCode() != null ? getPolicyCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For example, ("P1", "C1") prints as GoToClaimableDetail(actionId=<id>){policyNo=P1,
      // policyCode=C1}.
      return "GoToClaimableDetail(actionId=" + getActionId() + "){"
          + "policyNo=" + getPolicyNo()
          + ", policyCode=" + getPolicyCode()
          + "}";
    }
  }
}
