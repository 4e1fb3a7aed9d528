/*
 * Checks the friend list screen inside a Robolectric-run MainActivity. Each test signs in and
 * seeds the Room friend table off the main thread. It then opens the list from the profile menu
 * and searches, edits, deletes or validates friends through the real views and dialogs, checking
 * both the list rows and the stored rows. The view helpers walk view trees (find), force the
 * RecyclerView to lay out so row holders exist (row, allTexts), and look for the edit dialog
 * fragment among child fragments (form). The static launched controller is set by friendList and
 * reused by the rotation test, so friendList has to run before launched is read.
 */
package com.pelmero.hlinsurance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.table.FriendListTable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import testsupport.App;
import testsupport.Backend;

/** The friend list (edit, delete, search) opened from the signed-in profile; friends live in the app's Room table. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FriendListJobsTest {
    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    /**
     * Empties the friend table first, then clears the backend, Glide and any pending deep link, so
     * no test starts with another test's rows or links.
     */
    @After
    public void tearDown() {
        db(() -> { // the app's database is a static singleton, so it outlives a test
            // Deletes the rows one at a time through the DAO; with an empty table the forEach does
            // nothing.
            App.app().getDatabase().friendListDao().getAll().forEach(App.app().getDatabase().friendListDao()::delete);
            // The Supplier has to return a value; this null is thrown away by db.
            return null;
        });
        Backend.reset();
        com.bumptech.glide.Glide.tearDown();
        app.filepicker.DeepLinkRouter.Companion.clearDeepLink();
    }

    /** Runs a database call off the main thread, as Room requires. */
    private static <T> T db(Supplier<T> call) {
        // A one-element array lets the lambda hand its result back, because a lambda can only
        // capture effectively final locals.
        Object[] out = {null};
        Thread t = new Thread(() -> out[0] = call.get());
        t.start();
        try {
            // join blocks until the worker ends, and its happens-before edge makes the worker's
            // write to out[0] visible here. If call throws, the exception stays on the worker
            // thread and null is returned.
            t.join();
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than returning a result that was never written.
            throw new AssertionError(e);
        }
        // The cast is unchecked, so a wrong T only fails later, at the caller's use of the value.
        @SuppressWarnings("unchecked") T result = (T) out[0];
        return result;
    }

    /**
     * Snapshot of every stored friend, read through db so Room's off-main-thread rule holds.
     */
    private static List<FriendListTable> friends() {
        return db(() -> App.app().getDatabase().friendListDao().getAll());
    }

    /**
     * Depth-first search that counts the root itself, so for a field container it returns the
     * EditText inside it. It returns an empty list when nothing matches, and callers that then
     * call get(0) throw.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    private static View row(RecyclerView list, int position) {
        // Exact 1080x6000 specs make the RecyclerView bind every row of these short lists at once.
        // Without measure and layout no view holders exist and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Runs posted main-thread work, such as adapter updates, before the holder is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Throws a NullPointerException if the position has no laid-out holder, for example when
        // it is past the adapter's count.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String allTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Lays out each row again and joins every TextView's text with '|', so contains("WONG") is
        // true if any row shows WONG anywhere.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) for (TextView t : find(row(list, i), TextView.class)) out.append(t.getText()).append('|');
        return out.toString();
    }

    /** Taps the list's first row; without a waiting caller the friend opens in the edit dialog, whose view is returned. */
    private static View openFirst(MainActivity activity, RecyclerView list) {
        // The click goes through the row's own listener; form then waits for the dialog it opens.
        row(list, 0).performClick();
        return form(activity);
    }

    /** The friend edit dialog's view, once it shows. */
    private static View form(MainActivity activity) {
        View[] form = {null};
        App.waitUntil("friend form", () -> {
            // Looks only one level down, at each top fragment's child fragments. A match needs a
            // created view, and the last match wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof friend.edit.FriendEditFragment && c.getView() != null) form[0] = c.getView();
            return form[0] != null;
        });
        return form[0];
    }

    /** The activity friendList opened, for turning the phone. */
    private static org.robolectric.android.controller.ActivityController<MainActivity> launched;

    /** Signed in, with friends stored earlier; opens the friend list from the profile's menu and returns it once filled. */
    private static RecyclerView friendList(MainActivity[] activity, String... surnames) {
        App.loggedIn("o1" + surnames.length + "@example.com");
        db(() -> {
            // Clears the table before inserting, so the row count the list is later checked
            // against is exact.
            App.app().getDatabase().friendListDao().getAll().forEach(App.app().getDatabase().friendListDao()::delete);
            for (String surname : surnames)
                App.app().getDatabase().friendListDao().insert(new FriendListTable(java.util.UUID.randomUUID().toString(), surname, "SIU MING",
                        "A1234563", "M", "1990-01-01", 0, "91234567", surname.toLowerCase() + "@example.com"));
            return null;
        });
        // Makes the launch reach main_fragment instead of the first-launch walkthrough, as the
        // next waits expect.
        App.notFirstLaunch();
        launched = App.launch(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp://app.example/profile")));
        activity[0] = launched.get();
        App.waitForDestination(activity[0], R.id.main_fragment);
        App.waitUntil("profile", () -> App.destination(App.mainNav(activity[0])) == R.id.main_profile_logged_in);
        // clickMenuItem returns false when the profile menu has no such item, which fails the test
        // here.
        assertTrue(shadowOf(activity[0]).clickMenuItem(R.id.profile_testing));
        App.waitForDestination(activity[0], R.id.friend_list_fragment);
        RecyclerView list = activity[0].findViewById(R.id.rvContent);
        // Ready only once the adapter holds exactly one row per seeded surname.
        App.waitUntil("friends", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == surnames.length);
        return list;
    }

    /** Friends stored earlier are searched, one is edited (given name) and another deleted; the table keeps both changes. */
    @Test
    public void searchEditAndDeleteFriend() {
        MainActivity[] opened = {null};
        RecyclerView list = friendList(opened, "WONG", "LEE");
        MainActivity activity = opened[0];
        ((android.widget.EditText) activity.findViewById(R.id.edtSearch)).setText("WONG");
        // The search applies only on the button click; setting the text alone does not filter.
        activity.findViewById(R.id.btnSearch).performClick();
        App.waitUntil("found", () -> list.getAdapter().getItemCount() == 1 && allTexts(list).contains("WONG"));

        View form = openFirst(activity, list);
        // tvGivenName is a container, so the edit goes to the first EditText found inside it.
        find(form.findViewById(R.id.tvGivenName), android.widget.EditText.class).get(0).setText("TAI WAI");
        form.findViewById(R.id.btnDone).performClick();
        // After saving, the list must show both friends again, not just the search result, and
        // include the new given name.
        App.waitUntil("edited", () -> list.getAdapter().getItemCount() == 2 && allTexts(list).contains("TAI WAI"));
        // The stored row is checked on its own, because the list and the table update separately.
        App.waitUntil("edit stored", () -> friends().stream().anyMatch(f -> "WONG".equals(f.getSurname()) && "TAI WAI".equals(f.getGivenName())));

        ((android.widget.EditText) activity.findViewById(R.id.edtSearch)).setText("LEE");
        activity.findViewById(R.id.btnSearch).performClick();
        App.waitUntil("found LEE", () -> list.getAdapter().getItemCount() == 1 && allTexts(list).contains("LEE"));
        View lee = openFirst(activity, list);
        ((androidx.appcompat.widget.Toolbar) lee.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.delete, 0);
        App.waitUntil("delete asked", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the LEE search gone, the one remaining row must be WONG.
        App.waitUntil("deleted", () -> list.getAdapter().getItemCount() == 1 && !allTexts(list).contains("LEE"));
        List<FriendListTable> kept = friends();
        assertEquals(1, kept.size());
        // The one row left is WONG, with the given name changed earlier.
        assertEquals("TAI WAI", kept.get(0).getGivenName());
    }

    /** Friend form rules: a blank given name keeps the form open and stores nothing; a child is born within the last 18 years and is kept without e-mail and phone. */
    @Test
    public void friendFormRules() {
        MainActivity[] opened = {null};
        RecyclerView list = friendList(opened, "CHOW");
        View form = openFirst(opened[0], list);
        find(form.findViewById(R.id.tvGivenName), android.widget.EditText.class).get(0).setText("");
        form.findViewById(R.id.btnDone).performClick();
        // Runs any pending work, so a dismissal would have happened by now if the form had
        // accepted the blank name.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(form.isAttachedToWindow());
        // The stored given name is unchanged, so nothing was written.
        assertEquals("SIU MING", friends().get(0).getGivenName());
        find(form.findViewById(R.id.tvGivenName), android.widget.EditText.class).get(0).setText("KA LOK");
        form.findViewById(R.id.vRelationship).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.AlertDialog relationship = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView choices = relationship.getListView();
        // Picks choice index 1, which is stored as relationship 1 (checked at the end).
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        relationship.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.vDOB).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.DatePickerDialog dob = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Earliest allowed birth date is today minus 18 years plus one day, so someone turning 18
        // today can't be picked.
        org.threeten.bp.LocalDate earliest = org.threeten.bp.LocalDate.now().minusYears(18).plusDays(1);
        // The picker's minimum is in milliseconds. Formatting it as yyyy-MM-dd in the default zone
        // matches LocalDate.toString's format.
        assertEquals(earliest.toString(), new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(dob.getDatePicker().getMinDate())));
        org.threeten.bp.LocalDate born = org.threeten.bp.LocalDate.now().minusYears(10);
        // DatePickerDialog months are zero-based, hence getMonthValue() - 1. Ten years ago falls
        // inside the child range.
        dob.updateDate(born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // For a child, e-mail and phone are hidden, and both are later stored as null.
        assertEquals(View.GONE, form.findViewById(R.id.tvEmail).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.tvPhone).getVisibility());
        form.findViewById(R.id.btnDone).performClick();
        App.waitUntil("child stored", () -> "KA LOK".equals(friends().get(0).getGivenName()));
        FriendListTable child = friends().get(0);
        assertEquals(1, friends().size());
        // The birth date is stored as an ISO string, the same form LocalDate.toString gives.
        assertEquals(born.toString(), child.getDob());
        assertEquals(1, child.getRelationship());
        assertEquals(null, child.getEmail());
        assertEquals(null, child.getPhone());
    }

    /** The phone turned while a friend's edit form shows: the form comes back with that friend, and done updates its row. */
    @Test
    public void editFormSurvivesRotation() {
        MainActivity[] opened = {null};
        RecyclerView list = friendList(opened, "WONG", "LEE", "CHAN");
        // Every seeded friend has the given name SIU MING, so whichever row is first, the restored
        // form must show it.
        openFirst(opened[0], list);
        // recreate builds a new MainActivity instance, so the views and activity held before this
        // line are stale.
        launched.recreate();
        MainActivity activity = launched.get();
        App.waitForDestination(activity, R.id.friend_list_fragment);
        // The form has to be looked up again in the new activity.
        View form = form(activity);
        android.widget.EditText givenName = find(form.findViewById(R.id.tvGivenName), android.widget.EditText.class).get(0);
        App.waitUntil("friend shown again", () -> "SIU MING".equals(givenName.getText().toString()));
        givenName.setText("TAI WAI");
        form.findViewById(R.id.btnDone).performClick();
        App.waitUntil("edit stored", () -> friends().stream().anyMatch(f -> "TAI WAI".equals(f.getGivenName())));
        // The total stays three and only one row carries the new name, so saving after rotation
        // updated the friend instead of adding one.
        assertEquals(3, friends().size());
        assertEquals(1, friends().stream().filter(f -> "TAI WAI".equals(f.getGivenName())).count());
    }
}
