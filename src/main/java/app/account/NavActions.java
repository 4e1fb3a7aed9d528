/*
 * Static factories that each wrap one navigation action ID from the generated R class in an
 * ActionOnlyNavDirections, which carries no arguments. A caller passes the result to a
 * NavController to follow that action.
 */
package app.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

public class NavActions {
    public static NavDirections goToEditContact() {
        return new ActionOnlyNavDirections(R.id.go_to_edit_contact_from);
    }

    public static NavDirections goToEditMarketing() {
        return new ActionOnlyNavDirections(R.id.go_to_edit_marketing);
    }

    public static NavDirections goToEditPassword() {
        return new ActionOnlyNavDirections(R.id.go_to_edit_password);
    }

    public static NavDirections goToLinkEmail() {
        return new ActionOnlyNavDirections(R.id.go_to_link_email);
    }

    public static NavDirections goToLoginVerification() {
        return new ActionOnlyNavDirections(R.id.go_to_login_verification);
    }
}
