/*
 * Launches MainActivity under Robolectric against BackendStub and checks how the app starts. The
 * tests cover the splash and version check, the first-launch walkthrough, the outdated-app
 * redirect, the bottom tabs, the claim and setting deep links, the rooted-device refusal, server
 * alerts and service status, and forced logout when tokens expire. Tests that change server
 * behaviour do so on the backend field before App.launch. The dialog helpers scan Robolectric's
 * shown dialogs for the last AlertDialog still showing and read its message view. tearDown resets
 * the backend and the pending deep link after every test.
 */
package com.pelmero.hlinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import app.filepicker.DeepLink;
import app.filepicker.DeepLinkRouter;
import app.event.ValueBox;
import main.MainViewModel;
import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** The start of the app (deep links for claim and Setting too), run from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartJobsTest {
    /**
     * The shared backend object fetched in setUp; its settings are cleared by Backend.reset in
     * tearDown.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    private static MainViewModel viewModel(MainActivity activity) {
        // A ViewModelProvider scoped to the activity returns the MainViewModel instance the
        // activity already uses, so its LiveData reflects the app's real state.
        return new androidx.lifecycle.ViewModelProvider(activity).get(MainViewModel.class);
    }

    /** The last alert shown that still shows, or null; a loading spinner (a plain Dialog) may have shown after it. */
    private static AlertDialog showingAlert() {
        AlertDialog alert = null;
        // Shown dialogs come in show order, and the loop keeps overwriting, so the last alert
        // still showing wins. Plain Dialogs such as spinners are skipped. The result is null when
        // no alert shows.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                alert = (AlertDialog) dialog;
            }
        }
        return alert;
    }

    private static AlertDialog latestAlert() {
        AlertDialog dialog = showingAlert();
        // Fails with a readable message instead of a NullPointerException when no alert shows.
        assertNotNull("an alert is shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        // Standard alerts put their message in the android.R.id.message TextView.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The splash stays while the version is checked, then the first launch opens the walkthrough. */
    @Test
    public void launchShowsSplashThenWalkthroughOnFirstLaunch() {
        java.util.List<Integer> seen = new java.util.ArrayList<>();
        // seen collects the destinations the launch passes through.
        MainActivity activity = App.launch(new Intent(Intent.ACTION_MAIN), seen).get();
        App.waitForDestination(activity, R.id.walkthrough_fragment);
        // Exactly splash then walkthrough; any other destination in between fails the test.
        assertEquals(java.util.List.of(R.id.splash_fragment, R.id.walkthrough_fragment), seen);
        assertEquals(MainViewModel.VersionState.UpToDate, viewModel(activity).getVersionState().getValue());
        // The first-time flag is already cleared once the walkthrough shows.
        assertFalse(App.app().getSettingRepo().isFirstTimeLaunch());
    }

    /** On the last slide, log in and register open the sign-up/login screen on their tab; skip opens the main screen. */
    @Test
    public void walkthroughLeadsToLoginRegisterOrMain() {
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.walkthrough_fragment);
        NavController nav = activity.getNavController();

        ((ViewPager) activity.findViewById(R.id.walkthrough_slider)).setCurrentItem(1);
        App.waitUntil("buttons shown", () -> activity.findViewById(R.id.layout_buttons).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.login_button).performClick();
        App.waitForDestination(activity, R.id.signup_login_fragment);
        // loginType 1 marks the login tab; register passes 0 below.
        assertEquals(1, nav.getBackStackEntry(R.id.signup_login_fragment).getArguments().getInt("loginType"));

        // Popping returns to the walkthrough, so the next button is tried from the same place.
        nav.popBackStack();
        App.waitForDestination(activity, R.id.walkthrough_fragment);
        activity.findViewById(R.id.register_button).performClick();
        App.waitForDestination(activity, R.id.signup_login_fragment);
        assertEquals(0, nav.getBackStackEntry(R.id.signup_login_fragment).getArguments().getInt("loginType"));

        nav.popBackStack();
        App.waitForDestination(activity, R.id.walkthrough_fragment);
        activity.findViewById(R.id.skip_button).performClick();
        App.waitForDestination(activity, R.id.main_fragment);
        App.waitUntil("home tab", () -> App.destination(App.mainNav(activity)) == R.id.main_home_fragment);
    }

    /** When the server no longer supports this version, the outdated screen offers the store and closes the app. */
    @Test
    public void outdatedAppGoesToTheStore() {
        // Raising the server's minimum version to 2 sends the launch to the outdated screen, as
        // the next wait requires.
        backend.setMinimumAppVersion(2);
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.app_outdated_fragment);
        AlertDialog dialog = latestAlert();
        assertEquals(activity.getString(R.string.app_outdated_message), message(dialog));
        // Redirected means the version check ended on the outdated screen.
        assertEquals(MainViewModel.VersionState.Redirected, viewModel(activity).getVersionState().getValue());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Robolectric records the intent the positive button started; its data must be the app's
        // store listing.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.hlinsurance"), store.getData());
        // Opening the store also finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Each bottom tab opens its screen; back from a tab returns to Home. */
    @Test
    public void bottomTabsAndBackToHome() {
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        NavController tabs = App.mainNav(activity);
        App.waitUntil("home tab", () -> App.destination(tabs) == R.id.main_home_fragment);
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation_view);

        // Each pair is a bottom bar item and the destination it must open; Claim is checked
        // separately because it leads into a nested graph.
        int[][] tabAndScreen = {
                {R.id.bottom_navigation_product, R.id.main_product_list_fragment},
                {R.id.bottom_navigation_support, R.id.main_support_fragment},
                {R.id.bottom_navigation_travel_helper, R.id.main_travel_helper_fragment},
        };
        for (int[] pair : tabAndScreen) {
            bar.setSelectedItemId(pair[0]);
            // pair is a fresh loop variable each pass, so the lambda can capture it.
            App.waitUntil("tab screen", () -> App.destination(tabs) == pair[1]);
            assertEquals(pair[0], bar.getSelectedItemId());
            // Back from a tab has to return to Home, and the bar's selected item must follow.
            activity.getOnBackPressedDispatcher().onBackPressed();
            App.waitUntil("back to home", () -> App.destination(tabs) == R.id.main_home_fragment);
            assertEquals(R.id.bottom_navigation_home, bar.getSelectedItemId());
        }
        bar.setSelectedItemId(R.id.bottom_navigation_claim);
        // Claim lands inside main_claim_graph, so the check reads the parent graph's id, not the
        // destination's.
        App.waitUntil("claim tab", () -> tabs.getCurrentDestination().getParent().getId() == R.id.main_claim_graph);
    }

    /** A claim deep link opens the main screen on the Claim tab and leaves the link for the claim screens. */
    @Test
    public void deepLinkOpensClaimTab() {
        App.notFirstLaunch();
        MainActivity activity = App.openLink("sampleapp://app.example/claim/history");
        NavController tabs = App.mainNav(activity);
        App.waitUntil("claim tab", () -> tabs.getCurrentDestination().getParent().getId() == R.id.main_claim_graph);
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(R.id.bottom_navigation_claim, bar.getSelectedItemId());
        // After the link is handled, the activity's intent must carry ACTION_MAIN.
        assertEquals(Intent.ACTION_MAIN, activity.getIntent().getAction());
    }

    /** A setting/* link leads through Profile to Settings, which opens the page the link names. */
    @Test
    public void settingDeepLinkOpensItsPage() {
        App.notFirstLaunch();
        MainActivity activity = App.openLink("sampleapp://app.example/setting/contactus");
        NavController tabs = App.mainNav(activity);
        // Reaching contact_us_fragment on the main nav controller shows the route went through to
        // the page the link names.
        App.waitUntil("contact us page", () -> App.destination(tabs) == R.id.contact_us_fragment);
    }

    /** A rooted phone only gets the not-supported dialog; a supported one gets the server's alert, and no chat tab while chat is off. */
    @Test
    public void notSupportedDeviceAndServerAlert() {
        // With Build.TAGS set to test-keys, the app treats the device as rooted.
        ShadowBuild.setTags("test-keys");
        MainActivity rooted = App.launch().get();
        assertEquals(rooted.getString(R.string.not_support_device), message(latestAlert()));
        // The version state stays Idle and navigation stays on the splash, so the version check
        // never ran.
        assertEquals(MainViewModel.VersionState.Idle, viewModel(rooted).getVersionState().getValue());
        assertEquals(R.id.splash_fragment, App.destination(rooted.getNavController()));

        // Puts back normal build tags before the second launch in the same test.
        App.onNormalPhone();
        // The alert's id, title and message come from the server; only the message is checked
        // below.
        backend.setAlert("maintenance-1", "Scheduled maintenance", "Services pause on Sunday 02:00-04:00.", false);
        backend.setServiceStatus("MASTER_OFF");
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        // Other dialogs may show first, so the wait holds until the showing alert has this exact
        // message.
        App.waitUntil("alert", () -> showingAlert() != null && "Services pause on Sunday 02:00-04:00.".equals(message(showingAlert())));
        AlertDialog alert = latestAlert();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation_view);
        // With service status MASTER_OFF, the support (chat) tab's menu item becomes invisible.
        App.waitUntil("chat tab hidden", () -> !bar.getMenu().findItem(R.id.bottom_navigation_support).isVisible());
    }

    /** When the server stops accepting the session, the login screen opens marked as a forced logout. */
    @Test
    public void forcedReLoginWhenServerRefusesTheSession() {
        backend.createAccount("a7@example.com", "Passw0rd1", "91234567", "A1234563", LocalDate.of(1990, 1, 1), "CHAN", "TAI MAN");
        App.notFirstLaunch();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = App.launch();
        MainActivity activity = controller.get();
        App.waitForDestination(activity, R.id.main_fragment);
        boolean[] done = {false};
        // Signs in through the real auth service. The callback is a Kotlin function type, so it
        // has to return Unit.INSTANCE from Java.
        App.app().getAuthService().login(new ValueBox<>("a7@example.com"), new ValueBox<>("Passw0rd1"), result -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        // Both the callback and the token repo's logged-in state are required, since the callback
        // alone doesn't show the tokens were stored.
        App.waitUntil("logged in", () -> done[0] && Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));

        // Once access tokens are expired, the server refuses the session.
        backend.expireAccessTokens();
        // The pause/resume cycle is what prompts the app to check the session again, as the
        // following wait relies on.
        controller.pause().resume();
        App.waitForDestination(activity, R.id.signup_login_fragment);
        NavController nav = activity.getNavController();
        // wasForcedLogout true and loginType 1 mark the login screen as opened by the forced
        // logout.
        assertTrue(nav.getBackStackEntry(R.id.signup_login_fragment).getArguments().getBoolean("wasForcedLogout"));
        assertEquals(1, nav.getBackStackEntry(R.id.signup_login_fragment).getArguments().getInt("loginType"));
        // The local session must be gone as well; null or false both pass.
        assertFalse(Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
    }

    /** The forced-logout notice, once confirmed, does not show again on coming back to the login screen. */
    @Test
    public void forcedLogoutNoticeNotShownAgainAfterConfirming() {
        App.notFirstLaunch();
        App.loggedIn("a8@example.com");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = App.launch();
        MainActivity activity = controller.get();
        App.waitForDestination(activity, R.id.main_fragment);
        backend.expireAccessTokens();
        controller.pause().resume();
        App.waitForDestination(activity, R.id.signup_login_fragment);
        // The forced-logout notice shows on the login screen and is confirmed with its positive
        // button.
        App.waitUntil("notice", () -> showingAlert() != null);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("notice closed", () -> showingAlert() == null);
        // The forget-password button exists only once the login page's views are in place.
        App.waitUntil("login page", () -> activity.findViewById(R.id.login_forget_password_text_button) != null);
        activity.findViewById(R.id.login_forget_password_text_button).performClick();
        App.waitForDestination(activity, R.id.forget_password_fragment);
        // Back from forget password returns to the login screen, where the notice must not appear
        // again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        App.waitForDestination(activity, R.id.signup_login_fragment);
        App.waitUntil("login page again", () -> activity.findViewById(R.id.signup_login_tab) != null);
        assertNull(showingAlert());
    }
}
