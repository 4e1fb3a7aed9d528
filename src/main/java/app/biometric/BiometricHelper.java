package app.biometric;

import androidx.biometric.BiometricManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the device can show a biometric prompt right now: strong biometrics present, enrolled
 * and usable. The three names are the spellings the screens use; they give the same answer.
 */
public final class BiometricHelper {
    private BiometricHelper() {
    }

    public static boolean isBiometricAvailable(BiometricManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Any result other than BIOMETRIC_SUCCESS, such as none enrolled or no hardware, counts as
        // unavailable. Weak biometrics and the device credential are not accepted.
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static boolean canAuthenticate(BiometricManager manager) {
        return isBiometricAvailable(manager);
    }

    public static boolean isAvailable(BiometricManager manager) {
        return isBiometricAvailable(manager);
    }
}
