/*
 * Argument-free NavDirections for leaving the marketing-consent edit screen, each wrapping a
 * navigation action id.
 */
package app.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

/**
 * Navigation out of the marketing-consent edit screen.
 */
public class MarketingSmsNavigation {
    public static NavDirections toSmsVerificationFromEditMarketing() {
        return new ActionOnlyNavDirections(R.id.to_sms_verification_from_edit_marketing);
    }

    /**
     * Like the action above, it passes no arguments to the destination.
     */
    public static NavDirections toSmsVerificationSuccessful() {
        return new ActionOnlyNavDirections(R.id.to_sms_verification_successful);
    }
}
