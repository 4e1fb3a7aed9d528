/*
 * Builds an argument-free navigation action with the go_to_forget_password_successful id; its
 * argument bundle is always empty.
 */
package app.forgetpassword;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

public class ForgetPasswordDirections {
    @NonNull
    public static NavDirections actionToForgetPasswordSuccessful() {
        return new ActionOnlyNavDirections(R.id.go_to_forget_password_successful);
    }
}
