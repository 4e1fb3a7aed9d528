/*
 * Argument-free NavDirections for the action from the change-password screen to its success
 * screen.
 */
package app.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

/**
 * Navigation out of the change-password screen.
 */
public class PasswordNavigation {
    public static NavDirections toSuccessfulFromProfileEditPassword() {
        return new ActionOnlyNavDirections(R.id.to_successful_from_profile_edit_password);
    }
}
