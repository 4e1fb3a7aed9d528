/*
 * Carries the required claim navigation argument, read from a Bundle by fromBundle. fromBundle is
 * the only way to build an instance, because the constructor is private. The claim is stored in a
 * map under the key claim, and getClaim, equals, hashCode and toString all read it from there.
 */
package app.presentation.claim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pelmero.hlinsurance.domain.claim.Claim;

import java.io.Serializable;
import java.util.HashMap;

public class ClaimHistoryDetailFragmentArgs implements NavArgs {
    private final HashMap values;

    private ClaimHistoryDetailFragmentArgs() {
        this.values = new HashMap();
    }

    public static ClaimHistoryDetailFragmentArgs fromBundle(Bundle bundle) {
        ClaimHistoryDetailFragmentArgs __result = new ClaimHistoryDetailFragmentArgs();
        // Sets the class loader so that the stored Claim can be unmarshalled with the app's
        // classes before it is read.
        bundle.setClassLoader(ClaimHistoryDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("claim")) {
            throw new IllegalArgumentException("Required argument \"claim\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Claim.class) || Serializable.class.isAssignableFrom(Claim.class)) {
            Claim claim = (Claim) bundle.get("claim");
            if (claim != null) {
                __result.values.put("claim", claim);
                return __result;
            }
            // A present key holding null is rejected, so getClaim on any instance built by
            // fromBundle returns a non-null claim.
            throw new IllegalArgumentException("Argument \"claim\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(Claim.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public Claim getClaim() {
        return (Claim) this.values.get("claim");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ClaimHistoryDetailFragmentArgs that = (ClaimHistoryDetailFragmentArgs) object;
        // Compares whether each side holds the key first, then the claims themselves; two null
        // claims count as equal.
        if (this.values.containsKey("claim") != that.values.containsKey("claim")) {
            return false;
        }
        if (getClaim() != null) {
            if (getClaim().equals(that.getClaim())) {
                return true;
            }
            return false;
        } else if (that.getClaim() == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses only the claim, as equals does: 31 plus the claim's hash, so a null claim gives 31.
        return 31 + (getClaim() != null ? getClaim().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClaimHistoryDetailFragmentArgs{claim=" + getClaim() + "}";
    }
}
