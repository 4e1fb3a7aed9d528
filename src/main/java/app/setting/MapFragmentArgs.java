/*
 * Rebuilds the map screen's three navigation arguments (address, hospital and hospital list) from
 * a Bundle and exposes them through typed getters. fromBundle is the only way to get an instance
 * because the constructor is private. It throws IllegalArgumentException as soon as any key is
 * absent, so every instance holds all three keys. equals, hashCode and toString work from the
 * getter values, so instances read from bundles with equal contents compare equal.
 */
package app.setting;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.pelmero.hlinsurance.domain.info.Data;
import com.pelmero.hlinsurance.domain.info.Hospital;

import java.io.Serializable;
import java.util.HashMap;

public class MapFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the same strings as the Bundle; each getter casts its value back.
   */
  private final HashMap arguments = new HashMap();

  private MapFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapFragmentArgs __result = new MapFragmentArgs();
    // Without the class loader, Bundle could fail to unmarshal the Parcelable or Serializable app
    // types stored under the hospital keys.
    bundle.setClassLoader(MapFragmentArgs.class.getClassLoader());
    // Only the key's presence is required; a key stored with a null value is accepted and kept as
    // null.
    if (bundle.containsKey("address")) {
      String address;
      address = bundle.getString("address");
      __result.arguments.put("address", address);
    } else {
      throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("hospital")) {
      Hospital hospital;
      // The check is made on the declared class, not the stored value, and throws
      // UnsupportedOperationException only when Hospital is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(Hospital.class) || Serializable.class.isAssignableFrom(Hospital.class)) {
        // bundle.get returns whatever object was stored under the key; a value of another type
        // fails this cast with ClassCastException.
        hospital = (Hospital) bundle.get("hospital");
      } else {
        throw new UnsupportedOperationException(Hospital.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("hospital", hospital);
    } else {
      throw new IllegalArgumentException("Required argument \"hospital\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("hospital_list")) {
      Data hospitalList;
      if (Parcelable.class.isAssignableFrom(Data.class) || Serializable.class.isAssignableFrom(Data.class)) {
        hospitalList = (Data) bundle.get("hospital_list");
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("hospital_list", hospitalList);
    } else {
      throw new IllegalArgumentException("Required argument \"hospital_list\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAddress() {
    return (String) arguments.get("address");
  }

  @SuppressWarnings("unchecked")
  public Hospital getHospital() {
    return (Hospital) arguments.get("hospital");
  }

  @SuppressWarnings("unchecked")
  public Data getHospitalList() {
    return (Data) arguments.get("hospital_list");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MapFragmentArgs that = (MapFragmentArgs) object;
    // Instances built by fromBundle always hold all three keys, so these presence checks only
    // matter for the value comparisons that follow.
    if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
      return false;
    }
    if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
      return false;
    }
    if (arguments.containsKey("hospital") != that.arguments.containsKey("hospital")) {
      return false;
    }
    if (getHospital() != null ? !getHospital().equals(that.getHospital()) : that.getHospital() != null) {
      return false;
    }
    if (arguments.containsKey("hospital_list") != that.arguments.containsKey("hospital_list")) {
      return false;
    }
    if (getHospitalList() != null ? !getHospitalList().equals(that.getHospitalList()) : that.getHospitalList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier hash: with all three values null the result is 1×31×31×31 = 29791.
    result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
    result = 31 * result + (getHospital() != null ? getHospital().hashCode() : 0);
    result = 31 * result + (getHospitalList() != null ? getHospitalList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapFragmentArgs{"
        + "address=" + getAddress()
        + ", hospital=" + getHospital()
        + ", hospitalList=" + getHospitalList()
        + "}";
  }
}
