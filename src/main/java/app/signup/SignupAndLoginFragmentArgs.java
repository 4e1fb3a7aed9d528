/*
 * Reads the navigation arguments of the signup-and-login screen out of a Bundle into a private
 * key-to-value map, then serves them through typed getters, toBundle, equals, hashCode and
 * toString. The constructor is private, so fromBundle is the only way to build an instance. It
 * rejects a Bundle that lacks loginType or comeFromWhere and fills in defaults for the other three
 * keys, so every instance it returns holds all five keys.
 */
package app.signup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignupAndLoginFragmentArgs implements NavArgs {

    /**
     * Raw map from argument name to boxed value (Integer, Boolean or String). The getters cast and
     * unbox from it, so each key must hold the type its getter expects.
     */
    private final HashMap arguments = new HashMap();

    private SignupAndLoginFragmentArgs() {
    }


    @NonNull
    public static SignupAndLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignupAndLoginFragmentArgs __result = new SignupAndLoginFragmentArgs();
        // Sets the loader the Bundle uses when it unparcels its contents, before any key is read.
        bundle.setClassLoader(SignupAndLoginFragmentArgs.class.getClassLoader());
        // loginType has no default, so a Bundle without it ends the parse with
        // IllegalArgumentException. If the key holds a non-int value, Bundle.getInt returns 0
        // instead of failing.
        if (bundle.containsKey("loginType")) {
            int loginType = bundle.getInt("loginType");
            __result.arguments.put("loginType", loginType);
        } else {
            throw new IllegalArgumentException("Required argument \"loginType\" is missing and does not have an android:defaultValue");
        }
        // Optional flags: a missing key becomes false, so isWasForcedLogout and isBackToHome
        // always have a Boolean to unbox.
        if (bundle.containsKey("wasForcedLogout")) {
            boolean wasForcedLogout = bundle.getBoolean("wasForcedLogout");
            __result.arguments.put("wasForcedLogout", wasForcedLogout);
        } else {
            __result.arguments.put("wasForcedLogout", false);
        }
        if (bundle.containsKey("isBackToHome")) {
            boolean isBackToHome = bundle.getBoolean("isBackToHome");
            __result.arguments.put("isBackToHome", isBackToHome);
        } else {
            __result.arguments.put("isBackToHome", false);
        }
        // A missing redirect is stored as null under the key rather than left out, so containsKey
        // stays true for it and equals compares it like the other values.
        if (bundle.containsKey("redirect")) {
            String redirect;
            redirect = bundle.getString("redirect");
            __result.arguments.put("redirect", redirect);
        } else {
            __result.arguments.put("redirect", null);
        }
        // Like loginType, comeFromWhere is required. It is checked after the optional keys, so a
        // Bundle missing both required keys reports loginType.
        if (bundle.containsKey("comeFromWhere")) {
            int comeFromWhere = bundle.getInt("comeFromWhere");
            __result.arguments.put("comeFromWhere", comeFromWhere);
        } else {
            throw new IllegalArgumentException("Required argument \"comeFromWhere\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Casts and unboxes the stored Integer; fromBundle has already made sure the key is present.
     */
    public int getLoginType() {
        return (Integer) arguments.get("loginType");
    }

    public boolean isWasForcedLogout() {
        return (Boolean) arguments.get("wasForcedLogout");
    }

    public boolean isBackToHome() {
        return (Boolean) arguments.get("isBackToHome");
    }

    /**
     * Null when the Bundle had no redirect key or held null under it.
     */
    @Nullable
    public String getRedirect() {
        return (String) arguments.get("redirect");
    }

    public int getComeFromWhere() {
        return (Integer) arguments.get("comeFromWhere");
    }

    /**
     * Writes back the same five keys. Because fromBundle stores all of them, each else branch
     * matters only for a map missing that key, and it then writes the same false or null default
     * that fromBundle would have used.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("loginType")) {
            int loginType = (Integer) arguments.get("loginType");
            __result.putInt("loginType", loginType);
        }
        if (arguments.containsKey("wasForcedLogout")) {
            boolean wasForcedLogout = (Boolean) arguments.get("wasForcedLogout");
            __result.putBoolean("wasForcedLogout", wasForcedLogout);
        } else {
            __result.putBoolean("wasForcedLogout", false);
        }
        if (arguments.containsKey("isBackToHome")) {
            boolean isBackToHome = (Boolean) arguments.get("isBackToHome");
            __result.putBoolean("isBackToHome", isBackToHome);
        } else {
            __result.putBoolean("isBackToHome", false);
        }
        if (arguments.containsKey("redirect")) {
            String redirect = (String) arguments.get("redirect");
            __result.putString("redirect", redirect);
        } else {
            __result.putString("redirect", null);
        }
        if (arguments.containsKey("comeFromWhere")) {
            int comeFromWhere = (Integer) arguments.get("comeFromWhere");
            __result.putInt("comeFromWhere", comeFromWhere);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // A 31-multiplier fold over the five values, with booleans as 1 or 0 and a null redirect
        // as 0. Example: loginType 2, wasForcedLogout false, isBackToHome true, redirect null and
        // comeFromWhere 3 give 1 → 33 → 1023 → 31714 → 983134 → 30477157.
        int __result = 1;
        __result = 31 * __result + getLoginType();
        __result = 31 * __result + (isWasForcedLogout() ? 1 : 0);
        __result = 31 * __result + (isBackToHome() ? 1 : 0);
        __result = 31 * __result + (getRedirect() != null ? getRedirect().hashCode() : 0);
        __result = 31 * __result + getComeFromWhere();
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SignupAndLoginFragmentArgs that = (SignupAndLoginFragmentArgs) object;
        // Each key is compared first by whether it is present in both maps, then by value through
        // its getter. redirect uses a null-safe equals, so two null redirects match.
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
        if (getRedirect() != null ? !getRedirect().equals(that.getRedirect()) : that.getRedirect() != null) {
            return false;
        }
        if (arguments.containsKey("comeFromWhere") != that.arguments.containsKey("comeFromWhere")) {
            return false;
        }
        if (getComeFromWhere() != that.getComeFromWhere()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Built from the getters, so a null redirect prints as "null".
        return "SignupAndLoginFragmentArgs{"
                + "loginType=" + getLoginType()
                + ", wasForcedLogout=" + isWasForcedLogout()
                + ", isBackToHome=" + isBackToHome()
                + ", redirect=" + getRedirect()
                + ", comeFromWhere=" + getComeFromWhere()
                + "}";
    }
}
