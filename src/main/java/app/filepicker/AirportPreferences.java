/*
 * Wraps one SharedPreferences store that holds a single integer flight version. The enum supplies
 * both the store name and the key, and the version defaults to 0 until something is saved.
 */
package app.filepicker;

import com.pelmero.hlinsurance.HlApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AirportPreferences extends BasePreferences {
   public AirportPreferences(HlApplication app) {
      // AIRPORT's identity names the preferences store, while FLIGHT_VERSION's identity is the key
      // inside it; the two strings are distinct and must stay so.
      super(app, FlightPrefKey.AIRPORT.getIdentity());
      Intrinsics.checkNotNullParameter(app, "application");
   }

   public final int getFlightVersion() {
      return this.getPreferences().getInt(AirportPreferences.FlightPrefKey.FLIGHT_VERSION.getIdentity(), 0);
   }

   public final void setFlightVersion(int version) {
      // apply() writes asynchronously, but the in-memory value is visible to getFlightVersion
      // immediately.
      this.getPreferences().edit().putInt(AirportPreferences.FlightPrefKey.FLIGHT_VERSION.getIdentity(), version).apply();
   }

   public static enum FlightPrefKey {
      AIRPORT("flightVersion"),
      FLIGHT_VERSION("flightAirportVersion");

      private final String identity;

      public final String getIdentity() {
         return this.identity;
      }

      private FlightPrefKey(String identity) {
         this.identity = identity;
      }
   }
}
