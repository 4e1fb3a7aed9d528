package app.token;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.ValueBox;

import kotlin.Unit;

/**
 * Holds the signed-in user's access and refresh tokens, the biometric key and the QR code key;
 * AesTokenRepository keeps them encrypted in SharedPreferences.
 */
public interface TokenRepository {

    LiveData<ValueBox<Token>> getAccessToken();

    LiveData<ValueBox<Token>> getRefreshToken();

    /**
     * Seconds between the expiry of the stored token and the time it was saved.
     */
    MutableLiveData<Long> getAccessTokenLeeway();

    MutableLiveData<Long> getRefreshTokenLeeway();

    void saveAccessToken(ValueBox<String> token, boolean isEncryptionRequired);

    void saveRefreshToken(ValueBox<String> token, boolean isEncryptionRequired);

    void clearTokens();

    void onTokenExpired();

    LiveData<Unit> getLogoutEvent();

    LiveData<Boolean> isLoggedIn();

    LiveData<ValueBox<String>> getBiometricToken();

    void loadBiometricToken();

    void storeBiometricToken(ValueBox<String> token);

    void clearBiometricToken();

    LiveData<Boolean> isBiometricEnabled();

    LiveData<Boolean> isBiometricFirstTime();

    void markBiometricPromptShown();

    LiveData<ValueBox<String>> getQrCodeKey();

    void storeQrCodeKey(ValueBox<String> token);
}
