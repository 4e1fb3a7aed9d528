/*
 * Runs a one-time-code screen that turns off biometric sign-in by joining two view models: a
 * fragment-scoped DisableBiometricOtpViewModel that holds the request state, and an
 * activity-scoped OtpInputViewModel shared with an embedded code-entry child under a per-class
 * key. onViewCreated adds the child and fetches the shared model. It forwards the model's code,
 * pin and confirmation streams into the screen model and hands it the send and resend actions.
 * State changes then drive loading, clear the entered pin on error, and on success reset the
 * shared input and pop this destination. The shared input is reset again in onDestroy, since its
 * activity scope outlives this screen.
 */
package com.pelmero.hlinsurance.presentation.ui.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.ui.binding.VerificationDisableBiometricBinding;

import app.event.ValueBox;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.fragment.NavHostFragment;

import app.biometric.DisableBiometricOtpViewModel;
import app.biometric.OtpInputViewModel;
import app.biometric.VerificationCodeFragment;

public final class DisableBiometricOTPFlowFragment extends BaseFragment<DisableBiometricOtpViewModel, VerificationDisableBiometricBinding> {
   private static final String TAG;
   /**
    * Key under which both this fragment and its child fetch one activity-scoped OtpInputViewModel;
    * built once in the static initializer.
    */
   private static final String codeViewModelKey;
   public static final DisableBiometricOTPFlowFragment.Companion Companion;
   /**
    * Assigned in onViewCreated and read later by handleState and onDestroy.
    */
   private OtpInputViewModel codeViewModel;

   private final void dismissLoading() {
      this.getViewModel().hideLoading();
   }

   /**
    * Copies each code event from the shared input model into the screen model's prefix.
    */
   private static final void handleCodeInput(DisableBiometricOTPFlowFragment fragment, ValueBox event) {
      DisableBiometricOtpViewModel viewModel = fragment.getViewModel();
      viewModel.setPrefix(event);
   }

   /**
    * Forwards each entered pin into the screen model with setCode.
    */
   private static final void handleCodeResult(DisableBiometricOTPFlowFragment fragment, ValueBox event) {
      DisableBiometricOtpViewModel viewModel = fragment.getViewModel();
      viewModel.setCode(event);
   }

   /**
    * Runs on every confirm-state emission; an IsConfirmed that arrives in any state other than
    * Display, such as Loading, does nothing here.
    */
   private static final void handleConfirmation(DisableBiometricOTPFlowFragment fragment, OtpInputViewModel.ConfirmState confirmState) {
      // Only a confirmation made while the form is displayed triggers the request
      if (fragment.getViewModel().getState().getValue() == DisableBiometricOtpViewModel.OtpState.Display && confirmState == OtpInputViewModel.ConfirmState.IsConfirmed) {
         fragment.getViewModel().disableBiometric();
      }

   }

   /**
    * Maps each request state to UI effects; a null state does nothing.
    */
   private static final void handleState(DisableBiometricOTPFlowFragment fragment, DisableBiometricOtpViewModel.OtpState state) {
      if (state != null) {
         switch(state) {
         case Display:
            fragment.dismissLoading();
            break;
         case Loading:
            // Loading hides before it shows, so each showLoading here follows a hideLoading.
            fragment.dismissLoading();
            fragment.getViewModel().showLoading();
            break;
         case Error:
            fragment.dismissLoading();
            OtpInputViewModel errorCodeViewModel = fragment.codeViewModel;
            // Clears the typed pin with an empty boxed value so the child field starts empty, then
            // calls resetState on the screen model.
            errorCodeViewModel.setPin(new ValueBox<>(""));
            fragment.getViewModel().resetState();
            break;
         case Success:
            fragment.dismissLoading();
            OtpInputViewModel successCodeViewModel = fragment.codeViewModel;
            // The shared input is reset before leaving because its activity scope would otherwise
            // carry this code into the next visit; inclusive true also removes the
            // biometric_verification_disable entry itself.
            successCodeViewModel.reset();
            NavHostFragment.findNavController(fragment).popBackStack(R.id.biometric_verification_disable, true);
            break;
         default:
            break;
         }
      }

   }

   /**
    * Read by CodeViewModelProvider so the child resolves the same instance as this fragment.
    */
   public static final String getCodeViewModelKey() {
      return codeViewModelKey;
   }

   @Override
   public DisableBiometricOtpViewModel createViewModel() {
      // Scoped to this fragment, unlike the activity-scoped code input model.
      ViewModel viewModel = (new ViewModelProvider(this)).get(DisableBiometricOtpViewModel.class);
      return (DisableBiometricOtpViewModel)viewModel;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      OtpInputViewModel codeViewModel = this.codeViewModel;
      codeViewModel.reset();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Finds or adds the code-entry child in the verification_disable_biometric_code container,
      // passing savedInstanceState through.
      BaseFragment.findOrAddChildWithDefaults(this, this, Reflection.getOrCreateKotlinClass(DisableBiometricOTPFlowFragment.CodeViewModelProvider.class), savedInstanceState, R.id.verification_disable_biometric_code, null, 8, null);
      // Same key and activity scope as CodeViewModelProvider, so parent and child share one
      // OtpInputViewModel.
      ViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(codeViewModelKey, OtpInputViewModel.class);
      OtpInputViewModel codeViewModel = (OtpInputViewModel)viewModel;
      this.codeViewModel = codeViewModel;

      // Observers use the view lifecycle, so they detach with the view and are registered again on
      // the next onViewCreated.
      codeViewModel.getCode().observe(this.getViewLifecycleOwner(), event -> handleCodeInput(this, event));
      codeViewModel.getPinLiveData().observe(this.getViewLifecycleOwner(), event -> handleCodeResult(this, event));
      codeViewModel.getConfirmStateLiveData().observe(this.getViewLifecycleOwner(), confirmState -> handleConfirmation(this, confirmState));
      // The child triggers these actions; each passes its callback to sendOtp or resendOtp and
      // returns Unit to satisfy the Kotlin function type.
      codeViewModel.setFirstAction(callback -> {
         this.getViewModel().sendOtp(callback);
         return Unit.INSTANCE;
      });
      codeViewModel.setResendAction(callback -> {
         this.getViewModel().resendOtp(callback);
         return Unit.INSTANCE;
      });
      // handleState reads codeViewModel, which is assigned above before this observer is
      // registered.
      this.getViewModel().getState().observe(this.getViewLifecycleOwner(), state -> handleState(this, state));
   }

   @Override
   public VerificationDisableBiometricBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
      VerificationDisableBiometricBinding binding = VerificationDisableBiometricBinding.inflate(layoutInflater, container, false);
      return binding;
   }

   static {
      // Example key: "DisableBiometricOTPFlowFragment", a dot, then OtpInputViewModel's fully
      // qualified class name, so this flow's shared input is kept apart from other keys.
      Companion = new DisableBiometricOTPFlowFragment.Companion();
      String simpleName = DisableBiometricOTPFlowFragment.class.getSimpleName();
      TAG = simpleName;
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append(TAG);
      keyBuilder.append('.');
      keyBuilder.append(OtpInputViewModel.class.getName());
      codeViewModelKey = keyBuilder.toString();
   }

   /**
    * Code-entry child whose provideViewModel returns the parent's shared OtpInputViewModel rather
    * than one of its own.
    */
   public static final class CodeViewModelProvider extends VerificationCodeFragment {
      @Override
      public OtpInputViewModel provideViewModel() {
         ViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(DisableBiometricOTPFlowFragment.getCodeViewModelKey(), OtpInputViewModel.class);
         return (OtpInputViewModel)viewModel;
      }
   }

   /**
    * Holds no members; its single instance is created in the static block.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
