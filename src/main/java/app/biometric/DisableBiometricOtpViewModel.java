/*
 * Runs the OTP steps for turning biometrics off. sendOtp asks the server for a code and hands the
 * returned prefix to a caller callback. setPrefix and setCode store what the screen holds, and
 * disableBiometric posts both in one request. resendOtp requests a new code for the stored prefix
 * and reports only to its callback. Send and disable outcomes are published through one OtpState
 * LiveData, and every subscription is added to the view model for disposal.
 */
package app.biometric;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.auth.OTPCode;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricResendOTPRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.event.ValueBox;
import app.token.AuthRepository;
import app.token.TokenRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import result.Result;
import result.State;

/**
 * Holds the OTP entry for disabling biometrics. The prefix and code pair is sent as one OTPCode,
 * and the outcome is exposed through state.
 */
public final class DisableBiometricOtpViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    /**
     * Token storage. It is written only after a successful disable.
     */
    private final TokenRepository userRepo;
    private final AuthRepository authRepo;
    /**
     * Both start as empty boxes and change only through the setters; nothing here validates them.
     */
    private final MutableLiveData<ValueBox<String>> prefix;
    private final MutableLiveData<ValueBox<String>> code;
    /**
     * state and stateLiveData are the same object. getState hands out the read-only type while
     * this class writes through state.
     */
    private final MutableLiveData<OtpState> state;
    private final LiveData<OtpState> stateLiveData;

    public enum OtpState {
        Display,
        Loading,
        Error,
        Success;
    }

    /**
     * A null here makes the next resendOtp throw NullPointerException, because it unwraps the box
     * without a check.
     */
    public final void setPrefix(ValueBox<String> prefix) {
        this.prefix.setValue(prefix);
    }

    public final void setCode(ValueBox<String> code) {
        this.code.setValue(code);
    }

    /**
     * Unlike sendOtp, this neither checks nor sets Loading. Each call sends its own request, and
     * state keeps its old value until one returns.
     */
    public final void disableBiometric() {
        // The server call is observed on the scheduler from io.reactivex.rxjava3.android.schedulers.AndroidSchedulers, so the callbacks below may set
        // LiveData values directly.
        io.reactivex.rxjava3.disposables.Disposable d = this.authRepo.disableBiometricWithOtp(
                new BiometricOTPRequest(
                        new OTPCode(this.prefix.getValue(), this.code.getValue())
                )
        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    // Revert comes before persist, so the reverted biometric state is what gets
                    // saved before the screen sees Success.
                    userRepo.clearBiometricToken();
                    userRepo.markBiometricPromptShown();
                    state.setValue(OtpState.Success);
                },
                e -> state.setValue(OtpState.Error)
        );
        // The subscription is bound to this view model, so it ends with the view model rather than
        // outliving it.
        DisposableExtensionsKt.addTo(d, this);
    }

    public final LiveData<OtpState> getState() {
        return this.stateLiveData;
    }

    /**
     * Returns the screen to Display, for example after Error or Success. Calling it during Loading
     * lets sendOtp start another request.
     */
    public final void resetState() {
        this.state.setValue(OtpState.Display);
    }

    /**
     * Resending reuses the current prefix and does not touch state. Only the handler learns the
     * outcome, and a success carries the new prefix.
     */
    public final void resendOtp(Function1<? super Result, Unit> handler) {
        // The prefix starts as an empty box, so a resend before setPrefix sends an empty string.
        String prefixValue = this.prefix.getValue().getValue();
        io.reactivex.rxjava3.disposables.Disposable d = this.authRepo.resendBiometricOtp(new BiometricResendOTPRequest(prefixValue)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                response -> handler.invoke(new Result.Success<>(response.getPrefix())),
                e -> handler.invoke(new Result.Failure(State.Idle.INSTANCE))
        );
        DisposableExtensionsKt.addTo(d, this);
    }

    public final void sendOtp(Function1<? super Result, Unit> handler) {
        // Ignore repeated requests while one is still in flight
        if (this.state.getValue() != OtpState.Loading) {
            // Loading is set before subscribing, so a second call arriving before the result is
            // dropped by the check above.
            this.state.setValue(OtpState.Loading);
            io.reactivex.rxjava3.disposables.Disposable d = this.authRepo.sendBiometricOtp().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    response -> {
                        // Display comes back before the handler runs, so a handler that calls
                        // sendOtp again is not blocked by Loading.
                        state.setValue(OtpState.Display);
                        // As in resendOtp, the prefix is passed on and not stored.
                        handler.invoke(new Result.Success<>(response.getPrefix()));
                    },
                    e -> {
                        // Error is set before the handler runs, so a handler that reads state sees
                        // Error.
                        state.setValue(OtpState.Error);
                        handler.invoke(new Result.Failure(State.Idle.INSTANCE));
                    }
            );
            DisposableExtensionsKt.addTo(d, this);
        }
    }

    public DisableBiometricOtpViewModel(Application application) {
        super(application);
        // Both repositories come from HlApplication, so any other Application type fails the cast.
        this.userRepo = ((HlApplication) this.getApplication()).getTokenRepo();
        this.authRepo = ((HlApplication) this.getApplication()).getAuthRepo();
        this.prefix = new MutableLiveData(new ValueBox(""));
        this.code = new MutableLiveData(new ValueBox(""));
        // Starts at Display, so the first sendOtp passes the Loading check.
        MutableLiveData initialState = new MutableLiveData(OtpState.Display);
        this.state = initialState;
        this.stateLiveData = (LiveData) initialState;
    }

    static {
        // The tag is taken from BiometricDisableViewModel, not from this class, so log lines from
        // here carry that name.
        TAG = BiometricDisableViewModel.class.getSimpleName();
    }

    /**
     * Has no members. The static field is built through the marker constructor with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
