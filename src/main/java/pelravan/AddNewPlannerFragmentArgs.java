/*
 * Arguments are built only through fromBundle, since the constructor is private. The single name
 * value is kept in a map that getName, equals, hashCode and toString all read.
 */
package pelravan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the add-travel-planner screen; "name" is required, but its value may be
 * null.
 */
public class AddNewPlannerFragmentArgs implements NavArgs {

	/**
	 * Raw map that fromBundle always fills with the name entry, a null value allowed.
	 */
	private final HashMap values = new HashMap();

	private AddNewPlannerFragmentArgs() {
	}

	public static AddNewPlannerFragmentArgs fromBundle(Bundle bundle) {
		AddNewPlannerFragmentArgs __result = new AddNewPlannerFragmentArgs();
		// The class loader is set before the bundle is read so that its values can be
		// unmarshalled.
		bundle.setClassLoader(AddNewPlannerFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("name")) {
			String name;
			// getString gives null both for a stored null and for a value that is not a String.
			name = bundle.getString("name");
			__result.values.put("name", name);
		} else {
			// Leaving out the key fails fast, while a key that is present with a null value is
			// accepted.
			throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public String getName() {
		return (String) this.values.get("name");
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		AddNewPlannerFragmentArgs that = (AddNewPlannerFragmentArgs) object;
		// Equality also compares whether the key is present, not just the value.
		if (this.values.containsKey("name") != that.values.containsKey("name")) {
			return false;
		}
		// Null-safe comparison: two null names are equal, and a null name never equals a non-null
		// one.
		if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Seeded with 1 and 31, so a null name hashes to 31; equal args always hash alike because
		// equals also compares the name.
		result = 31 * result + (getName() != null ? getName().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "AddNewPelraVanFragmentArgs{" + "name=" + getName() + "}";
	}
}
