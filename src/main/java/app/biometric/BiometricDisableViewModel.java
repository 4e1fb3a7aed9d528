/*
 * Drives the screen state for turning biometric sign-in off. disableBiometric moves to PendingKey
 * and asks the token repository to load the stored biometric token, which getKey exposes
 * unchanged. disableWithKey then sends that key to the auth repository and settles on Success or
 * Failure. The state runs Display, PendingKey, Loading, then Success or Failure, and setFailure
 * lets a caller jump straight to Failure.
 */
package app.biometric;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricKeyRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.event.ValueBox;
import app.token.AuthRepository;
import app.token.TokenRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BiometricDisableViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    private final AuthRepository authRepo;
    private final TokenRepository userRepo;
    private final MutableLiveData<DisableState> state;
    private final LiveData<DisableState> stateLiveData;
    private final LiveData<ValueBox<String>> keyLiveData;
    private final LiveData<Boolean> enabledLiveData;

    public enum DisableState {
        Display,
        Loading,
        PendingKey,
        Success,
        Failure;
    }

    public final void setFailure() {
        this.state.setValue(DisableState.Failure);
    }

    public final LiveData<ValueBox<String>> getKey() {
        return this.keyLiveData;
    }

    public final void disableBiometric() {
        // The state changes before the load is requested, so it already reads PendingKey by the
        // time a key arrives.
        this.state.setValue(DisableState.PendingKey);
        this.userRepo.loadBiometricToken();
    }

    public final LiveData<Boolean> getEnabled() {
        return this.enabledLiveData;
    }

    public final LiveData<DisableState> getState() {
        return this.stateLiveData;
    }

    /**
     * biometricKey must be non-null because its value is read without a check. Only Loading is
     * guarded against; the method does not require PendingKey first.
     */
    public final void disableWithKey(ValueBox<String> biometricKey) {
        // A call made while a request is in flight is ignored, so at most one disable request runs
        // at a time. After Success or Failure a new call is accepted again.
        if (this.state.getValue() != DisableState.Loading) {
            this.state.setValue(DisableState.Loading);
            // Results are moved to the main thread because LiveData.setValue may only be called
            // there.
            io.reactivex.rxjava3.disposables.Disposable d = this.authRepo.disableBiometricWithKey(new BiometricKeyRequest(biometricKey.getValue())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    response -> {
                        // The stored token is cleared only on success; on an error it is kept.
                        userRepo.clearBiometricToken();
                        state.setValue(DisableState.Success);
                    },
                    e -> {
                        state.setValue(DisableState.Failure);
                    }
            );
            DisposableExtensionsKt.addTo(d, this);
        }
    }

    public BiometricDisableViewModel(Application application) {
        super(application);
        this.authRepo = ((HlApplication) this.getApplication()).getAuthRepo();
        this.userRepo = ((HlApplication) this.getApplication()).getTokenRepo();
        // One MutableLiveData backs both the writable state and the read-only getState view,
        // starting at Display.
        MutableLiveData initialState = new MutableLiveData(DisableState.Display);
        this.state = initialState;
        this.stateLiveData = (LiveData) initialState;
        // These are the repository's own LiveData objects, so they reflect its changes directly.
        this.keyLiveData = this.userRepo.getBiometricToken();
        this.enabledLiveData = this.userRepo.isBiometricEnabled();
    }

    static {
        TAG = BiometricDisableViewModel.class.getSimpleName();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
