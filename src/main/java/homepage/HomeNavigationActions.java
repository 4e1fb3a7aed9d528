package homepage;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

/**
 * Navigation out of the profile router: to the signed-in profile or to the guest profile.
 */
public class HomeNavigationActions {
    /**
     * The action id must exist in the current destination's navigation graph, or navigate throws.
     */
    public static NavDirections goToHomeMain() {
        return new ActionOnlyNavDirections(R.id.go_to_home_main);
    }

    public static NavDirections goToLoginMain() {
        return new ActionOnlyNavDirections(R.id.go_to_login_main);
    }
}
