/*
 * Drives the screen that turns on biometric sign-in through a one-time code. sendOtp asks the
 * server for a code and hands its prefix to the caller; setPrefix and setCode collect the prefix
 * and the typed code; enableBiometric sends both and keeps the returned key. submitBiometricKey
 * then stores that key and moves to Success. All steps share one state LiveData, and sendOtp,
 * resendOtp and enableBiometric return at once while it is Loading, so a second tap during a
 * request starts nothing. Results are observed on the Android main thread, where the setValue
 * calls run.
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
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricEnableResponse;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPResponse;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricResendOTPRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import result.Result;
import result.State;

public final class BiometricEnableViewModel extends BaseViewModel {
  private static final String TAG = BiometricEnableViewModel.class.getSimpleName();

  private final AuthRepository authRepo = ((HlApplication)getApplication()).getAuthRepo();
  private final TokenRepository biometricRepo = ((HlApplication)getApplication()).getTokenRepo();
  /**
   * Starts at Display. Loading marks a request in flight, and it is the value the guards in the
   * three network methods check.
   */
  private final MutableLiveData<BiometricEnableState> state = new MutableLiveData<>(BiometricEnableState.Display);
  /**
   * Prefix and code start as boxes holding empty strings, so enableBiometric sends those if it
   * runs before setPrefix and setCode.
   */
  private final MutableLiveData<ValueBox<String>> prefix = new MutableLiveData<>(new ValueBox<>(""));
  private final MutableLiveData<ValueBox<String>> code = new MutableLiveData<>(new ValueBox<>(""));
  /**
   * Holds the key from the last successful enable. The empty default is what submitBiometricKey
   * treats as no key.
   */
  private final MutableLiveData<ValueBox<String>> biometricKey = new MutableLiveData<>(new ValueBox<>(""));
  private final LiveData<BiometricEnableState> stateLive = state;

  public static final BiometricEnableCompanion Companion = new BiometricEnableCompanion(null);

  public enum BiometricEnableState {
    Display,
    Loading,
    Biometric,
    Error,
    Success,
  }

  /**
   * Sets the server's key first and only then moves to Biometric, so an observer reacting to
   * Biometric already finds the key set.
   */
  private static void onEnableSuccess(BiometricEnableViewModel viewModel,
                                      BiometricEnableResponse response) {
    viewModel.biometricKey.setValue(new ValueBox<>(response.getBiometric().getKey()));
    viewModel.state.setValue(BiometricEnableState.Biometric);
  }

  private static void onEnableError(BiometricEnableViewModel viewModel, Throwable throwable) {
    viewModel.state.setValue(BiometricEnableState.Error);
  }

  /**
   * The prefix goes to the caller's handler, not into this view model's prefix field.
   * enableBiometric and resendOtp read only that field, so the caller has to pass the prefix back
   * with setPrefix.
   */
  private static void onResendSuccess(BiometricEnableViewModel viewModel,
                                      kotlin.jvm.functions.Function1 handler,
                                      BiometricOTPResponse response) {
    viewModel.state.setValue(BiometricEnableState.Display);
    handler.invoke(new Result.Success<>(response.getPrefix()));
  }

  /**
   * A failed resend returns to Display, not Error as onSendOtpError does, so code entry stays on
   * screen. The handler gets a Failure with State.Unknown whatever the throwable was.
   */
  private static void onResendError(BiometricEnableViewModel viewModel,
                                    kotlin.jvm.functions.Function1 handler,
                                    Throwable it) {
    viewModel.state.setValue(BiometricEnableState.Display);
    handler.invoke(new Result.Failure(State.Unknown.INSTANCE));
  }

  private static void onSendOtpSuccess(BiometricEnableViewModel viewModel,
                                       kotlin.jvm.functions.Function1 handler,
                                       BiometricOTPResponse response) {
    viewModel.state.setValue(BiometricEnableState.Display);
    handler.invoke(new Result.Success<>(response.getPrefix()));
  }

  private static void onSendOtpError(BiometricEnableViewModel viewModel,
                                     kotlin.jvm.functions.Function1 handler,
                                     Throwable throwable) {
    viewModel.state.setValue(BiometricEnableState.Error);
    handler.invoke(new Result.Failure(State.Unknown.INSTANCE));
  }


  public BiometricEnableViewModel(Application application) {
    super(application);
  }

  public void setCode(ValueBox<String> code) {
    this.code.setValue(code);
  }


  /**
   * Needs a prior successful enableBiometric. With the empty default key it returns without
   * touching state.
   */
  public void submitBiometricKey() {
    if (biometricKey.getValue().getValue().length() == 0) {
      // no biometric key, stay
      return;
    }

    // store the key; the repository encrypts and persists it at once
    biometricRepo.storeBiometricToken(biometricKey.getValue());
    state.setValue(BiometricEnableState.Success);
  }

  public void enableBiometric() {
    if (state.getValue() == BiometricEnableState.Loading) {
      return;
    }

    // Loading is set before subscribing, so the guard above rejects repeated calls until
    // onEnableSuccess or onEnableError replaces it.
    state.setValue(BiometricEnableState.Loading);
    final io.reactivex.rxjava3.disposables.Disposable disposable = authRepo.enableBiometric(new BiometricOTPRequest(
      new OTPCode(prefix.getValue(), code.getValue())))
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(it -> onEnableSuccess(BiometricEnableViewModel.this, it),
        it -> onEnableError(BiometricEnableViewModel.this, it));

    DisposableExtensionsKt.addTo(disposable, BiometricEnableViewModel.this);
  }


  public LiveData<BiometricEnableState> getState() {
    return stateLive;
  }

  public void resetState() {
    state.setValue(BiometricEnableState.Display);
  }

  public void setPrefix(ValueBox<String> prefix) {
    this.prefix.setValue(prefix);
  }

  /**
   * Resends for the current prefix field's string. If setPrefix was never called, the empty string
   * is sent.
   */
  public void resendOtp(kotlin.jvm.functions.Function1<? super Result, kotlin.Unit> handler) {
    if (state.getValue() == BiometricEnableState.Loading) {
      return;
    }
    state.setValue(BiometricEnableState.Loading);
    final io.reactivex.rxjava3.disposables.Disposable disposable = authRepo.resendBiometricOtp(
      new BiometricResendOTPRequest(this.prefix.getValue().getValue()))
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(o -> onResendSuccess(BiometricEnableViewModel.this, handler, o),
        t -> onResendError(BiometricEnableViewModel.this, handler, t));

    DisposableExtensionsKt.addTo(disposable, BiometricEnableViewModel.this);
  }

  public void sendOtp(kotlin.jvm.functions.Function1<? super Result, kotlin.Unit> handler) {
    if (state.getValue() == BiometricEnableState.Loading) {
      return;
    }
    // Success and failure both leave Loading, to Display or Error, so the guard is released either
    // way.
    state.setValue(BiometricEnableState.Loading);
    final io.reactivex.rxjava3.disposables.Disposable otpDisposable = authRepo.sendBiometricOtp()
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(o -> onSendOtpSuccess(BiometricEnableViewModel.this, handler, o),
        e -> onSendOtpError(BiometricEnableViewModel.this, handler, e));

    DisposableExtensionsKt.addTo(otpDisposable, BiometricEnableViewModel.this);
  }

  public static final class BiometricEnableCompanion {

    private BiometricEnableCompanion() {
    }

    public BiometricEnableCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
