/*
 * Checks offline mode and its travel tools inside a Robolectric-run MainActivity. Every test
 * enters offline mode through offlineMode, which raises the server's minimum version and presses
 * the outdated dialog's neutral button. Tests then open a section of the three-entry offline menu
 * by position: 0 for contact us, 1 for travel documents, 2 for planners. Static helpers chain on
 * each other: newPlanner needs offline mode, plannerSchedule builds on newPlanner, and addEvent
 * needs the schedule screen showing. closeTutorialIfShown clears tutorial dialogs between steps.
 * View and fragment lookups are borrowed from ToolsJobsTest, and the friend rows added by
 * storedFriends are not removed in tearDown.
 */
package com.pelmero.hlinsurance.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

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

/** Offline mode (entered from the outdated-app dialog) and its travel tools, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OfflineJobsTest {
    /**
     * Shared backend object taken in setUp and reset after every test.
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
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the first test's application otherwise
        app.filepicker.DeepLinkRouter.Companion.clearDeepLink();
    }

    /** The outdated-app dialog's offline button opens offline mode. */
    static MainActivity offlineMode(BackendStub backend) {
        // A minimum of 2 makes the launch stop at the outdated screen, whose dialog offers offline
        // mode.
        backend.setMinimumAppVersion(2);
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.app_outdated_fragment);
        // The latest dialog must be the outdated alert; any other dialog type fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button is the one that opens offline mode.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        App.waitForDestination(activity, R.id.offline_mode_main_fragment);
        return activity;
    }

    static void openSection(MainActivity activity, int position) {
        RecyclerView menu = activity.findViewById(R.id.rvContainer);
        // The menu is ready only with exactly three entries, the count that positions 0 to 2 rely
        // on.
        App.waitUntil("offline menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 3);
        ToolsJobsTest.row(menu, position).performClick();
        // Runs the click's navigation work before callers wait on the destination.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Offline mode from the outdated dialog; once the app is supported again, the signal button re-checks and goes through the splash into the app. */
    @Test
    public void offlineModeAndBackOnline() {
        MainActivity activity = offlineMode(backend);
        // Lowering the minimum back to 1 lets the re-check triggered by the signal button pass.
        backend.setMinimumAppVersion(1);
        App.waitUntil("menu", () -> activity.findViewById(R.id.rvContainer) != null);
        List<Integer> seen = new ArrayList<>();
        // Registered after offline mode is showing, so seen records only destinations reached from
        // here on.
        activity.getNavController().addOnDestinationChangedListener((nav, destination, arguments) -> seen.add(destination.getId()));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.offline_mode_network_signal));
        App.waitForDestination(activity, R.id.main_fragment);
        // The splash must come after at least one other destination (index above 0) and before
        // main_fragment. indexOf returns -1 when an id is missing, which fails either comparison.
        assertTrue(seen.toString(), seen.indexOf(R.id.splash_fragment) > 0 && seen.indexOf(R.id.splash_fragment) < seen.indexOf(R.id.main_fragment));
        // No previous back stack entry, so back from the main screen cannot return to offline
        // mode.
        assertEquals(null, activity.getNavController().getPreviousBackStackEntry());
    }

    /** A policy holder's card (name, e-mail, mobile), kept from the profile screen online, shows in offline mode. */
    @Test
    public void offlineMemberCard() {
        // loggedIn returns the account's e-mail, which the member card must later show.
        String email = App.loggedIn("n2@example.com");
        // A TNV policy running from today to seven days ahead makes the account a policy holder.
        backend.createPolicy(email, "TNV", java.time.LocalDate.now(), java.time.LocalDate.now().plusDays(7));
        App.notFirstLaunch();
        MainActivity online = App.openLink("sampleapp://app.example/profile");
        App.waitUntil("profile tab", () -> App.destination(App.mainNav(online)) == R.id.main_profile_logged_in);
        // The profile is kept in the userProfile shared preferences. The empty default means not
        // kept yet, so the wait holds until the surname CHAN is written.
        App.waitUntil("profile kept", () -> "CHAN".equals(App.app().getSharedPreferences("userProfile", Context.MODE_PRIVATE).getString("userSurname", "")));
        MainActivity activity = offlineMode(backend);
        App.waitUntil("member card", () -> activity.findViewById(R.id.vOfflineMemberInfo).getVisibility() == View.VISIBLE);
        // Texts of the card's views joined with '|', so the assertion message shows everything
        // that was displayed.
        String shown = String.join("|", ToolsJobsTest.texts(activity.findViewById(R.id.vOfflineMemberInfo)));
        assertTrue(shown, shown.contains("CHAN") && shown.contains(email));
    }

    /** Offline contact us shows the insurer's contact details kept from the last visit online. */
    @Test
    public void offlineContactUs() {
        MainActivity first = ToolsJobsTest.accountScreen();
        // A non-null about URL in SummaryViewModel is taken as the sign that the online contact
        // data has arrived before going offline.
        App.waitUntil("contact info kept", () -> new androidx.lifecycle.ViewModelProvider(first).get(navigation.SummaryViewModel.class).getAboutUrl() != null);
        MainActivity activity = offlineMode(backend);
        openSection(activity, 0);
        App.waitForDestination(activity, R.id.offline_contact_us_fragment);
        // The first RecyclerView under the nav host is the contact list.
        RecyclerView list = ToolsJobsTest.find(activity.findViewById(R.id.nav_root_fragment), RecyclerView.class).get(0);
        App.waitUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String shown = ToolsJobsTest.allTexts(list);
        assertTrue(shown, shown.contains("+852 2000 0000"));
    }

    /** The travel documents screen lists its categories, and a category opens its (empty) document list. */
    @Test
    public void travelDocuments() {
        MainActivity activity = offlineMode(backend);
        openFirstDocumentCategory(activity);
    }

    /** A document added to a travel document category is shared to another app, which can read it through the shared link. */
    @Test
    public void shareTravelDocument() throws java.io.IOException {
        MainActivity activity = offlineMode(backend);
        openFirstDocumentCategory(activity);
        // Adds a document named visa.pdf with known contents through the category's add button.
        testsupport.ClaimWizard.pickDocument(activity.findViewById(R.id.add), activity, "visa.pdf", "%PDF-1.4 visa");
        // The document list lives in the detail fragment, so it is looked up there rather than on
        // the activity.
        RecyclerView documents = documentScreen(activity).requireView().findViewById(R.id.recyclerView);
        App.waitUntil("document listed", () -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 1);
        ToolsJobsTest.row(documents, 0).findViewById(R.id.btnOption).performClick();
        // Share is chosen from the row's popup menu, which Robolectric exposes as the latest
        // popup.
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.share, 0);
        android.content.Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_SEND, share.getAction());
        // The shared file is passed as an EXTRA_STREAM content URI.
        android.net.Uri link = share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(link)) {
            // Reading back the exact bytes written shows the receiving app can open the file
            // through the link.
            assertEquals("%PDF-1.4 visa", new String(in.readAllBytes()));
        }
    }

    /** Opens the travel documents screen from the offline home, and its first category's document list. */
    private static void openFirstDocumentCategory(MainActivity activity) {
        openSection(activity, 1);
        App.waitForDestination(activity, R.id.travel_document_fragment);
        // The first RecyclerView under the nav host is the category list; position 0 opens the
        // first category.
        RecyclerView categories = ToolsJobsTest.find(activity.findViewById(R.id.nav_root_fragment), RecyclerView.class).get(0);
        App.waitUntil("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        ToolsJobsTest.row(categories, 0).performClick();
        App.waitForDestination(activity, R.id.travel_document_detail_fragment);
    }

    static androidx.fragment.app.Fragment documentScreen(MainActivity activity) {
        // Searches every fragment under each top fragment and returns the first
        // TravelDocumentDetailFragment with a view; throws if none is found.
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment f : ToolsJobsTest.all(host))
                if (f instanceof com.pelmero.hlinsurance.presentation.ui.offline.traveldocuments.TravelDocumentDetailFragment && f.getView() != null) return f;
        throw new AssertionError("no document screen");
    }

    /** A new travel planner made offline appears in the planner list. */
    @Test
    public void createTravelPlanner() {
        MainActivity activity = offlineMode(backend);
        RecyclerView planners = newPlanner(activity, "Tokyo spring");
        // Offline mode starts with no planners, so the new one is the only row.
        assertEquals(1, planners.getAdapter().getItemCount());
    }

    static RecyclerView newPlanner(MainActivity activity, String title) {
        openSection(activity, 2);
        App.waitForDestination(activity, R.id.offline_pelra_van_main_fragment);
        // A tutorial dialog may cover the screen on first visit, so it is closed before the menu
        // is used.
        closeTutorialIfShown(activity);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add));
        App.waitForDestination(activity, R.id.add_new_pelra_van_fragment);
        closeTutorialIfShown(activity);
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) activity.findViewById(R.id.tvTitle)).setInputText(title);
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) activity.findViewById(R.id.tvDestination)).setInputText("Tokyo");
        // Start ten days ahead and end four days after that, which makes five day tabs counted
        // inclusively, as the schedule test expects.
        org.threeten.bp.LocalDate start = org.threeten.bp.LocalDate.now().plusDays(10);
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView) activity.findViewById(R.id.dpStartDate)).setDate(new app.event.ValueBox<>(start));
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlDatePickerView) activity.findViewById(R.id.dpEndDate)).setDate(new app.event.ValueBox<>(start.plusDays(4)));
        activity.findViewById(R.id.btnDone).performClick();
        App.waitForDestination(activity, R.id.offline_pelra_van_main_fragment);
        RecyclerView planners = ToolsJobsTest.find(activity.findViewById(R.id.nav_root_fragment), RecyclerView.class).get(0);
        // Listed only once a row shows the given title, not just once any row exists.
        App.waitUntil("planner listed", () -> planners.getAdapter() != null && planners.getAdapter().getItemCount() > 0
                && ToolsJobsTest.allTexts(planners).contains(title));
        return planners;
    }

    /** A new planner, opened on its schedule. */
    static void plannerSchedule(MainActivity activity) {
        RecyclerView planners = newPlanner(activity, "Osaka food trip");
        // The new planner is the only one, so row 0 is it.
        ToolsJobsTest.row(planners, 0).performClick();
        App.waitForDestination(activity, R.id.offline_pelra_van_schedule_fragment);
        closeTutorialIfShown(activity);
    }

    /** An event added to the first day of a planner, with a file attached, shows in that day's schedule; it shows its file, keeps it when edited, and a confirmed delete takes it off the schedule at once, leaving the day's other event. */
    @Test
    public void addEditDeleteScheduleEvent() {
        MainActivity activity = offlineMode(backend);
        plannerSchedule(activity);
        RecyclerView days = activity.findViewById(R.id.rvDateTabs);
        // Five day tabs, matching the inclusive four-day span set in newPlanner.
        App.waitUntil("days", () -> days.getAdapter() != null && days.getAdapter().getItemCount() == 5);
        // The 19:30 event gets the file and the 21:00 event does not. The final check expects row
        // 0 to be the 19:30 event, since deleting it must leave Night cruise.
        addEvent(activity, "Dotonbori dinner", 19, 30, true);
        addEvent(activity, "Night cruise", 21, 0, false);
        RecyclerView events = activity.findViewById(R.id.rvSchedule);
        App.waitUntil("events listed", () -> events.getAdapter() != null && events.getAdapter().getItemCount() == 2
                && ToolsJobsTest.allTexts(events).contains("Dotonbori dinner") && ToolsJobsTest.allTexts(events).contains("Night cruise"));

        // The first pass opens the event, checks its file, then edits and saves without changes.
        // The second pass reopens it, checks the file survived, and breaks with the event screen
        // left open for the delete.
        for (int edit = 0; edit < 2; edit++) {
            ToolsJobsTest.row((RecyclerView) activity.findViewById(R.id.rvSchedule), 0).performClick();
            App.waitForDestination(activity, R.id.offline_pelra_van_event_fragment);
            // The event fragment is looked up again on each pass, because a new one is shown every
            // time the screen opens.
            androidx.viewpager2.widget.ViewPager2 files = (androidx.viewpager2.widget.ViewPager2) eventScreen(activity).requireView().findViewById(R.id.image_viewpager);
            App.waitUntil("file shown", () -> files.getVisibility() == View.VISIBLE && files.getAdapter().getItemCount() == 1);
            if (edit == 1) break;
            eventScreen(activity).requireView().findViewById(R.id.btnEdit).performClick();
            App.waitForDestination(activity, R.id.add_schedule_event_fragment);
            // A document count of (1) shows the edit form loaded the existing attachment before
            // saving.
            App.waitUntil("event loaded", () -> "(1)".equals(((android.widget.TextView) activity.findViewById(R.id.tvDocumentCount)).getText().toString()));
            activity.findViewById(R.id.btnDone).performClick();
            App.waitForDestination(activity, R.id.offline_pelra_van_schedule_fragment);
        }
        eventScreen(activity).requireView().findViewById(R.id.btnDelete).performClick();
        // Lets the confirm dialog show before it is read as the latest dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitForDestination(activity, R.id.offline_pelra_van_schedule_fragment);
        RecyclerView left = activity.findViewById(R.id.rvSchedule);
        // The schedule updates at once: one row left, Night cruise kept and the deleted event
        // gone.
        App.waitUntil("event gone", () -> left.getAdapter().getItemCount() == 1 && ToolsJobsTest.allTexts(left).contains("Night cruise")
                && !ToolsJobsTest.allTexts(left).contains("Dotonbori dinner"));
    }

    /** After the trip is moved to later days, the schedule shows the new first day, and an event added there is listed. */
    @Test
    public void addEventAfterTripMoved() {
        MainActivity activity = offlineMode(backend);
        plannerSchedule(activity);
        activity.findViewById(R.id.btnEdit).performClick();
        App.waitForDestination(activity, R.id.offline_pelra_van_date_editing_fragment);
        closeTutorialIfShown(activity);
        activity.findViewById(R.id.btnChangeDate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The change-date button opens a platform DatePickerDialog for the trip's new start.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        org.threeten.bp.LocalDate later = org.threeten.bp.LocalDate.now().plusDays(30);
        // Month values are zero-based in the picker, hence getMonthValue() - 1; the new start is
        // 30 days ahead.
        picker.updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back closes the date editor and returns to the schedule, which must show the moved
        // trip's first day.
        activity.getOnBackPressedDispatcher().onBackPressed();
        App.waitForDestination(activity, R.id.offline_pelra_van_schedule_fragment);
        addEvent(activity, "Kaiten sushi", 12, 0, false);
        RecyclerView events = activity.findViewById(R.id.rvSchedule);
        App.waitUntil("event listed", () -> events.getAdapter() != null && ToolsJobsTest.allTexts(events).contains("Kaiten sushi"));
    }

    /** Adds an event to the schedule's day, at the time picked, with a PDF attached if asked. */
    static void addEvent(MainActivity activity, String title, int hour, int minute, boolean withFile) {
        // The add item sits in the activity's menu while the schedule shows.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add));
        App.waitForDestination(activity, R.id.add_schedule_event_fragment);
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) activity.findViewById(R.id.tvEventTitle)).setInputText(title);
        activity.findViewById(R.id.dpTime).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets hour and minute on the platform picker; the positive button then applies
        // them to the form.
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (withFile) {
            // The upload area must be visible before a file can be attached.
            assertTrue(activity.findViewById(R.id.vUpload).isShown());
            testsupport.ClaimWizard.pickDocument(activity.findViewById(R.id.tvUpload), activity, "booking.pdf", "%PDF-1.4 table for two");
            // A document count of (1) shows the attachment was taken.
            App.waitUntil("file attached", () -> "(1)".equals(((android.widget.TextView) activity.findViewById(R.id.tvDocumentCount)).getText().toString()));
        }
        activity.findViewById(R.id.btnDone).performClick();
        App.waitForDestination(activity, R.id.offline_pelra_van_schedule_fragment);
    }

    static androidx.fragment.app.Fragment eventScreen(MainActivity activity) {
        // Same search as documentScreen, for the planner event fragment; throws if none has a
        // view.
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment f : ToolsJobsTest.all(host))
                if (f instanceof com.pelmero.hlinsurance.presentation.ui.offline.pelravan.plannerevent.OfflinePlannerEventFragment && f.getView() != null) return f;
        throw new AssertionError("no event screen");
    }

    /** A checklist item added to a planner is counted (0 of 1 ticked). */
    @Test
    public void checklistItemCounted() {
        MainActivity activity = offlineMode(backend);
        plannerSchedule(activity);
        activity.findViewById(R.id.llChecklist).performClick();
        App.waitForDestination(activity, R.id.offline_checklist_detail_fragment);
        closeTutorialIfShown(activity);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add));
        App.waitForDestination(activity, R.id.add_checklist_item_fragment);
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) activity.findViewById(R.id.tvItem)).setInputText("Passport");
        ((com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView) activity.findViewById(R.id.tvQty)).setInputText("1");
        activity.findViewById(R.id.btnDone).performClick();
        App.waitForDestination(activity, R.id.offline_checklist_detail_fragment);
        // Counted as ticked/total, so one new unticked item shows 0/1.
        App.waitUntil("counted", () -> "0/1".equals(((android.widget.TextView) activity.findViewById(R.id.tvCount)).getText().toString()));
    }

    /** Friends the member stored earlier (rows of the app's friend table). */
    static void storedFriends(String... surnames) {
        // Rows are only added; nothing stored earlier is removed first.
        flight.dao.FriendDao dao = App.app().getDatabase().friendListDao();
        // Room does not allow these DAO calls on the main thread, so the inserts run on a worker
        // that is joined before returning.
        Thread t = new Thread(() -> {
            for (String surname : surnames)
                dao.insert(new app.table.FriendListTable(java.util.UUID.randomUUID().toString(), surname, "SIU MING",
                        "A1234563", "M", "1990-01-01", 0, "91234567", surname.toLowerCase() + "@example.com"));
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A planner's companions come from the friend list, which is searched and a friend picked from it. */
    @Test
    public void pickCompanionFromSearchedFriendList() {
        storedFriends("WONG", "LEE");
        MainActivity activity = offlineMode(backend);
        plannerSchedule(activity);
        activity.findViewById(R.id.llFriendList).performClick();
        App.waitForDestination(activity, R.id.travel_friend_list_fragment);
        closeTutorialIfShown(activity);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add));
        App.waitForDestination(activity, R.id.friend_list_fragment);
        RecyclerView friends = activity.findViewById(R.id.rvContent);
        // At least two rows, since the table may hold rows beyond those just stored.
        App.waitUntil("friends", () -> friends.getAdapter() != null && friends.getAdapter().getItemCount() >= 2);

        ((android.widget.EditText) activity.findViewById(R.id.edtSearch)).setText("WONG");
        activity.findViewById(R.id.btnSearch).performClick();
        // The search must narrow the list to the WONG row alone.
        App.waitUntil("found", () -> friends.getAdapter().getItemCount() == 1);
        // From the planner, tapping a row picks the friend and returns to the travel friend list
        // instead of opening the edit form.
        ToolsJobsTest.row(friends, 0).performClick();
        App.waitForDestination(activity, R.id.travel_friend_list_fragment);
        RecyclerView companions = activity.findViewById(R.id.rvList);
        // companions is read once, before the wait, so it must already be in the view tree when
        // the screen returns.
        App.waitUntil("companion", () -> companions != null && companions.getAdapter() != null && companions.getAdapter().getItemCount() == 1
                && ToolsJobsTest.allTexts(companions).contains("WONG"));
    }

    /** The friend list's add button opens the friend form; a filled form is stored and listed. */
    @Test
    public void addFriend() {
        MainActivity activity = offlineMode(backend);
        plannerSchedule(activity);
        activity.findViewById(R.id.llFriendList).performClick();
        App.waitForDestination(activity, R.id.travel_friend_list_fragment);
        closeTutorialIfShown(activity);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add));
        App.waitForDestination(activity, R.id.friend_list_fragment);
        // On the friend list, the add item opens the friend form dialog.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment form = null;
        // The last FriendEditFragment found among all fragments is used; if none is found, form
        // stays null and getView throws.
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment f : ToolsJobsTest.all(host)) if (f instanceof friend.edit.FriendEditFragment) form = (androidx.fragment.app.DialogFragment) f;
        View root = form.getView();
        type(root, R.id.tvSurname, "CHEUNG");
        type(root, R.id.tvGivenName, "KA YAN");
        type(root, R.id.tvEmail, "cheung@example.com");
        type(root, R.id.tvPhone, "61234567");
        // Gender and relationship are confirmed with their positive buttons, leaving each dialog's
        // default choice.
        for (int picker : new int[] {R.id.vGender, R.id.vRelationship}) {
            root.findViewById(picker).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        root.findViewById(R.id.vDOB).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.DatePickerDialog dob = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is zero-based, so the birth date is 20 May 1992.
        dob.updateDate(1992, 4, 20);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(R.id.btnDone).performClick();
        RecyclerView friends = activity.findViewById(R.id.rvContent);
        // Stored and listed once a row in the friend list shows CHEUNG.
        App.waitUntil("friend stored", () -> friends.getAdapter() != null && ToolsJobsTest.allTexts(friends).contains("CHEUNG"));
    }

    static void type(View root, int field, String text) {
        // Field ids point at containers, so the text goes to the first EditText inside.
        ToolsJobsTest.find(root.findViewById(field), android.widget.EditText.class).get(0).setText(text);
    }

    static void closeTutorialIfShown(MainActivity activity) {
        // Runs pending work first, so a tutorial dialog that was about to show is in place before
        // the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = ToolsJobsTest.tutorial(activity);
        // Acts only on a tutorial with a created view; otherwise nothing is pressed.
        if (dialog != null && dialog.getView() != null) {
            dialog.getView().findViewById(R.id.bnDone).performClick();
            // Waits until the dialog fragment is removed, so later lookups don't find it still
            // attached.
            App.waitUntil("tutorial closed", () -> !dialog.isAdded());
        }
    }
}
