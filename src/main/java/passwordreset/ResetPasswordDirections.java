/*
 * Supplies the argument-free navigation action from the reset-password screen to its success
 * screen, known only by its action id.
 */
package passwordreset;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

/**
 * Navigation out of the reset-password screen.
 */
public class ResetPasswordDirections {
    public static NavDirections goToResetPasswordSuccessful() {
        return new ActionOnlyNavDirections(R.id.go_to_reset_password_successful);
    }
}
