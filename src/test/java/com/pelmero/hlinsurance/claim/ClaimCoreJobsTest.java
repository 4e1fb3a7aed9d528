/*
 * Robolectric tests drive the main screen's Claim tab through real taps and navigation. They cover
 * the guest page, the signed-in Apply and History pages, the claim wizard through to submission,
 * claim history detail, the hospital finder, claim products, the server-down login dialog and the
 * wizard's leave prompt. Each test launches the activity, then waits on navigation destinations,
 * adapters or dialogs before it acts, because the screens fill in asynchronously. Helpers share
 * per-test state (backend, policyNo, current, flow), which is filled in a fixed order:
 * signedInWithPolicy, then openWizardFromClaimableDetail, and only then addLiabilityOccurrence and
 * the wizard steps.
 */
package com.pelmero.hlinsurance.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.ClaimWizard.fillLiability;
import static testsupport.ClaimWizard.flowModel;
import static testsupport.ClaimWizard.openDialog;
import static testsupport.ClaimWizard.wizardStep;

import android.view.View;

import androidx.navigation.NavController;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import java.time.LocalDate;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** The claim tab, the claim wizard, history, uploads, hospitals, error dialogs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClaimCoreJobsTest {
    /**
     * Stub backend handle that tests use to create accounts and policies and to toggle
     * maintenance; it is re-fetched in setUp for every test.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        // The per-test app setup runs before the backend handle is taken, so every test starts
        // from the same prepared state.
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        // Resets the shared backend after each test, so accounts, policies and the maintenance
        // flag set by one test are cleared before the next one.
        Backend.reset();
    }


    /** The first view under root (depth first) that is a TextView showing text. */
    static View findText(View root, String text) {
        // contentEquals compares characters, so styled or spanned text still matches a plain
        // string; unlike texts, a view that is not shown can still match.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        // Searches children in index order, so the first match in depth-first order wins; returns
        // null when nothing matches, which callers poll on.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All texts under root, for failure messages. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // Only shown TextViews are included, each wrapped in brackets, e.g. a title and a button
        // give "[Apply][History]", which makes contains checks and failure text readable.
        if (root instanceof android.widget.TextView && root.isShown()) {
            out.append('[').append(((android.widget.TextView) root).getText()).append(']');
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // Recurses in child order, so the output follows the on-screen tree order.
                out.append(texts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Lays a list out so its rows exist, then taps row position. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Without an exact measure and layout pass the RecyclerView creates no rows under
        // Robolectric, and findViewHolderForAdapterPosition would return null; the 1080 by 4000 px
        // box fits the short lists used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A position that was not laid out, or -1, gives a null holder, and the test then fails
        // with a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The fragment the main screen's tab navigation shows. */
    static androidx.fragment.app.Fragment tabFragment(MainActivity activity) {
        // Walks the nested nav hosts: root host, its primary fragment, the main tab host, then
        // that host's primary fragment; any missing level throws a NullPointerException.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_root_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.main_fragment_nav_root)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Signed in with one home contents policy; opens the claim tab's Apply page and returns the activity. */
    private MainActivity signedInWithPolicy(String email, String code) {
        // The user is signed in before launch, so the Claim tab opens on the signed-in home rather
        // than the guest page.
        App.loggedIn(email);
        // The policy starts 30 days ago and ends in 300 days, so it is in force today; its number
        // is kept for later assertions.
        policyNo = backend.createPolicy(email, code, LocalDate.now().minusDays(30), LocalDate.now().plusDays(300));
        MainActivity activity = openClaimTab();
        App.waitUntil("claim home", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_home);
        return activity;
    }

    /**
     * Number of the policy made by signedInWithPolicy; checked against the wizard's nav argument,
     * the history list and the claim detail.
     */
    private String policyNo;
    /**
     * Activity opened by openWizardFromClaimableDetail; activity() returns null in tests that
     * never set it.
     */
    MainActivity current;

    private MainActivity activity() {
        return current;
    }

    /**
     * Wizard fragment captured once the claim flow is shown; addLiabilityOccurrence and wizardStep
     * both read through it, so it must be set first.
     */
    private com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFragment flow;

    private static androidx.fragment.app.Fragment hostStep(androidx.fragment.app.DialogFragment host, androidx.fragment.app.Fragment previous) {
        // Passing the previous step makes the wait skip a fragment that is still attached after
        // Next; all three conditions must hold, so the view is ready to bind. Null means any first
        // step.
        App.waitUntil("step", () -> host.getChildFragmentManager().findFragmentById(R.id.container) != null
                && host.getChildFragmentManager().findFragmentById(R.id.container) != previous
                && host.getChildFragmentManager().findFragmentById(R.id.container).getView() != null);
        // Looked up again rather than captured, since the container's fragment changes between the
        // checks.
        return host.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /** Picks home worldwide liability in the claim type picker and fills its three steps (the policy holder as claimant). */
    private void addLiabilityOccurrence() {
        // The type picker opens as a dialog on the flow once the wizard moves past its first step.
        App.waitUntil("claim type picker", () -> openDialog(flow) != null);
        // Kept so the host dialog shown later can be told apart from this picker.
        androidx.fragment.app.DialogFragment picker = openDialog(flow);
        androidx.recyclerview.widget.RecyclerView grid = picker.requireView().findViewById(R.id.recyclerView);
        App.waitUntil("claim types", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The row index is taken from the model's type list, which assumes the grid shows types in
        // the same order; if several ids match the last one wins, and if none match position stays
        // -1 and tapRow fails.
        java.util.List<com.pelmero.hlinsurance.domain.claim.ClaimType> types = flowModel(flow).getClaimTypes().getValue();
        int position = -1;
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId().equals(app.claim5.ClaimCategory.HomeWorldwideLiability.getId())) {
                position = i;
            }
        }
        tapRow(grid, position);
        // Choosing a type first shows an AlertDialog reminder; its positive button goes on to the
        // type's own steps.
        App.waitUntil("reminder", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The host is the next open dialog that is not the picker.
        App.waitUntil("host dialog", () -> openDialog(flow) != null && openDialog(flow) != picker);
        androidx.fragment.app.DialogFragment host = openDialog(flow);
        androidx.fragment.app.Fragment s1 = hostStep(host, null);
        app.ui.binding.HomeWorldwideLiabilityStep1Binding b = app.ui.binding.HomeWorldwideLiabilityStep1Binding.bind(s1.requireView());
        // Fills the first liability step's form before Next.
        fillLiability(b);
        b.nextButton.performClick();
        androidx.fragment.app.Fragment s2 = hostStep(host, s1);
        app.ui.binding.OccurrenceAddClaimantsBinding b2 = app.ui.binding.OccurrenceAddClaimantsBinding.bind(s2.requireView());
        // The add-claimant tap is held back until loading ends, as the label says the policy
        // detail must have loaded before the holder can be chosen as claimant.
        App.waitUntil("policy detail loaded", () -> !App.loading());
        b2.addClaimantTitle.performClick();
        // The claimant form is found by a tag equal to its class name inside the host's child
        // manager.
        String tag = app.claimant.AddClaimantFragment.class.getName();
        App.waitUntil("claimant form", () -> host.getChildFragmentManager().findFragmentByTag(tag) != null
                && host.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        app.ui.binding.AddClaimantBinding c = app.ui.binding.AddClaimantBinding.bind(host.getChildFragmentManager().findFragmentByTag(tag).requireView());
        // Marks the policy holder as claimant, and index 0 picks the first address option, which
        // the label reads as same as policy.
        c.policyHolderCheckView.setChecked(true, true);
        c.policyHolderAddressSameAsPolicyView.setSelectedIndex(0);
        c.btnDone.performClick();
        // Next on the claimants step stays disabled until a claimant exists, so this wait confirms
        // Done was accepted.
        App.waitUntil("claimant added", () -> b2.nextButton.isEnabled());
        b2.nextButton.performClick();
        androidx.fragment.app.Fragment s3 = hostStep(host, s2);
        app.ui.binding.FragmentHomeWorldwideLiabilityStep3Binding.bind(s3.requireView()).nextButton.performClick();
        // Exactly one occurrence in the flow model shows the host handed the finished occurrence
        // back to the wizard.
        App.waitUntil("occurrence held", () -> flowModel(flow).getOccurrences().getValue() != null && flowModel(flow).getOccurrences().getValue().size() == 1);
        // A null dialog also counts as closed, since a dismissed DialogFragment may have released
        // it.
        App.waitUntil("host closed", () -> host.getDialog() == null || !host.getDialog().isShowing());
    }

    /** Launches to the main screen and opens the Claim tab; returns the activity. */
    private static MainActivity openClaimTab() {
        // Marks the app as not on its first launch before launch, so the wait for main_fragment
        // that follows can succeed.
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        NavController tabs = App.mainNav(activity);
        // The claim item is selected only after the home tab shows, so the selection acts on a
        // ready tab graph.
        App.waitUntil("home tab", () -> App.destination(tabs) == R.id.main_home_fragment);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.bottom_navigation_claim);
        return activity;
    }

    /** A guest on the Claim tab sees the guest page with register and log in. */
    @Test
    public void guestSeesClaimGuestPage() {
        MainActivity activity = openClaimTab();
        NavController tabs = App.mainNav(activity);
        // No one is signed in, so the tab shows the guest destination.
        App.waitUntil("guest page", () -> App.destination(tabs) == R.id.main_claim_guest);
    }

    /** Signed in, the claim tool shows the Apply and History pages. */
    @Test
    public void signedInSeesClaimTool() {
        String email = App.loggedIn("i1@example.com");
        MainActivity activity = openClaimTab();
        NavController tabs = App.mainNav(activity);
        App.waitUntil("claim home", () -> App.destination(tabs) == R.id.main_claim_home);
        ViewPager pager = activity.findViewById(R.id.home_claim_view_pager);
        // Two pager pages: Apply and History.
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** The Apply page lists the claimable policy (an annual travel one); tapping it shows its claimable detail, whose "claim now" opens the wizard. */
    @Test
    public void pickClaimablePolicyAndOpenItsDetail() {
        openWizardFromClaimableDetail("APT");
    }

    private void openWizardFromClaimableDetail(String insuranceCode) {
        MainActivity activity = signedInWithPolicy("i3-" + java.util.UUID.randomUUID().toString().substring(0, 6) + "@example.com", insuranceCode);
        // Saved for tests that reach the activity later through activity().
        current = activity;
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.claimable_list_recycler_view);
        // Exactly one row is expected, since the new account holds only the one policy.
        App.waitUntil("policy listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        App.waitUntil("claimable detail", () -> App.destination(App.mainNav(activity)) == R.id.claimable_detail_fragment);
        // The button is found by its visible string, so the check follows the screen language's
        // R.string.claim_now text.
        App.waitUntil("claim now", () -> findText(activity.findViewById(android.R.id.content), activity.getString(R.string.claim_now)) != null);
        findText(activity.findViewById(android.R.id.content), activity.getString(R.string.claim_now)).performClick();
        App.waitForDestination(activity, R.id.claim_flow_fragment);
        // The wizard is the root nav host's primary fragment, not a tab child.
        flow = (com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_root_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The wizard must receive the tapped policy's number as its "policyNo" argument.
        assertEquals(policyNo, activity.getNavController().getBackStackEntry(R.id.claim_flow_fragment).getArguments().getString("policyNo"));
        // The wizard's first requests answer before the test ends, so nothing posts into the next test's main looper.
        App.waitUntil("wizard loaded", () -> flowModel(flow).getPolicyDetail().getValue() != null && !Boolean.TRUE.equals(flowModel(flow).getLoading().getValue()));
    }

    /** The wizard: contact details, one occurrence (home worldwide liability), the summary, the declaration; the claim is submitted and shows in the history. */
    @Test
    public void claimWizardSubmitsAndTheClaimShowsInHistory() {
        // A policy of this code is needed for the home worldwide liability claim type the
        // occurrence uses.
        openWizardFromClaimableDetail("EHO");
        // wizardStep returns the flow's step of the given class; the steps must be reached in this
        // order.
        androidx.fragment.app.Fragment step1 = wizardStep(flow, app.claim3.ClaimDetailFragment.class);
        App.waitUntil("policy detail", () -> flowModel(flow).getPolicyDetail().getValue() != null);
        app.ui.binding.ClaimFlowStep1Binding.bind(step1.requireView()).nextButton.performClick();
        addLiabilityOccurrence();
        androidx.fragment.app.Fragment step2 = wizardStep(flow, app.claim3.OccurrenceListFragment.class);
        app.ui.binding.ClaimFlowStep2Binding b2 = app.ui.binding.ClaimFlowStep2Binding.bind(step2.requireView());
        // One occurrence row, the one just added.
        assertEquals(1, b2.occurrenceContainer.getChildCount());
        b2.nextButton.performClick();
        androidx.fragment.app.Fragment step3 = wizardStep(flow, app.claim3.ClaimStep3Fragment.class);
        app.ui.binding.ClaimFlowStep3Binding.bind(step3.requireView()).nextButton.performClick();
        androidx.fragment.app.Fragment submit = wizardStep(flow, app.claim3.ClaimSubmitFragment.class);
        // The submit tap is held back until the declaration has loaded.
        App.waitUntil("declaration", () -> flowModel(flow).getDeclaration().getValue() != null);
        submit.requireView().findViewById(R.id.btnApply).performClick();
        androidx.fragment.app.Fragment finish = wizardStep(flow, com.pelmero.hlinsurance.presentation.ui.claim.flow.ClaimFlowFinishFragment.class);
        // The claim reference comes from the flow model's submit response and must be present.
        String reference = flowModel(flow).getSubmitResponse().getValue().getClaimReferenceNo();
        assertNotNull(reference);
        app.ui.binding.ClaimFlowSuccessBinding.bind(finish.requireView()).finishButton.performClick();
        App.waitForDestination(activity(), R.id.main_fragment);
        App.waitUntil("claim home", () -> App.destination(App.mainNav(activity())) == R.id.main_claim_home);
        ViewPager pager = activity().findViewById(R.id.home_claim_view_pager);
        // After finishing, the claim home opens on its History page, index 1.
        App.waitUntil("history page", () -> pager.getCurrentItem() == 1);
        // The row may show either the policy number or the claim reference, so either passes.
        App.waitUntil("claim listed", () -> findText(pager, policyNo) != null || texts(pager).contains(reference));
    }

    /** A submitted claim's row in the history opens its detail, with the upload button for further documents. */
    @Test
    public void historyRowOpensClaimDetail() {
        // Runs the whole submit test first to create one claim, and current is set on the way.
        claimWizardSubmitsAndTheClaimShowsInHistory();
        MainActivity activity = activity();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.claim_history_recycler_view);
        App.waitUntil("history row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        App.waitUntil("claim detail", () -> App.destination(App.mainNav(activity)) == R.id.claim_history_detail_fragment);
        View detail = activity.findViewById(R.id.claim_history_detail_container);
        // The detail is taken as loaded once its texts contain the policy number.
        App.waitUntil("detail shown", () -> texts(detail).contains(policyNo));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_upload).getVisibility());
    }

    /** The hospital menu of the claim tab lists hospitals and clinics, and the map button opens the map. */
    @Test
    public void hospitalFinderListsHospitalsAndOpensTheMap() {
        MainActivity activity = openClaimTab();
        App.waitUntil("guest page", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_guest);
        // Uses Robolectric's shadow to click a toolbar menu item directly; this works on the guest
        // page, with no sign-in.
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.claim_tool_bar_hospital);
        App.waitUntil("hospital list", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_tool);
        android.view.ViewGroup hospitals = activity.findViewById(R.id.llDetailContainer);
        // Any child row counts as a listed hospital or clinic.
        App.waitUntil("hospitals shown", () -> hospitals.getChildCount() > 0);
        activity.findViewById(R.id.btnMap).performClick();
        App.waitUntil("map", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_tool_map);
    }

    /** A guest browses the claim products and their claim types; choosing one asks to log in first. */
    @Test
    public void guestBrowsesClaimProducts() {
        MainActivity activity = openClaimTab();
        App.waitUntil("guest page", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_guest);
        activity.findViewById(R.id.claim_product_button).performClick();
        App.waitForDestination(activity, R.id.claim_product_fragment);
        android.view.ViewGroup types = activity.findViewById(R.id.claim_form_container);
        App.waitUntil("claim types shown", () -> types.getChildCount() > 0);
        android.widget.TextView product = activity.findViewById(R.id.claim_form_select_box);
        // Waits until a product is preselected and shown before picking a type.
        App.waitUntil("product chosen", () -> product.getText().length() > 0 && product.getVisibility() == View.VISIBLE);
        // Taps the first claim type, which for a guest brings up the log-in-first dialog.
        types.getChildAt(0).findViewById(R.id.claimText).performClick();
        App.waitUntil("login first", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitForDestination(activity, R.id.main_fragment);
    }

    /** Logging in from the claim tab while the server is down shows the server-down dialog (retry / cancel); once it is back, retry signs in with what was typed. */
    @Test
    public void serverDownDialogOnLogin() {
        // The account exists before launch so the retried login can succeed.
        backend.createAccount("p1@example.com", "Passw0rd1", "91234568", "A1234563", LocalDate.of(1990, 1, 1), "CHAN", "TAI MAN");
        MainActivity activity = openClaimTab();
        App.waitUntil("guest page", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_guest);
        activity.findViewById(R.id.claim_guest_login).performClick();
        App.waitForDestination(activity, R.id.signup_login_fragment);
        App.waitUntil("login form", () -> activity.findViewById(R.id.login_name_input_field) != null && activity.findViewById(R.id.login_name_input_field).isShown());
        com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField name = activity.findViewById(R.id.login_name_input_field);
        com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField password = activity.findViewById(R.id.login_password_input_field);
        // Maintenance is switched on only after the form shows, so just the login request meets
        // the outage.
        backend.setMaintenance(true);
        // typed as the keyboard does
        testsupport.ClaimWizard.find(name, android.widget.EditText.class).setText("p1@example.com");
        testsupport.ClaimWizard.find(password, android.widget.EditText.class).setText("Passw0rd1");
        activity.findViewById(R.id.login_button).performClick();
        String down = activity.getString(R.string.error_dialog_server_unavailable_title);
        String offline = activity.getString(R.string.error_dialog_no_network_title);
        App.waitUntil("server error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String title = String.valueOf(((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        // Either the server-down or the no-network title is accepted, and the failing title is
        // shown as the message.
        assertTrue(title, title.equals(down) || title.equals(offline));
        // Checked case-insensitively, so "Retry" and "RETRY" both pass.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().toLowerCase().contains("retry"));
        // Service is restored before the retry, so the retried request signs in with the typed
        // values.
        backend.setMaintenance(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-in is confirmed through the token repository's logged-in state, not the screen.
        App.waitUntil("signed in", () -> Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
    }

    /** The showing dialog titled R.string.claim_flow_leave_dialog_title other than before, once shown (the loading spinner may show after it). */
    private AlertDialog leaveDialog(AlertDialog before) {
        String title = activity().getString(R.string.claim_flow_leave_dialog_title);
        // A one-slot array, since a lambda cannot assign a local variable.
        AlertDialog[] found = {null};
        App.waitUntil("leave dialog", () -> {
            // All shown dialogs are scanned, not just the latest, because a loading spinner may
            // appear on top; the last match wins.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d != before && d.isShowing() && d.findViewById(androidx.appcompat.R.id.alertTitle) != null
                        && title.contentEquals(((android.widget.TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText())) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Back on the wizard's first step asks before leaving; cancel stays, confirm leaves the wizard. */
    @Test
    public void leavingTheClaimWizardAsksFirst() {
        openWizardFromClaimableDetail("EHO");
        MainActivity activity = activity();
        wizardStep(flow, app.claim3.ClaimDetailFragment.class);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog ask = leaveDialog(null);
        // The negative button cancels, and the wizard must remain the destination.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.waitUntil("closed", () -> !ask.isShowing());
        assertEquals(R.id.claim_flow_fragment, App.destination(activity.getNavController()));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The first dialog is passed as before, so the still-listed old dialog is skipped and the
        // fresh prompt is confirmed.
        leaveDialog(ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitForDestination(activity, R.id.main_fragment);
    }
}
