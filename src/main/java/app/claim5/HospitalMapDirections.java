/*
 * Builds the navigation action that opens the map from the claim tool, carrying an address, a
 * selected hospital and a hospital list. toMapFromClaimTool always stores all three keys, even
 * when a value is null. getArguments turns them into a Bundle, and the getters, equals, hashCode
 * and toString all read the same map.
 */
package app.claim5;

import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Data;
import com.pelmero.hlinsurance.domain.info.Hospital;

import java.io.Serializable;
import java.util.HashMap;

public class HospitalMapDirections {
  public static GoToMapArgs toMapFromClaimTool(String address,
      Hospital hospital, Data hospitalList) {
    return new GoToMapArgs(address, hospital, hospitalList);
  }

  public static class GoToMapArgs implements NavDirections {
    /**
     * Raw map keyed by argument name. Every put happens in the constructor, so its key set never
     * changes afterwards.
     */
    private final HashMap args = new HashMap();

    private GoToMapArgs(String address, Hospital hospital,
        Data hospitalList) {
      this.args.put("address", address);
      this.args.put("hospital", hospital);
      this.args.put("hospital_list", hospitalList);
    }

    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (args.containsKey("address")) {
        String address = (String) args.get("address");
        __result.putString("address", address);
      }
      if (args.containsKey("hospital")) {
        Hospital hospital = (Hospital) args.get("hospital");
        // A null hospital is written with putParcelable whatever its class, so the key is present
        // in the Bundle with a null value. A non-null hospital goes in as Parcelable if Hospital
        // implements it, else as Serializable, else the method throws.
        if (Parcelable.class.isAssignableFrom(Hospital.class) || hospital == null) {
          __result.putParcelable("hospital", Parcelable.class.cast(hospital));
        } else if (Serializable.class.isAssignableFrom(Hospital.class)) {
          __result.putSerializable("hospital", Serializable.class.cast(hospital));
        } else {
          throw new UnsupportedOperationException(Hospital.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (args.containsKey("hospital_list")) {
        Data hospitalList = (Data) args.get("hospital_list");
        // Same rule as for the hospital, applied to the Data hospital list.
        if (Parcelable.class.isAssignableFrom(Data.class) || hospitalList == null) {
          __result.putParcelable("hospital_list", Parcelable.class.cast(hospitalList));
        } else if (Serializable.class.isAssignableFrom(Data.class)) {
          __result.putSerializable("hospital_list", Serializable.class.cast(hospitalList));
        } else {
          throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_map_from_claim_tool;
    }

    @SuppressWarnings("unchecked")
    public String getAddress() {
      return (String) args.get("address");
    }

    @SuppressWarnings("unchecked")
    public Hospital getHospital() {
      return (Hospital) args.get("hospital");
    }

    @SuppressWarnings("unchecked")
    public Data getHospitalList() {
      return (Data) args.get("hospital_list");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GoToMapArgs that = (GoToMapArgs) object;
      // Key presence is compared before the values, so an absent key and a key mapped to null
      // count as different. Since both sides always hold all three keys, only the values and the
      // action id decide the result.
      if (args.containsKey("address") != that.args.containsKey("address")) {
        return false;
      }
      if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
        return false;
      }
      if (args.containsKey("hospital") != that.args.containsKey("hospital")) {
        return false;
      }
      if (getHospital() != null ? !getHospital().equals(that.getHospital()) : that.getHospital() != null) {
        return false;
      }
      if (args.containsKey("hospital_list") != that.args.containsKey("hospital_list")) {
        return false;
      }
      if (getHospitalList() != null ? !getHospitalList().equals(that.getHospitalList()) : that.getHospitalList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the three argument hashes, using 0 for null, with the action id through the usual
      // 31 multiplier. These are the same fields equals compares, so equal objects hash alike.
      int result = 1;
      result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
      result = 31 * result + (getHospital() != null ? getHospital().hashCode() : 0);
      result = 31 * result + (getHospitalList() != null ? getHospitalList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToMapFromClaimTool(actionId=" + getActionId() + "){"
          + "address=" + getAddress()
          + ", hospital=" + getHospital()
          + ", hospitalList=" + getHospitalList()
          + "}";
    }
  }
}
