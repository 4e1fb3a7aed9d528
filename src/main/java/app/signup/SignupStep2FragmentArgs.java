/*
 * Reads the signup-step-2 screen's two optional String arguments, googleIdToken and email, from a
 * Bundle into a private map and exposes them through getters, equals, hashCode and toString.
 * fromBundle is the only creator and stores both keys, with null for any that is missing.
 */
package app.signup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignupStep2FragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private SignupStep2FragmentArgs() {
    }


    @NonNull
    public static SignupStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignupStep2FragmentArgs __result = new SignupStep2FragmentArgs();
        bundle.setClassLoader(SignupStep2FragmentArgs.class.getClassLoader());
        // Missing keys are stored as null rather than left out, so the containsKey checks in
        // equals always agree between two instances built here.
        if (bundle.containsKey("googleIdToken")) {
            String googleIdToken;
            googleIdToken = bundle.getString("googleIdToken");
            __result.arguments.put("googleIdToken", googleIdToken);
        } else {
            __result.arguments.put("googleIdToken", null);
        }
        if (bundle.containsKey("email")) {
            String email;
            email = bundle.getString("email");
            __result.arguments.put("email", email);
        } else {
            __result.arguments.put("email", null);
        }
        return __result;
    }

    /**
     * Null when the Bundle lacked the key or held null under it. The Bundle from
     * ActionGoToSignupStep2FromSignupLogin always carries both keys.
     */
    @Nullable
    public String getEmail() {
        return (String) arguments.get("email");
    }

    @Nullable
    public String getGoogleIdToken() {
        return (String) arguments.get("googleIdToken");
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int __result = 1;
        // Null values add 0: with both null, the result is 31·(31·1+0)+0 = 961.
        __result = 31 * __result + (getGoogleIdToken() != null ? getGoogleIdToken().hashCode() : 0);
        __result = 31 * __result + (getEmail() != null ? getEmail().hashCode() : 0);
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
        SignupStep2FragmentArgs that = (SignupStep2FragmentArgs) object;
        if (arguments.containsKey("googleIdToken") != that.arguments.containsKey("googleIdToken")) {
            return false;
        }
        // Null-safe comparison: two nulls match, but a null and a non-null do not.
        if (getGoogleIdToken() != null ? !getGoogleIdToken().equals(that.getGoogleIdToken()) : that.getGoogleIdToken() != null) {
            return false;
        }
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SignupStep2FragmentArgs{"
                + "googleIdToken=" + getGoogleIdToken()
                + ", email=" + getEmail()
                + "}";
    }
}
