/*
 * Builds a GoogleSignInClient whose options ask for the user's email, basic profile and an ID
 * token tied to the web client id stored in the app's string resources. The work sits in the
 * static Companion's createSignInClient, which needs only a Context and keeps no state, so each
 * call builds new options and a new client.
 */
package app.filepicker;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.hlinsurance.R;

import stubs.googlesignin.GoogleSignInStandIn;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInHelper {
  public static final GoogleSignInProvider Companion = new GoogleSignInProvider((DefaultConstructorMarker) null);

  public static final class GoogleSignInProvider {
    private GoogleSignInProvider() {
    }

    public GoogleSignInProvider(DefaultConstructorMarker marker) {
      this();
    }

    public final GoogleSignInClient createSignInClient(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // requestIdToken uses this id as the audience of the ID token returned after sign-in.
      String clientId = context.getString(R.string.default_web_client_id);
      Intrinsics.checkNotNullExpressionValue(clientId, "context.getString(R.string.default_web_client_id)");
      GoogleSignInOptions options = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()).requestIdToken(clientId).requestProfile().build();
      Intrinsics.checkNotNullExpressionValue(options, "Builder(GoogleSignInOpti…\n                .build()");
      // Google sign-in cannot run here: the client is the stand-in of stubs/google-signin.
      GoogleSignInClient client = GoogleSignInStandIn.createClient(context, options);
      Intrinsics.checkNotNullExpressionValue(client, "getClient(context, googleSignInOptions)");
      return client;
    }
  }
}
