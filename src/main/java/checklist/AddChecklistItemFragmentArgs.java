/*
 * Typed holder for the navigation arguments of the add-checklist-item screen, read from a Bundle
 * by fromBundle and kept in a map under the keys "name" and "index". The private constructor means
 * every instance comes through fromBundle. That method throws IllegalArgumentException unless both
 * keys are present and name is non-null, so the unboxing getters never meet a missing value.
 * equals, hashCode and toString are all built from the two getters.
 */
package checklist;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class AddChecklistItemFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private AddChecklistItemFragmentArgs() {
    }

    public static AddChecklistItemFragmentArgs fromBundle(Bundle bundle) {
        AddChecklistItemFragmentArgs __result = new AddChecklistItemFragmentArgs();
        // Set before any read so values of app classes in the Bundle can be unmarshalled with this
        // app's class loader.
        bundle.setClassLoader(AddChecklistItemFragmentArgs.class.getClassLoader());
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

        if (bundle.containsKey("index")) {
            int index;
            // Stored boxed as Integer; getIndex unboxes it.
            index = bundle.getInt("index");
            __result.values.put("index", index);
        } else {
            throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public int getIndex() {
        return (Integer)this.values.get("index");
    }

    public String getName() {
        return (String)this.values.get("name");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            boolean equal;
            // Both breaks out of this labelled block land on the false return after it, marking a
            // name difference.
            nameMismatch: {
                if (object != null) {
                    if (this.getClass() == object.getClass()) {
                        AddChecklistItemFragmentArgs that = (AddChecklistItemFragmentArgs)object;
                        if (this.values.containsKey("name") != that.values.containsKey("name")) {
                            return false;
                        }

                        if (this.getName() != null) {
                            if (!this.getName().equals(that.getName())) {
                                break nameMismatch;
                            }
                        } else if (that.getName() != null) {
                            break nameMismatch;
                        }

                        if (this.values.containsKey("index") != that.values.containsKey("index")) {
                            return false;
                        }

                        if (this.getIndex() != that.getIndex()) {
                            return false;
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
        // Worked value: with name null and index 2, the first step gives 31*1+0 = 31 and the
        // second 31*31+2 = 963; equal args always hash alike because both terms come from the
        // getters that equals compares.
        result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
        result = 31 * result + this.getIndex();
        return result;
    }

    public String toString() {
        return "AddChecklistItemFragmentArgs{name=" + this.getName() + ", index=" + this.getIndex() + "}";
    }
}
