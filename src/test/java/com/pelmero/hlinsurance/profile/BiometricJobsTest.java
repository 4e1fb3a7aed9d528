/*
 * Tests biometric login under Robolectric. A shadowed BiometricManager reports an enrolled strong
 * sensor, ShadowBiometricPrompt plays the fingerprint or its cancel, and ProfileJobsTest helpers
 * open screens, sign in and type the SMS codes Backend sends. Tests switch biometric login on
 * (code, then fingerprint), off (by code after a cancelled prompt, or by fingerprint alone), renew
 * the kept key after signing out and in, and confirm a marketing edit by fingerprint. Results are
 * read from TokenRepo's flags and key. Comparing Backend's last code before and after a flow
 * proves that no new code was sent. Each test calls fingerprintEnrolled before opening any screen.
 */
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
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;

import java.util.ArrayList;
import java.util.List;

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

/** Biometric login and verification, from the profile edit screen, against the backend stand-in; also where the stored key does the work, and the key renewal's code retry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
public class BiometricJobsTest {

    @Before
    public void setUp() {
        App.beforeEachTest();
        // Backend.get is called here so the instance exists from the start of each test, before
        // any flow sends codes to it.
        Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    /** A phone with a strong fingerprint sensor enrolled. */
    static void fingerprintEnrolled() {
        // Both settings are made on the same shadow: without setCanAuthenticate(true) the app
        // would see no usable sensor, and the authenticator type makes it a strong one.
        BiometricManager manager = App.app().getSystemService(BiometricManager.class);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(manager)).setCanAuthenticate(true);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(manager)).setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    static Switch biometricSwitch(MainActivity activity) {
        return activity.findViewById(R.id.profile_edit_biometric_item_switch);
    }

    /** Switch on biometric login: SMS code, then the fingerprint; the key is kept on the phone. */
    static void enableBiometric(MainActivity activity, String email) {
        // The switch row shows only once the profile has loaded, hence the wait before clicking
        // it.
        App.waitUntil("biometric row", () -> ProfileJobsTest.shown(biometricSwitch(activity)));
        biometricSwitch(activity).performClick();
        // The steps must run in this order: the switch opens the enable-verification screen, the
        // code for the account's phone is entered there, and only then does the fingerprint prompt
        // appear. Success returns to profile edit.
        App.waitForDestination(activity, R.id.biometric_verification_enable);
        ProfileJobsTest.enterOtp(activity, ProfileJobsTest.phoneOf(email));
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        App.waitForDestination(activity, R.id.profile_edit_fragment);
    }

    /** Enable biometric login with the SMS code, then the fingerprint prompt. */
    @Test
    public void enableBiometricWithOtpThenPrompt() {
        fingerprintEnrolled();
        MainActivity activity = ProfileJobsTest.openProfileEdit("c1@example.com");
        App.waitUntil("biometric row", () -> ProfileJobsTest.shown(biometricSwitch(activity)));
        // The switch must start off for a new account; otherwise the click below would switch it
        // off instead of on.
        assertFalse(biometricSwitch(activity).isChecked());
        enableBiometric(activity, "c1@example.com");
        // The token repository's flag is checked as well as the switch, so the test proves the key
        // was stored and not only that the UI flipped.
        App.waitUntil("key kept", () -> Boolean.TRUE.equals(App.app().getTokenRepo().isBiometricEnabled().getValue()));
        App.waitUntil("switch on", () -> ProfileJobsTest.shown(biometricSwitch(activity)) && biometricSwitch(activity).isChecked());
    }

    /** Switch biometric login off again; the fingerprint prompt cancelled, an SMS code confirms it. */
    @Test
    public void disableBiometricWithOtp() {
        fingerprintEnrolled();
        MainActivity activity = ProfileJobsTest.openProfileEdit("c2@example.com");
        enableBiometric(activity, "c2@example.com");
        App.waitUntil("switch on", () -> ProfileJobsTest.shown(biometricSwitch(activity)) && biometricSwitch(activity).isChecked());
        biometricSwitch(activity).performClick();
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A user cancel on the prompt is what routes the app to the SMS-code way of switching off.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel");
        App.waitForDestination(activity, R.id.biometric_verification_disable);
        ProfileJobsTest.enterOtp(activity, ProfileJobsTest.phoneOf("c2@example.com"));
        App.waitForDestination(activity, R.id.profile_edit_fragment);
        // The negated TRUE check passes whether the flag becomes false or null.
        App.waitUntil("key dropped", () -> !Boolean.TRUE.equals(App.app().getTokenRepo().isBiometricEnabled().getValue()));
        App.waitUntil("switch off", () -> ProfileJobsTest.shown(biometricSwitch(activity)) && !biometricSwitch(activity).isChecked());
    }

    /** Switching biometric login off asks for the fingerprint and disables with the stored key, no SMS code; the profile then shows it off. */
    @Test
    public void disableBiometricWithKey() {
        fingerprintEnrolled();
        MainActivity activity = ProfileJobsTest.openProfileEdit("c2k@example.com");
        enableBiometric(activity, "c2k@example.com");
        App.waitUntil("switch on", () -> ProfileJobsTest.shown(biometricSwitch(activity)) && biometricSwitch(activity).isChecked());
        // The last code sent so far is remembered; an equal value at the end shows that switching
        // off sent no new code.
        String lastCode = Backend.get().lastOtp(ProfileJobsTest.phoneOf("c2k@example.com"));
        List<Integer> seen = new ArrayList<>();
        // Every destination from here on is recorded, so even a brief pass through the code-based
        // disable screen is caught by the assertion below.
        activity.getNavController().addOnDestinationChangedListener((nav, destination, arguments) -> seen.add(destination.getId()));

        biometricSwitch(activity).performClick();
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        App.waitUntil("key dropped", () -> !Boolean.TRUE.equals(App.app().getTokenRepo().isBiometricEnabled().getValue()));
        // Leaving profile edit and opening it again from the account page proves the switch shows
        // the stored state, not just the last tap.
        activity.getOnBackPressedDispatcher().onBackPressed();
        App.waitForDestination(activity, R.id.user_account_fragment);
        App.waitUntil("user card", () -> ProfileJobsTest.shown(activity.findViewById(R.id.btnEdit)));
        activity.findViewById(R.id.btnEdit).performClick();
        App.waitForDestination(activity, R.id.profile_edit_fragment);
        App.waitUntil("switch off", () -> ProfileJobsTest.shown(biometricSwitch(activity)) && !biometricSwitch(activity).isChecked());
        assertFalse(seen.contains(R.id.biometric_verification_disable));
        assertEquals(lastCode, Backend.get().lastOtp(ProfileJobsTest.phoneOf("c2k@example.com")));
    }

    /** Biometric login switched on, then signed out and in again with the password; returns the key the phone keeps. */
    private static String enableThenSignInAgain(String email) {
        fingerprintEnrolled();
        MainActivity first = ProfileJobsTest.openProfileEdit(email);
        enableBiometric(first, email);
        // The kept key is captured before signing out; the renewal tests compare against it. This
        // line throws if no key was stored.
        String oldKey = App.app().getTokenRepo().getBiometricToken().getValue().getValue();
        first.getOnBackPressedDispatcher().onBackPressed();
        App.waitForDestination(first, R.id.user_account_fragment);
        ProfileJobsTest.tapText(first, first.getString(R.string.summary_item_title_logout));
        // Sign-out is confirmed by the logged-in flag before logging in again with the password.
        App.waitUntil("signed out", () -> !Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        assertTrue(ProfileJobsTest.logsIn(email, "Passw0rd1"));
        return oldKey;
    }

    /** Taps Yes on the dialog with this title once it shows. */
    private static void accept(MainActivity activity, int titleId) {
        String title = activity.getString(titleId);
        // The wait needs the latest dialog to be showing and to contain this title, so an older
        // dialog that is still the latest is not answered by mistake.
        App.waitUntil("dialog " + title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ProfileJobsTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Home asks to renew the kept key; its Yes asks for the fingerprint, and cancelling that offers the SMS-code renewal. */
    private static MainActivity renewDialogAccepted() {
        MainActivity activity = ProfileJobsTest.launchHome();
        // Renewal goes through two dialogs: the first Yes brings up the fingerprint prompt, and
        // cancelling it brings up the second dialog, whose Yes opens the code screen.
        accept(activity, R.string.biometric_rotate_dialog_title);
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel");
        accept(activity, R.string.biometric_rotate_with_otp_dialog_title);
        App.waitForDestination(activity, R.id.biometric_verification_rotate_with_otp);
        return activity;
    }

    /** Signed in again on a phone that keeps a biometric key, the app asks to renew it; the fingerprint renews it with the kept key, no SMS code. */
    @Test
    public void rotateKeyWithFingerprintAfterSigningInAgain() {
        String oldKey = enableThenSignInAgain("c3k@example.com");
        String lastCode = Backend.get().lastOtp(ProfileJobsTest.phoneOf("c3k@example.com"));
        MainActivity activity = ProfileJobsTest.launchHome();
        accept(activity, R.string.biometric_rotate_dialog_title);
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The wait needs a key to be present and to differ from the old one, so keeping the old
        // key is not mistaken for a renewal.
        App.waitUntil("new key kept", () -> App.app().getTokenRepo().getBiometricToken().getValue() != null
                && !oldKey.equals(App.app().getTokenRepo().getBiometricToken().getValue().getValue()));
        // An unchanged last code proves the fingerprint renewal sent no SMS code.
        assertEquals(lastCode, Backend.get().lastOtp(ProfileJobsTest.phoneOf("c3k@example.com")));
    }

    /** Signed in again on a phone that keeps a biometric key, the app asks to renew it; SMS code, fingerprint, new key. */
    @Test
    public void rotateKeyWithOtpAfterSigningInAgain() {
        String oldKey = enableThenSignInAgain("c3@example.com");
        MainActivity activity = renewDialogAccepted();
        ProfileJobsTest.enterOtp(activity, ProfileJobsTest.phoneOf("c3@example.com"));
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        App.waitUntil("new key kept", () -> App.app().getTokenRepo().getBiometricToken().getValue() != null
                && !oldKey.equals(App.app().getTokenRepo().getBiometricToken().getValue().getValue()));
        // After renewal by code, biometric login must still be on, not only replaced with a new
        // key.
        assertTrue(Boolean.TRUE.equals(App.app().getTokenRepo().isBiometricEnabled().getValue()));
    }

    /** Renewing the key with an SMS code: a wrong code is refused and cleared, the right one typed next goes on to the fingerprint and a new key. */
    @Test
    public void rightCodeAfterWrongOneRenewsKey() {
        String oldKey = enableThenSignInAgain("c3r@example.com");
        MainActivity activity = renewDialogAccepted();
        String phone = ProfileJobsTest.phoneOf("c3r@example.com");
        // The wait needs both a code on Backend and the code field on screen before typing.
        App.waitUntil("code sent", () -> Backend.get().lastOtp(phone) != null && ProfileJobsTest.shown(activity.findViewById(R.id.verification_code_code_prefix)));
        // The wrong code is always different from the real one: if the real code is 000000 it
        // types 111111, otherwise 000000.
        ProfileJobsTest.type(activity, R.id.verification_code_code_input_field, Backend.get().lastOtp(phone).equals("000000") ? "111111" : "000000");
        // An emptied field is the sign that the wrong code was refused; enterOtp then types
        // Backend's real code.
        App.waitUntil("code cleared", () -> ProfileJobsTest.editText(activity.findViewById(R.id.verification_code_code_input_field)).getText().length() == 0);
        ProfileJobsTest.enterOtp(activity, phone);
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        App.waitUntil("new key kept", () -> App.app().getTokenRepo().getBiometricToken().getValue() != null
                && !oldKey.equals(App.app().getTokenRepo().getBiometricToken().getValue().getValue()));
    }

    /** With biometric login on, Next on a marketing-consent edit confirms by fingerprint; no SMS code is asked. */
    @Test
    public void marketingEditConfirmedByFingerprint() {
        fingerprintEnrolled();
        MainActivity activity = ProfileJobsTest.openProfileEdit("c4m@example.com");
        enableBiometric(activity, "c4m@example.com");
        String lastCode = Backend.get().lastOtp(ProfileJobsTest.phoneOf("c4m@example.com"));
        ProfileJobsTest.tapText(activity, activity.getString(R.string.profile_edit_edit_direct_marketing));
        App.waitForDestination(activity, R.id.profile_edit_marketing);
        Checkbox email = activity.findViewById(R.id.marketing_no_email_checkbox);
        // The checkbox is flipped from whatever state it starts in, so the test does not depend on
        // the account's first marketing choice.
        boolean before = email.isChecked();
        email.performClick();
        App.waitUntil("toggled", () -> email.isChecked() != before);
        activity.findViewById(R.id.profile_edit_next_button).performClick();
        App.waitUntil("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        App.waitForDestination(activity, R.id.profile_edit_marketing_verification_successful);
        // An unchanged last code proves the edit was confirmed by fingerprint alone.
        assertEquals(lastCode, Backend.get().lastOtp(ProfileJobsTest.phoneOf("c4m@example.com")));
    }
}
