/*
 * Builds navigation directions out of signup step 4: an argument-free action to the success
 * screen, and a GoToMainFromSignupStep4 action to main that carries a tab argument. The only
 * constructor is private and leaves the argument map empty, so a bundle built from it carries tab
 * 0.
 */
package app.signup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class SignupStep4Navigation {
  public static NavDirections toSignupSuccessfulFromStep4() {
    return new ActionOnlyNavDirections(R.id.go_to_signup_successful_from_signup_step4);
  }

  public static GoToMainFromSignupStep4 toMainFromSignupStep4() {
    return new GoToMainFromSignupStep4();
  }

  public static class GoToMainFromSignupStep4 implements NavDirections {
    /**
     * Raw map from argument name to value; only the key "tab" is read.
     */
    private final HashMap arguments;

    private GoToMainFromSignupStep4() {
      this.arguments = new HashMap();
    }

    @Override
    public Bundle getArguments() {
      // Example: an empty map yields a Bundle with tab 0, and a stored tab of 2 yields tab 2.
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("tab")) {
        int tab = (Integer)this.arguments.get("tab");
        __result.putInt("tab", tab);
      } else {
        __result.putInt("tab", 0);
      }

      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_main_from_signup_step4;
    }

    public int getTab() {
      return (Integer)this.arguments.get("tab");
    }

    /**
     * Equal when both objects are this exact class, agree on whether tab is present, hold the same
     * tab and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (object != null && this.getClass() == object.getClass()) {
        GoToMainFromSignupStep4 that = (GoToMainFromSignupStep4)object;
        if (this.arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
          return false;
        } else if (this.getTab() != that.getTab()) {
          return false;
        } else {
          return this.getActionId() == that.getActionId();
        }
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Combines the tab and action id with the usual multiplier of 31, the same fields that
      // equals compares.
      int result = 1;
      result = 31 * result + this.getTab();
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToMainFromSignupStep4(actionId=" + this.getActionId() + "){" + "tab=" + this.getTab() + "}";
    }
  }
}
