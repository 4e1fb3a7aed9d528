package com.pelmero.hlinsurance.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.NavController;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** Jobs I1-I8, P1-P2: the claim tab, the claim wizard, history, uploads, hospitals, error dialogs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClaimCoreJobsTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }


    /** The first view under root (depth first) that is a TextView showing text. */
    static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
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
        if (root instanceof android.widget.TextView && root.isShown()) {
            out.append('[').append(((android.widget.TextView) root).getText()).append(']');
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Lays a list out so its rows exist, then taps row position. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The fragment the main screen's tab navigation shows. */
    static androidx.fragment.app.Fragment tabFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_root_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.main_fragment_nav_root)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Signed in with one home contents policy; opens the claim tab's Apply page and returns the activity. */
    private MainActivity signedInWithPolicy(String email, String code) {
        App.loggedIn(email);
        policyNo = backend.createPolicy(email, code, LocalDate.now().minusDays(30), LocalDate.now().plusDays(300));
        MainActivity activity = openClaimTab();
        App.waitUntil("claim home", () -> App.destination(App.mainNav(activity)) == R.id.main_claim_home);
        return activity;
    }

    private String policyNo;

    /** Launches to the main screen and opens the Claim tab; returns the activity. */
    private static MainActivity openClaimTab() {
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        NavController tabs = App.mainNav(activity);
        App.waitUntil("home tab", () -> App.destination(tabs) == R.id.main_home_fragment);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.bottom_navigation_claim);
        return activity;
    }

    /** I1 (guest): a guest on the Claim tab sees the guest page with register and log in. */
    @Test
    public void i1_guestSeesClaimGuestPage() {
        MainActivity activity = openClaimTab();
        NavController tabs = App.mainNav(activity);
        App.waitUntil("guest page", () -> App.destination(tabs) == R.id.main_claim_guest);
    }

    /** I1 (signed in): the claim tool shows the Apply and History pages. */
    @Test
    public void i1_signedInSeesClaimTool() {
        String email = App.loggedIn("i1@example.com");
        MainActivity activity = openClaimTab();
        NavController tabs = App.mainNav(activity);
        App.waitUntil("claim home", () -> App.destination(tabs) == R.id.main_claim_home);
        ViewPager pager = activity.findViewById(R.id.home_claim_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** I3: the Apply page lists the claimable policy; tapping it shows its claimable detail, whose "claim now" opens the wizard. */
    @Test
    public void i3_pickClaimablePolicyAndOpenItsDetail() {
        MainActivity activity = signedInWithPolicy("i3@example.com", "EHO");
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.claimable_list_recycler_view);
        App.waitUntil("policy listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        App.waitUntil("claimable detail", () -> App.destination(App.mainNav(activity)) == R.id.claimable_detail_fragment);
        try { App.waitUntil("x", () -> false); } catch (AssertionError e) { System.out.println("[e5] " + texts(activity.findViewById(android.R.id.content)) + " claimable=" + new androidx.lifecycle.ViewModelProvider(activity).get(app.policy.ClaimViewModel.class).getClaimable().getValue() + " submit=" + new androidx.lifecycle.ViewModelProvider(activity).get(app.policy.ClaimViewModel.class).getSubmitEnabled().getValue() + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog()); }
        App.waitUntil("claim now", () -> findText(activity.findViewById(android.R.id.content), activity.getString(R.string.claim_now)) != null);
        findText(activity.findViewById(android.R.id.content), activity.getString(R.string.claim_now)).performClick();
        App.waitForDestination(activity, R.id.claim_flow_fragment);
        assertEquals(policyNo, activity.getNavController().getBackStackEntry(R.id.claim_flow_fragment).getArguments().getString("policyNo"));
    }
}
