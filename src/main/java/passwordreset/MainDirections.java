/*
 * Builds the navigation action from the reset-password success screen to the main screen. The
 * object from goToMainFromResetPasswordSuccessful takes a tab through setTab, which returns the
 * same object so calls can be chained. getArguments then packs that tab for the destination.
 */
package passwordreset;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.hlinsurance.R;

/**
 * Navigation from the reset-password success screen to the main screen, with the main tab to
 * open (0 unless set).
 */
public class MainDirections {
    public static GoToMainFromResetPasswordSuccessful goToMainFromResetPasswordSuccessful() {
        return new GoToMainFromResetPasswordSuccessful();
    }

    public static class GoToMainFromResetPasswordSuccessful implements NavDirections {
        private int tab = 0;

        private GoToMainFromResetPasswordSuccessful() {
        }

        public GoToMainFromResetPasswordSuccessful setTab(int tab) {
            this.tab = tab;
            return this;
        }

        public int getTab() {
            return tab;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The destination reads the tab as an int argument under the key "tab".
            result.putInt("tab", tab);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_main_from_reset_password_successful;
        }

        @Override
        public boolean equals(Object object) {
            return object instanceof GoToMainFromResetPasswordSuccessful && ((GoToMainFromResetPasswordSuccessful) object).tab == tab;
        }

        @Override
        public int hashCode() {
            // Mixes the tab with the action id; for tab 2 this gives 31 * 33 = 1023 plus the
            // action id.
            return 31 * (31 + tab) + getActionId();
        }
    }
}
