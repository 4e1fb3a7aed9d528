/*
 * Runs a one-time-code screen that turns on biometric sign-in, pairing a fragment-scoped
 * BiometricEnableViewModel that holds the request state with an activity-scoped OtpInputViewModel
 * shared with an embedded code-entry child. onViewCreated adds the child and fetches the shared
 * model by a per-class key. It forwards the model's code, pin and confirmation streams into the
 * screen model and supplies the send and resend actions. A confirmation made in Display calls
 * enableBiometric. The Biometric state then shows a prompt through BiometricPromptHelper when
 * biometrics are available, and every finishing path goes through navigateToSuccess. The shared
 * input is also reset in onDestroy.
 */
package com.pelmero.hlinsurance.presentation.ui.verification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.biometric.BiometricHelper;
import app.biometric.BiometricPromptHelper;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import app.ui.binding.EnableBiometricBinding;

import app.event.ValueBox;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.fragment.NavHostFragment;

import app.biometric.BiometricEnableViewModel;
import app.biometric.OtpInputViewModel;
import app.biometric.VerificationCodeFragment;

public final class EnableBiometricFragment extends BaseFragment<BiometricEnableViewModel, EnableBiometricBinding> {
   private static final String TAG;
   /**
    * Key under which both this fragment and its child fetch one activity-scoped OtpInputViewModel;
    * built once in the static initializer.
    */
   private static final String codeViewModelKey;
   public static final EnableBiometricFragment.Companion Companion;
   /**
    * Assigned in onViewCreated and read later by navigateToSuccess, handleState and onDestroy.
    */
   private OtpInputViewModel codeViewModel;

   private final void dismissLoading() {
      this.getViewModel().hideLoading();
   }

   /**
    * Shared exit for the Biometric and Success states and the prompt callback: resets the
    * activity-scoped input so it carries nothing into a later visit, then pops back past
    * biometric_verification_enable inclusive.
    */
   private final void navigateToSuccess() {
      OtpInputViewModel codeViewModel = this.codeViewModel;
      codeViewModel.reset();
      NavHostFragment.findNavController(this).popBackStack(R.id.biometric_verification_enable, true);
   }

   /**
    * Copies each code event from the shared input model into the screen model's prefix.
    */
   private static final void handleCodeInput(EnableBiometricFragment fragment, ValueBox event) {
      BiometricEnableViewModel viewModel = fragment.getViewModel();
      viewModel.setPrefix(event);
   }

   /**
    * Forwards each entered pin into the screen model with setCode.
    */
   private static final void handleCodeResult(EnableBiometricFragment fragment, ValueBox event) {
      BiometricEnableViewModel viewModel = fragment.getViewModel();
      viewModel.setCode(event);
   }

   /**
    * Runs on every confirm-state emission; an IsConfirmed in any state other than Display, such as
    * Loading, does nothing here.
    */
   private static final void handleConfirmation(EnableBiometricFragment fragment, OtpInputViewModel.ConfirmState confirmState) {
      // Only a confirmation made while the form is displayed triggers the request
      if (fragment.getViewModel().getState().getValue() == BiometricEnableViewModel.BiometricEnableState.Display && confirmState == OtpInputViewModel.ConfirmState.IsConfirmed) {
         fragment.getViewModel().enableBiometric();
      }

   }

   /**
    * Maps each request state to UI effects; a null state does nothing.
    */
   private static final void handleState(EnableBiometricFragment fragment, BiometricEnableViewModel.BiometricEnableState state) {
      if (state != null) {
         switch(state) {
         case Display:
            fragment.dismissLoading();
            return;
         case Loading:
            // Loading hides before it shows, so each showLoading here follows a hideLoading.
            fragment.dismissLoading();
            fragment.getViewModel().showLoading();
            return;
         case Error:
            OtpInputViewModel codeViewModel = fragment.codeViewModel;
            // Clears the typed pin with an empty boxed value, then calls resetState on the screen
            // model so entry can start over.
            codeViewModel.setPin(new ValueBox<>(""));
            fragment.getViewModel().resetState();
            return;
         case Biometric:
            fragment.dismissLoading();
            BiometricManager biometricManager = BiometricManager.from(fragment.requireContext());
            // Offer the biometric prompt when the device supports it, otherwise finish right away
            if (BiometricHelper.isBiometricAvailable(biometricManager)) {
               Context context = fragment.requireContext();
               // Of the two prompt callbacks, only the second navigates from this code; the first
               // hands off to submitBiometricKey on the screen model.
               BiometricPromptHelper.showPrompt(fragment, context, () -> {
                  fragment.getViewModel().submitBiometricKey();
                  return Unit.INSTANCE;
               }, () -> {
                  EnableBiometricFragment.proceedAfterBiometric(fragment);
                  return Unit.INSTANCE;
               });
               return;
            }

            // Biometrics not available: no prompt is shown and the flow ends as a success.
            fragment.navigateToSuccess();
            return;
         case Success:
            fragment.dismissLoading();
            fragment.navigateToSuccess();
            return;
         default:
            return;
         }
      }

   }

   /**
    * Read by CodeViewModelProvider so the child resolves the same instance as this fragment.
    */
   public static final String getCodeViewModelKey() {
      return codeViewModelKey;
   }

   /**
    * Public static route to navigateToSuccess, used by the prompt callback.
    */
   public static final void proceedAfterBiometric(EnableBiometricFragment fragment) {
      fragment.navigateToSuccess();
   }

   @Override
   public EnableBiometricBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
      EnableBiometricBinding binding = EnableBiometricBinding.inflate(layoutInflater, container, false);
      return binding;
   }

   @Override
   public BiometricEnableViewModel createViewModel() {
      // Scoped to this fragment, unlike the activity-scoped code input model.
      ViewModel viewModel = (new ViewModelProvider(this)).get(BiometricEnableViewModel.class);
      return (BiometricEnableViewModel)viewModel;
   }

   @Override
   public void onDestroy() {
      // The shared input lives in the activity's ViewModelStore, so it is reset here to leave no
      // stale input for the next visit.
      super.onDestroy();
      OtpInputViewModel codeViewModel = this.codeViewModel;
      codeViewModel.reset();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Finds or adds the code-entry child in the verification_enable_biometric_code container,
      // passing savedInstanceState through.
      BaseFragment.findOrAddChildWithDefaults(this, this, Reflection.getOrCreateKotlinClass(EnableBiometricFragment.CodeViewModelProvider.class), savedInstanceState, R.id.verification_enable_biometric_code, null, 8, null);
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

   static {
      // Example key: "EnableBiometricFragment", a dot, then OtpInputViewModel's fully qualified
      // class name, so this flow's shared input is kept apart from other keys.
      Companion = new EnableBiometricFragment.Companion();
      String simpleName = EnableBiometricFragment.class.getSimpleName();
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
         ViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(EnableBiometricFragment.getCodeViewModelKey(), OtpInputViewModel.class);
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
