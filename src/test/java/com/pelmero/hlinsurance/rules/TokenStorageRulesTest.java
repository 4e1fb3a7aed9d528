/*
 * Checks that AesTokenRepository keeps access, refresh and biometric tokens encrypted in the
 * "token" shared preferences and restores them in a new instance. It also checks that the tokens
 * are gone after clearing, after expiry, or once the key is lost. Every repository is built
 * through restart, which first runs pending main-looper work, so whatever the previous instance
 * queued has finished before the next one reads. State lives only in the preferences and the key
 * store, so setUp resets the app and tearDown resets the backend between tests.
 */
package com.pelmero.hlinsurance.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import app.event.ValueBox;
import app.token.AesTokenRepository;
import stubs.keystore.AndroidKeyStoreProvider;
import testsupport.App;
import testsupport.Backend;

/** Tokens kept encrypted across app starts (AesTokenRepository with the key store stand-in). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TokenStorageRulesTest {
    private Application app;

    @Before
    public void setUp() {
        App.beforeEachTest();
        app = App.app();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /**
     * Builds a three-part token whose middle part is URL-safe Base64 without padding and carries
     * the subject and an expiry one hour ahead in epoch seconds; the first and last parts are
     * fixed text.
     */
    private static String jwt(String subject) {
        String payload = "{\"sub\":\"" + subject + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        return "eyJhbGciOiJIUzI1NiJ9." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    /**
     * Runs all tasks due on the main looper, so queued LiveData updates and callbacks have
     * happened before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh repository reads what an earlier one stored, as at the next app start. */
    private AesTokenRepository restart() {
        idle();
        return new AesTokenRepository(app);
    }

    @Test
    public void encryptedTokensSurviveARestartAndClearingForgetsThem() {
        String access = jwt("access"), refresh = jwt("refresh");
        AesTokenRepository repo = restart();
        // Passing true asks for the token to be stored; a later test shows that false keeps it
        // only in memory.
        repo.saveAccessToken(new ValueBox<>(access), true);
        repo.saveRefreshToken(new ValueBox<>(refresh), true);
        idle();
        assertTrue(repo.isLoggedIn().getValue());
        // The stored value is Base64 text. Its decoded bytes, read one byte per character through
        // ISO-8859-1, must not contain the first 20 characters of the token, so storing the token
        // in plain text fails the test.
        String stored = app.getSharedPreferences("token", Context.MODE_PRIVATE).getString("accessToken", "");
        assertFalse("stored in clear", new String(android.util.Base64.decode(stored, 0), StandardCharsets.ISO_8859_1).contains(access.substring(0, 20)));

        AesTokenRepository next = restart();
        // Tokens come out as LiveData holding a ValueBox, hence the two getValue calls before
        // toString.
        assertEquals(access, next.getAccessToken().getValue().getValue().toString());
        assertEquals(refresh, next.getRefreshToken().getValue().getValue().toString());
        assertTrue(next.isLoggedIn().getValue());

        // Clearing also removes the stored copies, since the instance built after the next restart
        // finds nothing.
        next.clearTokens();
        idle();
        assertFalse(next.isLoggedIn().getValue());
        AesTokenRepository after = restart();
        assertNull(after.getAccessToken().getValue());
        assertNull(after.getRefreshToken().getValue());
        assertFalse(after.isLoggedIn().getValue());
    }

    @Test
    public void unencryptedTokensAndUnreadableOnesAreNotRestored() {
        AesTokenRepository repo = restart();
        // With false the token is held in memory, but the next instance restores nothing.
        repo.saveAccessToken(new ValueBox<>(jwt("memory only")), false);
        idle();
        assertNotNull(repo.getAccessToken().getValue());
        assertNull(restart().getAccessToken().getValue());

        repo.saveAccessToken(new ValueBox<>(jwt("stored")), true);
        // Once the keys are gone the stored text can no longer be decrypted, and the new instance
        // restores null without throwing.
        AndroidKeyStoreProvider.clearKeys();
        assertNull(restart().getAccessToken().getValue());
    }

    @Test
    public void expiryLogsOutOnceWhileATokenIsHeld() {
        AesTokenRepository repo = restart();
        repo.saveAccessToken(new ValueBox<>(jwt("a")), true);
        idle();
        // A one-element array lets the lambda count events; initial captures any value delivered
        // on observing, so only events that come later are counted.
        int[] events = {0};
        repo.getLogoutEvent().observeForever(u -> events[0]++);
        int initial = events[0];
        // Two expiries in a row must raise a single logout event: the first clears the token, and
        // with no token held the second raises none.
        repo.onTokenExpired();
        idle();
        repo.onTokenExpired();
        idle();
        assertEquals(initial + 1, events[0]);
        assertNull(repo.getAccessToken().getValue());
        assertFalse(restart().isLoggedIn().getValue());
    }

    @Test
    public void biometricKeyRoundTripAndFirstPrompt() {
        AesTokenRepository repo = restart();
        // A fresh install starts with biometrics off and the first-time prompt still pending.
        assertFalse(repo.isBiometricEnabled().getValue());
        assertTrue(repo.isBiometricFirstTime().getValue());
        repo.storeBiometricToken(new ValueBox<>("bio-secret"));
        // Both the biometric token and the prompt-shown flag persist across the restart that
        // follows.
        repo.markBiometricPromptShown();
        AesTokenRepository next = restart();
        assertTrue(next.isBiometricEnabled().getValue());
        assertFalse(next.isBiometricFirstTime().getValue());
        // The token is read only after an explicit loadBiometricToken call.
        next.loadBiometricToken();
        assertEquals("bio-secret", next.getBiometricToken().getValue().getValue());

        // Clearing turns biometrics off for later instances too, and loading then gives null.
        next.clearBiometricToken();
        AesTokenRepository cleared = restart();
        assertFalse(cleared.isBiometricEnabled().getValue());
        cleared.loadBiometricToken();
        assertNull(cleared.getBiometricToken().getValue());
    }
}
