/*
 * Builds the navigation action that leaves the claim flow for the main screen, carrying one int
 * argument, "tab". The static factory returns a fresh directions object, setTab stores the value
 * in a private map and returns the same object so calls can chain, and getArguments turns the map
 * into the Bundle that navigation reads. equals, hashCode and toString all read the tab through
 * getTab.
 */
package app.claim3;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class ClaimFlowDirections {
  public static GoToMainFromClaimFlowFinish goToMainFromClaimFlowFinish() {
    return new GoToMainFromClaimFlowFinish();
  }

  @SuppressWarnings("unchecked")
  public static class GoToMainFromClaimFlowFinish implements NavDirections {
    /**
     * Holds only the "tab" key once setTab has run; the key is absent before that.
     */
    private final HashMap arguments = new HashMap();

    private GoToMainFromClaimFlowFinish() {
    }

    @SuppressWarnings("unchecked")
    public GoToMainFromClaimFlowFinish setTab(int tab) {
      arguments.put("tab", tab);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle always carries "tab": the stored value if setTab ran, otherwise 0.
      if (arguments.containsKey("tab")) {
        int tab = (int)arguments.get("tab");
        __result.putInt("tab", tab);
      }
      else {
        __result.putInt("tab", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_main_from_claim_flow_finish;
    }

    @SuppressWarnings("unchecked")
    public int getTab() {
      return (int) arguments.get("tab");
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
      GoToMainFromClaimFlowFinish that = (GoToMainFromClaimFlowFinish) object;
      // Two directions differ when only one has had setTab called, before their values are
      // compared.
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      if (getTab() != that.getTab()) {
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
      // Hash is 31 * (31 + tab) + actionId, so with tab 2 it is 31 * 33 + actionId = 1023 +
      // actionId.
      result = 31 * result + getTab();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToMainFromClaimFlowFinish(actionId=" + getActionId() + "){"
          + "tab=" + getTab()
          + "}";
    }
  }
}
