/*
 * Holds the application's preference stores, creating one flight, one contact and one tutorial
 * store when it is constructed. Each getter returns that same instance every time.
 */
package app.filepicker;

import com.pelmero.hlinsurance.HlApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStores {
   private final AirportPreferences flightPrefs;
   private final ContactPreferences contactPrefs;
   private final TutorialPreferences appPrefs;

   public final AirportPreferences getFlightPrefs() {
      return this.flightPrefs;
   }

   public final ContactPreferences getContactPrefs() {
      return this.contactPrefs;
   }

   public final TutorialPreferences getAppPrefs() {
      return this.appPrefs;
   }

   public PreferenceStores(HlApplication application) {
      Intrinsics.checkNotNullParameter(application, "application");
      this.flightPrefs = new AirportPreferences(application);
      this.contactPrefs = new ContactPreferences(application);
      this.appPrefs = new TutorialPreferences(application);
   }
}
