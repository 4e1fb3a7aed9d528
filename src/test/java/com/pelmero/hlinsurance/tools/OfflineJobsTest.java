package com.pelmero.hlinsurance.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** Jobs N: offline mode (entered from the outdated-app dialog) and its travel tools, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OfflineJobsTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
        app.filepicker.DeepLinkRouter.Companion.clearDeepLink();
    }

    /** The outdated-app dialog's offline button opens offline mode. */
    static MainActivity offlineMode(BackendStub backend) {
        backend.setMinimumAppVersion(2);
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.app_outdated_fragment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        App.waitForDestination(activity, R.id.offline_mode_main_fragment);
        return activity;
    }

    static void openSection(MainActivity activity, int position) {
        RecyclerView menu = activity.findViewById(R.id.rvContainer);
        App.waitUntil("offline menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 3);
        ToolsJobsTest.row(menu, position).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** N1: offline mode from the outdated dialog; once the app is supported again, the signal button re-checks and goes back through the splash. */
    @Test
    public void n1_offlineModeAndBackOnline() {
        MainActivity activity = offlineMode(backend);
        backend.setMinimumAppVersion(1);
        App.waitUntil("menu", () -> activity.findViewById(R.id.rvContainer) != null);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.offline_mode_network_signal));
        App.waitForDestination(activity, R.id.splash_fragment);
        assertEquals(null, activity.getNavController().getPreviousBackStackEntry());
    }

    /** N2: a signed-in member's card (name, e-mail, mobile) shows in offline mode. */
    @Test
    public void n2_offlineMemberCard() {
        String email = App.loggedIn("n2@example.com");
        App.notFirstLaunch();
        MainActivity online = App.launch(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp://app.example/profile"))).get();
        App.waitForDestination(online, R.id.main_fragment);
        App.waitUntil("profile tab", () -> App.destination(App.mainNav(online)) == R.id.main_profile_logged_in);
        App.waitUntil("profile kept", () -> "CHAN".equals(App.app().getSharedPreferences("userProfile", 0).getString("userSurname", "")));
        MainActivity activity = offlineMode(backend);
        App.waitUntil("member card", () -> activity.findViewById(R.id.vOfflineMemberInfo).getVisibility() == View.VISIBLE);
        String shown = String.join("|", ToolsJobsTest.texts(activity.findViewById(R.id.vOfflineMemberInfo)));
        assertTrue(shown, shown.contains("CHAN") && shown.contains(email));
    }

    /** N3: offline contact us shows the insurer's contact details kept from the last visit online. */
    @Test
    public void n3_offlineContactUs() {
        MainActivity first = ToolsJobsTest.accountScreen();
        App.waitUntil("contact info kept", () -> new androidx.lifecycle.ViewModelProvider(first).get(navigation.SummaryViewModel.class).getAboutUrl() != null);
        MainActivity activity = offlineMode(backend);
        openSection(activity, 0);
        App.waitForDestination(activity, R.id.offline_contact_us_fragment);
        RecyclerView list = ToolsJobsTest.find(activity.findViewById(R.id.nav_root_fragment), RecyclerView.class).get(0);
        App.waitUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String shown = ToolsJobsTest.allTexts(list);
        assertTrue(shown, shown.contains("+852 2000 0000"));
    }

    /** N4: the travel documents screen lists its categories, and a category opens its (empty) document list. */
    @Test
    public void n4_travelDocuments() {
        MainActivity activity = offlineMode(backend);
        openSection(activity, 1);
        App.waitForDestination(activity, R.id.travel_document_fragment);
        RecyclerView categories = ToolsJobsTest.find(activity.findViewById(R.id.nav_root_fragment), RecyclerView.class).get(0);
        App.waitUntil("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        ToolsJobsTest.row(categories, 0).performClick();
        App.waitForDestination(activity, R.id.travel_document_detail_fragment);
    }

    /** N5: a new travel planner made offline appears in the planner list. */
    @Test
    public void n5_createTravelPlanner() {
        MainActivity activity = offlineMode(backend);
        openSection(activity, 2);
        App.waitForDestination(activity, R.id.offline_pelra_van_main_fragment);
        closeTutorialIfShown(activity);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add));
        App.waitForDestination(activity, R.id.add_new_pelra_van_fragment);
        closeTutorialIfShown(activity);
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) activity.findViewById(R.id.tvTitle)).setInputText("Tokyo spring");
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) activity.findViewById(R.id.tvDestination)).setInputText("Tokyo");
        org.threeten.bp.LocalDate start = org.threeten.bp.LocalDate.now().plusDays(10);
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView) activity.findViewById(R.id.dpStartDate)).setDate(new app.event.ValueBox<>(start));
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView) activity.findViewById(R.id.dpEndDate)).setDate(new app.event.ValueBox<>(start.plusDays(4)));
        activity.findViewById(R.id.btnDone).performClick();
        App.waitForDestination(activity, R.id.offline_pelra_van_main_fragment);
        RecyclerView planners = ToolsJobsTest.find(activity.findViewById(R.id.nav_root_fragment), RecyclerView.class).get(0);
        App.waitUntil("planner listed", () -> planners.getAdapter() != null && planners.getAdapter().getItemCount() > 0
                && ToolsJobsTest.allTexts(planners).contains("Tokyo spring"));
    }

    static void closeTutorialIfShown(MainActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = ToolsJobsTest.tutorial(activity);
        if (dialog != null && dialog.getView() != null) {
            dialog.getView().findViewById(R.id.bnDone).performClick();
            App.waitUntil("tutorial closed", () -> !dialog.isAdded());
        }
    }
}
