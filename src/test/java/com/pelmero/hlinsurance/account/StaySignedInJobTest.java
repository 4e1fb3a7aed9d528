package com.pelmero.hlinsurance.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** Job B9 from MainActivity: the session renewed once serves every request that follows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StaySignedInJobTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
        backend.setTokenLifetimes(Duration.ofMinutes(15), Duration.ofDays(30));
    }

    /**
     * B9: the stand-in issues tokens that are always near expiry, so every request renews them (a
     * new refresh token revokes the one before). Home's requests, made together, and the account
     * page each find the tokens the request before renewed, and the member stays signed in.
     */
    @Test
    public void b9_requestsAfterRenewalStaySignedIn() {
        backend.setTokenLifetimes(Duration.ofSeconds(120), Duration.ofSeconds(240));
        App.notFirstLaunch();
        App.loggedIn("b9b@example.com");

        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        App.waitUntil("header", () -> activity.findViewById(R.id.clHomeProfile) != null && activity.findViewById(R.id.clHomeProfile).isShown());
        activity.findViewById(R.id.clHomeProfile).performClick();
        App.waitForDestination(activity, R.id.user_account_fragment);
        App.waitUntil("e-mail on the card", () -> "b9b@example.com".equals(((TextView) activity.findViewById(R.id.tvEmail)).getText().toString()));
        assertTrue(Boolean.TRUE.equals(App.app().getTokenRepo().isLoggedIn().getValue()));
        assertEquals(R.id.user_account_fragment, App.destination(activity.getNavController()));
    }
}
