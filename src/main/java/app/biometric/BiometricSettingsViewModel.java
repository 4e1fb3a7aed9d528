/*
 * Runs the biometric settings screen: it checks whether the server profile still has biometrics
 * on, chooses between offering key rotation and the enable prompt, and rotates the stored
 * biometric key. The constructor attaches three observers forever to the token repository's
 * enabled flag, first-time flag and stored token, and onCleared detaches them. Rotation starts
 * when startBiometric sets Biometric. A token delivered in that state goes to rotateBiometricKey,
 * which ends in Display on success, or in RotateWithOtp on an error or a missing token.
 */
package app.biometric;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricKeyRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.event.ValueBox;
import app.insurance.api.UserService;
import app.token.AuthRepository;
import app.token.TokenRepository;

import app.filepicker.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import validation.UserState;

public final class BiometricSettingsViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    private final TokenRepository userRepo;
    private final AuthRepository authRepo;
    private final UserService biometricRepo;
    private final MutableLiveData<BiometricState> state;
    /**
     * Holds the biometric setting from the server profile. It is null until checkProfile succeeds,
     * and again after the local flag turns false; while it is null, updateState picks nothing.
     */
    private final MutableLiveData<Boolean> enabledState;
    private final LiveData<BiometricState> stateLiveData;
    private final Observer<Boolean> enabledObserver;
    private final Observer<Boolean> firstEncounterObserver;
    private final Observer<ValueBox<String>> biometricKeyObserver;

    public enum BiometricState {
        Initialized,
        Display,
        Loading,
        Error,
        Biometric,
        Rotate,
        RotateWithOtp,
        ShowEnablePrompt;
    }

    public final void startBiometric() {
        this.state.setValue(BiometricState.Biometric);
    }

    public final void startRotateWithOtp() {
        this.state.setValue(BiometricState.RotateWithOtp);
    }

    public final void checkProfile() {
        // Only a true local flag leads to a server request; false or null goes straight to
        // Display.
        if (Intrinsics.areEqual(this.userRepo.isBiometricEnabled().getValue(), true)) {
            io.reactivex.rxjava3.disposables.Disposable d = this.biometricRepo.getProfileOptions().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    result -> {
                        // Any result other than LoggedIn is shown as Error, the same as a failed
                        // request.
                        if (result instanceof UserState.LoggedIn) {
                            this.state.setValue(BiometricState.Display);
                            this.enabledState.setValue(((UserState.LoggedIn) result).getUser().getBiometricSetting().isEnabled());
                            this.updateState();
                        } else {
                            this.state.setValue(BiometricState.Error);
                        }
                    },
                    e -> {
                        this.state.setValue(BiometricState.Error);
                    }
            );
            DisposableExtensionsKt.addTo(d, this);
        } else {
            this.state.setValue(BiometricState.Display);
        }
    }

    /**
     * Only asks the repository to load the biometric token; the result reaches
     * biometricKeyObserver.
     */
    public final void clearKeyStore() {
        this.userRepo.loadBiometricToken();
    }

    public final LiveData<BiometricState> getState() {
        return this.stateLiveData;
    }

    public final void disableBiometric() {
        this.userRepo.clearBiometricToken();
    }

    public final void persistBiometricState() {
        this.userRepo.markBiometricPromptShown();
    }

    public final void dismissPrompt() {
        this.state.setValue(BiometricState.Display);
    }

    /**
     * Each flag counts only when exactly true or false, so a null matches neither. Local key true,
     * server true and first time true gives Rotate. Local true, server false and first time true
     * gives ShowEnablePrompt. Every other combination, such as first time false, leaves the state
     * unchanged.
     */
    public final void updateState() {
        Logger.logDebug(TAG,
                "isFirstEncounter=" + userRepo.isBiometricFirstTime().getValue() + " hasKey=" + userRepo.isBiometricEnabled().getValue() + " isEnabled=" + enabledState.getValue()
        );
        // On the first encounter, offer key rotation when enabled, or the enable prompt when disabled
        if (Intrinsics.areEqual(this.userRepo.isBiometricEnabled().getValue(), true)
                && Intrinsics.areEqual(this.enabledState.getValue(), true)
                && Intrinsics.areEqual(this.userRepo.isBiometricFirstTime().getValue(), true)
        ) {
            this.state.setValue(BiometricState.Rotate);
        } else if (Intrinsics.areEqual(this.userRepo.isBiometricEnabled().getValue(), true)
                && Intrinsics.areEqual(this.enabledState.getValue(), false)
                && Intrinsics.areEqual(this.userRepo.isBiometricFirstTime().getValue(), true)
        ) {
            this.state.setValue(BiometricState.ShowEnablePrompt);
        }
    }

    private final void rotateBiometricKey(ValueBox<String> key) {
        BiometricState current = this.state.getValue();
        // A rotation already in flight makes further calls return at once.
        if (current == BiometricState.Loading) {
            return;
        } else {
            this.state.setValue(BiometricState.Loading);
        }

        io.reactivex.rxjava3.disposables.Disposable d = authRepo.rotateBiometricWithKey(new BiometricKeyRequest(key.getValue())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    // The state leaves Biometric before the new token is stored. If storing
                    // updates the observed token LiveData, biometricKeyObserver sees Display and
                    // does not start another rotation.
                    this.state.setValue(BiometricState.Display);
                    this.userRepo.storeBiometricToken(new ValueBox(response.getKey()));
                    this.userRepo.markBiometricPromptShown();
                },
                e -> {
                    // The state moves away from Biometric before the token is cleared, for the
                    // same reason.
                    this.state.setValue(BiometricState.RotateWithOtp);
                    this.userRepo.clearBiometricToken();
                }
        );

        DisposableExtensionsKt.addTo(d, this);
    }

    public BiometricSettingsViewModel(Application app) {
        super(app);
        this.userRepo = ((HlApplication) this.getApplication()).getTokenRepo();
        this.authRepo = ((HlApplication) this.getApplication()).getAuthRepo();
        this.biometricRepo = ((HlApplication) this.getApplication()).getUserRepo();
        MutableLiveData initialState = new MutableLiveData(BiometricState.Initialized);
        this.state = initialState;
        this.enabledState = new MutableLiveData(null);
        this.stateLiveData = (LiveData) initialState;
        this.enabledObserver = value -> {
            // value is unboxed, so a null would throw. false resets enabledState to null, so
            // updateState picks nothing until checkProfile sets it again.
            if (!value) {
                enabledState.setValue(null);
            }
            state.setValue(BiometricState.Initialized);
            this.updateState();
        };

        this.firstEncounterObserver = (value) -> {
            this.updateState();
        };

        this.biometricKeyObserver = (biometricKey) -> {
            // Only a key delivered during the biometric step is used for rotation
            if (state.getValue() != BiometricState.Biometric) {
                return;
            }

            // Only a placeholder or null is logged, never the key itself.
            Logger.logDebug(TAG, "biometricKey=" + (biometricKey != null && biometricKey.getValue() != null ? "[hidden]" : null));

            // A null token means no key is available, so the flow falls back to the OTP path.
            if (biometricKey == null) {
                state.setValue(BiometricState.RotateWithOtp);
            } else {
                rotateBiometricKey(biometricKey);
            }
        };

        // observeForever is not tied to a lifecycle and delivers a current value at once, so each
        // of these registrations needs its removal in onCleared.
        userRepo.isBiometricEnabled().observeForever(enabledObserver);
        userRepo.isBiometricFirstTime().observeForever(firstEncounterObserver);
        userRepo.getBiometricToken().observeForever(biometricKeyObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without these removals, the repository's LiveData would keep referencing this ViewModel
        // after it is cleared.
        userRepo.isBiometricFirstTime().removeObserver(firstEncounterObserver);
        userRepo.isBiometricEnabled().removeObserver(enabledObserver);
        userRepo.getBiometricToken().removeObserver(biometricKeyObserver);
    }

    static {
        TAG = BiometricSettingsViewModel.class.getSimpleName();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
