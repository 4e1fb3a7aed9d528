/*
 * Validates a fragment's argument Bundle once, in the constructor, and then keeps it for
 * subclasses to read through the protected field. Subclasses pass the keys that must be present
 * and, among those, the keys that may hold null. toBundle returns a copy, and equals and hashCode
 * work key by key over the argument values, with no action id involved.
 */
package offline;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

/**
 * Navigation arguments read from a fragment's Bundle, for the Args classes of the offline, inbox
 * and tools screens. A required argument that is missing, or a non-null one that is null, throws
 * as the generated Args classes do.
 */
public class NavArguments implements NavArgs {
    protected final Bundle bundle;

    protected NavArguments(Bundle bundle, String[] required, String[] nullable) {
        // The class loader is set before any value is read, so that Parcelable or Serializable
        // values of the app's own classes can be unparcelled by the get calls below.
        bundle.setClassLoader(getClass().getClassLoader());
        for (String key : required) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
            // A key stored with a null value passes the presence check and is caught here unless
            // it is listed in nullable. Keys that appear only in nullable and not in required are
            // not checked at all.
            if (bundle.get(key) == null && !java.util.Arrays.asList(nullable).contains(key)) {
                throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
            }
        }
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        NavArguments that = (NavArguments) other;
        if (!this.bundle.keySet().equals(that.bundle.keySet())) {
            return false;
        }
        for (String key : this.bundle.keySet()) {
            if (!Objects.equals(this.bundle.get(key), that.bundle.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and hashes values in sorted key order, so Bundles that hold the same pairs
        // in a different order hash alike.
        for (String key : new java.util.TreeSet<>(this.bundle.keySet())) {
            result = 31 * result + Objects.hashCode(this.bundle.get(key));
        }
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + this.bundle;
    }
}
