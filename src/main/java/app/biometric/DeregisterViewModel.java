/*
 * Removes biometric sign-in after a code check. setPrefix and setCode hold the prefix and code,
 * and deregister sends them; on a Success result it clears the stored token and moves to Success.
 * resendOtp requests a new code for the current prefix and reports the new prefix only to its
 * handler. Neither network method checks or sets Loading, so state stays as it was while a request
 * runs and changes only when the result arrives on the main thread.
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
import com.pelmero.hlinsurance.domain.auth.deregister.DeregisterRequest;
import com.pelmero.hlinsurance.domain.auth.deregister.ResendDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.otp.SendOTPResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import result.Result;
import result.State;

public final class DeregisterViewModel extends BaseViewModel {
  private static final String TAG = DeregisterViewModel.class.getSimpleName();

  private final TokenRepository biometricRepo = ((HlApplication)getApplication()).getTokenRepo();
  private final AuthRepository authRepo = ((HlApplication)getApplication()).getAuthRepo();
  /**
   * Both start empty. deregister and resendOtp send whatever these hold at call time.
   */
  private final MutableLiveData<ValueBox<String>> prefix = new MutableLiveData<>(new ValueBox<>(""));
  private final MutableLiveData<ValueBox<String>> code = new MutableLiveData<>(new ValueBox<>(""));
  private final MutableLiveData<DeregisterState> state = new MutableLiveData<>(DeregisterState.Display);
  private final LiveData<DeregisterState> stateLive = state;

  public enum DeregisterState {
    Display,
    Loading,
    Error,
    Success,
  }
  private static void onDeregisterSuccess(DeregisterViewModel viewModel, Result it) {
    // The repository hands a refused code (403) on as Result.Failure: that takes the error path.
    if (!(it instanceof Result.Success)) {
      onDeregisterError(viewModel, null);
      return;
    }
    // The token is cleared before Success is published, so observers of Success find no stored
    // token.
    viewModel.biometricRepo.clearBiometricToken();
    viewModel.state.setValue(DeregisterState.Success);
  }

  /**
   * The throwable is null when this is reached from onDeregisterSuccess. It is never read, so both
   * paths give the same Error state.
   */
  private static void onDeregisterError(DeregisterViewModel viewModel, Throwable it) {
    viewModel.state.setValue(DeregisterState.Error);
  }

  /**
   * The new prefix is handed to the caller, not stored. setPrefix has to be called with it so that
   * a following deregister sends the matching prefix.
   */
  private static void onResendOtpResponse(kotlin.jvm.functions.Function1 handler, SendOTPResponse otpResponse) {
    handler.invoke(new Result.Success<>(otpResponse.getPassCodePrefix()));
  }

  private static void onResendOtpError(kotlin.jvm.functions.Function1 handler, Throwable it) {
    handler.invoke(new Result.Failure(State.Unknown.INSTANCE));
  }


  public DeregisterViewModel(Application app) {
    super(app);
  }

  public void deregister() {
    final io.reactivex.rxjava3.disposables.Disposable disposable = authRepo.deregister(new DeregisterRequest(
      new OTPCode(prefix.getValue(), code.getValue())))
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(o -> onDeregisterSuccess(DeregisterViewModel.this, o),
        t -> onDeregisterError(DeregisterViewModel.this, t));

    DisposableExtensionsKt.addTo(disposable, DeregisterViewModel.this);
  }

  public static final DeregisterCompanion Companion = new DeregisterCompanion(null);

  public LiveData<DeregisterState> getState() {
    return stateLive;
  }

  /**
   * Lets the screen leave Error or Success and return to Display before another attempt.
   */
  public void resetState() {
    state.setValue(DeregisterState.Display);
  }

  public void setPrefix(ValueBox<String> prefix) {
    this.prefix.setValue(prefix);
  }

  public void resendOtp(kotlin.jvm.functions.Function1<? super Result, kotlin.Unit> handler) {
    // Unlike the other view models, the whole prefix box goes into the request, not its string.
    final io.reactivex.rxjava3.disposables.Disposable disposable = authRepo.resendDeregisterOtp(new ResendDeregisterOTPRequest(this.prefix.getValue()))
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(o -> onResendOtpResponse(handler, o),
        t -> onResendOtpError(handler, t));

    DisposableExtensionsKt.addTo(disposable, DeregisterViewModel.this);
  }

  public void setCode(ValueBox<String> code) {
    this.code.setValue(code);
  }

  public static final class DeregisterCompanion {

    private DeregisterCompanion() {
    }

    public DeregisterCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
