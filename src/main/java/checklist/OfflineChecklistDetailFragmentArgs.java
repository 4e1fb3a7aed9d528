/*
 * Typed holder for the single navigation argument of the offline checklist detail screen, built
 * only by fromBundle. fromBundle requires the "name" key with a non-null string under it and
 * throws IllegalArgumentException otherwise, so getName returns a non-null value on every instance
 * it creates. equals and hashCode use the name alone, so two instances with equal names are equal.
 */
package checklist;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class OfflineChecklistDetailFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private OfflineChecklistDetailFragmentArgs() {
    }

    public static OfflineChecklistDetailFragmentArgs fromBundle(Bundle bundle) {
        OfflineChecklistDetailFragmentArgs __result = new OfflineChecklistDetailFragmentArgs();
        // Set before reading so the Bundle unmarshals with this app's class loader.
        bundle.setClassLoader(OfflineChecklistDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("name")) {
            String name;
            name = bundle.getString("name");
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }

            __result.values.put("name", name);
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public String getName() {
        return (String)this.values.get("name");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            boolean equal;
            nameMismatch: {
                if (object != null) {
                    if (this.getClass() == object.getClass()) {
                        OfflineChecklistDetailFragmentArgs that = (OfflineChecklistDetailFragmentArgs)object;
                        if (this.values.containsKey("name") != that.values.containsKey("name")) {
                            return false;
                        }

                        // A name difference breaks to the false return below; matching names, both
                        // null included, fall through to true.
                        if (this.getName() != null) {
                            if (!this.getName().equals(that.getName())) {
                                break nameMismatch;
                            }
                        } else if (that.getName() != null) {
                            break nameMismatch;
                        }

                        return true;
                    }
                }

                equal = false;
                return equal;
            }

            equal = false;
            return equal;
        }
    }

    public int hashCode() {
        int result = 1;
        // Worked value: a name with hash h gives 31 + h, and a null name gives 31.
        result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "OfflineChecklistDetailFragmentArgs{name=" + this.getName() + "}";
    }
}
