/*
 * Builds the navigation action from Home to the inbox, which carries only its action id and no
 * arguments.
 */
package app.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

/**
 * From Home to the inbox (nav_main main_home_fragment).
 */
public final class InboxNavigation {
    private InboxNavigation() {
    }

    public static NavDirections goToInboxFromHome() {
        return new ActionOnlyNavDirections(R.id.go_to_inbox_from_home);
    }
}
