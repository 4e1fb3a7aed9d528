package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import stubs.googlesignin.GoogleSignInStandIn;

/**
 * Stand-in for Google sign-in: the GoogleSignInClient the app gets (see stubs.googlesignin.
 * GoogleSignInStandIn). It lives in play-services-auth's package only to reach GoogleSignInClient's
 * package-private constructor. Signing in hands back the account chosen in GoogleSignInStandIn;
 * signing out and revoking need no server and succeed at once.
 */
public class StandInGoogleSignInClient extends GoogleSignInClient {
    private final GoogleSignInOptions options;

    public StandInGoogleSignInClient(Context context, GoogleSignInOptions options) {
        super(context, options);
        this.options = options;
    }

    @Override
    public Intent getSignInIntent() {
        return GoogleSignInStandIn.signInIntent(options);
    }

    @Override
    public Task<Void> signOut() {
        // The chosen account stays set, so silentSignIn still returns it afterwards. Google's
        // signOut clears the signed-in account.
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignInStandIn.chosenAccount();
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_REQUIRED)));
    }
}
