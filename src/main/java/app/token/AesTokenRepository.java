/*
 * Keeps the session's access and refresh tokens, a biometric-protected token and a QR code key in
 * the private "token" SharedPreferences as Base64 ciphertext beside a Base64 IV, and publishes the
 * values through LiveData. The constructor reads everything once and decrypts the two tokens with
 * the AES/GCM key aliased "token" through the shared CryptoHelper. The save and store methods
 * encrypt with a fresh random IV, write ciphertext and IV in one edit, then update the LiveData.
 * The biometric and QR code values use separate AES/CBC keys; decrypting the biometric token
 * reuses the IV held in mutableBiometricIv. Members that call setValue must run on the main
 * thread, while clearTokens, onTokenExpired and the two save methods only post and may run on any
 * thread.
 */
package app.token;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.text.Charsets;

import app.event.ValueBox;
import app.filepicker.DateUtilsKt;
import app.filepicker.Logger;

import app.token.Token;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;

import kotlin.Unit;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Access token and refresh token are stored AES GCM encrypted in SharedPreferences, decryption happens when the repository
 * loads them from SharedPreferences. The initialization vectors (aka, IV) are stored in the SharedPreferences as well.
 * The token encryption key has "token" as its alias so it can be retrieved from AndroidKeyStore afterwards. The biometric
 * key is encrypted using AES CBC with PKCS7 padding with a key that has "biometricKey" as its alias and requires user
 * authentication; the QR code key is encrypted the same way with a key aliased "qrCodeKey".
 */
public final class AesTokenRepository implements TokenRepository {

    /**
     * The one shared helper; its static methods take this instance and forward to its private
     * key-loading and decrypting methods.
     */
    public static final CryptoHelper Companion = new CryptoHelper(null);
    private static final String TAG = AesTokenRepository.class.getSimpleName();

    private final Application application;
    /**
     * The four token and leeway holders are TokenLiveData instances, so getValue sees a posted
     * value at once instead of after the main-thread dispatch.
     */
    private final MutableLiveData<ValueBox<Token>> mutableAccessToken;
    private final MutableLiveData<Long> mutableAccessTokenLeeway;
    private final MutableLiveData<ValueBox<Token>> mutableRefreshToken;
    private final MutableLiveData<Long> mutableRefreshTokenLeeway;
    /**
     * Plaintext biometric token; null when nothing is stored, it was not yet loaded, or any
     * encrypt or decrypt step failed.
     */
    private final MutableLiveData<ValueBox<String>> mutableBiometricToken;
    /**
     * Base64 IV of the stored biometric ciphertext; the constructor always sets it, and
     * createBiometricDecryptCipher reads it.
     */
    private final MutableLiveData<ValueBox<String>> mutableBiometricIv;
    private final MutableLiveData<ValueBox<String>> mutableQrCodeKey;
    private final MutableLiveData<ValueBox<String>> mutableQrCodeIv;
    /**
     * True when a non-empty biometric ciphertext is stored; storeBiometricToken sets it true and
     * clearBiometricToken sets it false.
     */
    private final MutableLiveData<Boolean> mutableBiometricEnabled;
    private final MutableLiveData<Boolean> mutableBiometricFirstTime;
    private final MutableLiveData<Unit> mutableLogoutEvent;
    private final MutableLiveData<Boolean> mutableLoggedIn;
    /**
     * Each read-only field below refers to the same object as its mutable counterpart, so a value
     * set on one is seen through the other.
     */
    private final LiveData<ValueBox<Token>> accessToken;
    /**
     * The leeway fields keep the MutableLiveData type and the getters return them as such, so
     * callers can write them directly.
     */
    private final MutableLiveData<Long> accessTokenLeeway;
    private final LiveData<ValueBox<Token>> refreshToken;
    private final MutableLiveData<Long> refreshTokenLeeway;
    private final LiveData<ValueBox<String>> biometricToken;
    private final LiveData<Boolean> biometricEnabled;
    private final LiveData<Boolean> biometricFirstTime;
    private final LiveData<Unit> logoutEvent;
    private final LiveData<Boolean> loggedIn;
    private final LiveData<ValueBox<String>> qrCodeKey;


    /**
     * LiveData.setValue throws unless called on the main thread, so the repository must be
     * constructed there.
     */
    public AesTokenRepository(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.mutableAccessToken = new TokenLiveData<>();
        this.mutableAccessTokenLeeway = new TokenLiveData<>();
        this.mutableRefreshToken = new TokenLiveData<>();
        this.mutableRefreshTokenLeeway = new TokenLiveData<>();
        this.mutableBiometricToken = new MutableLiveData<>(null);
        this.mutableBiometricIv = new MutableLiveData<>();
        this.mutableQrCodeKey = new MutableLiveData<>(null);
        this.mutableQrCodeIv = new MutableLiveData<>();
        this.mutableBiometricEnabled = new MutableLiveData<>();
        this.mutableBiometricFirstTime = new MutableLiveData<>();
        this.mutableLogoutEvent = new MutableLiveData<>();
        this.mutableLoggedIn = new MutableLiveData<>();
        this.accessToken = this.mutableAccessToken;
        this.accessTokenLeeway = this.mutableAccessTokenLeeway;
        this.refreshToken = this.mutableRefreshToken;
        this.refreshTokenLeeway = this.mutableRefreshTokenLeeway;
        this.biometricToken = this.mutableBiometricToken;
        this.biometricEnabled = this.mutableBiometricEnabled;
        this.biometricFirstTime = this.mutableBiometricFirstTime;
        this.logoutEvent = this.mutableLogoutEvent;
        this.loggedIn = this.mutableLoggedIn;
        this.qrCodeKey = this.mutableQrCodeKey;
    /*
    The following section does
        1. Reads Encrypted Access Token and associated AES GCM IV from SharedPreferences.
        2. Loads AES Key in AndroidKeyStore to decrypt the Access token
     */
        String accessTokenKey = "accessToken";
        String accessTokenIvKey = "accessTokenIv";
        String refreshTokenKey = "refreshToken";
        String refreshTokenIvKey = "refreshCipherIv";

        // The key names read here must match those written by the save, store and clear methods,
        // or stored values are never found.
        SharedPreferences sharedPref = application.getSharedPreferences("token", Context.MODE_PRIVATE);
        String accessTokenBase64 = sharedPref.getString(accessTokenKey, null);
        String refreshTokenBase64 = sharedPref.getString(refreshTokenKey, null);

        // A leeway that was never saved reads as 0.
        this.accessTokenLeeway.setValue(sharedPref.getLong("accessTokenLeeway", 0L));
        this.refreshTokenLeeway.setValue(sharedPref.getLong("refreshTokenLeeway", 0L));

        String biometricKeyBase64 = sharedPref.getString("biometricKey", null);
        // Only the presence of a non-empty ciphertext is checked; decrypting it needs the
        // biometric key, which requires recent user authentication, and is left to
        // loadBiometricToken.
        this.mutableBiometricEnabled.setValue(!(biometricKeyBase64 == null || biometricKeyBase64.length() == 0));
        // Defaults to true when the flag was never written or was removed by clearTokens.
        this.mutableBiometricFirstTime.setValue(sharedPref.getBoolean("biometricIsFirstEncountered", true));

        // The null checks make every IV a non-null String before it is wrapped or Base64-decoded.
        String accessTokenBase64IV = sharedPref.getString(accessTokenIvKey, "");
        if (accessTokenBase64IV == null) {
            accessTokenBase64IV = "";
        }
        String refreshTokenBase64IV = sharedPref.getString(refreshTokenIvKey, "");
        if (refreshTokenBase64IV == null) {
            refreshTokenBase64IV = "";
        }
        String biometricKeyBase64IV = sharedPref.getString("biometricKeyIv", "");
        if (biometricKeyBase64IV == null) {
            biometricKeyBase64IV = "";
        }
        // Kept so createBiometricDecryptCipher can rebuild the cipher with the IV used at
        // encryption time.
        this.mutableBiometricIv.setValue(new ValueBox<>(biometricKeyBase64IV));
        String qrCodeKeyBase64IV = sharedPref.getString("qrCodeKeyIv", "");
        if (qrCodeKeyBase64IV == null) {
            qrCodeKeyBase64IV = "";
        }

        this.mutableQrCodeIv.setValue(new ValueBox<>(qrCodeKeyBase64IV));


    /*
    Try to load the Access Token and the Refresh Token from SharedPreferences; a value that can't be decrypted is skipped.
    */
        String accessTokenBase64Decrypted = CryptoHelper.decryptAccessToken(Companion, accessTokenBase64, accessTokenBase64IV, accessTokenKey);
        // decrypt returns null when no ciphertext is stored or any step fails, such as the GCM tag
        // check; the token LiveData then stays unset.
        if (accessTokenBase64Decrypted != null) {
            this.mutableAccessToken.setValue(new ValueBox<>(new Token(accessTokenBase64Decrypted)));
        }

        // The refresh token is decrypted with the same "token" key as the access token.
        String refreshTokenBase64Decrypted = CryptoHelper.decryptAccessToken(Companion, refreshTokenBase64, refreshTokenBase64IV, refreshTokenKey);
        if (refreshTokenBase64Decrypted != null) {
            this.mutableRefreshToken.setValue(new ValueBox<>(new Token(refreshTokenBase64Decrypted)));
        }

        // LiveData hands its current value to each new observer, so observers of getLogoutEvent
        // receive this Unit as soon as they start observing, not only after onTokenExpired.
        this.mutableLogoutEvent.setValue(Unit.INSTANCE);

        // Reflects whether an access-token ciphertext is stored, decided apart from whether it
        // decrypted above.
        this.mutableLoggedIn.setValue(accessTokenBase64 != null);
    }

    /**
     * CBC decryption needs the exact IV used when encrypting; a different IV garbles the first
     * block. Initialising with the authentication-bound key can throw when the user has not
     * authenticated within the key's 300-second window.
     */
    private Cipher createBiometricDecryptCipher() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                                                        KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
                                                        CertificateException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKey key = CryptoHelper.getBiometricKey(Companion);
        byte[] iv = Base64.decode(mutableBiometricIv.getValue().getValue(), Base64.DEFAULT);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher;
    }

    /**
     * Initialised without an IV, so the provider picks a random one; storeBiometricToken reads it
     * back with getIV and stores it.
     */
    private Cipher createBiometricEncryptCipher() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                                                        KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
                                                        CertificateException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, CryptoHelper.getBiometricKey(Companion));
        return cipher;
    }

    /**
     * Built like the biometric encrypt cipher but with the "qrCodeKey" key, which needs no user
     * authentication.
     */
    private Cipher createQrCodeEncryptCipher() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                                                      KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
                                                      CertificateException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, CryptoHelper.getQrCodeKey(Companion));
        return cipher;
    }

    @Override
    public LiveData<ValueBox<String>> getBiometricToken() {
        return biometricToken;
    }

    /**
     * Runs on the main thread because of setValue. A missing ciphertext and a failed decryption
     * both end with null, so the LiveData alone does not tell them apart.
     */
    @Override
    public void loadBiometricToken() {
        SharedPreferences sharedPref = application.getSharedPreferences("token", Context.MODE_PRIVATE);
        String biometricKeyBase64 = sharedPref.getString("biometricKey", null);

        if (biometricKeyBase64 == null) {
            mutableBiometricToken.setValue(null);
            return;
        }

        try {
            Cipher cipher = createBiometricDecryptCipher();
            byte[] biometricKeyCipherText = Base64.decode(biometricKeyBase64, Base64.DEFAULT);
            // doFinal also removes the PKCS7 padding added at encryption.
            byte[] biometricKeyBytes = cipher.doFinal(biometricKeyCipherText);
            mutableBiometricToken.setValue(new ValueBox<>(new String(biometricKeyBytes, Charsets.UTF_8)));
        } catch (Exception e) {
            mutableBiometricToken.setValue(null);

        }
    }

    @Override
    public void onTokenExpired() {
        // Does nothing while no access token is held; because TokenLiveData returns the null that
        // clearTokens posts at once, a second expiry call from any thread does not post the logout
        // event again.
        if (this.accessToken.getValue() != null) {
            mutableLogoutEvent.postValue(Unit.INSTANCE);
            this.clearTokens();
        }
    }

    @Override
    public LiveData<Boolean> isLoggedIn() {
        return loggedIn;
    }

    /**
     * Must run on the main thread; the first call may create the "qrCodeKey" key in
     * AndroidKeyStore.
     */
    @Override
    public void storeQrCodeKey(ValueBox<String> token) {
        Intrinsics.checkNotNullParameter(token, "token");
        try {
            /*
            Create Cipher.
             */
            Cipher cipher = createQrCodeEncryptCipher();
            byte[] qrCodeKeyBytes = token.toString().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(qrCodeKeyBytes, "this as java.lang.String).getBytes(charset)");
            byte[] encryptedQrCoderKey = cipher.doFinal(qrCodeKeyBytes);
            // The IV generated at init is read back here; without it the stored ciphertext could
            // not be decrypted.
            String qrCodeKeyBase64IV = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);

            SharedPreferences sharedPreferences = application.getSharedPreferences("token", Context.MODE_PRIVATE);
            // Ciphertext and IV are written in one edit so they stay paired; apply() writes to
            // disk asynchronously.
            sharedPreferences.edit().putString("qrCodeKey", Base64.encodeToString(encryptedQrCoderKey, Base64.DEFAULT))
                                    .putString("qrCodeKeyIv", qrCodeKeyBase64IV).apply();

            mutableQrCodeKey.setValue(token);
            mutableQrCodeIv.setValue(new ValueBox<>(qrCodeKeyBase64IV));
         } catch (Exception e) {
            // On failure nothing is written and the in-memory key becomes null, while any earlier
            // stored ciphertext and mutableQrCodeIv stay as they were.
            Logger.logErrorWithException("TokenRepoAesGcmEncrypted: storeQrCodeKey:407", "Failed to encrypt Qr code key:", e);
            mutableQrCodeKey.setValue(null);
         }
    }

    @Override
    public LiveData<Boolean> isBiometricEnabled() {
        return biometricEnabled;
    }

    /**
     * Uses only postValue, so it may run on any thread. The token leeway keys, the biometric
     * ciphertext and the QR code key stay in preferences, while the whole "userProfile" file is
     * emptied.
     */
    @Override
    public void clearTokens() {
        this.mutableAccessToken.postValue(null);
        this.mutableRefreshToken.postValue(null);
        this.application.getSharedPreferences("token", Context.MODE_PRIVATE).edit().remove("accessToken").remove("accessTokenIv")
                .remove("refreshToken").remove("refreshCipherIv").remove("biometricIsFirstEncountered").apply();
        this.application.getSharedPreferences("userProfile", Context.MODE_PRIVATE).edit().clear().apply();
        this.mutableLoggedIn.postValue(false);
        // Matches the constructor's default once the flag has been removed from preferences.
        this.mutableBiometricFirstTime.postValue(true);
    }

    /**
     * Must run on the main thread. The first call may generate the authentication-bound biometric
     * key.
     */
    @Override
    public void storeBiometricToken(ValueBox<String> token) {
        Intrinsics.checkNotNullParameter(token, "token");
        try {
            Cipher cipher = createBiometricEncryptCipher();
            byte[] biometricKeyBytes = token.toString().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(biometricKeyBytes, "this as java.lang.String).getBytes(charset)");
            byte[] encryptedBiometricKey = cipher.doFinal(biometricKeyBytes);
            String biometricKeyBase64IV = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);

            SharedPreferences sharedPreferences = application.getSharedPreferences("token", Context.MODE_PRIVATE);
            // Ciphertext and IV go in one edit so the stored pair always matches.
            sharedPreferences.edit().putString("biometricKey", Base64.encodeToString(encryptedBiometricKey, Base64.DEFAULT))
                                    .putString("biometricKeyIv", biometricKeyBase64IV).apply();

            mutableBiometricEnabled.setValue(true);
            mutableBiometricToken.setValue(token);
            mutableBiometricIv.setValue(new ValueBox<>(biometricKeyBase64IV));
        } catch (Exception e) {
            // On failure the enabled flag, the stored ciphertext and the IV stay unchanged; only
            // the in-memory token becomes null.
            mutableBiometricToken.setValue(null);
        }
    }

    @Override
    public LiveData<Boolean> isBiometricFirstTime() {
        return biometricFirstTime;
    }

    @Override
    public LiveData<ValueBox<Token>> getRefreshToken() {
        return refreshToken;
    }

    @Override
    public LiveData<ValueBox<String>> getQrCodeKey() {
        return qrCodeKey;
    }

    @Override
    public LiveData<Unit> getLogoutEvent() {
        return logoutEvent;
    }

    @Override
    public void clearBiometricToken() {
        // The keystore key is kept, so the next storeBiometricToken reuses it.
        this.mutableBiometricToken.setValue(null);
        this.mutableBiometricEnabled.setValue(false);
        this.application.getSharedPreferences("token", Context.MODE_PRIVATE).edit().remove("biometricKey").remove("biometricKeyIv").apply();
    }

    @Override
    public void markBiometricPromptShown() {
        // Persisted so the constructor reads false on the next start; clearTokens removes it
        // again.
        this.application.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putBoolean("biometricIsFirstEncountered", false).apply();
        this.mutableBiometricFirstTime.setValue(false);
    }

    @Override
    public void saveRefreshToken(ValueBox<String> token, boolean isEncryptionRequired) {
        Intrinsics.checkNotNullParameter(token, "token");
        Token refreshToken = new Token(token.getValue());
     /*
     Determine the expiry of the token we just got back
      */
        String refreshTokenKey = "refreshToken";
        String refreshTokenIvKey = "refreshCipherIv";
        String refreshTokenLeewayKey = "refreshTokenLeeway";

        // A token without an expiry leaves the leeway at 0.
        Date refreshTokenExp = refreshToken.getExpiresAt();
        long refreshTokenLeewaySeconds = 0L;
        if (refreshTokenExp != null) {
            // Duration.between(expiry, now) is now minus expiry, with the expiry taken as UTC+8
            // wall-clock time: if getHongKongNow() gives a time 300 s before that expiry the
            // result is -300, and 60 s after it gives 60.
            refreshTokenLeewaySeconds = Duration.between(Instant.ofEpochMilli(refreshTokenExp.getTime()).atOffset(ZoneOffset.ofHours(8)).toLocalDateTime(), DateUtilsKt.getHongKongNow()).getSeconds();
        }


        // When false nothing is persisted, so the token lives only in memory, the constructor
        // cannot restore it, and the stored leeway keeps its old value.
        if (isEncryptionRequired) {
            try {
                /*
                 The cipher is initialized without an IV, so a random one is generated for it.
                 */
                //1. Create cipher
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                //2. Load secret key.
                cipher.init(Cipher.ENCRYPT_MODE, CryptoHelper.getTokenKey(Companion));

                //3. then use that key and IV to encrypt the data
                byte[] refreshTokenCipherText = cipher.doFinal(token.toString().getBytes(Charsets.UTF_8));
                SharedPreferences sharedPreferences = application.getSharedPreferences("token", Context.MODE_PRIVATE);
                sharedPreferences.edit().putString(refreshTokenKey, Base64.encodeToString(refreshTokenCipherText, Base64.DEFAULT))
                        .putString(refreshTokenIvKey, Base64.encodeToString(cipher.getIV(), Base64.DEFAULT))
                        .putLong(refreshTokenLeewayKey, refreshTokenLeewaySeconds).apply();
            } catch (Exception e) {
                // Any encryption or storage failure reaches the caller unchecked, and the LiveData
                // below is then not updated.
                throw sneakyThrow(e);
            }

        }
            //4. replace the old token
            this.mutableRefreshToken.postValue(new ValueBox<>(refreshToken));
            // Posted whether or not encryption ran, so the in-memory leeway can differ from the
            // stored one until the next encrypted save.
            this.mutableRefreshTokenLeeway.postValue(refreshTokenLeewaySeconds);
    }

    @Override
    public LiveData<ValueBox<Token>> getAccessToken() {
        return accessToken;
    }

    @Override
    public void saveAccessToken(ValueBox<String> token, boolean isEncryptionRequired) {
        // The raw string is wrapped in Token, which supplies the expiry used for the leeway below.
        String result = token.getValue();

        Token accessToken = new Token(result);
    /*
    Determine the expiry of the token we just got back
     */
        String accessTokenKey = "accessToken";
        String accessTokenIvKey = "accessTokenIv";
        String accessTokenLeewayKey = "accessTokenLeeway";
        Date accessTokenLeeway = accessToken.getExpiresAt();

        long accessTokenLeewaySeconds = 0L;
        if (accessTokenLeeway != null) {
            // Same derivation as for the refresh token: 300 s before the UTC+8 expiry gives -300,
            // 60 s after gives 60.
            accessTokenLeewaySeconds = Duration.between(Instant.ofEpochMilli(accessTokenLeeway.getTime()).atOffset(ZoneOffset.ofHours(8)).toLocalDateTime(), DateUtilsKt.getHongKongNow()).getSeconds();
        }

        // When false the token, IV and leeway are not stored and survive only in memory.
        if (isEncryptionRequired) {
            try {
            /*
            The cipher is initialized without an IV, so a random one is generated for it.
             */
                //1. Create cipher
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                //2. Load secret key.
                cipher.init(Cipher.ENCRYPT_MODE, CryptoHelper.getTokenKey(Companion));

                //3. then use that key and IV to encrypt the data
                byte[] sessionTokenCipherText = cipher.doFinal(token.toString().getBytes(Charsets.UTF_8));

                SharedPreferences sharedPreferences = application.getSharedPreferences("token", Context.MODE_PRIVATE);
                sharedPreferences.edit().putString(accessTokenKey, Base64.encodeToString(sessionTokenCipherText, Base64.DEFAULT))
                        .putString(accessTokenIvKey, Base64.encodeToString(cipher.getIV(), Base64.DEFAULT))
                        .putLong(accessTokenLeewayKey, accessTokenLeewaySeconds).apply();
            } catch (Exception e) {
                // Failures propagate unchecked; the token and logged-in LiveData are then not
                // updated.
                throw sneakyThrow(e);
            }

        }

        //4. replace the old token
        this.mutableAccessToken.postValue(new ValueBox<>(accessToken));
        this.mutableAccessTokenLeeway.postValue(accessTokenLeewaySeconds);
        // Posts true when the current value is false or null; mutableLoggedIn is a plain
        // MutableLiveData, so getValue shows only values already delivered on the main thread.
        if (!Intrinsics.areEqual(this.mutableLoggedIn.getValue(), true)) {
            this.mutableLoggedIn.postValue(true);
        }
    }

    @Override
    public MutableLiveData<Long> getAccessTokenLeeway() {
        return accessTokenLeeway;
    }

    @Override
    public MutableLiveData<Long> getRefreshTokenLeeway() {
        return refreshTokenLeeway;
    }

    /**
     * Tokens are saved on the network threads (login, renewal) and read back there by AuthManager
     * for the next request, so a saved value reads back at once; observers hear of it on the main
     * thread, as with postValue.
     */
    private static final class TokenLiveData<T> extends MutableLiveData<T> {
        /**
         * Volatile so a value written on a network thread is visible to getValue on any other
         * thread.
         */
        private volatile T latest;

        @Override
        public void postValue(T value) {
            latest = value;
            // Each call posts its own message to the main looper, so observers receive every value
            // in order, rather than only the last of several pending posts as LiveData.postValue
            // would deliver.
            new Handler(Looper.getMainLooper()).post(() -> super.setValue(value));
        }

        @Override
        public void setValue(T value) {
            latest = value;
            // Updates latest as well, so getValue agrees with what observers are given.
            super.setValue(value);
        }

        @Override
        public T getValue() {
            // May be ahead of what observers have received while a posted value waits on the main
            // thread.
            return latest;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException and the erased cast does nothing, so the
        // original checked exception is thrown unchanged; the return type lets callers write throw
        // sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * Loads or creates the three AndroidKeyStore keys and decrypts the GCM-encrypted tokens; the
     * repository reaches it only through the static forwarding methods and the Companion instance.
     */
    public static final class CryptoHelper {
        private CryptoHelper() {}

        /**
         * Companion is built through this constructor with a null marker.
         */
        public CryptoHelper(DefaultConstructorMarker marker) {
            this();
        }

        public static final SecretKey getBiometricKey(CryptoHelper helper) throws IOException, InvalidAlgorithmParameterException,
                KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
            return helper.loadBiometricKey();
        }

        /**
         * Returns null when the ciphertext is null or cannot be decrypted.
         */
        public static final String decryptAccessToken(CryptoHelper helper, String cipherTextBase64, String ivBase64, String keyName) {
            return helper.decrypt(cipherTextBase64, ivBase64, keyName);
        }

        public static final SecretKey getTokenKey(CryptoHelper helper) {
            return helper.loadTokenKey();
        }

        public static final SecretKey getQrCodeKey(CryptoHelper helper) throws IOException, InvalidAlgorithmParameterException,
                KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
            return helper.loadQrCodeKey();
        }

        private final SecretKey loadBiometricKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
                NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
            try {
                // The Android keystore is loaded with load(null) because it takes no stream or
                // password.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                KeyStore.SecretKeyEntry secretKeyEntry = null;
                keyStore.load(null);
                KeyStore.Entry entry = keyStore.getEntry("biometricKey", null);
                // A missing alias yields null and a non-secret entry fails instanceof; both lead
                // to key generation below.
                if (entry instanceof KeyStore.SecretKeyEntry) {
                    secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
                }
                if (secretKeyEntry == null) {
                    // Thrown only to reach the generating catch branch; an
                    // UnrecoverableEntryException from getEntry itself takes the same path.
                    throw new UnrecoverableEntryException();
                }
                return secretKeyEntry.getSecretKey();
            } catch (UnrecoverableEntryException e) {
                // No usable key yet: generate one that requires user authentication.
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // From API 30 the 300-second window accepts strong biometrics or the device
                // credential; earlier versions only take a validity duration.
                keyGenerator.init((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? new KeyGenParameterSpec.Builder("biometricKey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("CBC")
                        .setEncryptionPaddings("PKCS7Padding").setUserAuthenticationRequired(true)
                        .setInvalidatedByBiometricEnrollment(false).setUserAuthenticationParameters(300, KeyProperties.AUTH_BIOMETRIC_STRONG | KeyProperties.AUTH_DEVICE_CREDENTIAL)
                        : new KeyGenParameterSpec.Builder("biometricKey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("CBC")
                        .setEncryptionPaddings("PKCS7Padding").setUserAuthenticationRequired(true)
                        .setInvalidatedByBiometricEnrollment(false).setUserAuthenticationValidityDurationSeconds(300))
                        .build());
                // The new key is stored under the alias and replaces the missing one; biometric
                // ciphertext made under an earlier key can no longer be decrypted with it.
                return keyGenerator.generateKey();
            }
        }

        /**
         * Loads the "token" key whatever keyName is, decodes IV and ciphertext from Base64 and
         * returns UTF-8 plaintext, or null on any failure.
         */
        private final String decrypt(String cipherTextBase64, String ivBase64, String keyName) {
            String plainText = null;
            if (cipherTextBase64 != null) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    SecretKey key = loadTokenKey();
                    // This must be the IV stored beside the ciphertext by the save methods.
                    byte[] iv = Base64.decode(ivBase64, Base64.DEFAULT);
                    // Uses a 128-bit tag; doFinal checks it, so a wrong key, wrong IV or altered
                    // ciphertext throws instead of returning garbled text.
                    cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
                    byte[] plainBytes = cipher.doFinal(Base64.decode(cipherTextBase64, Base64.DEFAULT));
                    plainText = new String(plainBytes, Charsets.UTF_8);
                } catch (Exception e) {
                    // A value that can't be decrypted is treated as absent.
                }
            }
            return plainText;
        }

        /**
         * Used by decrypt, where failures are swallowed, and by both save methods, where they
         * reach the caller.
         */
        private final SecretKey loadTokenKey() {
            try {
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    KeyStore.SecretKeyEntry secretKeyEntry = null;
                    keyStore.load(null);
                    KeyStore.Entry entry = keyStore.getEntry("token", null);
                    if (entry instanceof KeyStore.SecretKeyEntry) {
                        secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
                    }
                    if (secretKeyEntry == null) {
                        throw new UnrecoverableEntryException();
                    }
                    return secretKeyEntry.getSecretKey();
                } catch (UnrecoverableEntryException e) {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    // Purpose 3 is KeyProperties.PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2); with
                    // no authentication requirement, tokens can be saved and decrypted without a
                    // prompt.
                    keyGenerator.init(new KeyGenParameterSpec.Builder("token", 3).setBlockModes("GCM")
                            .setEncryptionPaddings("NoPadding").build());
                    return keyGenerator.generateKey();
                }
            } catch (Throwable thrown) {
                // Every checked exception leaves unchecked, which is why this method declares no
                // throws clause.
                throw sneakyThrow(thrown);
            }
        }

        private final SecretKey loadQrCodeKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
                NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                KeyStore.SecretKeyEntry secretKeyEntry = null;
                keyStore.load(null);
                KeyStore.Entry entry = keyStore.getEntry("qrCodeKey", null);
                if (entry instanceof KeyStore.SecretKeyEntry) {
                    secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
                }
                if (secretKeyEntry == null) {
                    throw new UnrecoverableEntryException();
                }
                return secretKeyEntry.getSecretKey();
            } catch (UnrecoverableEntryException e) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 again combines encrypt and decrypt; this key is explicitly usable
                // without user authentication.
                keyGenerator.init(new KeyGenParameterSpec.Builder("qrCodeKey", 3).setBlockModes("CBC")
                        .setEncryptionPaddings("PKCS7Padding").setUserAuthenticationRequired(false).build());
                return keyGenerator.generateKey();
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Works like the outer helper: the original checked exception is thrown without being
            // wrapped.
            throw (T) thrown;
        }
    }
}
