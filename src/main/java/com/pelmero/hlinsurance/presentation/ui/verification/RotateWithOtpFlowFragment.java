/*
 * Runs an OTP check that can lead into a biometric prompt while biometrics are being rotated, and
 * lets the user back out through a skip confirmation. A child code-entry fragment and this
 * fragment share one activity-scoped OtpInputViewModel, looked up under the same key. Its code,
 * pin and confirm events are copied into the BiometricOtpViewModel, and its send and resend
 * actions are routed to that view model. The view model's state observer drives the flow from
 * there: it shows the biometric prompt, clears the pin after an error, or leaves the flow when
 * biometrics are unavailable.
 */
package com.pelmero.hlinsurance.presentation.ui.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.biometric.BiometricOtpViewModel;
import app.biometric.OtpInputViewModel;
import app.biometric.VerificationCodeFragment;
import app.ui.binding.FragmentVerificationBiometricRotateWithOtpBinding;
import app.event.ValueBox;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import result.Result;
import app.biometric.BiometricHelper;
import app.biometric.BiometricPromptHelper;

public final class RotateWithOtpFlowFragment
    extends BaseFragment<BiometricOtpViewModel, FragmentVerificationBiometricRotateWithOtpBinding> {
  public static final Companion Companion = new Companion();

  @Override
  public FragmentVerificationBiometricRotateWithOtpBinding createBinding2(
      LayoutInflater layoutInflater,
      ViewGroup container) {
    return FragmentVerificationBiometricRotateWithOtpBinding
        .inflate(layoutInflater, container, false);
  }

  @Override
  public BiometricOtpViewModel createViewModel() {
    return new ViewModelProvider(this).get(BiometricOtpViewModel.class);
  }

  /**
   * The activity-scoped code-entry model shared with the child fragment, assigned in
   * onViewCreated.
   */
  private OtpInputViewModel codeViewModel;
  /**
   * Built in onViewCreated and shown by the back-press callback.
   */
  private AlertDialog skipDialog;

  /**
   * Uses the same activity scope and key as the parent, so both fragments hold one
   * OtpInputViewModel instance.
   */
  public static final class RotateWithOtpCodeFragment extends VerificationCodeFragment {
    @Override
    public OtpInputViewModel provideViewModel() {
      return new ViewModelProvider(requireActivity())
          .get(getViewModelKey(), OtpInputViewModel.class);
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The shared model is scoped to the activity and outlives this view, so it is cleared here to
    // stop old input reaching the next visit.
    codeViewModel.reset();
  }

  @Override
  public void onDestroy() {
    // Dismissed so the confirmation dialog is not left showing once this fragment is destroyed.
    this.skipDialog.dismiss();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Places the RotateWithOtpCodeFragment child into the code container view.
    findOrAddChildWithDefaults(this, this, Reflection.getOrCreateKotlinClass(RotateWithOtpCodeFragment.class),
        savedInstanceState, R.id.verification_biometric_rotate_with_otp_code, null, 8, null
    );
    // Looked up only after the child is placed, with the same key the child uses.
    this.codeViewModel = new ViewModelProvider(requireActivity())
        .get(codeViewModelKey, OtpInputViewModel.class);
    this.skipDialog = new AlertDialog.Builder(requireContext(),
        R.style.AppAlertDialog
    )
        .setTitle(R.string.biometric_rotate_skip_confirmation_title)
        .setMessage(R.string.biometric_rotate_skip_confirmation_message)
        .setPositiveButton(R.string.biometric_rotate_skip_confirm, (dialog, _i) -> {
          resetAndNavigateBack();
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();

    // Enabled and tied to the view lifecycle, so while the view exists the back press opens the
    // skip confirmation instead of leaving.
    var onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
    OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(),
        true, new Function1<>() {
          @Override
          public Unit invoke(OnBackPressedCallback callback) {
            skipDialog.show();
            return Unit.INSTANCE;
          }
        }
    );

    codeViewModel.getCode().observe(getViewLifecycleOwner(), code -> {
      getViewModel().setPrefix(code);
    });

    codeViewModel.getPinLiveData().observe(getViewLifecycleOwner(), pin -> {
      getViewModel().setCode(pin);
    });

    // Only triggers verification when the flow is in Display. A confirm that arrives during
    // Loading or Biometric is ignored, which avoids a second verification request.
    codeViewModel.getConfirmStateLiveData().observe(getViewLifecycleOwner(), (OtpInputViewModel.ConfirmState confirmState) -> {
      final BiometricOtpViewModel.BiometricOtpState currentState = getViewModel()
          .getState()
          .getValue();
      if (currentState == BiometricOtpViewModel.BiometricOtpState.Display
          && confirmState == OtpInputViewModel.ConfirmState.IsConfirmed) {
        getViewModel().verifyOtp();
      }
    });

    // Both actions pass the child's result callback through to the view model, so the child learns
    // whether the OTP was sent.
    codeViewModel.setFirstAction(new Function1<>() {
      @Override
      public Unit invoke(Function1<? super Result, Unit> action) {
        getViewModel().sendOtp(action);
        return Unit.INSTANCE;
      }
    });

    codeViewModel.setResendAction(new Function1<>() {
      @Override
      public Unit invoke(Function1<? super Result, Unit> action) {
        getViewModel().resendOtp(action);
        return Unit.INSTANCE;
      }
    });

    // Every state except Biometric first hides loading through handleSkip. Loading then shows it
    // again, so its net effect is one visible indicator.
    getViewModel().getState().observe(getViewLifecycleOwner(), (BiometricOtpViewModel.BiometricOtpState state) -> {
      if (state == null) {
        return;
      }
      switch (state) {
        case Success -> {
          handleSkip();
        }
        case Biometric -> {
          var biometricManager = BiometricManager.from(requireContext());
          // If no biometric is available, the flow is abandoned as if the user had confirmed
          // skipping.
          if (BiometricHelper.isAvailable(biometricManager)) {
            var context = this.requireContext();
            Function0<Unit> submitBiometricAction = new Function0<Unit>() {
              public void execute() {
                getViewModel().submitBiometricKey();
              }

              @Override
              public Unit invoke() {
                execute();
                return Unit.INSTANCE;
              }
            };
            Function0<Unit> biometricErrorAction = new Function0<Unit>() {
              public void execute() {
                getViewModel().setError();
              }

              @Override
              public Unit invoke() {
                execute();
                return Unit.INSTANCE;
              }
            };
            // A successful prompt submits the biometric key, and an error moves the view model to
            // its error state, which the Error branch below handles.
            BiometricPromptHelper.show(this, context,
                submitBiometricAction, biometricErrorAction
            );
          } else {
            resetAndNavigateBack();
          }
        }
        case Loading -> {
          handleSkip();
          getViewModel().showLoading();
        }
        case Display -> {
          handleSkip();
        }
        case Error -> {
          handleSkip();
          // Clearing the pin and going back to Display after an error lets the user type a fresh
          // code.
          codeViewModel.setPin(new ValueBox<>(""));
          getViewModel().resetState();
        }
      }
    });
  }

  /**
   * Clears the shared code model, then pops the back stack up to and including the
   * biometric_verification_rotate_with_otp destination.
   */
  private void resetAndNavigateBack() {
    codeViewModel.reset();
    NavHostFragment.findNavController(this).popBackStack(
        R.id.biometric_verification_rotate_with_otp, true
    );
  }

  private void handleSkip() {
    getViewModel().hideLoading();
  }

  private static final String simpleClassName = RotateWithOtpFlowFragment.class.getSimpleName();
  /**
   * The key is the class simple name, a dot, and the full OtpInputViewModel class name, so the
   * child fragment's getViewModelKey() call resolves the same entry.
   */
  private static final String codeViewModelKey = simpleClassName + "." + OtpInputViewModel.class.getName();
  public static final String getViewModelKey() {
    return codeViewModelKey;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
