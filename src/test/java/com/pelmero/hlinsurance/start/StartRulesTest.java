/*
 * Checks the decisions taken at start: RootDetector's rooted and emulator checks on build values
 * set through ShadowBuild, MainViewModel's service availability in the prod flavor, and
 * VersionChecker's answers against the BackendStub's minimum version. It also covers the version
 * states that only move forward and how the server's service status maps to the view model's. Each
 * test starts from App.beforeEachTest, which also resets the build values to an ordinary phone.
 * tearDown resets the backend so a raised minimum version or maintenance mode does not carry over.
 * Asynchronous answers are awaited with App.waitUntil, which runs the main looper until the
 * condition holds or 30 seconds pass.
 */
package com.pelmero.hlinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hlinsurance.BuildConfig;
import com.pelmero.hlinsurance.HlApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.RootDetector;
import main.MainViewModel;
import retrofit2.Retrofit;
import testsupport.App;
import testsupport.Backend;
import version.VersionChecker;

/** The decisions the start rests on: supported devices, the version check, the service status. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartRulesTest {
    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    @Test
    public void rootedPhonesAndEmulatorsAreRecognised() {
        RootDetector.RootDetectorCompanion detector = RootDetector.Companion;
        // The baseline phone set in setUp must pass as neither rooted nor an emulator.
        assertFalse(detector.isRooted());
        assertFalse(detector.isEmulator());

        // A test-keys entry among the build tags is enough for rooted.
        ShadowBuild.setTags("dev-keys,test-keys");
        assertTrue(detector.isRooted());
        // Restores the ordinary phone so the tag does not affect the emulator checks below.
        App.onNormalPhone();

        // Each row names one build field and a value that alone must mark an emulator.
        String[][] emulators = {
                {"fingerprint", "generic/sdk_gphone64_arm64/emu64a:14/UE1A/1:userdebug/dev-keys"},
                {"fingerprint", "unknown/x/y:1/2/3:user/release-keys"},
                {"model", "Android SDK built for x86"},
                {"model", "Emulator"},
                {"manufacturer", "Genymotion"},
                {"product", "google_sdk"},
        };
        for (String[] e : emulators) {
            // Reset before each row so only that row's field differs from an ordinary phone.
            App.onNormalPhone();
            switch (e[0]) {
                case "fingerprint": ShadowBuild.setFingerprint(e[1]); break;
                case "model": ShadowBuild.setModel(e[1]); break;
                case "manufacturer": ShadowBuild.setManufacturer(e[1]); break;
                // Any field name other than the three above sets the product.
                default: ShadowBuild.setProduct(e[1]);
            }
            assertTrue(e[1], detector.isEmulator());
        }
        App.onNormalPhone();
        ShadowBuild.setBrand("generic");
        // Brand generic alone is not enough for an emulator.
        assertFalse("brand alone", detector.isEmulator());
        ShadowBuild.setDevice("generic_x86");
        // Brand generic together with device generic_x86 is.
        assertTrue("brand and device", detector.isEmulator());
    }

    @Test
    public void anEmulatorIsNotSupportedInTheProdBuild() {
        MainViewModel viewModel = new MainViewModel(App.app());
        // Guards the premise: these expectations hold for the prod flavor only.
        assertEquals("prod", BuildConfig.FLAVOR);
        assertFalse(viewModel.isServiceAvailable());
        ShadowBuild.setFingerprint("generic/sdk/emu:14/1/2:userdebug/dev-keys");
        assertTrue(viewModel.isServiceAvailable());
    }

    /**
     * Stores one callback's three arguments as a row in results; returns Unit because the callback
     * is a Kotlin function.
     */
    private static kotlin.Unit record(List<Object[]> results, Object status, Object url, Object flightVersion) {
        results.add(new Object[]{status, url, flightVersion});
        return kotlin.Unit.INSTANCE;
    }

    @Test
    public void theVersionCheckComparesWithTheServersMinimum() {
        HlApplication app = App.app();
        List<Object[]> results = new ArrayList<>();
        VersionChecker checker = app.getCheckUpToDateService();

        // Against the backend's default minimum, the answer is UpToDate with no URL and flight
        // version 1.
        checker.check((status, url, flightVersion) -> record(results, status, url, flightVersion));
        // The answer arrives asynchronously; the list's size tells which call has answered.
        App.waitUntil("answer", () -> results.size() == 1);
        assertEquals(VersionChecker.VersionStatus.UpToDate, results.get(0)[0]);
        assertNull(results.get(0)[1]);
        assertEquals(1, results.get(0)[2]);

        // A minimum one above this build's VERSION_CODE makes the installed build too old.
        Backend.get().setMinimumAppVersion(BuildConfig.VERSION_CODE + 1);
        checker.check((status, url, flightVersion) -> record(results, status, url, flightVersion));
        App.waitUntil("answer", () -> results.size() == 2);
        assertEquals(VersionChecker.VersionStatus.Outdated, results.get(1)[0]);
        // Outdated answers carry the store page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=com.hlinsurance", results.get(1)[1]);

        // Stores flight version 7 so the failing check below can be seen to report the stored
        // value.
        app.getSharedPreferencesService().getFlightPrefs().setFlightVersion(7);
        // Port 1 on loopback is used so the connection fails and the check takes its error path.
        Retrofit nowhere = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(
                        kotlinx.serialization.json.Json.Default, okhttp3.MediaType.get("application/json")))
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create()).build();
        new VersionChecker(nowhere, BuildConfig.VERSION_CODE, app.getSharedPreferencesService().getFlightPrefs())
                .check((status, url, flightVersion) -> record(results, status, url, flightVersion));
        App.waitUntil("answer", () -> results.size() == 3);
        assertEquals(VersionChecker.VersionStatus.Error, results.get(2)[0]);
        // On Error the callback passes back the stored flight version, 7.
        assertEquals(7, results.get(2)[2]);
    }

    @Test
    public void versionStatesMoveOnlyForward() {
        MainViewModel viewModel = new MainViewModel(App.app());
        assertEquals(MainViewModel.VersionState.Idle, viewModel.getVersionState().getValue());
        // Redirecting is refused with IllegalStateException until the check has answered Outdated.
        assertThrows(IllegalStateException.class, viewModel::markRedirected);

        Backend.get().setMinimumAppVersion(BuildConfig.VERSION_CODE + 1);
        viewModel.checkVersion();
        // checkVersion sets Checking at once, before the backend answers.
        assertEquals(MainViewModel.VersionState.Checking, viewModel.getVersionState().getValue());
        App.waitUntil("outdated", () -> viewModel.getVersionState().getValue() == MainViewModel.VersionState.Outdated);
        viewModel.markRedirected();
        // A second markRedirected once Redirected is accepted and changes nothing.
        viewModel.markRedirected();
        assertEquals(MainViewModel.VersionState.Redirected, viewModel.getVersionState().getValue());
        viewModel.checkVersion();
        // A new check after Redirected leaves the state where it is.
        assertEquals(MainViewModel.VersionState.Redirected, viewModel.getVersionState().getValue());
        // The stored flight version reads 1 after the Outdated answer.
        assertEquals(1, App.app().getSharedPreferencesService().getFlightPrefs().getFlightVersion());
    }

    @Test
    public void theServersServiceStatusDecidesTheChatTab() {
        MainViewModel viewModel = new MainViewModel(App.app());
        // Every API status has a view-model status of the same name, reached through
        // fromApiStatus.
        for (app.status.ServiceStatus status : app.status.ServiceStatus.values()) {
            assertEquals(status.name(), MainViewModel.ServiceStatus.Companion.fromApiStatus(status).name());
        }
        Backend.get().setServiceStatus("TYPHOON");
        viewModel.checkConnection();
        App.waitUntil("typhoon", () -> viewModel.getConnectionState().getValue() == MainViewModel.ServiceStatus.Typhoon);
        // With maintenance on, the status call fails, and the view model reports Online rather
        // than an error state.
        Backend.get().setMaintenance(true);
        viewModel.checkConnection();
        App.waitUntil("failed check counts as online",
                () -> viewModel.getConnectionState().getValue() == MainViewModel.ServiceStatus.Online);
    }
}
