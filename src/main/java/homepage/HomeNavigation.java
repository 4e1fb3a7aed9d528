package homepage;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

/**
 * Navigation out of the guest profile, back to the profile router.
 */
public class HomeNavigation {
    /**
     * Returns to the profile router, which then picks the guest or signed-in profile.
     */
    public static NavDirections goToMainFromProfileGuest() {
        return new ActionOnlyNavDirections(R.id.go_to_main_from_profile_guest);
    }
}
