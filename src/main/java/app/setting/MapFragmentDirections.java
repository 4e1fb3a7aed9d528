/*
 * Builds the navigation action that opens the map screen with an address, a hospital and a
 * hospital list. actionGoToMap stores the three values in a map. getArguments copies them into a
 * new Bundle under the same keys that MapFragmentArgs.fromBundle reads, and getActionId supplies
 * the action id the navigation graph resolves. Equality and hashing cover the three values plus
 * the action id.
 */
package app.setting;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Data;
import com.pelmero.hlinsurance.domain.info.Hospital;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the single action produced is GoToMap.
 */
public class MapFragmentDirections {
  @NonNull
  public static GoToMap actionGoToMap(@NonNull String address, Hospital hospital,
      Data hospitalList) {
    return new GoToMap(address, hospital, hospitalList);
  }

  public static class GoToMap implements NavDirections {
    /**
     * The constructor always puts all three keys, even for null values, so each containsKey check
     * in getArguments passes and every key reaches the Bundle.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionGoToMap.
     */
    private GoToMap(@NonNull String address, Hospital hospital, Data hospitalList) {
      this.arguments.put("address", address);
      this.arguments.put("hospital", hospital);
      this.arguments.put("hospital_list", hospitalList);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("address")) {
        String value = (String) arguments.get("address");
        __outArguments.putString("address", value);
      }
      if (arguments.containsKey("hospital")) {
        Hospital value = (Hospital) arguments.get("hospital");
        // The Parcelable branch is also taken when the value is null. Parcelable.class.cast(null)
        // gives null, and putParcelable stores the key with a null value, which fromBundle then
        // accepts as present.
        if (Parcelable.class.isAssignableFrom(Hospital.class) || value == null) {
          __outArguments.putParcelable("hospital", Parcelable.class.cast(value));
        } else if (Serializable.class.isAssignableFrom(Hospital.class)) {
          __outArguments.putSerializable("hospital", Serializable.class.cast(value));
        } else {
          // Thrown only when the declared type supports neither form, so such a value cannot be
          // sent through a Bundle.
          throw new UnsupportedOperationException(Hospital.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("hospital_list")) {
        Data value = (Data) arguments.get("hospital_list");
        if (Parcelable.class.isAssignableFrom(Data.class) || value == null) {
          __outArguments.putParcelable("hospital_list", Parcelable.class.cast(value));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __outArguments.putSerializable("hospital_list", Serializable.class.cast(value));
        } else {
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The graph action id that NavController looks up to find the destination; it is the same
      // constant for every GoToMap.
      return R.id.go_to_map;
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
      GoToMap that = (GoToMap) object;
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
      // Always equal between two GoToMap instances because getActionId returns a constant, but it
      // is still part of the comparison.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
      result = 31 * result + (getHospital() != null ? getHospital().hashCode() : 0);
      result = 31 * result + (getHospitalList() != null ? getHospitalList().hashCode() : 0);
      // The action id is folded in last: with all three values null the result is 29791 × 31 + the
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToMap(actionId=" + getActionId() + "){"
          + "address=" + getAddress()
          + ", hospital=" + getHospital()
          + ", hospitalList=" + getHospitalList()
          + "}";
    }
  }
}
