/*
 * Reads and checks the prefix argument that the delete-account OTP screen receives. fromBundle is
 * the only way to build an instance, so each one holds a non-null prefix, and equality and hashing
 * depend on that value alone.
 */
package app.biometric;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeleteAccountOtpFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private DeleteAccountOtpFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static DeleteAccountOtpFragmentArgs fromBundle(Bundle bundle) {
        DeleteAccountOtpFragmentArgs __result = new DeleteAccountOtpFragmentArgs();
        // The class loader is set first so the bundle can unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(DeleteAccountOtpFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, rather than
        // producing args with no prefix.
        if (!bundle.containsKey("prefix")) {
            throw new IllegalArgumentException("Required argument \"prefix\" is missing and does not have an android:defaultValue");
        } else {
            String prefix = bundle.getString("prefix");
            if (prefix == null) {
                throw new IllegalArgumentException("Argument \"prefix\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("prefix", prefix);
                return __result;
            }
        }
    }

    public String getPrefix() {
        return (String) this.arguments.get("prefix");
    }

    /**
     * Unlike the navigation action, equality here compares only prefix, since there is no action
     * id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            DeleteAccountOtpFragmentArgs that = (DeleteAccountOtpFragmentArgs) o;
            if (this.arguments.containsKey("prefix") != that.arguments.containsKey("prefix")) {
                return false;
            } else {
                if (this.getPrefix() != null) {
                    if (!this.getPrefix().equals(that.getPrefix())) {
                        return false;
                    }
                } else if (that.getPrefix() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a null prefix gives 31; a prefix of "A" (hash 65) gives 31 + 65 = 96.
        result = 31 * result + (this.getPrefix() != null ? this.getPrefix().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeleteAccountOTPFragmentArgs{prefix=" + this.getPrefix() + "}";
    }
}
