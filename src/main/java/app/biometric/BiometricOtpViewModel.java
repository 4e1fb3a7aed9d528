/*
 * Runs the code-verified key rotation for biometric sign-in. sendOtp requests a code and passes
 * its prefix to the caller; setPrefix and setCode hold the prefix and the typed code; verifyOtp
 * sends them to get a new key. When the key arrives, state turns Biometric, and submitBiometricKey
 * stores the key and turns Success. Only sendOtp checks and sets Loading. resendOtp and verifyOtp
 * leave the state as it is while they run, and resendOtp reports only through its handler. Results
 * are observed on the Android main thread before any LiveData is set.
 */
package app.biometric;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.ValueBox;
import app.token.AuthRepository;
import app.token.TokenRepository;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.auth.OTPCode;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPResponse;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricResendOTPRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricRotateResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import result.Result;
import result.State;

public final class BiometricOtpViewModel extends BaseViewModel {
  private static final String TAG = BiometricDisableViewModel.class.getSimpleName();
  private final AuthRepository authRepo = ((HlApplication)getApplication()).getAuthRepo();
  private final TokenRepository biometricRepo = ((HlApplication)getApplication()).getTokenRepo();
  private final MutableLiveData<ValueBox<String>> prefix = new MutableLiveData<>(new ValueBox<>(""));
  private final MutableLiveData<ValueBox<String>> code = new MutableLiveData<>(new ValueBox<>(""));
  /**
   * Display at start. setError and resetState let the screen force Error or Display from outside.
   */
  private final MutableLiveData<BiometricOtpState> state = new MutableLiveData<>(BiometricOtpState.Display);
  private final MutableLiveData<ValueBox<String>> biometricKey = new MutableLiveData<>(new ValueBox<>(""));
  private final LiveData<BiometricOtpState> stateLive = state;

  private static void onSendOtpSuccess(BiometricOtpViewModel viewModel,
                                       kotlin.jvm.functions.Function1 handler,
                                       BiometricOTPResponse otpResponse) {
    viewModel.state.setValue(BiometricOtpState.Display);
    handler.invoke(new Result.Success<>(otpResponse.getPrefix()));
  }

  private static void onSendOtpError(BiometricOtpViewModel viewModel, kotlin.jvm.functions.Function1 handler, Throwable it) {
    viewModel.state.setValue(BiometricOtpState.Error);
    handler.invoke(new Result.Failure(State.Unknown.INSTANCE));
  }

  /**
   * Unlike the send callbacks, these take no view model and change no state. resendOtp uses them
   * only to forward the outcome.
   */
  private static void onVerifyOtpSuccess(kotlin.jvm.functions.Function1 handler, BiometricOTPResponse response) {
    handler.invoke(
      new Result.Success<>(response.getPrefix())
    );
  }

  private static void onVerifyOtpError(kotlin.jvm.functions.Function1 handler, Throwable throwable) {
    handler.invoke(
      new Result.Failure(State.Unknown.INSTANCE)
    );
  }

  /**
   * The key is set before the state, so an observer reacting to Biometric can call
   * submitBiometricKey and find the key.
   */
  private static void onRotateSuccess(BiometricOtpViewModel viewModel,
                                      BiometricRotateResponse response) {
    viewModel.biometricKey.setValue(new ValueBox<>(response.getKey()));
    viewModel.state.setValue(BiometricOtpState.Biometric);
  }

  /**
   * Any failure maps to Error, whatever the throwable, and the previously held key stays in place.
   */
  private static void onRotateError(BiometricOtpViewModel viewModel, Throwable it) {
    viewModel.state.setValue(BiometricOtpState.Error);
  }


  public enum BiometricOtpState {
    Display,
    Loading,
    Error,
    Biometric,
    Success,
  }

  public static final BiometricOtpCompanion Companion = new BiometricOtpCompanion(null);

  public BiometricOtpViewModel(Application app) {
    super(app);
  }

  public void setCode(ValueBox<String> code) {
    this.code.setValue(code);
  }

  /**
   * With the empty default key, that is before any successful verifyOtp, this returns and state
   * stays as it was.
   */
  public void submitBiometricKey() {
    if (biometricKey.getValue().getValue().length() == 0) {
      // no biometric key, stay
      return;
    }
    // store the key; the repository encrypts and persists it at once
    biometricRepo.storeBiometricToken(biometricKey.getValue());

    state.setValue(BiometricOtpState.Success);
  }

  public void setError() {
    state.setValue(BiometricOtpState.Error);
  }

  public void resetState() {
    state.setValue(BiometricOtpState.Display);
  }

  public LiveData<BiometricOtpState> getState() {
    return stateLive;
  }

  public void setPrefix(ValueBox<String> prefix) {
    this.prefix.setValue(prefix);
  }

  /**
   * Sends the prefix field's string. The result goes only to the handler, so the screen's state is
   * the same during and after the call.
   */
  public void resendOtp(kotlin.jvm.functions.Function1<? super Result, kotlin.Unit> handler) {
    final io.reactivex.rxjava3.disposables.Disposable disposable = authRepo.resendBiometricOtp(new BiometricResendOTPRequest(this.prefix.getValue().getValue()))
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(it -> onVerifyOtpSuccess(handler, it),
        it -> onVerifyOtpError(handler, it));

    DisposableExtensionsKt.addTo(disposable, BiometricOtpViewModel.this);
  }

  public void sendOtp(kotlin.jvm.functions.Function1<? super Result, kotlin.Unit> handler) {
    if (state.getValue() == BiometricOtpState.Loading) {
      return;
    }
    // Both callbacks replace Loading, with Display or Error, so a later sendOtp is accepted again.
    state.setValue(BiometricOtpState.Loading);
    final io.reactivex.rxjava3.disposables.Disposable otpDisposable = authRepo.sendBiometricOtp()
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(o -> onSendOtpSuccess(BiometricOtpViewModel.this, handler, o),
        throwable -> onSendOtpError(BiometricOtpViewModel.this, handler, throwable));

    DisposableExtensionsKt.addTo(otpDisposable, BiometricOtpViewModel.this);
  }

  /**
   * Sends the prefix and code boxes as they stand. With no Loading check, each call starts its own
   * request, and each result sets key and state in turn.
   */
  public void verifyOtp() {
    final io.reactivex.rxjava3.disposables.Disposable disposable = authRepo.rotateBiometricWithOtp(new BiometricOTPRequest(new OTPCode(prefix.getValue(), code.getValue())))
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(o -> onRotateSuccess(BiometricOtpViewModel.this, o),
        t -> onRotateError(BiometricOtpViewModel.this, t));

    DisposableExtensionsKt.addTo(disposable, BiometricOtpViewModel.this);
  }

  public static final class BiometricOtpCompanion {

    private BiometricOtpCompanion() {
    }

    public BiometricOtpCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
