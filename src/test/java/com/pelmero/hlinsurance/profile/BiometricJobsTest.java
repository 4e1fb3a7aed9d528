package com.pelmero.hlinsurance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.content.DialogInterface;
import android.widget.Switch;

import android.app.AlertDialog;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import app.filepicker.DeepLinkRouter;
import testsupport.App;
import testsupport.Backend;

/** Jobs C1-C4: biometric login and verification, from the profile edit screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
public class BiometricJobsTest {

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

    /** A phone with a strong fingerprint sensor enrolled. */
    static void fingerprintEnrolled() {
        BiometricManager manager = App.app().getSystemService(BiometricManager.class);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(manager)).setCanAuthenticate(true);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(manager)).setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    static Switch biometricSwitch(MainActivity activity) {
        return activity.findViewById(R.id.profile_edit_biometric_item_switch);
    }

    /** Switch on biometric login: SMS code, then the fingerprint; the key is kept on the phone. */
    static void enableBiometric(MainActivity activity, String email) {
        App.waitUntil("biometric row", () -> ProfileJobsTest.shown(biometricSwitch(activity)));
        biometricSwitch(activity).performClick();
        App.waitForDestination(activity, R.id.biometric_verification_enable);
        ProfileJobsTest.enterOtp(activity, ProfileJobsTest.phoneOf(email));
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        App.waitForDestination(activity, R.id.profile_edit_fragment);
    }

    /** C1: enable biometric login with the SMS code, then the fingerprint prompt. */
    @Test
    public void c1_enableBiometricWithOtpThenPrompt() {
        fingerprintEnrolled();
        MainActivity activity = ProfileJobsTest.openProfileEdit("c1@example.com");
        App.waitUntil("biometric row", () -> ProfileJobsTest.shown(biometricSwitch(activity)));
        assertFalse(biometricSwitch(activity).isChecked());
        enableBiometric(activity, "c1@example.com");
        App.waitUntil("key kept", () -> Boolean.TRUE.equals(App.app().getTokenRepo().isBiometricEnabled().getValue()));
        App.waitUntil("switch on", () -> ProfileJobsTest.shown(biometricSwitch(activity)) && biometricSwitch(activity).isChecked());
    }

    /** C2: switch biometric login off again; the fingerprint prompt cancelled, an SMS code confirms it. */
    @Test
    public void c2_disableBiometricWithOtp() {
        fingerprintEnrolled();
        MainActivity activity = ProfileJobsTest.openProfileEdit("c2@example.com");
        enableBiometric(activity, "c2@example.com");
        App.waitUntil("switch on", () -> ProfileJobsTest.shown(biometricSwitch(activity)) && biometricSwitch(activity).isChecked());
        biometricSwitch(activity).performClick();
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel");
        App.waitForDestination(activity, R.id.biometric_verification_disable);
        ProfileJobsTest.enterOtp(activity, ProfileJobsTest.phoneOf("c2@example.com"));
        App.waitForDestination(activity, R.id.profile_edit_fragment);
        App.waitUntil("key dropped", () -> !Boolean.TRUE.equals(App.app().getTokenRepo().isBiometricEnabled().getValue()));
        App.waitUntil("switch off", () -> ProfileJobsTest.shown(biometricSwitch(activity)) && !biometricSwitch(activity).isChecked());
    }

    /** C3: signed in again on a phone that keeps a biometric key, the app asks to renew it; SMS code, fingerprint, new key. */
    @Test
    public void c3_rotateKeyWithOtpAfterSigningInAgain() {
        fingerprintEnrolled();
        MainActivity first = ProfileJobsTest.openProfileEdit("c3@example.com");
        enableBiometric(first, "c3@example.com");
        String oldKey = App.app().getTokenRepo().getBiometricToken().getValue().getValue();
        first.getOnBackPressedDispatcher().onBackPressed();
        App.waitForDestination(first, R.id.user_account_fragment);
        ProfileJobsTest.tapText(first, first.getString(R.string.summary_item_title_logout));
        App.waitUntil("signed out", () -> !Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));

        assertTrue(ProfileJobsTest.logsIn("c3@example.com", "Passw0rd1"));
        MainActivity activity = ProfileJobsTest.launchHome();
        String title = activity.getString(R.string.biometric_rotate_with_otp_dialog_title);
        App.waitUntil("renew dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ProfileJobsTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitForDestination(activity, R.id.biometric_verification_rotate_with_otp);
        ProfileJobsTest.enterOtp(activity, ProfileJobsTest.phoneOf("c3@example.com"));
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        App.waitUntil("new key kept", () -> App.app().getTokenRepo().getBiometricToken().getValue() != null
                && !oldKey.equals(App.app().getTokenRepo().getBiometricToken().getValue().getValue()));
        assertTrue(Boolean.TRUE.equals(App.app().getTokenRepo().isBiometricEnabled().getValue()));
    }
}
