/*
 * Supplies the argument-free navigation action that leaves the guest claim screen for the main
 * destination.
 */
package app.claim5;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

public class ClaimGuestDirections {
  public static NavDirections toMainFromGuest() {
    return new ActionOnlyNavDirections(R.id.go_to_main_from_claim_guest);
  }
}
