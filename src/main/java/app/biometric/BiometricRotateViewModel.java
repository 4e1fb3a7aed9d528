/*
 * Backs the biometric key rotation screen: it decides whether rotation is offered and rotates by
 * key, falling back to a code-based path when that fails. canRotate is recomputed whenever the
 * repository's enabled flag or the loaded profile changes, through observers registered in the
 * constructor. fetchUserProfile loads the profile and moves to Verify. rotateKey sends a key; on
 * success it stores the returned key and moves to Success, and on failure it moves to
 * RotateWithOtp. The show and reset methods only switch the state the screen observes.
 */
package app.biometric;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.event.ValueBox;
import app.insurance.api.UserService;
import app.token.AuthRepository;
import app.token.TokenRepository;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricKeyRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricRotateResponse;
import com.pelmero.hlinsurance.domain.user.UserProfile;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.message.ErrorMessageText;

import validation.UserState;

public final class BiometricRotateViewModel extends BaseViewModel {
  private final AuthRepository authRepo = ((HlApplication)getApplication()).getAuthRepo();
  private final UserService userRepo = ((HlApplication)getApplication()).getUserRepo();
  private final TokenRepository keyRepo = ((HlApplication)getApplication()).getTokenRepo();
  private final MutableLiveData<RotateState> state = new MutableLiveData<>(RotateState.Display);
  /**
   * False until updateRotateEnabled runs with the enabled flag true and a profile whose biometric
   * setting is on.
   */
  private final MutableLiveData<Boolean> canRotate = new MutableLiveData<>(false);
  /**
   * Kept in a field, like keyObserver, so onCleared can remove the same instance it registered.
   */
  private final Observer<Boolean> settingObserver = (enabled) -> onSettingChanged(BiometricRotateViewModel.this, enabled);
  public enum RotateState {
    Display,
    Verify,
    Loading,
    RotateWithOtp,
    RotateWithOtpPendingKey,
    Success,
  }

  /**
   * Null until fetchUserProfile succeeds, and set back to null whenever the enabled flag turns
   * false.
   */
  private final MutableLiveData<UserProfile> profile = new MutableLiveData<>(null);
  private final Observer<Boolean> keyObserver = (enabled) -> onKeyStateChanged(BiometricRotateViewModel.this, enabled);

  private final LiveData<RotateState> stateLive = state;
  /**
   * Exposes the repository's token LiveData itself, not a copy held by this class.
   */
  private final LiveData<ValueBox<String>> keyLive = keyRepo.getBiometricToken();
  private final LiveData<Boolean> canRotateLive = canRotate;
  private final LiveData<UserProfile> profileLive = profile;

  public BiometricRotateViewModel(Application application) {
    super(application);

    // Each change of the flag reaches updateRotateEnabled through both observers. observeForever
    // keeps them attached regardless of any screen's lifecycle until onCleared removes them.
    keyRepo.isBiometricEnabled().observeForever(keyObserver);
    keyRepo.isBiometricEnabled().observeForever(settingObserver);
    // Observes this view model's own profile, so every profile set in onUserProfileFetched or
    // onKeyStateChanged recomputes canRotate.
    profileLive.observeForever(profile -> onProfileChanged(BiometricRotateViewModel.this, profile));
  }

  private static void onProfileChanged(BiometricRotateViewModel viewModel, UserProfile profile) {
    viewModel.updateRotateEnabled();
  }

  private static void onSettingChanged(BiometricRotateViewModel viewModel, Boolean staticCheck) {
    viewModel.updateRotateEnabled();
  }

  /**
   * When the flag turns false, the profile is cleared. That null also reaches the profile
   * observer, so canRotate is recomputed and comes out false.
   */
  private static void onKeyStateChanged(BiometricRotateViewModel viewModel, Boolean staticCheck) {
    if (!staticCheck) {
      // invalidate profile
      viewModel.profile.setValue(null);
    }

    viewModel.updateRotateEnabled();
  }

  /**
   * Example: flag true and profile null give settingCheck false, so canRotate is false. Flag true
   * and a profile whose biometric setting isEnabled give true. A null flag counts as false through
   * Boolean.TRUE.equals.
   */
  private void updateRotateEnabled() {
    // can rotate only with an active key, the profile's biometric setting and the local setting
    final boolean checking = Boolean.TRUE.equals(keyRepo.isBiometricEnabled().getValue());
    final boolean settingCheck;
    final UserProfile userProfile = profile.getValue();
    boolean enabled;

    if (userProfile != null && userProfile.getBiometricSetting() != null
      && userProfile.getBiometricSetting().isEnabled()) {
      settingCheck = true;
    } else {
      settingCheck = false;
    }

    if (checking && settingCheck && Boolean.TRUE.equals(keyRepo.isBiometricEnabled().getValue())) {
      enabled = true;
    } else {
      enabled = false;
    }


    canRotate.setValue(enabled);
  }

  public LiveData<ValueBox<String>> getKeyLive() {
    return keyLive;
  }

  public void clearKey() {
    keyRepo.loadBiometricToken();
  }
  /**
   * Any UserState other than LoggedIn is handled like an error: state goes back to Display and one
   * generic resource message is posted.
   */
  private static void onUserProfileFetched(BiometricRotateViewModel viewModel, UserState userState) {
    if (userState instanceof UserState.LoggedIn) {
      final UserState.LoggedIn loginState = (UserState.LoggedIn) userState;
      final UserProfile profile = loginState.getUser();

      viewModel.profile.setValue(profile);
      viewModel.state.setValue(RotateState.Verify);
    } else {
      // no profile - back to display with a generic error
      viewModel.state.setValue(RotateState.Display);
      viewModel.getMutableErrorMessages().setValue(
        kotlin.collections.CollectionsKt.listOf(new ErrorMessageText.ResourceError(R.string.error_message))
      );
    }
  }

  /**
   * Network errors go through the base class's postError instead of the fixed resource message
   * used above.
   */
  private static void onUserProfileError(BiometricRotateViewModel viewModel, Throwable it) {
    viewModel.state.setValue(RotateState.Display);
    viewModel.postError(it);
  }

  public void fetchUserProfile() {
    if (state.getValue() == RotateState.Loading) {
      return;
    }

    // Every outcome replaces Loading with Verify or Display, which releases the guard.
    state.setValue(RotateState.Loading);
    io.reactivex.rxjava3.disposables.Disposable disposable = userRepo.getProfileOptions()
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(userState -> onUserProfileFetched(BiometricRotateViewModel.this, userState),
        throwable -> onUserProfileError(BiometricRotateViewModel.this, throwable));

    DisposableExtensionsKt.addTo(disposable, BiometricRotateViewModel.this);
  }

  /**
   * Moves to Success, then stores the server's returned key as the new biometric token.
   */
  private static void onRotateSuccess(BiometricRotateViewModel viewModel, BiometricRotateResponse response) {
    viewModel.state.setValue(RotateState.Success);
    viewModel.keyRepo.storeBiometricToken(new ValueBox<>(response.getKey()));
  }

  /**
   * Any failure of key rotation moves to RotateWithOtp, the code-based path, and not to an error
   * state.
   */
  private static void onRotateError(BiometricRotateViewModel viewModel, Throwable throwable) {
    viewModel.state.setValue(RotateState.RotateWithOtp);
  }

  public LiveData<RotateState> getState() {
    return stateLive;
  }

  public LiveData<UserProfile> getProfileLive() {
    return profileLive;
  }

  public LiveData<Boolean> getCanRotateLive() {
    return canRotateLive;
  }

  public void showRotateWithOtp() {
    state.setValue(RotateState.RotateWithOtp);
  }

  public void showRotateWithOtpPendingKey() {
    state.setValue(RotateState.RotateWithOtpPendingKey);
  }

  public void showDisplay() {
    state.setValue(RotateState.Display);
  }

  /**
   * Sends the raw string from the box. Afterwards the screen sees either Success or RotateWithOtp,
   * never the state it had before the call.
   */
  public void rotateKey(ValueBox<String> key) {
    if (state.getValue() == RotateState.Loading) {
      return;
    }

    state.setValue(RotateState.Loading);
    final io.reactivex.rxjava3.disposables.Disposable disposable = authRepo.rotateBiometricWithKey(new BiometricKeyRequest(key.getValue()))
      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(r -> onRotateSuccess(BiometricRotateViewModel.this, r),
        t -> onRotateError(BiometricRotateViewModel.this, t));

    DisposableExtensionsKt.addTo(disposable, BiometricRotateViewModel.this);
  }

  public void resetToRotateWithOtp() {
    state.setValue(RotateState.RotateWithOtp);
  }

  /**
   * Removes the two flag observers registered in the constructor. Without this, the repository's
   * LiveData would keep calling into a cleared view model.
   */
  @Override
  protected void onCleared() {
    super.onCleared();

    keyRepo.isBiometricEnabled().removeObserver(settingObserver);
    keyRepo.isBiometricEnabled().removeObserver(keyObserver);
  }
}
