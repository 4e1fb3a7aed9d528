package com.pelmero.hlinsurance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.filepicker.DeepLinkRouter;
import testsupport.App;
import testsupport.Backend;

/** Job D7 with a mistyped code, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
public class DeleteAccountJobTest {

    @Before
    public void setUp() {
        App.beforeEachTest();
        Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    private static boolean successShown(MainActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && ProfileJobsTest.findText(dialog.getWindow().getDecorView(), activity.getString(R.string.alert_message_deregister_success)) != null;
    }

    /** D7: a code the stand-in refuses keeps the code screen, cleared, and the account; the right code then deletes it. */
    @Test
    public void d7_wrongCodeStaysOnCodeScreen() {
        MainActivity activity = ProfileJobsTest.openProfileEdit("d7w@example.com");
        ProfileJobsTest.tapText(activity, activity.getString(R.string.profile_edit_delete_account));
        App.waitForDestination(activity, R.id.login_verification);
        // a log-in tap is dropped while the account's login methods load behind the spinner
        App.waitUntil("login methods loaded", () -> ProfileJobsTest.shown(activity.findViewById(R.id.login_button)) && !App.loading());
        ProfileJobsTest.type(activity, R.id.login_name_input_field, "d7w@example.com");
        ProfileJobsTest.type(activity, R.id.login_password_input_field, "Passw0rd1");
        activity.findViewById(R.id.login_button).performClick();
        App.waitForDestination(activity, R.id.delete_account_otp_fragment);
        String phone = ProfileJobsTest.phoneOf("d7w@example.com");
        App.waitUntil("code sent", () -> Backend.get().lastOtp(phone) != null && ProfileJobsTest.shown(activity.findViewById(R.id.verification_code_code_prefix)));
        ProfileJobsTest.type(activity, R.id.verification_code_code_input_field, Backend.get().lastOtp(phone).equals("000000") ? "111111" : "000000");
        App.waitUntil("code cleared", () -> ProfileJobsTest.editText(activity.findViewById(R.id.verification_code_code_input_field)).getText().length() == 0);
        assertFalse(successShown(activity));
        assertEquals(R.id.delete_account_otp_fragment, App.destination(activity.getNavController()));
        assertTrue(ProfileJobsTest.logsIn("d7w@example.com", "Passw0rd1"));

        ProfileJobsTest.enterOtp(activity, phone);
        App.waitUntil("deleted", () -> successShown(activity));
    }
}
