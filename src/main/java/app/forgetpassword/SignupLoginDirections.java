/*
 * Builds the navigation action from the forgotten-password screen to the signup/login screen. The
 * constructor stores only loginType and comeFromWhere in a raw HashMap. getArguments turns that
 * map into a Bundle and fills the three keys that are never stored, wasForcedLogout, isBackToHome
 * and redirect, with false, false and null. The getters, equals, hashCode and toString all read
 * the same map, so two actions built from the same two ints are equal and hash alike.
 */
package app.forgetpassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

import java.util.HashMap;

public class SignupLoginDirections {
  @NonNull
  public static GoToSignupLoginAction actionGoToSignupLogin(int loginType, int comeFromWhere) {
    return new GoToSignupLoginAction(loginType, comeFromWhere);
  }

  public static class GoToSignupLoginAction implements NavDirections {
    /**
     * Raw map: the ints are stored boxed as Integer and read back with casts.
     */
    private final HashMap arguments = new HashMap();

    private GoToSignupLoginAction(int loginType, int comeFromWhere) {
      this.arguments.put("loginType", loginType);
      this.arguments.put("comeFromWhere", comeFromWhere);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Always true for actions made by actionGoToSignupLogin, since the constructor puts this
      // key; the same holds for comeFromWhere below.
      if (this.arguments.containsKey("loginType")) {
        int loginType = (int)this.arguments.get("loginType");
        result.putInt("loginType", loginType);
      }

      if (this.arguments.containsKey("wasForcedLogout")) {
        boolean wasForcedLogout = (boolean)this.arguments.get("wasForcedLogout");
        result.putBoolean("wasForcedLogout", wasForcedLogout);
      } else {
        result.putBoolean("wasForcedLogout", false);
      }

      if (this.arguments.containsKey("isBackToHome")) {
        boolean isBackToHome = (boolean)this.arguments.get("isBackToHome");
        result.putBoolean("isBackToHome", isBackToHome);
      } else {
        result.putBoolean("isBackToHome", false);
      }

      if (this.arguments.containsKey("redirect")) {
        String redirect = (String)this.arguments.get("redirect");
        result.putString("redirect", redirect);
      } else {
        // The key is written with a null value, so the receiving side finds redirect present but
        // null.
        result.putString("redirect", null);
      }

      if (this.arguments.containsKey("comeFromWhere")) {
        int comeFromWhere = (int)this.arguments.get("comeFromWhere");
        result.putInt("comeFromWhere", comeFromWhere);
      }

      return result;
    }

    public int getActionId() {
      return R.id.go_to_signup_login_from_forget_password;
    }

    public int getLoginType() {
      // Casting the boxed value to int unboxes it. An absent key would throw NullPointerException,
      // which cannot happen for this key because the constructor always stores it.
      return (int)this.arguments.get("loginType");
    }

    /**
     * The map never holds this key, so the default false is returned, as in getArguments; the
     * same holds for isBackToHome.
     */
    public boolean isWasForcedLogout() {
      return Boolean.TRUE.equals(this.arguments.get("wasForcedLogout"));
    }

    public boolean isBackToHome() {
      return Boolean.TRUE.equals(this.arguments.get("isBackToHome"));
    }

    @Nullable
    public String getRedirect() {
      return (String)this.arguments.get("redirect");
    }

    public int getComeFromWhere() {
      return (int)this.arguments.get("comeFromWhere");
    }

    /**
     * Compares each key's presence and then its value in turn, and finally the action id; for
     * redirect, null on both sides counts as equal.
     */
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else {
        if (object != null && this.getClass() == object.getClass()) {
          SignupLoginDirections.GoToSignupLoginAction that = (SignupLoginDirections.GoToSignupLoginAction)object;
          if (this.arguments.containsKey("loginType") != that.arguments.containsKey("loginType")) {
            return false;
          } else if (this.getLoginType() != that.getLoginType()) {
            return false;
          } else if (this.arguments.containsKey("wasForcedLogout") != that.arguments.containsKey("wasForcedLogout")) {
            return false;
          } else if (this.isWasForcedLogout() != that.isWasForcedLogout()) {
            return false;
          } else if (this.arguments.containsKey("isBackToHome") != that.arguments.containsKey("isBackToHome")) {
            return false;
          } else if (this.isBackToHome() != that.isBackToHome()) {
            return false;
          } else if (this.arguments.containsKey("redirect") != that.arguments.containsKey("redirect")) {
            return false;
          } else if (this.getRedirect() != null ? !this.getRedirect().equals(that.getRedirect()) : that.getRedirect() != null) {
            return false;
          } else if (this.arguments.containsKey("comeFromWhere") != that.arguments.containsKey("comeFromWhere")) {
            return false;
          } else if (this.getComeFromWhere() != that.getComeFromWhere()) {
            return false;
          } else {
            return this.getActionId() == that.getActionId();
          }
        } else {
          return false;
        }
      }
    }

    /**
     * Uses the same values as equals, so equal actions hash alike. Example with loginType 1 and
     * comeFromWhere 2: 1 becomes 31+1=32, then 992, 30752 and 953312 for the two false flags and
     * the null redirect. comeFromWhere gives 29552674, and the result is that times 31 plus the
     * action id, wrapping on int overflow.
     */
    public int hashCode() {
      int result = 1;
      result = 31 * result + this.getLoginType();
      result = 31 * result + (this.isWasForcedLogout() ? 1 : 0);
      result = 31 * result + (this.isBackToHome() ? 1 : 0);
      result = 31 * result + (this.getRedirect() != null ? this.getRedirect().hashCode() : 0);
      result = 31 * result + this.getComeFromWhere();
      result = 31 * result + this.getActionId();
      return result;
    }

    @NonNull
    public String toString() {
      return "GoToSignupLoginFromForgetPassword(actionId=" + this.getActionId() + "){loginType=" + this.getLoginType() + ", wasForcedLogout=" + this.isWasForcedLogout() + ", isBackToHome=" + this.isBackToHome() + ", redirect=" + this.getRedirect() + ", comeFromWhere=" + this.getComeFromWhere() + "}";
    }
  }
}
