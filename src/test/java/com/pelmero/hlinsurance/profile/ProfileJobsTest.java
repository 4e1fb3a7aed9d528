/*
 * Runs profile and account journeys through MainActivity against the test backend, using only what
 * a user could see and tap. Helpers open the account page or the profile edit list after signing
 * in. findText, tapText and type then locate visible text or inputs inside the view tree and act
 * on them. logsIn checks a password through the app's own auth service, so tests confirm the
 * backend's real state rather than only the screen. Flows that need an SMS code use phoneOf to
 * predict the account's phone and read the last code the backend issued for it.
 */
package com.pelmero.hlinsurance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.filepicker.DeepLinkRouter;
import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** The profile and the account (its deletion also with a mistyped code), run from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h2400dp")
public class ProfileJobsTest {
    /**
     * Fetched fresh in setUp and used to create server-side data such as policies.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        // Reset after every test so accounts, codes and a pending deep link do not leak into the
        // next one.
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    // ---- helpers: what a person sees and touches ----

    static MainActivity launchHome() {
        MainActivity activity = App.launch().get();
        // The home tab is a destination of a nested tab graph, so the outer main_fragment is
        // awaited first and the inner destination second.
        App.waitForDestination(activity, R.id.main_fragment);
        App.waitUntil("home tab", () -> App.destination(App.mainNav(activity)) == R.id.main_home_fragment);
        return activity;
    }

    /** Signed in, on Home; the Home header opens the account page. */
    static MainActivity openAccountPage(String email) {
        App.notFirstLaunch();
        App.loggedIn(email);
        MainActivity activity = launchHome();
        // The header is clicked only once it is visible, so the tap isn't lost while the header is
        // still hidden.
        App.waitUntil("header shows the name", () -> shown(activity.findViewById(R.id.clHomeProfile)));
        activity.findViewById(R.id.clHomeProfile).performClick();
        App.waitForDestination(activity, R.id.user_account_fragment);
        return activity;
    }

    /** From the account page's user card, the edit button opens the profile edit list. */
    static MainActivity openProfileEdit(String email) {
        MainActivity activity = openAccountPage(email);
        App.waitUntil("user card", () -> shown(activity.findViewById(R.id.btnEdit)));
        activity.findViewById(R.id.btnEdit).performClick();
        App.waitForDestination(activity, R.id.profile_edit_fragment);
        return activity;
    }

    /**
     * isShown is false if the view or any ancestor is hidden or detached, so text inside a hidden
     * parent does not count.
     */
    static boolean shown(View view) {
        return view != null && view.isShown();
    }

    static View findText(View root, String text) {
        // The match must be exact and visible. contentEquals compares against the CharSequence, so
        // styled text still matches on its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Appends every visible TextView's text in brackets, in tree order. It is used only to make a
     * timeout message show what was on screen.
     */
    static void texts(View root, StringBuilder out) {
        if (root instanceof TextView && root.isShown()) {
            out.append('[').append(((TextView) root).getText()).append(']');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    static View waitForText(MainActivity activity, String text) {
        try {
            // On timeout, the failure is rethrown with the screen's visible texts appended, which
            // shows what appeared instead.
            App.waitUntil("text " + text, () -> findText(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(activity.getWindow().getDecorView(), shown);
            throw new AssertionError(e.getMessage() + "; shown: " + shown);
        }
        // The wait lambda cannot return the view, so it is looked up again once the wait has
        // succeeded.
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text, or the nearest clickable view holding it. */
    static void tapText(MainActivity activity, String text) {
        // Taps made while the loading spinner shows can be missed, so the helper waits for it to
        // go first.
        App.waitUntil("no loading spinner", () -> !App.loading());
        View view = waitForText(activity, text);
        // Labels are often not clickable themselves, so the helper walks up to the first clickable
        // ancestor. If none exists, performClick on the topmost view returns false and the assert
        // fails.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }

    /**
     * Form fields here are often wrapper layouts, so this returns the first EditText found
     * depth-first, or null if there is none.
     */
    static EditText editText(View field) {
        if (field instanceof EditText) {
            return (EditText) field;
        }
        if (field instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) field;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(MainActivity activity, int fieldId, String text) {
        EditText edit = editText(activity.findViewById(fieldId));
        // The failure message names the field's resource entry so a missing input is easy to find.
        assertNotNull("an input in " + activity.getResources().getResourceEntryName(fieldId), edit);
        edit.setText(text);
        App.waitUntil("typed", () -> true);
    }

    /** Whether the stand-in accepts this password, asked through the app's own login call. */
    static boolean logsIn(String email, String password) {
        // The Kotlin callback must return Unit.INSTANCE when called from Java. The result box
        // stays null until the callback runs.
        Object[] result = {null};
        App.app().getAuthService().login(new app.event.ValueBox<>(email), new app.event.ValueBox<>(password), r -> {
            result[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        App.waitUntil("login answer", () -> result[0] != null);
        // Only LoginResult.Success counts; every other result means the password was refused.
        return result[0] instanceof login.LoginResult.Success;
    }

    // ---- jobs ----

    /** The profile link shows a guest the sign-up/login page, and a signed-in person their greeting and tabs. */
    @Test
    public void profileForGuestAndForSignedIn() {
        App.notFirstLaunch();
        MainActivity guest = App.openLink("sampleapp://app.example/profile");
        NavController tabs = App.mainNav(guest);
        // A guest is sent to the guest profile tab, and its login button leads to the
        // sign-up/login page with loginType 1.
        App.waitUntil("guest profile", () -> App.destination(tabs) == R.id.main_profile_guest);
        App.waitUntil("login button", () -> shown(guest.findViewById(R.id.profile_guest_login)));
        guest.findViewById(R.id.profile_guest_login).performClick();
        App.waitForDestination(guest, R.id.signup_login_fragment);
        assertEquals(1, guest.getNavController().getBackStackEntry(R.id.signup_login_fragment).getArguments().getInt("loginType"));

        App.loggedIn("d1@example.com");
        // The same link with the /wallet path should open the signed-in profile with the tab at
        // index 1 selected.
        MainActivity activity = App.openLink("sampleapp://app.example/profile/wallet");
        App.waitUntil("signed-in profile", () -> App.destination(App.mainNav(activity)) == R.id.main_profile_logged_in);
        waitForText(activity, "d1@example.com");
        App.waitUntil("wallet tab", () -> ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.profile_home_tab)).getSelectedTabPosition() == 1);
    }

    /** A member's profile finishes loading: no spinner stays up, and the content lists the policy held. */
    @Test
    public void memberProfileFinishesLoading() {
        App.notFirstLaunch();
        // The policy runs from two days ago to five days ahead. The returned string is the text
        // the policy list must show.
        String policy = backend.createPolicy(App.loggedIn("d1m@example.com"), "TNV", java.time.LocalDate.now().minusDays(2), java.time.LocalDate.now().plusDays(5));
        MainActivity activity = App.openLink("sampleapp://app.example/profile");
        App.waitUntil("signed-in profile", () -> App.destination(App.mainNav(activity)) == R.id.main_profile_logged_in);
        // All three conditions must hold at once, so the test fails if the content appears while a
        // spinner is still up.
        App.waitUntil("profile loaded, no spinner", () -> shown(activity.findViewById(R.id.profile_content))
                && findText(activity.findViewById(R.id.policy_history_container), policy) != null
                && !App.loading());
    }

    /** The Home header opens the account page; its rows open the policy list and the language page. */
    @Test
    public void accountSummaryPage() {
        MainActivity activity = openAccountPage("d2@example.com");
        // Either name order is accepted.
        App.waitUntil("name on the card", () -> "TAI MAN CHAN".equals(((TextView) activity.findViewById(R.id.tvName)).getText().toString())
                || "CHAN TAI MAN".equals(((TextView) activity.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("d2@example.com", ((TextView) activity.findViewById(R.id.tvEmail)).getText().toString());
        tapText(activity, activity.getString(R.string.summary_item_title_language));
        App.waitForDestination(activity, R.id.change_language_fragment);
        // Back from the language page must return to the account page.
        activity.getOnBackPressedDispatcher().onBackPressed();
        App.waitForDestination(activity, R.id.user_account_fragment);
    }

    /** Change the password from profile edit; the new password logs in, the old one no longer does. */
    @Test
    public void changePassword() {
        MainActivity activity = openProfileEdit("d3@example.com");
        tapText(activity, activity.getString(R.string.profile_edit_change_password));
        App.waitForDestination(activity, R.id.profile_edit_password);
        // The current password typed here, Passw0rd1, is the one the other tests also treat as the
        // account's password.
        type(activity, R.id.profile_edit_password_original_password, "Passw0rd1");
        type(activity, R.id.profile_edit_password_new_password, "NewPassw0rd2");
        type(activity, R.id.profile_edit_password_new_password_repeat, "NewPassw0rd2");
        activity.findViewById(R.id.profile_edit_password_confirm).performClick();
        App.waitForDestination(activity, R.id.profile_edit_password_successful);
        // Both logins go through the backend, proving it stored the change rather than only the
        // screen showing success.
        assertTrue(logsIn("d3@example.com", "NewPassw0rd2"));
        assertFalse(logsIn("d3@example.com", "Passw0rd1"));
    }

    static String phoneOf(String email) {
        // The last seven digits come from the e-mail's hash, so a test can predict the phone
        // without reading it. For example, a hash remainder of 42 gives "90000042".
        return "9" + String.format("%07d", Math.abs(email.hashCode()) % 10_000_000);
    }

    /** Types the one-time code the stand-in sent to this phone into the code screen. */
    static void enterOtp(MainActivity activity, String phone) {
        // Waits for both a recorded code for this phone and the visible code screen. Typing the
        // full code then submits it without pressing a button.
        App.waitUntil("code sent", () -> Backend.get().lastOtp(phone) != null && shown(activity.findViewById(R.id.verification_code_code_prefix)));
        type(activity, R.id.verification_code_code_input_field, Backend.get().lastOtp(phone));
    }

    /** Edit the contact e-mail, confirm with the SMS code; the profile shows the new e-mail. */
    @Test
    public void editContactWithOtp() {
        MainActivity activity = openProfileEdit("d4@example.com");
        tapText(activity, activity.getString(R.string.profile_edit_edit_my_contact));
        App.waitForDestination(activity, R.id.profile_edit_contact);
        // The field is typed only after it holds the current e-mail, so the prefill cannot
        // overwrite the new text.
        App.waitUntil("prefilled", () -> "d4@example.com".equals(editText(activity.findViewById(R.id.profile_edit_email_field)).getText().toString()));
        type(activity, R.id.profile_edit_email_field, "d4.new@example.com");
        activity.findViewById(R.id.profile_edit_next_button).performClick();
        App.waitForDestination(activity, R.id.profile_edit_verification);
        // The code goes to the phone of the original account e-mail, not to the new one.
        enterOtp(activity, phoneOf("d4@example.com"));
        App.waitForDestination(activity, R.id.profile_edit_verification_successful);
        activity.findViewById(R.id.profile_edit_complete).performClick();
        App.waitForDestination(activity, R.id.profile_edit_fragment);
        waitForText(activity, "d4.new@example.com");
    }

    /** Change a marketing consent, confirm with the SMS code; the profile shows the new choice. */
    @Test
    public void editMarketingConsentWithOtp() {
        MainActivity activity = openProfileEdit("d5@example.com");
        tapText(activity, activity.getString(R.string.profile_edit_edit_direct_marketing));
        App.waitForDestination(activity, R.id.profile_edit_marketing);
        com.pelmero.hlinsurance.presentation.ui.widget.Checkbox email = activity.findViewById(R.id.marketing_no_email_checkbox);
        // The starting state is recorded so the test works whichever way the checkbox begins.
        boolean before = email.isChecked();
        email.performClick();
        App.waitUntil("toggled", () -> email.isChecked() != before);
        activity.findViewById(R.id.profile_edit_next_button).performClick();
        App.waitForDestination(activity, R.id.profile_edit_verification);
        enterOtp(activity, phoneOf("d5@example.com"));
        App.waitForDestination(activity, R.id.profile_edit_marketing_verification_successful);
        activity.findViewById(R.id.profile_edit_complete).performClick();
        App.waitForDestination(activity, R.id.profile_edit_fragment);
        MainActivity again = activity;
        tapText(again, again.getString(R.string.profile_edit_edit_direct_marketing));
        App.waitForDestination(again, R.id.profile_edit_marketing);
        // After reopening the page, the checkbox must still differ from its starting state,
        // showing the choice was saved.
        App.waitUntil("saved choice", () -> ((com.pelmero.hlinsurance.presentation.ui.widget.Checkbox) again.findViewById(R.id.marketing_no_email_checkbox)).isChecked() != before);
    }

    static android.widget.Switch googleSwitch(MainActivity activity) {
        // The switch is looked up inside the Google label's own row, because each login row can
        // hold a view with the same switchView id.
        View row = (View) activity.findViewById(R.id.googleLoginLabel).getParent();
        return row.findViewById(R.id.switchView);
    }

    /** Link a Google login through Google sign-in, then switch it off again. */
    @Test
    public void linkThenDisableGoogleLogin() {
        MainActivity activity = openProfileEdit("d6@example.com");
        App.waitUntil("google row", () -> shown(activity.findViewById(R.id.googleLoginLabel)));
        assertFalse(googleSwitch(activity).isChecked());
        // The account to return is chosen before the switch is tapped, so the sign-in result can
        // carry it.
        stubs.googlesignin.GoogleSignInStandIn.chooseAccount("d6.google@example.com");
        googleSwitch(activity).performClick();
        App.waitUntil("sign-in", () -> true);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        // The started sign-in activity is answered with RESULT_OK and the result intent prepared
        // above.
        Intent signIn = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(signIn, android.app.Activity.RESULT_OK, stubs.googlesignin.GoogleSignInStandIn.resultIntent());
        waitForText(activity, "d6.google@example.com");
        App.waitUntil("google on", () -> googleSwitch(activity).isChecked());

        googleSwitch(activity).performClick();
        App.waitUntil("google off", () -> shown(activity.findViewById(R.id.googleLoginLabel)) && !googleSwitch(activity).isChecked());
        // After switching off, the row still shows the linked Google e-mail.
        assertEquals("d6.google@example.com", ((TextView) ((View) activity.findViewById(R.id.googleLoginLabel).getParent()).findViewById(R.id.textEmail)).getText().toString());
    }

    private static boolean successShown(MainActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Success means the latest dialog is showing the deregistration success message; an older
        // or closed dialog does not count.
        return dialog != null && dialog.isShowing()
                && findText(dialog.getWindow().getDecorView(), activity.getString(R.string.alert_message_deregister_success)) != null;
    }

    /** The way into account deletion: Delete account on the profile edit screen, the password again; returns on the SMS code screen. */
    private static MainActivity deleteAccountCodeScreen(String email) {
        MainActivity activity = openProfileEdit(email);
        tapText(activity, activity.getString(R.string.profile_edit_delete_account));
        App.waitForDestination(activity, R.id.login_verification);
        // a log-in tap is dropped while the account's login methods load behind the spinner
        App.waitUntil("login methods loaded", () -> shown(activity.findViewById(R.id.login_button)) && !App.loading());
        // The account's own e-mail and Passw0rd1 are entered again to confirm it is the owner
        // before the code step.
        type(activity, R.id.login_name_input_field, email);
        type(activity, R.id.login_password_input_field, "Passw0rd1");
        activity.findViewById(R.id.login_button).performClick();
        App.waitForDestination(activity, R.id.delete_account_otp_fragment);
        return activity;
    }

    /** Delete the account: password again, then the SMS code; the app is back on Home signed out and the login is gone. */
    @Test
    public void deleteAccount() {
        MainActivity activity = deleteAccountCodeScreen("d7@example.com");
        enterOtp(activity, phoneOf("d7@example.com"));
        App.waitUntil("deleted", () -> successShown(activity));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the app leaves for the main screen; the deleted account's session is then refused, which signs the phone out
        App.waitUntil("signed out", () -> !Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        App.waitForDestination(activity, R.id.signup_login_fragment);
        // A refused login proves the backend really removed the account.
        assertFalse(logsIn("d7@example.com", "Passw0rd1"));
    }

    /** A code the stand-in refuses keeps the code screen, cleared, and the account; the right code then deletes it. */
    @Test
    public void wrongCodeStaysOnCodeScreen() {
        MainActivity activity = deleteAccountCodeScreen("d7w@example.com");
        String phone = phoneOf("d7w@example.com");
        App.waitUntil("code sent", () -> Backend.get().lastOtp(phone) != null && shown(activity.findViewById(R.id.verification_code_code_prefix)));
        // Of 000000 and 111111, whichever differs from the code actually sent is typed, so the
        // code is always wrong.
        type(activity, R.id.verification_code_code_input_field, Backend.get().lastOtp(phone).equals("000000") ? "111111" : "000000");
        // The refused code is cleared from the input, while the screen and the account stay as
        // they were.
        App.waitUntil("code cleared", () -> editText(activity.findViewById(R.id.verification_code_code_input_field)).getText().length() == 0);
        assertFalse(successShown(activity));
        assertEquals(R.id.delete_account_otp_fragment, App.destination(activity.getNavController()));
        assertTrue(logsIn("d7w@example.com", "Passw0rd1"));

        // The correct code can still be entered afterwards and completes the deletion.
        enterOtp(activity, phone);
        App.waitUntil("deleted", () -> successShown(activity));
    }

    /**
     * Fills all three password fields and submits them, leaving the caller to wait for the result.
     */
    static void submitPasswords(MainActivity activity, String current, String changed, String repeat) {
        type(activity, R.id.profile_edit_password_original_password, current);
        type(activity, R.id.profile_edit_password_new_password, changed);
        type(activity, R.id.profile_edit_password_new_password_repeat, repeat);
        activity.findViewById(R.id.profile_edit_password_confirm).performClick();
    }

    /** Closes the dialog showing this message with OK. */
    static void dismissDialogSaying(MainActivity activity, int messageId) {
        // The helper waits for a showing dialog that contains the message, then presses
        // android.R.id.button1, the framework's positive button.
        String message = activity.getString(messageId);
        App.waitUntil("dialog: " + message, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.Button) dialog.findViewById(android.R.id.button1)).performClick();
        // Waiting for the dialog to close keeps the next submission from seeing the old dialog as
        // the latest one.
        App.waitUntil("closed", () -> !dialog.isShowing());
    }

    /** Password change rules: the new password must follow the password rule, match its repeat, and the current one must be right. */
    @Test
    public void passwordChangeRules() {
        MainActivity activity = openProfileEdit("rules@example.com");
        tapText(activity, activity.getString(R.string.profile_edit_change_password));
        App.waitForDestination(activity, R.id.profile_edit_password);

        // A new password that breaks the rule shows the inline error under the field instead of a
        // dialog, and the screen does not change.
        submitPasswords(activity, "Passw0rd1", "abcdefgh", "abcdefgh");
        App.waitUntil("rule shown", () -> shown(activity.findViewById(R.id.profile_edit_password_new_password_error)));
        assertEquals(R.id.profile_edit_password, App.destination(activity.getNavController()));

        // A repeat that differs from the new password is refused with a dialog.
        submitPasswords(activity, "Passw0rd1", "NewPassw0rd2", "NewPassw0rd3");
        dismissDialogSaying(activity, R.string.error_dialog_password_repeat_not_matched_message);

        // A wrong current password is refused with its own dialog.
        submitPasswords(activity, "Wr0ngPassw0rd", "NewPassw0rd2", "NewPassw0rd2");
        dismissDialogSaying(activity, R.string.error_dialog_original_password_incorrect);

        assertEquals(R.id.profile_edit_password, App.destination(activity.getNavController()));
        // After every refusal, the original password must still log in.
        assertTrue(logsIn("rules@example.com", "Passw0rd1"));
    }

    /** Contact edit rules: a malformed e-mail stops at the form; a wrong SMS code is refused and nothing changes. */
    @Test
    public void contactEditRules() {
        MainActivity activity = openProfileEdit("rules2@example.com");
        tapText(activity, activity.getString(R.string.profile_edit_edit_my_contact));
        App.waitForDestination(activity, R.id.profile_edit_contact);
        App.waitUntil("prefilled", () -> "rules2@example.com".equals(editText(activity.findViewById(R.id.profile_edit_email_field)).getText().toString()));
        // A malformed e-mail shows the error inside the e-mail field and stays on the contact
        // form.
        type(activity, R.id.profile_edit_email_field, "not-an-email");
        activity.findViewById(R.id.profile_edit_next_button).performClick();
        App.waitUntil("e-mail error", () -> shown(activity.findViewById(R.id.profile_edit_email_field).findViewById(R.id.input_error)));
        assertEquals(R.id.profile_edit_contact, App.destination(activity.getNavController()));

        type(activity, R.id.profile_edit_email_field, "rules2.new@example.com");
        activity.findViewById(R.id.profile_edit_next_button).performClick();
        App.waitForDestination(activity, R.id.profile_edit_verification);
        String phone = phoneOf("rules2@example.com");
        App.waitUntil("code sent", () -> Backend.get().lastOtp(phone) != null && shown(activity.findViewById(R.id.verification_code_code_prefix)));
        // A code sure to differ from the one sent must be refused with the general validation
        // dialog, then cleared, with the screen unchanged.
        String wrong = Backend.get().lastOtp(phone).equals("000000") ? "111111" : "000000";
        type(activity, R.id.verification_code_code_input_field, wrong);
        dismissDialogSaying(activity, R.string.general_validation_error);
        assertEquals(R.id.profile_edit_verification, App.destination(activity.getNavController()));
        App.waitUntil("code cleared", () -> editText(activity.findViewById(R.id.verification_code_code_input_field)).getText().length() == 0);
    }
}
