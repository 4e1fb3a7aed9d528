/*
 * Builds argument-free navigation actions that lead from the claim entry screen to the guest or
 * home claim destinations.
 */
package app.claim5;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

public class ClaimEntryDirections {
  public static NavDirections toClaimGuest() {
    return new ActionOnlyNavDirections(R.id.go_to_claim_guest);
  }

  public static NavDirections toClaimHome() {
    return new ActionOnlyNavDirections(R.id.go_to_claim_home);
  }
}
