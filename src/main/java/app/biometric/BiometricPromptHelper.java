package app.biometric;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hlinsurance.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the system biometric prompt for a fragment. A recognised biometric calls the first
 * callback; an error that ends the prompt (cancel button, too many attempts, no hardware) calls the
 * second. A single unrecognised attempt keeps the prompt open and calls neither. The three names
 * are the spellings the screens use.
 */
public final class BiometricPromptHelper {
    private BiometricPromptHelper() {
    }

    public static void showPrompt(Fragment fragment, Context context, final Function0<?> onAuthenticated, final Function0<?> onError) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAuthenticated, "onAuthenticated");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Callbacks run on the context's main executor, so they may touch views directly.
        BiometricPrompt prompt = new BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                onAuthenticated.invoke();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // The errorCode is not looked at, so cancel, lockout and a missing sensor all
                // reach onError alike.
                onError.invoke();
            }
        });
        // With only BIOMETRIC_STRONG allowed and no device credential, the builder requires a
        // negative button text and throws without one, so the cancel label is mandatory.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.app_name))
                .setNegativeButtonText(context.getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
        prompt.authenticate(info);
    }

    public static void create(Fragment fragment, Context context, Function0<?> onAuthenticated, Function0<?> onError) {
        showPrompt(fragment, context, onAuthenticated, onError);
    }

    public static void show(Fragment fragment, Context context, Function0<?> onAuthenticated, Function0<?> onError) {
        showPrompt(fragment, context, onAuthenticated, onError);
    }
}
