/*
 * Builds navigation directions for a fixed set of actions. Actions without arguments come from
 * static factories that wrap a resource ID in ActionOnlyNavDirections. Actions with arguments each
 * get a nested NavDirections class that keeps its values in a private map keyed by argument name.
 * getArguments turns that map into a Bundle and writes a default for each optional key that has no
 * stored value. These classes also define equals, hashCode and toString over the stored values and
 * the action ID.
 */
package app.styles;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.system.NavigationParcelableCallback;

import java.io.Serializable;
import java.util.HashMap;

public class NavigationActions {
  public static NavDirections iAppOutdated() {
    return new ActionOnlyNavDirections(R.id.go_to_app_outdated);
  }

  public static NavDirections iBiometricVerificationDisable() {
    return new ActionOnlyNavDirections(R.id.go_to_biometric_verification_disable);
  }

  public static NavDirections iBiometricVerificationEnable() {
    return new ActionOnlyNavDirections(R.id.go_to_biometric_verification_enable);
  }

  public static NavDirections iBiometricVerificationRotateOtp() {
    return new ActionOnlyNavDirections(R.id.go_to_biometric_verification_rotate_with_otp);
  }

  /**
   * This is the one factory here that passes an object: the callback is stored as given, including
   * null, and is put into a Bundle only when getArguments runs.
   */
  public static GoToFriendListFragment iFriendListFragment(NavigationParcelableCallback callback) {
    return new GoToFriendListFragment(callback);
  }

  public static NavDirections iQrCode() {
    return new ActionOnlyNavDirections(R.id.go_to_qr_code);
  }

  /**
   * Takes the same two ints as iSignUpFromGuest; the returned object differs in its action ID and
   * in having setters for its two optional flags.
   */
  public static GoToSignUpLoginUponTokenExpiration iSignLoginUponTokenExpiration(int loginType, int comeFromWhere) {
    return new GoToSignUpLoginUponTokenExpiration(loginType, comeFromWhere);
  }

  public static GoToSignStep2FragmentFromGuest iSignUpFromGuest(int loginType, int comeFromWhere) {
    return new GoToSignStep2FragmentFromGuest(loginType, comeFromWhere);
  }

  /**
   * The returned directions hold no tab, so getArguments sends the default tab 0.
   */
  public static ResetToMain iResetToMain() {
    return new ResetToMain();
  }

  /**
   * The only constructor always puts the "callback" key, even for a null callback, so the
   * key-presence checks below always see it.
   */
  public static class GoToFriendListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GoToFriendListFragment(NavigationParcelableCallback callback) {
      arguments.put("callback", callback);
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("callback")) {
        NavigationParcelableCallback __value = (NavigationParcelableCallback) arguments.get("callback");
        // The type test looks at the declared callback type, not the runtime object, so it gives
        // the same answer on every call. A null value always takes the Parcelable branch:
        // cast(null) returns null and putParcelable stores a null entry under the key.
        if (Parcelable.class.isAssignableFrom(NavigationParcelableCallback.class) || __value == null) {
          bundle.putParcelable("callback", Parcelable.class.cast(__value));
        } else if (Serializable.class.isAssignableFrom(NavigationParcelableCallback.class)) {
          // Reached only when the declared type is not Parcelable but is Serializable and the
          // value is non-null.
          bundle.putSerializable("callback", Serializable.class.cast(__value));
        } else {
          // This is thrown when getArguments is called, not at construction, so a type that is
          // neither Parcelable nor Serializable shows up only when the arguments are built.
          throw new UnsupportedOperationException(NavigationParcelableCallback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_friend_list_fragment;
    }

    public NavigationParcelableCallback getCallback() {
      return (NavigationParcelableCallback) arguments.get("callback");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      GoToFriendListFragment that = (GoToFriendListFragment) object;
      // Key presence is compared before the values, so a stored null differs from an absent key.
      // Both objects here always hold the key, so in practice the callback's own equals decides.
      if (arguments.containsKey("callback") != that.arguments.containsKey("callback")) {
        return false;
      }
      if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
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
      // Covers the same fields equals checks, so equal objects hash alike. A null callback adds 0;
      // for example, with action ID a the result is 31 * (31 * 1 + 0) + a = 961 + a.
      result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToFriendListFragment(actionId=" + getActionId() + "){"
          + "callback=" + getCallback()
          + "}";
    }
  }

  /**
   * The constructor stores loginType and comeFromWhere. This class has no setters, so
   * wasForcedLogout, isBackToHome and redirect are never stored, and getArguments always writes
   * their defaults.
   */
  public static class GoToSignStep2FragmentFromGuest implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GoToSignStep2FragmentFromGuest(int loginType, int comeFromWhere) {
      arguments.put("loginType", loginType);
      arguments.put("comeFromWhere", comeFromWhere);
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("loginType")) {
        bundle.putInt("loginType", (Integer) arguments.get("loginType"));
      }
      // Absent flags are written as an explicit false, so the Bundle always contains the key.
      if (arguments.containsKey("wasForcedLogout")) {
        bundle.putBoolean("wasForcedLogout", (Boolean) arguments.get("wasForcedLogout"));
      } else {
        bundle.putBoolean("wasForcedLogout", false);
      }
      if (arguments.containsKey("isBackToHome")) {
        bundle.putBoolean("isBackToHome", (Boolean) arguments.get("isBackToHome"));
      } else {
        bundle.putBoolean("isBackToHome", false);
      }
      if (arguments.containsKey("redirect")) {
        bundle.putString("redirect", (String) arguments.get("redirect"));
      } else {
        // redirect is written as a null String rather than left out, so the key exists in the
        // Bundle with no value.
        bundle.putString("redirect", null);
      }
      if (arguments.containsKey("comeFromWhere")) {
        bundle.putInt("comeFromWhere", (Integer) arguments.get("comeFromWhere"));
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_sign_step2_fragment_from_guest;
    }

    public int getComeFromWhere() {
      // The cast unboxes the stored Integer. It depends on the constructor having put
      // comeFromWhere, since an absent key would unbox null.
      return (int) arguments.get("comeFromWhere");
    }

    public boolean isBackToHome() {
      // With no value stored, this gives the false default that getArguments uses.
      return Boolean.TRUE.equals(arguments.get("isBackToHome"));
    }

    public int getLoginType() {
      return (int) arguments.get("loginType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      GoToSignStep2FragmentFromGuest that = (GoToSignStep2FragmentFromGuest) object;
      // Each argument is compared first by key presence and then by value, in the order
      // getArguments writes them. The boolean getters turn absence into false, so only the
      // presence check separates an explicit false from no value.
      if (arguments.containsKey("loginType") != that.arguments.containsKey("loginType")) {
        return false;
      }
      if (getLoginType() != that.getLoginType()) {
        return false;
      }
      if (arguments.containsKey("wasForcedLogout") != that.arguments.containsKey("wasForcedLogout")) {
        return false;
      }
      if (isWasForcedLogout() != that.isWasForcedLogout()) {
        return false;
      }
      if (arguments.containsKey("isBackToHome") != that.arguments.containsKey("isBackToHome")) {
        return false;
      }
      if (isBackToHome() != that.isBackToHome()) {
        return false;
      }
      if (arguments.containsKey("redirect") != that.arguments.containsKey("redirect")) {
        return false;
      }
      // This String comparison handles null: two null redirects match, while one null and one set
      // redirect do not.
      if (getRedirect() != null ? !getRedirect().equals(that.getRedirect()) : that.getRedirect() != null) {
        return false;
      }
      if (arguments.containsKey("comeFromWhere") != that.arguments.containsKey("comeFromWhere")) {
        return false;
      }
      if (getComeFromWhere() != that.getComeFromWhere()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    public String getRedirect() {
      return (String) arguments.get("redirect");
    }

    public boolean isWasForcedLogout() {
      // Like isBackToHome, this gives the default false when no value is stored.
      return Boolean.TRUE.equals(arguments.get("wasForcedLogout"));
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Booleans add 1 or 0. For loginType 2, both flags false, no redirect and comeFromWhere 3,
      // the steps give 1, 33, 1023, 31713, 983103, 30476196, and the last step adds 31 times that
      // to the action ID, wrapping on int overflow.
      result = 31 * result + getLoginType();
      result = 31 * result + (isWasForcedLogout() ? 1 : 0);
      result = 31 * result + (isBackToHome() ? 1 : 0);
      result = 31 * result + (getRedirect() != null ? getRedirect().hashCode() : 0);
      result = 31 * result + getComeFromWhere();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToSignStep2FragmentFromGuest(actionId=" + getActionId() + "){"
          + "loginType=" + getLoginType()
          + ", wasForcedLogout=" + isWasForcedLogout()
          + ", isBackToHome=" + isBackToHome()
          + ", redirect=" + getRedirect()
          + ", comeFromWhere=" + getComeFromWhere()
          + "}";
    }
  }

  /**
   * Uses the same argument layout as the guest variant, but its two setters can store
   * wasForcedLogout and isBackToHome, so here getArguments may send true for them. redirect has no
   * setter and is always sent as null.
   */
  public static class GoToSignUpLoginUponTokenExpiration implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GoToSignUpLoginUponTokenExpiration(int loginType, int comeFromWhere) {
      arguments.put("loginType", loginType);
      arguments.put("comeFromWhere", comeFromWhere);
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("loginType")) {
        bundle.putInt("loginType", (Integer) arguments.get("loginType"));
      }
      if (arguments.containsKey("wasForcedLogout")) {
        bundle.putBoolean("wasForcedLogout", (Boolean) arguments.get("wasForcedLogout"));
      } else {
        bundle.putBoolean("wasForcedLogout", false);
      }
      if (arguments.containsKey("isBackToHome")) {
        bundle.putBoolean("isBackToHome", (Boolean) arguments.get("isBackToHome"));
      } else {
        bundle.putBoolean("isBackToHome", false);
      }
      if (arguments.containsKey("redirect")) {
        bundle.putString("redirect", (String) arguments.get("redirect"));
      } else {
        bundle.putString("redirect", null);
      }
      if (arguments.containsKey("comeFromWhere")) {
        bundle.putInt("comeFromWhere", (Integer) arguments.get("comeFromWhere"));
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_sign_up_login_upon_token_expiration;
    }

    public int getComeFromWhere() {
      return (int) arguments.get("comeFromWhere");
    }

    public boolean isBackToHome() {
      return Boolean.TRUE.equals(arguments.get("isBackToHome"));
    }

    public int getLoginType() {
      return (int) arguments.get("loginType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      GoToSignUpLoginUponTokenExpiration that = (GoToSignUpLoginUponTokenExpiration) object;
      if (arguments.containsKey("loginType") != that.arguments.containsKey("loginType")) {
        return false;
      }
      if (getLoginType() != that.getLoginType()) {
        return false;
      }
      // Because presence is checked, directions on which setWasForcedLogout(false) was called are
      // not equal to ones where it was never called, even though both produce the same Bundle and
      // the same hash.
      if (arguments.containsKey("wasForcedLogout") != that.arguments.containsKey("wasForcedLogout")) {
        return false;
      }
      if (isWasForcedLogout() != that.isWasForcedLogout()) {
        return false;
      }
      if (arguments.containsKey("isBackToHome") != that.arguments.containsKey("isBackToHome")) {
        return false;
      }
      if (isBackToHome() != that.isBackToHome()) {
        return false;
      }
      if (arguments.containsKey("redirect") != that.arguments.containsKey("redirect")) {
        return false;
      }
      if (getRedirect() != null ? !getRedirect().equals(that.getRedirect()) : that.getRedirect() != null) {
        return false;
      }
      if (arguments.containsKey("comeFromWhere") != that.arguments.containsKey("comeFromWhere")) {
        return false;
      }
      if (getComeFromWhere() != that.getComeFromWhere()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    public String getRedirect() {
      return (String) arguments.get("redirect");
    }

    public boolean isWasForcedLogout() {
      return Boolean.TRUE.equals(arguments.get("wasForcedLogout"));
    }

    /**
     * Returns this so calls can chain, e.g. iSignLoginUponTokenExpiration(t,
     * w).setWasForcedLogout(true).setBackToHome(true). The key must match the one getArguments and
     * isBackToHome read.
     */
    public GoToSignUpLoginUponTokenExpiration setBackToHome(boolean value) {
      arguments.put("isBackToHome", value);
      return this;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getLoginType();
      result = 31 * result + (isWasForcedLogout() ? 1 : 0);
      result = 31 * result + (isBackToHome() ? 1 : 0);
      result = 31 * result + (getRedirect() != null ? getRedirect().hashCode() : 0);
      result = 31 * result + getComeFromWhere();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Each call overwrites the earlier value, so the last call before getArguments decides what is
     * sent.
     */
    public GoToSignUpLoginUponTokenExpiration setWasForcedLogout(boolean value) {
      arguments.put("wasForcedLogout", value);
      return this;
    }

    @Override
    public String toString() {
      return "GoToSignUpLoginUponTokenExpiration(actionId=" + getActionId() + "){"
          + "loginType=" + getLoginType()
          + ", wasForcedLogout=" + isWasForcedLogout()
          + ", isBackToHome=" + isBackToHome()
          + ", redirect=" + getRedirect()
          + ", comeFromWhere=" + getComeFromWhere()
          + "}";
    }
  }

  /**
   * Directions that return to the main destination with a tab index. No tab is stored, so
   * getArguments always sends the default.
   */
  public static class ResetToMain implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ResetToMain() {
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // A missing tab is written as 0, so the destination always receives an int.
      if (arguments.containsKey("tab")) {
        bundle.putInt("tab", (Integer) arguments.get("tab"));
      } else {
        bundle.putInt("tab", 0);
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.reset_to_main;
    }

    public int getTab() {
      return (int) arguments.get("tab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ResetToMain that = (ResetToMain) object;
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
      result = 31 * result + getTab();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ResetToMain(actionId=" + getActionId() + "){"
          + "tab=" + getTab()
          + "}";
    }
  }
}
