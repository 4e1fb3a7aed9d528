package com.pelmero.hlinsurance.start;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.filepicker.DeepLinkRouter;
import testsupport.App;
import testsupport.Backend;

/** Job A5 for the Setting group of links, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingDeepLinkJobTest {

    @Before
    public void setUp() {
        App.beforeEachTest();
        Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
        DeepLinkRouter.Companion.clearDeepLink();
    }

    /** A5: a setting/* link leads through Profile to Settings, which opens the page the link names. */
    @Test
    public void a5_settingDeepLinkOpensItsPage() {
        App.notFirstLaunch();
        MainActivity activity = App.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://app.example/setting/contactus"))).get();
        App.waitForDestination(activity, R.id.main_fragment);
        NavController tabs = App.mainNav(activity);
        App.waitUntil("contact us page", () -> App.destination(tabs) == R.id.contact_us_fragment);
    }
}
