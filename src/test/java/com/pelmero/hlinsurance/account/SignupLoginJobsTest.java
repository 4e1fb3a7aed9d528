/*
 * Robolectric tests that drive MainActivity the way a person would: typing into fields, clicking
 * views, picking dates in the date picker and answering alert dialogs. They then check the
 * navigation destination, the token repository's logged-in flag and what the backend object
 * recorded, such as one-time codes and accounts. Each test starts from App.beforeEachTest and the
 * backend returned by Backend.get. tearDown resets the backend and puts token lifetimes back to 15
 * minutes and 30 days, so tests that shorten them leave nothing behind. The helpers find the shown
 * screen through the root nav host's primary navigation fragment, and idle the main looper after
 * each action so the UI has reacted before the next step.
 */
package com.pelmero.hlinsurance.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.AgreementLinkSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import app.event.ValueBox;
import app.signup.SignupLoginFragment;
import app.signup.LoginFragment;
import app.token.Token;
import stubs.backend.BackendStub;
import stubs.googlesignin.GoogleSignInStandIn;
import testsupport.App;
import testsupport.Backend;

/** Sign-up, login, passwords and the session (renewed once, it serves every request that follows), run from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignupLoginJobsTest {
    /**
     * The backend used to seed accounts, read the codes it sent and set token lifetimes; setUp
     * fetches it again before every test.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        // Runs before Backend.get, so the backend is fetched only after the per-test preparation.
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        // The reset alone is not relied on for lifetimes; the next line restores them explicitly.
        Backend.reset();
        // Two tests set 120-second access and 240-second refresh lifetimes; these values put the
        // defaults back for the next test.
        backend.setTokenLifetimes(Duration.ofMinutes(15), Duration.ofDays(30));
    }

    // ---- helpers: what a person does on the screen ----

    /** First launch, last walkthrough slide, then "log in" or "register". */
    private static MainActivity openSignupLogin(boolean login) {
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.walkthrough_fragment);
        ((ViewPager) activity.findViewById(R.id.walkthrough_slider)).setCurrentItem(1);
        // Slide 1 is the second page of the slider; the buttons are clicked only once this layout
        // is visible.
        App.waitUntil("buttons shown", () -> activity.findViewById(R.id.layout_buttons).getVisibility() == View.VISIBLE);
        // Both buttons lead to the same signup_login_fragment destination; the flag only picks
        // which button opens it.
        activity.findViewById(login ? R.id.login_button : R.id.register_button).performClick();
        App.waitForDestination(activity, R.id.signup_login_fragment);
        return activity;
    }

    private static <T extends Fragment> View page(MainActivity activity, Class<T> type) {
        // find runs afresh on every check, so a fragment that appears late or is replaced between
        // checks is still seen; a fragment that exists but is not yet resumed does not count.
        App.waitUntil("page " + type.getSimpleName(), () -> find(activity, type) != null && find(activity, type).getView() != null
                && find(activity, type).isResumed());
        // Searches again rather than reusing a fragment from the condition, so the view belongs to
        // whichever instance is current.
        return find(activity, type).getView();
    }

    private static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The first fragment of that type in the manager or, depth first, in its fragments' child managers. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first: a match inside an earlier fragment's children wins over a later sibling at
        // this level.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Child managers are searched because pages such as LoginFragment can sit inside
            // another fragment rather than directly in the activity.
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        // Null means not found yet, which the condition in page treats as not ready.
        return null;
    }

    /** The view of the root destination now shown. */
    private static View screen(MainActivity activity) {
        // The root nav host at nav_root_fragment holds the top-level destinations; this assumes it
        // exists.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_root_fragment);
        // The primary navigation fragment is the destination now on top, so the view changes after
        // each navigation.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    /**
     * Input fields in these layouts can be wrappers around an EditText, so this accepts either the
     * EditText itself or a container holding one.
     */
    private static EditText editText(View field) {
        if (field instanceof EditText) {
            return (EditText) field;
        }
        if (field instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) field;
            // Children are searched in order and depth first; the first EditText found is
            // returned, and null if there is none.
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(View root, int fieldId, String text) {
        View field = root.findViewById(fieldId);
        assertNotNull("field " + fieldId, field);
        // Sets the text programmatically, so text watchers fire as if typed but no key events are
        // sent.
        editText(field).setText(text);
        // Idling the main looper runs work posted by the text change, so validation and button
        // state are current before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("view " + id, v);
        // performClick runs the click listener, and the looper idle after it lets any navigation
        // or dialog it posted take place.
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void pickDate(View root, int fieldId, LocalDate date) {
        click(root, fieldId);
        // The date field's click opens the picker, and the latest dialog is taken to be that
        // picker; the cast fails if another dialog was shown last.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // java.time months run 1 to 12 and the picker's run 0 to 11; for example
        // LocalDate.of(1992, 5, 17) becomes updateDate(1992, 4, 17).
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button confirms the choice, and only then does the field receive the date.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static AlertDialog shownAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when the latest dialog is not an AlertDialog or has been dismissed, so a check for
        // a non-null result waits for an alert that is actually visible.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String message(AlertDialog dialog) {
        // Reads the body text from the platform message view inside the alert.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Sign-up with the e-mail as far as the personal details step; its agreement text once both links are set. */
    private static TextView agreementOnStep2(MainActivity activity, String email) {
        // Starts on the register tab, so the signup fragment's e-mail and password fields are
        // present.
        View signup = page(activity, SignupLoginFragment.class);
        type(signup, R.id.signup_email_input_field, email);
        type(signup, R.id.signup_password_input_field, "Secret123");
        click(signup, R.id.signup_next_step_button);
        // The next-step click accepts the e-mail and password, so this waits for the personal
        // details step.
        App.waitForDestination(activity, R.id.signup_step2_fragment);
        TextView agreement = screen(activity).findViewById(R.id.signup_agreement);
        // The agreement text is built as spans; exactly two AgreementLinkSpans must be set before
        // callers index into them, and index 1 is the one the tests use for the disclaimer.
        App.waitUntil("agreement links", () -> agreement.getText() instanceof Spanned
                && ((Spanned) agreement.getText()).getSpans(0, agreement.getText().length(), AgreementLinkSpan.class).length == 2);
        return agreement;
    }

    /** An HKID with the app's check digit (one letter, six digits). */
    static String hkid(char letter, String digits) {
        // The letter counts as its position plus 10 ('A' is 10, 'B' is 11) with weight 8, plus the
        // fixed term 9 * 36.
        int sum = 9 * 36 + 8 * (letter - 'A' + 10);
        for (int i = 0; i < 6; i++) {
            // Digits take weights 7 down to 2. For 'B' and "234561": 324 + 88 = 412, plus 14 + 18
            // + 20 + 20 + 18 + 2 = 92, giving 504.
            sum += (7 - i) * (digits.charAt(i) - '0');
        }
        // sum % 11 is 0 to 10, so check is 1 to 11; for 504 the remainder is 9 and check is 2.
        int check = 11 - sum % 11;
        // A check of 10 becomes "A" and 11 becomes "0"; the example above gives "B2345612".
        return "" + letter + digits + (check == 10 ? "A" : check == 11 ? "0" : String.valueOf(check));
    }

    /** Step 2 (personal details, terms), step 3 (mobile + SMS code) and step 4 (marketing consent). */
    private void personalDetailsPhoneAndConsent(MainActivity activity, String hkid, String mobile) {
        // Callers have already clicked next on step 1, by typing or by Google sign-in, so the
        // steps start from here.
        App.waitForDestination(activity, R.id.signup_step2_fragment);
        View step2 = screen(activity);
        type(step2, R.id.signup_surname_field, "CHAN");
        type(step2, R.id.signup_given_name_field, "SIU MING");
        type(step2, R.id.signup_hkid_field, hkid);
        pickDate(step2, R.id.signup_birthday_field, LocalDate.of(1992, 5, 17));
        // The terms box is ticked before next; the step is expected not to advance without it.
        click(step2, R.id.btnTermsCheck);
        click(step2, R.id.signup_next_step_button);

        App.waitForDestination(activity, R.id.signup_step3_fragment);
        View step3 = screen(activity);
        type(step3, R.id.signup_verification_mobile_input_field, mobile);
        click(step3, R.id.signup_verification_send_sms_button);
        // The code field appears only after the send button succeeds, so the code is read from the
        // backend after this.
        App.waitUntil("code sent", () -> step3.findViewById(R.id.signup_verification_code).getVisibility() == View.VISIBLE);
        // The code is looked up by the mobile number it was sent to, so each test uses its own
        // number.
        String code = backend.lastOtp(mobile);
        assertNotNull("the stand-in texted a code", code);
        // The prefix shown before the code input ends with a dash.
        assertTrue(((TextView) step3.findViewById(R.id.signup_verification_code_prefix)).getText().toString().endsWith("-"));
        // Typing the full code is enough to move on; no submit button is clicked.
        type(step3, R.id.signup_verification_code_input_field, code);

        App.waitForDestination(activity, R.id.signup_step4_fragment);
        click(screen(activity), R.id.signup_complete_button);
        App.waitForDestination(activity, R.id.signup_successful_fragment);
        // The account is already signed in on the success screen, before the get-start button is
        // tapped.
        assertTrue(Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        click(screen(activity), R.id.signup_get_start_button);
        App.waitForDestination(activity, R.id.main_fragment);
    }

    /**
     * Does not wait for any result; callers wait for an error dialog or a destination afterwards.
     */
    private static void loginThroughForm(MainActivity activity, String email, String password) {
        View login = page(activity, LoginFragment.class);
        type(login, R.id.login_name_input_field, email);
        type(login, R.id.login_password_input_field, password);
        click(login, R.id.login_button);
    }

    // ---- the jobs ----

    /** Register with e-mail and password, personal details, the SMS code the stand-in sent, consent; then signed in. */
    @Test
    public void signUpWithEmailAndSmsCode() {
        MainActivity activity = openSignupLogin(false);
        View signup = page(activity, SignupLoginFragment.class);
        // A fresh address, so the server's used-e-mail check passes and step 2 opens.
        type(signup, R.id.signup_email_input_field, "b1.new@example.com");
        type(signup, R.id.signup_password_input_field, "Secret123");
        click(signup, R.id.signup_next_step_button);
        // hkid('B', "234561") gives "B2345612", as traced in hkid.
        personalDetailsPhoneAndConsent(activity, hkid('B', "234561"), "61234501");

        assertTrue(Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        // One-element arrays serve as flags the lambdas can set; each callback returns
        // Unit.INSTANCE because it implements a Kotlin function type.
        boolean[] done = {false};
        // Logging out and back in through the auth service shows the new account exists on the
        // backend, not only in the local session.
        App.app().getAuthService().logout(ok -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        App.waitUntil("logged out", () -> done[0]);
        boolean[] again = {false};
        App.app().getAuthService().login(new ValueBox<>("b1.new@example.com"), new ValueBox<>("Secret123"), r -> { again[0] = true; return kotlin.Unit.INSTANCE; });
        // Both the callback and the logged-in flag must hold, since the callback alone does not
        // show that the session was stored.
        App.waitUntil("the new account logs in", () -> again[0] && Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
    }

    /** "continue with Google" on the register tab with an unused Google account leads through the steps to an account. */
    @Test
    public void signUpWithGoogle() {
        // The account is chosen before launching, so the result intent built later carries this
        // e-mail.
        GoogleSignInStandIn.chooseAccount("b2.google@example.com");
        MainActivity activity = openSignupLogin(false);
        View signup = page(activity, SignupLoginFragment.class);
        click(signup, R.id.googleLoginButton);
        // The Google button started an activity for result; its intent is needed to route the
        // result back to the same request.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_OK with the prepared result intent completes sign-in as if the account chooser
        // had returned.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, GoogleSignInStandIn.resultIntent());
        App.waitForDestination(activity, R.id.signup_step2_fragment);
        // An unused Google account goes to step 2 with its e-mail passed as the "email" navigation
        // argument.
        assertEquals("b2.google@example.com", activity.getNavController().getBackStackEntry(R.id.signup_step2_fragment).getArguments().getString("email"));
        personalDetailsPhoneAndConsent(activity, hkid('C', "345672"), "61234502");
    }

    /** Wrong password shows the mismatch dialog; the fifth wrong try shows the blocked dialog; a right one opens the main screen. */
    @Test
    public void logInWithEmailWrongPasswordAndBlocked() {
        // This account receives the five wrong passwords.
        backend.createAccount("b3@example.com", "Passw0rd1", "61234503", hkid('D', "456783"), LocalDate.of(1990, 1, 1), "CHAN", "TAI MAN");
        // A second account is used for the successful login, since the first is locked after the
        // fifth try.
        backend.createAccount("b3ok@example.com", "Passw0rd1", "61234513", hkid('D', "456784"), LocalDate.of(1990, 1, 1), "CHAN", "TAI MAN");
        MainActivity activity = openSignupLogin(true);
        for (int attempt = 1; attempt <= 5; attempt++) {
            // Each try uses a different wrong password, for example "Wrong00001", then
            // "Wrong00002".
            loginThroughForm(activity, "b3@example.com", "Wrong0000" + attempt);
            App.waitUntil("error dialog", () -> shownAlert() != null);
            AlertDialog dialog = shownAlert();
            // Tries 1 to 4 expect the mismatch text; try 5 expects the locked text.
            String expected = activity.getString(attempt < 5 ? R.string.login_incorrect_login_name_password_desc : R.string.error_message_is_locked);
            assertEquals(expected, message(dialog));
            // The dialog is dismissed and the loop waits until it has closed, so the next
            // shownAlert cannot return the old dialog.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            App.waitUntil("dialog closed", () -> !dialog.isShowing());
        }
        // No wrong try may leave a session behind.
        assertFalse(Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));

        loginThroughForm(activity, "b3ok@example.com", "Passw0rd1");
        App.waitForDestination(activity, R.id.main_fragment);
        assertTrue(Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
    }

    /** Closed and opened again, the login screen answers a wrong password with one dialog, gone after its OK. */
    @Test
    public void logInAgainAfterClosingShowsOneErrorDialog() {
        // The account exists, so the failure comes from the password and not from an unknown name.
        backend.createAccount("b12@example.com", "Passw0rd1", "61234512", hkid('D', "456785"), LocalDate.of(1990, 1, 1), "CHAN", "TAI MAN");
        MainActivity activity = openSignupLogin(true);
        page(activity, LoginFragment.class);
        // Closing returns to the walkthrough; the login screen opened next is a new instance.
        click(screen(activity), R.id.signup_login_close_button);
        App.waitForDestination(activity, R.id.walkthrough_fragment);
        ((ViewPager) activity.findViewById(R.id.walkthrough_slider)).setCurrentItem(1);
        App.waitUntil("buttons shown", () -> activity.findViewById(R.id.layout_buttons).getVisibility() == View.VISIBLE);
        // Searches from the activity's content root, because the walkthrough buttons are not
        // inside the signup screen.
        click(activity.findViewById(android.R.id.content), R.id.login_button);
        App.waitForDestination(activity, R.id.signup_login_fragment);
        // The root destination may be shown before its login page is attached, so the field's
        // presence is the readiness test.
        App.waitUntil("login page", () -> screen(activity).findViewById(R.id.login_name_input_field) != null);
        View login = screen(activity);
        type(login, R.id.login_name_input_field, "b12@example.com");
        type(login, R.id.login_password_input_field, "Wrong0001");
        click(login, R.id.login_button);
        App.waitUntil("error dialog", () -> shownAlert() != null);
        // Only the first alert's OK is pressed; any other dialog raised by the same failure would
        // stay open.
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Counts dialogs still showing; zero means that one OK left no dialog on screen.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    /** "continue with Google" on the login tab with a Google account linked to a member signs in. */
    @Test
    public void logInWithGoogle() {
        // The account is created and signed in first, because linking a Google account is done for
        // a signed-in member.
        App.loggedIn("b4@example.com");
        // The id token names the e-mail after the "stub-google-id-token:" prefix; blockingAwait
        // holds the test until linking has finished.
        App.app().getAuthService().linkGoogleAccount("stub-google-id-token:b4@example.com").blockingAwait();
        boolean[] out = {false};
        App.app().getAuthService().logout(ok -> { out[0] = true; return kotlin.Unit.INSTANCE; });
        // Logged out with the link kept, so the login below must go through Google.
        App.waitUntil("logged out", () -> out[0] && !Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));

        GoogleSignInStandIn.chooseAccount("b4@example.com");
        MainActivity activity = openSignupLogin(true);
        click(page(activity, LoginFragment.class), R.id.googleLoginButton);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, GoogleSignInStandIn.resultIntent());
        // A linked account goes straight to the main screen, with no sign-up steps.
        App.waitForDestination(activity, R.id.main_fragment);
        App.waitUntil("logged in", () -> Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
    }

    /** "forgot password" with matching details sends a one-time password and leads back to the login tab. */
    @Test
    public void forgotPassword() {
        // The same id is used for the account and the form, so the details match.
        String id = hkid('E', "567894");
        backend.createAccount("b5@example.com", "Passw0rd1", "61234505", id, LocalDate.of(1988, 3, 4), "WONG", "MEI");
        MainActivity activity = openSignupLogin(true);
        click(page(activity, LoginFragment.class), R.id.login_forget_password_text_button);
        App.waitForDestination(activity, R.id.forget_password_fragment);
        View form = screen(activity);
        type(form, R.id.forget_password_email, "b5@example.com");
        type(form, R.id.forget_password_phone, "61234505");
        type(form, R.id.forget_password_hkid, id);
        // All four details are filled in, including the birth date, which the form is expected to
        // check against the account.
        pickDate(form, R.id.forget_password_date_of_birth, LocalDate.of(1988, 3, 4));
        click(form, R.id.forget_password_confirm);
        App.waitForDestination(activity, R.id.forget_password_successful_fragment);
        // The one-time password is recorded under the e-mail, not the mobile number.
        assertNotNull("one-time password e-mailed", backend.lastOtp("b5@example.com"));

        click(screen(activity), R.id.forget_password_successful_login);
        App.waitForDestination(activity, R.id.signup_login_fragment);
        // The success screen returns to signup_login_fragment with the loginType argument set to
        // 1, the login tab in this test's terms.
        assertEquals(1, activity.getNavController().getCurrentBackStackEntry().getArguments().getInt("loginType"));
    }

    /** Confirming without a date of birth shows that field's error and stays on the form. */
    @Test
    public void forgotPasswordWithoutBirthDateShowsItsError() {
        MainActivity activity = openSignupLogin(true);
        click(page(activity, LoginFragment.class), R.id.login_forget_password_text_button);
        App.waitForDestination(activity, R.id.forget_password_fragment);
        View form = screen(activity);
        type(form, R.id.forget_password_email, "b5d@example.com");
        type(form, R.id.forget_password_phone, "61234507");
        type(form, R.id.forget_password_hkid, hkid('E', "567894"));
        // Confirm is tapped with no date picked; the other three fields are filled so only the
        // date can be missing.
        click(form, R.id.forget_password_confirm);
        // Each field wrapper holds its own input_error view, looked up inside the date field.
        TextView error = form.findViewById(R.id.forget_password_date_of_birth).findViewById(R.id.input_error);
        App.waitUntil("birth date error", () -> error.getVisibility() == View.VISIBLE);
        // Still on the form, so the missing date blocked navigation.
        assertEquals(R.id.forget_password_fragment, App.destination(activity.getNavController()));
    }

    /** Logging in with the one-time password opens "set new password"; the new password then works. */
    @Test
    public void setNewPasswordAfterOneTimePasswordLogin() {
        String id = hkid('G', "678905");
        backend.createAccount("b6@example.com", "Passw0rd1", "61234506", id, LocalDate.of(1985, 7, 8), "LEE", "KA YAN");
        boolean[] sent = {false};
        // Calls the auth service directly; its birth date is the threetenbp LocalDate the app
        // uses, not the java.time type used in the test helpers.
        App.app().getAuthService().forgotPassword(new ValueBox<>("b6@example.com"), new ValueBox<>("61234506"), new ValueBox<>(id),
                new ValueBox<>(org.threeten.bp.LocalDate.of(1985, 7, 8)), r -> { sent[0] = true; return kotlin.Unit.INSTANCE; });
        // Waits for both the callback and the recorded one-time password, since the login below
        // needs the password itself.
        App.waitUntil("one-time password sent", () -> sent[0] && backend.lastOtp("b6@example.com") != null);

        MainActivity activity = openSignupLogin(true);
        // Logging in with the one-time password leads to the reset screen rather than to main.
        loginThroughForm(activity, "b6@example.com", backend.lastOtp("b6@example.com"));
        App.waitForDestination(activity, R.id.reset_password_fragment);
        View form = screen(activity);
        // The new password and its repeat match, so the form can submit.
        type(form, R.id.reset_password_new_password, "Fresh2024");
        type(form, R.id.reset_password_new_password_repeat, "Fresh2024");
        click(form, R.id.reset_password_confirm);
        App.waitForDestination(activity, R.id.reset_password_successful_fragment);
        click(screen(activity), R.id.reset_password_successful_confirm);
        App.waitForDestination(activity, R.id.main_fragment);

        boolean[] done = {false};
        // After logging out, the new password is tried through the auth service; success shows the
        // server now accepts it.
        App.app().getAuthService().logout(ok -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        App.waitUntil("logged out", () -> done[0]);
        boolean[] again = {false};
        App.app().getAuthService().login(new ValueBox<>("b6@example.com"), new ValueBox<>("Fresh2024"), r -> { again[0] = true; return kotlin.Unit.INSTANCE; });
        App.waitUntil("new password logs in", () -> again[0] && Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
    }

    /** The data-policy and disclaimer links of the sign-up agreement open in the app's web view. */
    @Test
    public void readTermsFromAgreementLinks() {
        MainActivity activity = openSignupLogin(false);
        TextView agreement = agreementOnStep2(activity, "b7.reader@example.com");
        // The two spans are taken in text order; index 1 is treated as the disclaimer link.
        AgreementLinkSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.getText().length(), AgreementLinkSpan.class);

        // Calls the span's onClick directly instead of tapping a position in the text.
        links[1].onClick(agreement);
        App.waitForDestination(activity, R.id.web_view_fragment);
        WebView web = screen(activity).findViewById(R.id.webview_content);
        // The web view loads after the screen opens, so the URL is read only once one has been
        // loaded.
        App.waitUntil("page loading", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("disclaimer"));
        // The titleId argument passed to the web view screen must be the disclaimer title string.
        assertEquals(R.string.signup_disclaimer_title, activity.getNavController().getCurrentBackStackEntry().getArguments().getInt("titleId"));
    }

    /** The forgot-password form keeps the e-mail typed when the screen is turned (the activity is recreated). */
    @Test
    public void forgotPasswordKeepsEmailWhenTurned() {
        // The controller is kept because recreate replaces the activity, and controller.get() then
        // returns the new one.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = App.launch();
        App.waitForDestination(controller.get(), R.id.walkthrough_fragment);
        ((ViewPager) controller.get().findViewById(R.id.walkthrough_slider)).setCurrentItem(1);
        App.waitUntil("buttons shown", () -> controller.get().findViewById(R.id.layout_buttons).getVisibility() == View.VISIBLE);
        // Every lookup goes through controller.get() instead of a saved activity, so after
        // recreate it reaches the live instance.
        click(controller.get().findViewById(android.R.id.content), R.id.login_button);
        click(page(controller.get(), LoginFragment.class), R.id.login_forget_password_text_button);
        App.waitForDestination(controller.get(), R.id.forget_password_fragment);
        type(screen(controller.get()), R.id.forget_password_email, "b11@example.com");
        // Recreates the activity as a configuration change would, destroying views and restoring
        // saved state.
        controller.recreate();
        App.waitForDestination(controller.get(), R.id.forget_password_fragment);
        // The restored form may be built after the destination is set, so the field's presence is
        // checked first.
        App.waitUntil("form shown again", () -> controller.get().findViewById(R.id.forget_password_email) != null);
        assertEquals("b11@example.com", editText(controller.get().findViewById(R.id.forget_password_email)).getText().toString());
    }

    /** Back from a later screen, the personal details step still shows the surname entered. */
    @Test
    public void signupStep2KeepsSurnameAfterReturning() {
        MainActivity activity = openSignupLogin(false);
        TextView agreement = agreementOnStep2(activity, "b10.back@example.com");
        // The surname is typed after step 2 opens and before leaving it, so only saved state can
        // bring it back.
        type(screen(activity), R.id.signup_surname_field, "CHAN");
        ((Spanned) agreement.getText()).getSpans(0, agreement.getText().length(), AgreementLinkSpan.class)[1].onClick(agreement);
        App.waitForDestination(activity, R.id.web_view_fragment);
        // Back through the dispatcher, as the system back button would press it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        App.waitForDestination(activity, R.id.signup_step2_fragment);
        // The destination and its view may appear at different times, so both the screen and the
        // field are checked.
        App.waitUntil("step 2 shown", () -> screen(activity) != null && screen(activity).findViewById(R.id.signup_surname_field) != null);
        assertEquals("CHAN", editText(screen(activity).findViewById(R.id.signup_surname_field)).getText().toString());
    }

    /** On the login tab, the first tap on "show" shows the typed password and turns the button to "hide". */
    @Test
    public void firstTapOnShowRevealsPassword() {
        MainActivity activity = openSignupLogin(true);
        // The password field is a wrapper; its inner text field and the show/hide button are found
        // inside it.
        View password = page(activity, LoginFragment.class).findViewById(R.id.login_password_input_field);
        type(password, R.id.input_field_text_field, "Passw0rd1");
        click(password, R.id.show_hide_button);
        // Any transformation other than PasswordTransformationMethod, including none, counts as
        // shown.
        assertFalse(editText(password).getTransformationMethod() instanceof PasswordTransformationMethod);
        // The button label switches to the hide string on the first tap, not only on later ones.
        assertEquals(activity.getString(R.string.signup_hide), ((TextView) password.findViewById(R.id.show_hide_button)).getText().toString());
    }

    /** On the login tab, the login name field asks for the e-mail keyboard. */
    @Test
    public void loginNameTakesEmailKeyboard() {
        MainActivity activity = openSignupLogin(true);
        int type = editText(page(activity, LoginFragment.class).findViewById(R.id.login_name_input_field)).getInputType();
        // The masks keep only class and variation bits, so extra flags such as no-suggestions do
        // not affect the check.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                type & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION));
    }

    /** "log out" in Settings ends the session on the server and in the app. */
    @Test
    public void logOutFromSettings() {
        // Marking this as not the first launch skips the walkthrough, so the deep link opens the
        // profile directly.
        App.notFirstLaunch();
        App.loggedIn("b8@example.com");
        // Read before logout; the last line only confirms a token existed to be removed.
        ValueBox<Token> before = App.app().getTokenRepo().getAccessToken().getValue();
        // The deep link opens the profile tab inside main, whose tabs have their own nav
        // controller.
        MainActivity activity = App.openLink("sampleapp://app.example/profile");
        NavController tabs = App.mainNav(activity);
        App.waitUntil("profile", () -> App.destination(tabs) == R.id.main_profile_logged_in);
        // Settings is a menu item on the profile toolbar, clicked through the activity's shadow.
        shadowOf(activity).clickMenuItem(R.id.profile_tool_bar_setting);
        App.waitUntil("settings", () -> App.destination(tabs) == R.id.setting_fragment);
        // The settings screen sits in the tab host, not the root host, so screen() would not reach
        // it.
        RecyclerView list = recycler(tabsScreen(activity));
        // The logout row may be off screen; logoutRow scrolls and returns null until it is
        // attached.
        App.waitUntil("logout row", () -> logoutRow(list) != null);
        logoutRow(list).performClick();
        App.waitUntil("logged out", () -> !Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        // Logout must also remove the stored access token from the "token" shared preferences.
        assertFalse(App.app().getSharedPreferences("token", Context.MODE_PRIVATE).contains("accessToken"));
        assertNotNull(before);
    }

    private static View tabsScreen(MainActivity activity) {
        // The root host shows the main fragment, and its child manager holds the tab host at
        // main_fragment_nav_root.
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.nav_root_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment tabHost = main.getChildFragmentManager().findFragmentById(R.id.main_fragment_nav_root);
        // The tab host's primary navigation fragment is the tab destination now shown.
        return tabHost.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    private static RecyclerView recycler(View v) {
        // Returns the first RecyclerView found depth first, or null if none.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View logoutRow(RecyclerView list) {
        // Rows are matched by their visible title, since the list gives no id per row.
        String title = list.getContext().getString(R.string.setting_logout_title);
        // Only attached child views are searched, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, title)) {
                return row;
            }
        }
        // When no attached row matches, the list scrolls to the last item so a later check can
        // find the row once it is bound.
        list.scrollToPosition(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1);
        return null;
    }

    private static boolean hasText(View v, String text) {
        // contentEquals compares the text as a CharSequence, so styled text with the same
        // characters also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** With tokens near expiry, the next call refreshes the access token and extends the refresh token; the member stays signed in. */
    @Test
    public void staySignedInRefreshesAndExtendsTokens() {
        // Short lifetimes apply only to the tokens issued at login below.
        backend.setTokenLifetimes(Duration.ofSeconds(120), Duration.ofSeconds(240));
        App.loggedIn("b9@example.com");
        Token access = App.app().getTokenRepo().getAccessToken().getValue().getValue();
        Token refresh = App.app().getTokenRepo().getRefreshToken().getValue().getValue();
        // Lifetimes are restored before the request, so the renewed tokens get the normal
        // 15-minute and 30-day lifetimes.
        backend.setTokenLifetimes(Duration.ofMinutes(15), Duration.ofDays(30));

        boolean[] done = {false};
        // fetchSession is the call that finds the tokens near expiry and renews them.
        App.app().getAuthService().fetchSession(r -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        App.waitUntil("session fetched", () -> done[0]);
        // Tokens are compared by their string form; both the access and the refresh token must
        // change.
        App.waitUntil("tokens renewed", () -> !access.toString().equals(App.app().getTokenRepo().getAccessToken().getValue().getValue().toString())
                && !refresh.toString().equals(App.app().getTokenRepo().getRefreshToken().getValue().getValue().toString()));
        assertTrue(Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        assertNotEquals(access.toString(), App.app().getTokenRepo().getAccessToken().getValue().getValue().toString());
    }

    /**
     * The stand-in issues tokens that are always near expiry, so every request renews them (a
     * new refresh token revokes the one before). Home's requests, made together, and the account
     * page each find the tokens the request before renewed, and the member stays signed in.
     */
    @Test
    public void requestsAfterRenewalStaySignedIn() {
        // The short lifetimes stay in force for the whole test, so every token issued here is near
        // expiry; tearDown restores them.
        backend.setTokenLifetimes(Duration.ofSeconds(120), Duration.ofSeconds(240));
        App.notFirstLaunch();
        App.loggedIn("b9b@example.com");

        // Home starts several requests together, and each must work with the tokens the request
        // before it renewed.
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        // The profile header appears only once home has loaded and is clicked only when shown.
        App.waitUntil("header", () -> activity.findViewById(R.id.clHomeProfile) != null && activity.findViewById(R.id.clHomeProfile).isShown());
        activity.findViewById(R.id.clHomeProfile).performClick();
        App.waitForDestination(activity, R.id.user_account_fragment);
        // The e-mail on the account card comes from a request made after earlier renewals.
        App.waitUntil("e-mail on the card", () -> "b9b@example.com".equals(((TextView) activity.findViewById(R.id.tvEmail)).getText().toString()));
        assertTrue(Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        assertEquals(R.id.user_account_fragment, App.destination(activity.getNavController()));
    }

    // ---- rules the jobs rest on ----

    /** Sign-up step 1: an e-mail already registered is refused by the server check and the form stays on step 1. */
    @Test
    public void rules_signupStep1RefusesUsedEmail() {
        // The address is registered beforehand, so the server check must reject it.
        backend.createAccount("taken@example.com", "Passw0rd1", "61234599", hkid('K', "112233"), LocalDate.of(1990, 1, 1), "CHAN", "TAI MAN");
        MainActivity activity = openSignupLogin(false);
        View signup = page(activity, SignupLoginFragment.class);
        // The error view is taken before typing, and the test waits on it after next is clicked.
        TextView emailError = signup.findViewById(R.id.signup_email_error);
        // The password is typed before the e-mail, so the password field is already filled when
        // the e-mail is entered.
        type(signup, R.id.signup_password_input_field, "Secret123");
        type(signup, R.id.signup_email_input_field, "taken@example.com");
        click(signup, R.id.signup_next_step_button);
        // The error must be visible and show the used-e-mail text, not some other e-mail error.
        App.waitUntil("used error", () -> emailError.getVisibility() == View.VISIBLE
                && activity.getString(R.string.error_message_email_is_used).contentEquals(emailError.getText()));
        // The destination is still signup_login_fragment, so step 2 did not open.
        assertEquals(R.id.signup_login_fragment, App.destination(activity.getNavController()));
    }
}
