package stubs.googlesignin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.StandInGoogleSignInClient;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Locale;

/**
 * Stand-in for Google sign-in (Google Play services' account picker and Google's token service),
 * which cannot run here. The app still uses play-services-auth's types; only the client that
 * app.filepicker.GoogleSignInHelper creates is this stand-in's (StandInGoogleSignInClient), so
 * every call site stays as it is.
 * <p>
 * The account is the one the test or the person running the program chose: {@link #chooseAccount}
 * (or, for the start command, the system property {@code stub.google.account}). Its id token is
 * {@code stub-google-id-token:<email>}, which the backend stand-in (stubs/backend) accepts as a Google
 * login of that e-mail. The sign-in screen is not shown: the client's sign-in intent is only
 * recorded, and the answer the picker would give back is {@link #resultIntent()}. Under Robolectric
 * a test answers the launched intent with it, e.g.
 * {@code shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
 * Activity.RESULT_OK, GoogleSignInStandIn.resultIntent())}; GoogleSignIn.getSignedInAccountFromIntent
 * then reads the account from it as it reads Play services' answer.
 */
public final class GoogleSignInStandIn {
    /** Prefix of the id tokens handed out; the rest is the account's e-mail. */
    public static final String ID_TOKEN_PREFIX = "stub-google-id-token:";
    /** Action of the recorded sign-in intent. */
    public static final String ACTION_SIGN_IN = "stubs.googlesignin.action.SIGN_IN";
    /** Extra of the sign-in intent: the server client id the app asked an id token for. */
    public static final String EXTRA_SERVER_CLIENT_ID = "stubs.googlesignin.extra.SERVER_CLIENT_ID";

    private static final int SIGN_IN_CANCELLED = 12501;

    private static String email = System.getProperty("stub.google.account");
    private static String givenName;
    private static String familyName;

    private GoogleSignInStandIn() {
    }

    /** The account the next sign-in hands back. */
    public static synchronized void chooseAccount(String email, String givenName, String familyName) {
        GoogleSignInStandIn.email = email;
        GoogleSignInStandIn.givenName = givenName;
        GoogleSignInStandIn.familyName = familyName;
    }

    public static void chooseAccount(String email) {
        chooseAccount(email, null, null);
    }

    /** No account: the next sign-in is cancelled, as when the person closes the picker. */
    public static void chooseNone() {
        chooseAccount(null, null, null);
    }

    public static synchronized String chosenEmail() {
        return email;
    }

    /** The id token of the chosen account's sign-in. */
    public static String idTokenFor(String email) {
        return ID_TOKEN_PREFIX + email;
    }

    /** The client GoogleSignInHelper gives the app. */
    public static GoogleSignInClient createClient(Context context, GoogleSignInOptions options) {
        return new StandInGoogleSignInClient(context, options);
    }

    /** The intent the app launches to sign in; nothing answers it by itself (see the class note). */
    public static Intent signInIntent(GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        if (options != null && options.getServerClientId() != null) {
            intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        }
        return intent;
    }

    /** The chosen account, or null when none is chosen. */
    public static synchronized GoogleSignInAccount chosenAccount() {
        // The account always carries an id token, whatever the options asked for. Play services
        // gives one only when requestIdToken was set.
        if (email == null) {
            return null;
        }
        String display = givenName == null && familyName == null ? email
                : ((givenName == null ? "" : givenName) + " " + (familyName == null ? "" : familyName)).trim();
        // Google's account ids are numeric. This one is a hex hash of the lower-cased e-mail, so
        // the same address always gets the same id.
        String id = Integer.toHexString(email.toLowerCase(Locale.ROOT).hashCode());
        // GoogleSignInAccount's public factory (minified name in play-services-base): id, id token,
        // e-mail, display name, given name, family name, photo, expiry (s), obfuscated id, scopes.
        return GoogleSignInAccount.zaa(id, idTokenFor(email), email, display, givenName, familyName, null,
                Long.valueOf(System.currentTimeMillis() / 1000L + 3600L), id, Collections.emptySet());
    }

    /**
     * The answer of the account picker: the chosen account, or a cancelled sign-in when none is
     * chosen; in the extras GoogleSignIn.getSignedInAccountFromIntent reads.
     */
    public static Intent resultIntent() {
        GoogleSignInAccount account = chosenAccount();
        Intent data = new Intent();
        if (account != null) {
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        } else {
            data.putExtra("googleSignInStatus", new Status(SIGN_IN_CANCELLED));
        }
        return data;
    }
}
