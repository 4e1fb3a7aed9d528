/*
 * Robolectric UI tests that launch MainActivity against the BackendStub, seed it with inbox
 * messages, a service status or cache files, then drive the inbox, support chat, account settings
 * and travel helper screens and assert on what they show. setUp and tearDown bracket every test,
 * and the static helpers share the work: mainScreen reaches the home tab with the tutorial closed,
 * accountScreen goes one step further, find and texts walk the view tree, and row forces a
 * RecyclerView row to exist. tapAccountRow and positionOf read the summary adapter's item list by
 * reflection, so they pick a row by its item class rather than by what it shows.
 */
package com.pelmero.hlinsurance.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** Inbox, support chat, account settings and the travel helper, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ToolsJobsTest {
    /**
     * Set in setUp from Backend.get. Tests use it to seed inbox messages and the support status,
     * and to build the expected page address from its baseUrl.
     */
    private BackendStub backend;

    /**
     * Prepares the app with App.beforeEachTest, then keeps the backend that Backend.get returns
     * for this test.
     */
    @Before
    public void setUp() {
        App.beforeEachTest();
        backend = Backend.get();
    }

    /**
     * Runs after every test, so a backend that one test seeded is reset before the next test
     * starts.
     */
    @After
    public void tearDown() {
        Backend.reset();
        com.bumptech.glide.Glide.tearDown(); // Glide keeps the first test's application otherwise
    }

    /**
     * Launches the activity, waits for the main fragment and then for the home tab to be the main
     * nav destination, then closes the tutorial. Because closeTutorial waits for a tutorial
     * dialog, this helper expects one to appear on the way to home.
     */
    static MainActivity mainScreen() {
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        App.waitUntil("home tab", () -> App.destination(App.mainNav(activity)) == R.id.main_home_fragment);
        closeTutorial(activity);
        return activity;
    }

    /**
     * Depth-first, pre-order walk that includes root itself, so get(0) on the result is the match
     * nearest the top of the tree. For example, a layout holding a SummaryView that contains a
     * RecyclerView yields the SummaryView first.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /**
     * Keeps only TextViews whose own visibility is VISIBLE, in tree order. A visible TextView
     * inside a hidden parent is still listed, and subclasses such as EditText and Button count as
     * TextViews here.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(root, TextView.class)) if (t.getVisibility() == View.VISIBLE && t.getText() != null) out.add(t.getText().toString());
        return out;
    }

    /** The row at position of a list, laid out (scrolled to) first. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the layout below place its rows around the wanted position rather
        // than at the top of the list.
        list.scrollToPosition(position);
        // Gives the list a fixed 1080 by 6000 pixel size, so the layout has room to create holders
        // for many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Runs work posted to the main looper during layout, such as adapter updates, before the
        // holder is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returns null when the position was not laid out in the 6000-pixel window.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Below the fold of the test window: the list's own adapter makes and binds the row.
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            // A holder made this way is not attached to the list. Its itemView still carries
            // whatever listeners the adapter's bind step sets.
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    /** Home header → the account screen (nav_root user_account_fragment). */
    static MainActivity accountScreen() {
        // Starts from the home tab with its tutorial closed, so the header click below is not
        // covered by the dialog.
        MainActivity activity = mainScreen();
        // Waits only for rlGuest to exist. The click then goes to rlGuest if it is visible, and to
        // clHomeProfile otherwise, which covers both the guest and the signed-in header.
        App.waitUntil("home header", () -> activity.findViewById(R.id.rlGuest) != null);
        View header = activity.findViewById(R.id.rlGuest);
        if (header == null || header.getVisibility() != View.VISIBLE) header = activity.findViewById(R.id.clHomeProfile);
        header.performClick();
        App.waitForDestination(activity, R.id.user_account_fragment);
        return activity;
    }

    /** Taps the account row of the given kind. */
    static void tapAccountRow(MainActivity activity, Class<? extends SummaryView.SummaryItem> kind) {
        // Takes the first SummaryView under nav_root_fragment in tree order, and then its first
        // RecyclerView.
        SummaryView summary = find(activity.findViewById(R.id.nav_root_fragment), SummaryView.class).get(0);
        RecyclerView list = find(summary, RecyclerView.class).get(0);
        // More than 5 rows means the full account list has been built, not an empty or partial
        // adapter.
        App.waitUntil("account rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        List<SummaryView.SummaryItem> items = itemsOf(summary);
        int position = -1;
        // There is no break, so when several rows match, the last one is chosen. positionOf
        // returns the first match instead.
        for (int i = 0; i < items.size(); i++) if (kind.isInstance(items.get(i))) position = i;
        assertTrue("row " + kind.getSimpleName(), position >= 0);
        // row lays the row out or binds it first. The idle afterwards runs navigation posted by
        // the click before the caller waits for a destination.
        row(list, position).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static List<SummaryView.SummaryItem> itemsOf(SummaryView summary) {
        try {
            java.lang.reflect.Field f = summary.getAdapter().getClass().getDeclaredField("items");
            f.setAccessible(true);
            return (List<SummaryView.SummaryItem>) f.get(summary.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Selects the bottom bar item, then waits until the main nav graph reaches the expected
     * screen. Both ids must belong to the same tab.
     */
    static void selectTab(MainActivity activity, int tab, int screen) {
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation_view);
        bar.setSelectedItemId(tab);
        App.waitUntil("tab screen", () -> App.destination(App.mainNav(activity)) == screen);
    }

    /**
     * Casts the view to TextView, so the id must name a TextView or a subclass of it, or this
     * throws.
     */
    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- J: inbox ----

    /** A member's new message shows as an unread count on Home; the message button opens the inbox list with it. */
    @Test
    public void inboxListWithUnreadCount() {
        // The message is seeded before launch, so Home's first load already sees it as unread.
        String email = App.loggedIn("j1@example.com");
        backend.sendInboxMessage(email, "Policy renewed", "Your policy has been renewed.");
        MainActivity activity = mainScreen();
        // The badge must both exist and be VISIBLE. A hidden badge could still hold an old count.
        App.waitUntil("unread badge", () -> activity.findViewById(R.id.home_header_unread_count) != null
                && activity.findViewById(R.id.home_header_unread_count).getVisibility() == View.VISIBLE);
        // One seeded, unread message gives a badge text of "1".
        assertEquals("1", text(activity, R.id.home_header_unread_count));

        activity.findViewById(R.id.home_message).performClick();
        App.waitUntil("inbox", () -> App.destination(App.mainNav(activity)) == R.id.inbox_fragment);
        RecyclerView list = activity.findViewById(R.id.inbox_list);
        // Waits for exactly one item, which also shows that no other messages were listed.
        App.waitUntil("message listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The inbox row shows the message title, not its body.
        assertTrue(texts(row(list, 0)).contains("Policy renewed"));
    }

    /** A plain message opens in the native detail screen and is marked read. */
    @Test
    public void openMessageDetail() {
        String email = App.loggedIn("j2@example.com");
        backend.sendInboxMessage(email, "Claim approved", "Your claim CLM-1 was approved.");
        MainActivity activity = mainScreen();
        App.waitUntil("home header", () -> activity.findViewById(R.id.home_message) != null);
        activity.findViewById(R.id.home_message).performClick();
        App.waitUntil("inbox", () -> App.destination(App.mainNav(activity)) == R.id.inbox_fragment);
        RecyclerView list = activity.findViewById(R.id.inbox_list);
        App.waitUntil("message listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Clicking the bound row opens the detail destination for a plain-text body.
        row(list, 0).performClick();
        App.waitUntil("detail", () -> App.destination(App.mainNav(activity)) == R.id.inbox_detail_fragment);
        App.waitUntil("body shown", () -> "Your claim CLM-1 was approved.".equals(text(activity, R.id.inbox_detail_body)));
        assertEquals("Claim approved", text(activity, R.id.inbox_detail_title));
        // Asks the message service to count unread messages again. Opening the detail should have
        // marked the message read, so the fresh count is 0.
        App.app().getMessageService().loadUnreadCount();
        App.waitUntil("marked read", () -> Integer.valueOf(0).equals(App.app().getMessageService().getUnreadCount().getValue()));
    }

    /** A message whose body names a page opens that page in a WebView. */
    @Test
    public void openHtmlMessage() {
        String email = App.loggedIn("j3@example.com");
        // The body starts with the marker followed by a name. The test expects this body to open
        // the HTML screen instead of the native detail, with that name placed in the page path.
        backend.sendInboxMessage(email, "Summer offer", "<msg_index>summer-2026");
        MainActivity activity = mainScreen();
        App.waitUntil("home header", () -> activity.findViewById(R.id.home_message) != null);
        activity.findViewById(R.id.home_message).performClick();
        App.waitUntil("inbox", () -> App.destination(App.mainNav(activity)) == R.id.inbox_fragment);
        RecyclerView list = activity.findViewById(R.id.inbox_list);
        App.waitUntil("message listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        App.waitUntil("html", () -> App.destination(App.mainNav(activity)) == R.id.inbox_html_fragment);
        WebView web = activity.findViewById(R.id.webview);
        // getLastLoadedUrl stays null until the fragment calls loadUrl on the WebView.
        App.waitUntil("page loaded", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded address must start with the fixed messages prefix, then the name from the
        // body, then a slash. Anything after that, such as a language part, is not checked.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .startsWith("https://mobileapp.insurer.example/public/messages/summer-2026/"));
    }

    // ---- K: support ----

    /** In office hours the chat tab loads the web chat; out of hours it shows the status banner instead. */
    @Test
    public void supportChatAndStatusBanner() {
        // The status is set before launch, so the support tab's first check sees ONLINE.
        backend.setServiceStatus("ONLINE");
        MainActivity activity = mainScreen();
        selectTab(activity, R.id.bottom_navigation_support, R.id.main_support_fragment);
        WebView web = activity.findViewById(R.id.support_webview);
        // Waits for both conditions: the chat WebView is visible and it has been given an address.
        App.waitUntil("chat loaded", () -> web.getVisibility() == View.VISIBLE && shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://www.eprotel.hk/webchat/index.html?media=HLI_English", shadowOf(web).getLastLoadedUrl());

        // Changes the status while the app is running. The test then leaves the support tab and
        // comes back rather than waiting in place, and the check on return sees the new status.
        backend.setServiceStatus("TYPHOON");
        selectTab(activity, R.id.bottom_navigation_home, R.id.main_home_fragment);
        selectTab(activity, R.id.bottom_navigation_support, R.id.main_support_fragment);
        // Out of hours the WebView is INVISIBLE rather than GONE, and the offline pane is shown
        // instead.
        App.waitUntil("banner instead of chat", () -> activity.findViewById(R.id.support_offline_pane).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.support_webview).getVisibility() == View.INVISIBLE);
        assertFalse(text(activity, R.id.support_offline_reason).isEmpty());
    }

    /** Opens the support chat with its service online and the file permissions granted, and its file input for pictures; what the page is handed goes to sent. */
    private MainActivity openChatFileInput(List<android.net.Uri[]> sent) {
        // Shared setup for the two attachment tests. The caller's list receives every Uri array
        // the page's file callback is given.
        backend.setServiceStatus("ONLINE");
        // Grants storage and camera permissions before launch, so the chooser path runs without a
        // permission request.
        shadowOf(App.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        MainActivity activity = mainScreen();
        selectTab(activity, R.id.bottom_navigation_support, R.id.main_support_fragment);
        WebView web = activity.findViewById(R.id.support_webview);
        App.waitUntil("chat loaded", () -> shadowOf(web).getLastLoadedUrl() != null);
        // Calls the chat's WebChromeClient directly, as the page's file input would. sent::add
        // serves as the ValueCallback, and the params ask for one image in MODE_OPEN with capture
        // off. createIntent returns null here.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, sent::add, new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public android.content.Intent createIntent() { return null; }
        });
        return activity;
    }

    /** The chat page's file input opens a picker (no camera app here), and the picture picked reaches the page. */
    @Test
    public void supportChatAttachesPickedPicture() {
        List<android.net.Uri[]> sent = new ArrayList<>();
        MainActivity activity = openChatFileInput(sent);
        // The file input is expected to start one activity for a result, a chooser. Its intent is
        // needed to send the result back.
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        // Returns the chosen picture in the result's data, which is how a picker reports its
        // choice.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
        // Runs the result delivery, so the callback has fired before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exactly one callback holding the picked Uri at index 0, so the app passes the picker's
        // Uri through unchanged.
        assertEquals(1, sent.size());
        assertEquals(picked, sent.get(0)[0]);
    }

    /** The chat page's file input also offers a camera app, which saves its photo through the link it is given; the photo reaches the page. */
    @Test
    public void supportChatAttachesCameraPhoto() throws java.io.IOException {
        // Registers a camera activity that answers ACTION_IMAGE_CAPTURE in the DEFAULT category,
        // so the package manager can resolve the capture intent and the chooser offers it.
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        shadowOf(App.app().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(App.app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        List<android.net.Uri[]> sent = new ArrayList<>();
        MainActivity activity = openChatFileInput(sent);
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera intent is the first entry of the chooser's EXTRA_INITIAL_INTENTS. Its
        // EXTRA_OUTPUT is where the camera must save the photo.
        android.content.Intent shoot = (android.content.Intent) chooser.getParcelableArrayExtra(android.content.Intent.EXTRA_INITIAL_INTENTS)[0];
        android.net.Uri output = shoot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // another app writes only through a content link the app grants, not a path into the app's files
        assertEquals("content", output.getScheme());
        // Writes the photo through the content resolver, the way a camera app would write to the
        // link it was given.
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write("JPEG photo".getBytes());
        }
        // A camera returns no data Uri, so the app must take the photo from the output link it
        // created, not from the result.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        // Reads the path of the Uri handed to the page as a local file. The page must therefore
        // get a Uri whose path is the file behind the content link, holding the bytes written
        // above.
        assertEquals("JPEG photo", new String(java.nio.file.Files.readAllBytes(new java.io.File(sent.get(0)[0].getPath()).toPath())));
    }

    // ---- L: account settings ----

    /** The account screen ends with the app version row. */
    @Test
    public void appVersionShown() {
        MainActivity activity = accountScreen();
        SummaryView summary = find(activity.findViewById(R.id.nav_root_fragment), SummaryView.class).get(0);
        RecyclerView list = find(summary, RecyclerView.class).get(0);
        // Waits for the full account list, using the same more-than-5-rows test as tapAccountRow.
        App.waitUntil("account rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        // The version row is the last row, at item count minus 1. row binds it even if it lies
        // below the 6000-pixel window.
        View version = row(list, list.getAdapter().getItemCount() - 1);
        assertTrue(texts(version).toString(), texts(version).stream().anyMatch(t -> t.contains("1.26.0")));
    }

    // ---- M: travel helper ----

    /** The travel helper tab opens with its tutorial, which the done button closes. */
    @Test
    public void travelHelperTutorial() {
        MainActivity activity = mainScreen();
        // mainScreen already closed the home tutorial. The tutorial waited for below is the travel
        // helper's own.
        selectTab(activity, R.id.bottom_navigation_travel_helper, R.id.main_travel_helper_fragment);
        // The dialog counts as open only once its fragment, its Dialog and the Dialog's showing
        // state all agree.
        App.waitUntil("tutorial", () -> tutorial(activity) != null && tutorial(activity).getDialog() != null && tutorial(activity).getDialog().isShowing());
        DialogFragment dialog = tutorial(activity);
        // Exactly one tutorial fragment in the whole fragment tree. A second one added by the tab
        // would make this 2.
        assertEquals(1, tutorials(activity));
        RecyclerView pages = find(dialog.getView(), RecyclerView.class).get(0);
        assertTrue(pages.getAdapter().getItemCount() > 0);
        dialog.getView().findViewById(R.id.bnDone).performClick();
        // isAdded turns false once the done button has dismissed the fragment.
        App.waitUntil("tutorial closed", () -> !dialog.isAdded());
    }

    /** Turning the phone while the travel helper tutorial shows keeps its pages. */
    @Test
    public void tutorialSurvivesRotation() {
        // Launches through the controller instead of mainScreen, because recreate needs the
        // controller. The home tutorial is closed by hand.
        App.notFirstLaunch();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = App.launch();
        closeTutorial(controller.get());
        selectTab(controller.get(), R.id.bottom_navigation_travel_helper, R.id.main_travel_helper_fragment);
        App.waitUntil("tutorial", () -> tutorial(controller.get()) != null && tutorial(controller.get()).getView() != null);
        // Recreates the activity as a configuration change does. controller.get then returns the
        // new instance, so the view lookups below use it.
        controller.recreate();
        MainActivity activity = controller.get();
        // The restored tutorial must come back with a view, and its pager must still have pages.
        App.waitUntil("tutorial again", () -> tutorial(activity) != null && tutorial(activity).getView() != null);
        assertTrue(find(tutorial(activity).getView(), RecyclerView.class).get(0).getAdapter().getItemCount() > 0);
    }

    /**
     * Searches every top-level fragment and, through all, its children, returning the first
     * TutorialDialogFragment found, or null if none is present.
     */
    static DialogFragment tutorial(MainActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments())
            for (Fragment f : all(host)) if (f instanceof app.tutorial.TutorialDialogFragment) return (DialogFragment) f;
        return null;
    }

    /**
     * Counts matches over the same tree walk as tutorial, so it reports duplicates that tutorial
     * would hide.
     */
    static int tutorials(MainActivity activity) {
        int n = 0;
        for (Fragment host : activity.getSupportFragmentManager().getFragments())
            for (Fragment f : all(host)) if (f instanceof app.tutorial.TutorialDialogFragment) n++;
        return n;
    }

    /**
     * Lists f itself, then its descendants depth-first. It only descends into added fragments,
     * because getChildFragmentManager throws for a fragment that is not attached.
     */
    static List<Fragment> all(Fragment f) {
        List<Fragment> out = new ArrayList<>();
        out.add(f);
        if (f.isAdded()) for (Fragment c : f.getChildFragmentManager().getFragments()) out.addAll(all(c));
        return out;
    }

    /** Typing an amount converts it at the stand-in's rate, in proportion. */
    @Test
    public void convertCurrencies() {
        MainActivity activity = mainScreen();
        selectTab(activity, R.id.bottom_navigation_travel_helper, R.id.main_travel_helper_fragment);
        View converter = activity.findViewById(R.id.currency_exchange_view);
        // A non-empty currency picker label shows that the currency list has loaded and a pair has
        // been chosen.
        App.waitUntil("currencies", () -> activity.findViewById(R.id.currency_box_left) != null
                && ((TextView) activity.findViewById(R.id.currency_box_left).findViewById(R.id.currency_box_picker)).getText().length() > 0);
        EditText left = activity.findViewById(R.id.currency_box_left).findViewById(R.id.currency_box_input);
        EditText right = activity.findViewById(R.id.currency_box_right).findViewById(R.id.currency_box_input);
        // setText fires the input's text watchers. The conversion may finish later, so the next
        // line polls.
        left.setText("2");
        // Waits for a result other than empty or "0", which means a rate is in place.
        App.waitUntil("converted", () -> right.getText().length() > 0 && !"0".equals(right.getText().toString()));
        BigDecimal two = new BigDecimal(right.getText().toString());
        left.setText("200");
        // Waits for the right side to move away from the first result before reading it again.
        App.waitUntil("converted again", () -> !right.getText().toString().equals(two.toPlainString()));
        BigDecimal twoHundred = new BigDecimal(right.getText().toString());
        // Checks proportion rather than a fixed rate: the result for 200 must be within 1 of 100
        // times the result for 2. For example, if 2 gives 15.48, then 200 must give more than 1547
        // and less than 1549.
        assertTrue(two + " / " + twoHundred, twoHundred.subtract(two.multiply(BigDecimal.valueOf(100))).abs().compareTo(BigDecimal.ONE) < 0);
        // Only checks that the converter view exists in this layout. The inputs above are looked
        // up through their own ids.
        assertNotNull(converter);
    }

    /** The push switch on the account screen turns notifications off and the setting reaches the server. */
    @Test
    public void pushNotificationsOff() {
        MainActivity activity = accountScreen();
        // Push starts out enabled in the setting repository before the test touches the switch.
        assertEquals(Boolean.TRUE, App.app().getSettingRepo().getPushEnabled().getValue());
        SummaryView summary = find(activity.findViewById(R.id.nav_root_fragment), SummaryView.class).get(0);
        RecyclerView list = find(summary, RecyclerView.class).get(0);
        App.waitUntil("account rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        // Looks the row up by item class through positionOf. The row index could shift with other
        // rows, so a fixed index is not used.
        int position = positionOf(summary, SummaryView.SummaryItem.PushNotificationItem.class);
        // Takes the first CompoundButton in the row, so a switch and a checkbox both work.
        android.widget.CompoundButton toggle = find(row(list, position), android.widget.CompoundButton.class).get(0);
        assertTrue(toggle.isChecked());
        // setChecked fires the button's change listener, as a tap would. The local setting should
        // then turn off first, and then be marked synced once the server accepts it.
        toggle.setChecked(false);
        App.waitUntil("push off", () -> Boolean.FALSE.equals(App.app().getSettingRepo().getPushEnabled().getValue()));
        App.waitUntil("synced", () -> Boolean.TRUE.equals(App.app().getSettingRepo().getPushSynced().getValue()));
    }

    /**
     * Returns the first row whose item is an instance of kind, and fails the test if there is
     * none. tapAccountRow takes the last match instead.
     */
    static int positionOf(SummaryView summary, Class<?> kind) {
        List<SummaryView.SummaryItem> items = itemsOf(summary);
        for (int i = 0; i < items.size(); i++) if (kind.isInstance(items.get(i))) return i;
        throw new AssertionError("no row " + kind.getSimpleName());
    }

    /** Choosing 繁體中文 stores the language, and the app then shows its Chinese texts. */
    @Test
    public void changeLanguageToChinese() {
        MainActivity activity = accountScreen();
        tapAccountRow(activity, SummaryView.SummaryItem.LanguageItem.class);
        App.waitForDestination(activity, R.id.change_language_fragment);
        // Tapping the Chinese option is expected to store the choice. The next line waits until
        // the setting repository holds ZH_HANT_HK.
        activity.findViewById(R.id.chinese_checkbox).performClick();
        App.waitUntil("language stored", () -> app.language.Language.ZH_HANT_HK == App.app().getSettingRepo().getLanguage().getValue());

        // A second launch reads the stored language. The Chinese title on the home item shows that
        // the new activity uses the Chinese resources.
        MainActivity again = App.launch().get();
        App.waitForDestination(again, R.id.main_fragment);
        BottomNavigationView bar = again.findViewById(R.id.bottom_navigation_view);
        assertEquals("主頁", bar.getMenu().findItem(R.id.bottom_navigation_home).getTitle().toString());
    }

    /** The About row opens the insurer's about page in the web view. */
    @Test
    public void aboutPageInWebView() {
        MainActivity activity = accountScreen();
        // Waits until the activity-scoped SummaryViewModel has an about address, so the tap below
        // is not made before there is a page to open.
        App.waitUntil("contact info", () -> new androidx.lifecycle.ViewModelProvider(activity).get(navigation.SummaryViewModel.class).getAboutUrl() != null);
        tapAccountRow(activity, SummaryView.SummaryItem.AboutItem.class);
        App.waitForDestination(activity, R.id.web_view_fragment);
        WebView web = activity.findViewById(R.id.webview_content);
        App.waitUntil("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The about page comes from the backend's base URL, followed by a fixed path ending in the
        // English language code.
        assertEquals(backend.baseUrl() + "public/pages/about/en", shadowOf(web).getLastLoadedUrl());
    }

    /** Storage management shows the cache size and its delete row empties the cache after confirming. */
    @Test
    public void storageManagementClearsCache() throws Exception {
        // Writes 3072 zero bytes into a subfolder of the external cache. 3072 / 1024 = 3, which
        // the size row is expected to show as "3.0 KB".
        java.io.File doc = new java.io.File(App.app().getExternalCacheDir(), "traveldocs/passport.jpg");
        doc.getParentFile().mkdirs();
        java.nio.file.Files.write(doc.toPath(), new byte[3072]);
        MainActivity activity = accountScreen();
        tapAccountRow(activity, SummaryView.SummaryItem.StorageItem.class);
        App.waitForDestination(activity, R.id.storage_management_fragment);
        SummaryView summary = find(activity.findViewById(R.id.nav_root_fragment), SummaryView.class).get(0);
        RecyclerView list = find(summary, RecyclerView.class).get(0);
        // Storage management is expected to have exactly 3 rows, with the cache size in row 1.
        App.waitUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 1)).toString(), texts(row(list, 1)).contains("3.0 KB"));
        row(list, positionOf(summary, SummaryView.SummaryItem.DeleteItem.class)).performClick();
        // The delete row is expected to open an AppCompat AlertDialog. A different dialog class
        // would make this cast throw.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the file is gone and the size row reads "0.0 Bytes". row binds it again on
        // each poll, so the new size can show.
        App.waitUntil("cleared", () -> !doc.exists() && texts(row(list, 1)).contains("0.0 Bytes"));
    }

    /** Contact us from the account screen lists the insurer's phone, e-mail and address; the website link opens the site, the address row the map. */
    @Test
    public void contactInfo() {
        MainActivity activity = accountScreen();
        tapAccountRow(activity, SummaryView.SummaryItem.ContactItem.class);
        App.waitForDestination(activity, R.id.contact_us_fragment);
        // Contact us has no SummaryView, so this takes the first RecyclerView under
        // nav_root_fragment.
        RecyclerView list = find(activity.findViewById(R.id.nav_root_fragment), RecyclerView.class).get(0);
        App.waitUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // The rows can appear before the contacts arrive, so the test waits for the phone number
        // itself.
        App.waitUntil("contacts fetched", () -> allTexts(list).contains("+852 2000 0000"));
        String joined = allTexts(list);
        assertTrue(joined, joined.contains("+852 2000 0000"));
        assertTrue(joined, joined.contains("enquiry@insurer.example"));
        assertTrue(joined, joined.contains("1 Queen's Road Central, Hong Kong"));
        assertTrue(joined, joined.contains("+852 2000 1000"));

        TextView website = textIn(list, "www.insurer.example");
        ((android.text.Spanned) website.getText()).getSpans(0, website.length(), android.text.style.ClickableSpan.class)[0].onClick(website);
        assertEquals("https://www.insurer.example", shadowOf(activity).getNextStartedActivity().getDataString());
        // Clicking the address text, not the whole row, is expected to open the in-app map
        // destination.
        textIn(list, "1 Queen's Road Central, Hong Kong").performClick();
        App.waitForDestination(activity, R.id.contact_us_map);
    }

    /** The text view of a list's rows that shows the text. */
    static TextView textIn(RecyclerView list, String text) {
        // Matches on the whole text, not a part of it, and lays out each row in turn through row.
        // It returns the first match in row and tree order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            for (TextView t : find(row(list, i), TextView.class)) if (t.getText().toString().equals(text)) return t;
        throw new AssertionError("no " + text + " in " + allTexts(list));
    }

    /**
     * Joins the visible texts of every row, laid out one by one, with "|" between them. This keeps
     * one-row checks simple and gives readable failure messages.
     */
    static String allTexts(RecyclerView list) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) all.addAll(texts(row(list, i)));
        return String.join("|", all);
    }

    /** A flight number and date find the flight's arrival details. */
    @Test
    public void trackFlight() {
        MainActivity activity = mainScreen();
        selectTab(activity, R.id.bottom_navigation_travel_helper, R.id.main_travel_helper_fragment);
        // The travel helper tab shows its own tutorial even after the home one has been closed by
        // mainScreen.
        closeTutorial(activity);
        activity.findViewById(R.id.picker_flight_date).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirms the picker without changing its preset date. The test only needs some date to
        // be filled into the label.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(text(activity, R.id.picker_flight_date).isEmpty());
        ((EditText) activity.findViewById(R.id.et_flight_number)).setText("CX501");
        // Looking up arrival details needs both the date and the flight number set above.
        activity.findViewById(R.id.btn_arrival).performClick();
        App.waitUntil("flight shown", () -> activity.findViewById(R.id.item_flight_info).getVisibility() == View.VISIBLE);
        String shown = String.join("|", texts(activity.findViewById(R.id.item_flight_info)));
        // Accepts the flight number either with or without a space between the airline code and
        // the number.
        assertTrue(shown, shown.contains("CX 501") || shown.contains("CX501"));
    }

    /**
     * Waits for a tutorial that has a view, taps its done button, and waits until the fragment is
     * no longer added. It fails if no tutorial appears.
     */
    static void closeTutorial(MainActivity activity) {
        App.waitUntil("tutorial", () -> tutorial(activity) != null && tutorial(activity).getView() != null);
        DialogFragment dialog = tutorial(activity);
        dialog.getView().findViewById(R.id.bnDone).performClick();
        App.waitUntil("tutorial closed", () -> !dialog.isAdded());
    }

    /** The weather panel shows Hong Kong's current weather (temperature, humidity) from the weather service. */
    @Test
    public void weatherForCity() {
        MainActivity activity = mainScreen();
        selectTab(activity, R.id.bottom_navigation_travel_helper, R.id.main_travel_helper_fragment);
        closeTutorial(activity);
        App.waitUntil("weather", () -> activity.findViewById(R.id.tvCurrentTemp) != null
                && ((TextView) activity.findViewById(R.id.tvCurrentTemp)).getText().length() > 0);
        // The weather panel starts on Hong Kong before any city is chosen.
        assertEquals("Hong Kong", text(activity, R.id.btnCountry));
        // the stand-in's current humidity is 60-80 per cent
        String humidity = text(activity, R.id.tvCurrentHumidity);
        // The humidity may carry a unit or label, but no other digits. "70%" passes, while "72%"
        // and "60.5" fail, because 2 and 5 are digits that \D* cannot match.
        assertTrue(humidity, humidity.matches("\\D*(60|65|70|75|80)\\D*"));
        // the date row shows the city's local time
        assertTrue(text(activity, R.id.tvCurrentDate), text(activity, R.id.tvCurrentDate).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*"));
    }

    /** The city button opens the city map; picking a city returns and shows its weather, labelled with its name. */
    @Test
    public void pickWeatherCityOnMap() {
        MainActivity activity = mainScreen();
        selectTab(activity, R.id.bottom_navigation_travel_helper, R.id.main_travel_helper_fragment);
        closeTutorial(activity);
        activity.findViewById(R.id.btnCountry).performClick();
        App.waitUntil("city map", () -> App.destination(App.mainNav(activity)) == R.id.weather_city_map_fragment);
        RecyclerView cities = activity.findViewById(R.id.recyclerView);
        // Waits for at least 2 cities, so that index 1 exists.
        App.waitUntil("cities", () -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 1);
        // Row 1 is used rather than row 0. The city label must change from Hong Kong below, so the
        // chosen city has to differ from Hong Kong.
        View first = row(cities, 1);
        // Takes the row's first visible text as the city name, to compare with the button label
        // after returning.
        String name = texts(first).get(0);
        first.performClick();
        App.waitUntil("back", () -> App.destination(App.mainNav(activity)) == R.id.main_travel_helper_fragment);
        App.waitUntil("city weather", () -> activity.findViewById(R.id.btnCountry) != null && !"Hong Kong".equals(text(activity, R.id.btnCountry)));
        App.waitUntil("its weather", () -> ((TextView) activity.findViewById(R.id.tvCurrentTemp)).getText().length() > 0);
        assertEquals(name, text(activity, R.id.btnCountry));
    }

    /** Rules of the currency converter: partial inputs are completed on both sides, and typing on the right converts back. */
    @Test
    public void rules_currencyConverterInputs() {
        MainActivity activity = mainScreen();
        selectTab(activity, R.id.bottom_navigation_travel_helper, R.id.main_travel_helper_fragment);
        // Uses the same activity-scoped ToolsViewModel as the screen, so the inputs set here drive
        // the same state the views show.
        app.tools.ToolsViewModel tools = new androidx.lifecycle.ViewModelProvider(activity).get(app.tools.ToolsViewModel.class);
        App.waitUntil("currencies", () -> tools.getLoadStateLive().getValue() == app.tools.ToolsViewModel.LoadState.Display);
        // Sets "1" again on every poll until a rate turns it into something other than "0". An
        // input set before the rates arrive would convert to "0".
        App.waitUntil("rate", () -> { tools.setLeftInput("1"); return !"0".equals(tools.getRightInputLive().getValue()); });
        // Each case is the input, the expected left text and the expected right text. An empty
        // input stays empty on both sides, and "." becomes "0." on the left and "0" on the right.
        String[][] leftCases = {{"", "", ""}, {".", "0.", "0"}, {"0", "0", "0"}};
        for (String[] c : leftCases) {
            tools.setLeftInput(c[0]);
            assertEquals(c[0], c[1], tools.getLeftInputLive().getValue());
            assertEquals(c[0], c[2], tools.getRightInputLive().getValue());
        }
        // Typing on the right mirrors the left-side rule: "." becomes "0." there, and the left
        // side becomes "0".
        tools.setRightInput(".");
        assertEquals("0", tools.getLeftInputLive().getValue());
        assertEquals("0.", tools.getRightInputLive().getValue());
        tools.setLeftInput("10");
        String right = tools.getRightInputLive().getValue();
        // Feeds the converted amount back in on the right. Converting back must land within 0.01
        // of 10; a rounded right value such as 12.8975 can only come back close to 10, not
        // exactly.
        tools.setRightInput(right);
        assertEquals(0, new BigDecimal(tools.getLeftInputLive().getValue()).subtract(BigDecimal.TEN).abs().compareTo(new BigDecimal("0.01")) < 0 ? 0 : 1);
        // The converted amount has at most 4 decimal places, which bounds how far the round trip
        // can drift.
        assertTrue(new BigDecimal(right).scale() <= 4);
    }
}
