/*
 * Builds navigation directions for the two argument-free actions that leave signup step 3: to step
 * 4, or to the success screen.
 */
package app.signup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

public class SignupStep3Navigation {
  public static NavDirections toSignupStep4() {
    return new ActionOnlyNavDirections(R.id.go_to_signup_step4_from_signup_step3);
  }

  public static NavDirections toSignupSuccessful() {
    return new ActionOnlyNavDirections(R.id.go_to_signup_successful_from_signup_step3);
  }
}
