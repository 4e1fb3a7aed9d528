/*
 * A fragment that confirms account deletion with a one-time code. It hosts a CodeViewModelFactory
 * child and shares an activity-scoped OtpInputViewModel with it, while its own DeregisterViewModel
 * is scoped to this fragment. The code and pin from the OTP model are copied into the deregister
 * model. Once the OTP model reports IsConfirmed while the state is Display, deregister runs. The
 * state observer then drives the loading overlay, a success dialog that resets navigation to main,
 * or an error path that clears the pin.
 */
package com.pelmero.hlinsurance.presentation.ui.verification;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.biometric.DeleteAccountOtpFragmentArgs;
import app.biometric.DeregisterViewModel;
import app.biometric.OtpInputViewModel;
import app.biometric.VerificationCodeFragment;
import app.event.ValueBox;
import app.filepicker.DialogUtils;
import extensions.NavigationUtils;
import app.styles.NavigationActions;
import app.ui.binding.DeleteAccountOtpBinding;

import androidx.navigation.fragment.FragmentKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;

import main.MainNavDirections;

import result.Result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.appcompat.app.AlertDialog;

public final class DeleteAccountOTPFragment extends BaseFragment<DeregisterViewModel, DeleteAccountOtpBinding> {
    /**
     * Carries no members and exists only as this static instance.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Builds DeleteAccountOtpFragmentArgs from the fragment's arguments bundle on first access;
     * FragmentArgsFactory throws IllegalStateException if the fragment has no arguments.
     */
    private final NavArgsLazy<DeleteAccountOtpFragmentArgs> argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DeleteAccountOtpFragmentArgs.class), new FragmentArgsFactory(this));
    private static final String tagName = DeleteAccountOTPFragment.class.getSimpleName();
    // Shared with CodeViewModelFactory so both resolve the same OtpInputViewModel instance.
    private static final String viewModelKey = tagName + "." + OtpInputViewModel.class.getName();
    /**
     * Assigned in onViewCreated; onDestroyView and the state handlers throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private OtpInputViewModel codeViewModel;

    private final DeleteAccountOtpFragmentArgs getArgs() {
        return this.argsLazy.getValue();
    }

    private final void dismissLoading() {
        this.getViewModel().hideLoading();
    }

    /**
     * Passes the entered code to the view model as the prefix.
     */
    private static final void onViewCreated$handlePrefix(DeleteAccountOTPFragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DeregisterViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        viewModel.setPrefix(it);
    }

    /**
     * Passes the pin value to the view model as the code.
     */
    private static final void onViewCreated$handlePin(DeleteAccountOTPFragment fragment, ValueBox it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DeregisterViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        viewModel.setCode(it);
    }

    /**
     * Deregistration starts only when the OTP model reports IsConfirmed and the deregister state
     * is Display. A confirm arriving during Loading, Success or Error is ignored, so a repeated
     * confirm during Loading does not start a second request.
     */
    private static final void onViewCreated$handleConfirmResult(DeleteAccountOTPFragment fragment, OtpInputViewModel.ConfirmState it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getViewModel().getState().getValue() == DeregisterViewModel.DeregisterState.Display && it == OtpInputViewModel.ConfirmState.IsConfirmed) {
            fragment.getViewModel().deregister();
        }

    }

    private static final void onViewCreated$handleViewState(DeleteAccountOTPFragment fragment, DeregisterViewModel.DeregisterState it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null state does nothing; each branch hides the loading overlay first.
        if (it != null) {
            switch (it) {
                case Loading:
                    fragment.dismissLoading();
                    fragment.getViewModel().showLoading();
                    return;
                case Success:
                    fragment.dismissLoading();
                    OtpInputViewModel current = fragment.codeViewModel;
                    OtpInputViewModel successViewModel = current;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("codeViewModel");
                        successViewModel = null;
                    }

                    // The OTP model is activity-scoped, so it is reset here; otherwise it would
                    // keep this code for the next screen that uses the same key.
                    successViewModel.reset();
                    // The keyboard is hidden before the non-cancelable success dialog, whose
                    // confirm button is the only way on to navigateToMain.
                    DialogUtils.hideFragmentKeyboard(fragment, true);
                    (new AlertDialog.Builder(fragment.requireContext(), R.style.AppAlertDialog)).setTitle("").setCancelable(false).setMessage(R.string.alert_message_deregister_success).setPositiveButton(R.string.confirm, (dialog, which) -> {
                        navigateToMain(fragment, dialog, which);
                    }).show();
                    return;
                case Error:
                    fragment.dismissLoading();
                    current = fragment.codeViewModel;
                    OtpInputViewModel errorViewModel = current;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("codeViewModel");
                        errorViewModel = null;
                    }

                    // An empty ValueBox clears the entered pin so the user can type it again, then
                    // the deregister state is reset.
                    errorViewModel.setPin(new ValueBox(""));
                    fragment.getViewModel().resetState();
                    return;
                case Display:
                    fragment.dismissLoading();
                    return;
            }
        }

    }

    /**
     * Dismisses the success dialog and navigates with the resetToMain directions of the main
     * graph.
     */
    private static final void navigateToMain(DeleteAccountOTPFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialog.dismiss();
        NavController navController = FragmentKt.findNavController(fragment);
        NavigationActions.ResetToMain directions = MainNavDirections.resetToMain();
        Intrinsics.checkNotNullExpressionValue(directions, "resetToMain()");
        NavigationUtils.navigate(navController, directions);
    }

    /**
     * Exposed so CodeViewModelFactory, a separate static class, can ask for the OTP model under
     * the same key.
     */
    public static final String getViewModelKey() {
        return viewModelKey;
    }

    @Override
    public DeleteAccountOtpBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        DeleteAccountOtpBinding binding = DeleteAccountOtpBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public DeregisterViewModel createViewModel() {
        // ViewModelProvider(this) scopes the deregister model to this fragment, unlike the
        // activity-scoped OTP model.
        ViewModel viewModel = (new ViewModelProvider(this)).get(DeregisterViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026OTPViewModel::class.java)");
        return (DeregisterViewModel)viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OtpInputViewModel current = this.codeViewModel;
        OtpInputViewModel viewModel = current;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("codeViewModel");
            viewModel = null;
        }

        // The OTP model outlives this view, so it is reset when the view is destroyed; otherwise
        // code, pin or confirm state would carry into a later visit.
        viewModel.reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Sets up the child CodeViewModelFactory in the R.id.delete_account_otp container before
        // the shared OTP model is fetched below.
        BaseFragment.findOrAddChildWithDefaults(this, this, Reflection.getOrCreateKotlinClass(CodeViewModelFactory.class), savedInstanceState, R.id.delete_account_otp, null, 8, null);
        // Fetching by key rather than by class alone keeps this instance apart from any other
        // OtpInputViewModel in the activity.
        ViewModel provided = (new ViewModelProvider(this.requireActivity())).get(viewModelKey, OtpInputViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(requir\u2026OTPViewModel::class.java)");
        OtpInputViewModel viewModel = (OtpInputViewModel)provided;
        this.codeViewModel = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("codeViewModel");
            viewModel = null;
        }

        viewModel.getCode().observe(this.getViewLifecycleOwner(), (code) -> {
            onViewCreated$handlePrefix(DeleteAccountOTPFragment.this, code);
        });
        viewModel.getPinLiveData().observe(this.getViewLifecycleOwner(), (pin) -> {
            onViewCreated$handlePin(DeleteAccountOTPFragment.this, pin);
        });
        viewModel.getConfirmStateLiveData().observe(this.getViewLifecycleOwner(), (confirmState) -> {
            onViewCreated$handleConfirmResult(DeleteAccountOTPFragment.this, confirmState);
        });
        // The OTP model's resend action hands the callback it receives, unchanged, to resendOtp on
        // the deregister model.
        viewModel.setResendAction(new Function1<Function1<? super Result, Unit>, Unit>() {
            public final void setCallback(Function1<? super Result, Unit> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DeleteAccountOTPFragment.this.getViewModel().resendOtp(it);
            }

            @Override
            public Unit invoke(Function1<? super Result, Unit> it) {
                setCallback(it);
                return Unit.INSTANCE;
            }
        });
        viewModel = this.codeViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("codeViewModel");
            viewModel = null;
        }

        String prefix = this.getArgs().getPrefix();
        // Throws if the prefix navigation argument is null.
        Intrinsics.checkNotNullExpressionValue(prefix, "args.prefix");
        viewModel.setFixedCode(prefix);
        this.getViewModel().getState().observe(this.getViewLifecycleOwner(), (state) -> {
            onViewCreated$handleViewState(DeleteAccountOTPFragment.this, state);
        });
    }

    /**
     * The child code-entry fragment; its only change to VerificationCodeFragment is to supply the
     * activity-scoped OTP model under the shared key.
     */
    public static final class CodeViewModelFactory extends VerificationCodeFragment {
        @Override
        public OtpInputViewModel provideViewModel() {
            ViewModel provided = (new ViewModelProvider(this.requireActivity())).get(DeleteAccountOTPFragment.getViewModelKey(), OtpInputViewModel.class);
            Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(requir\u2026OTPViewModel::class.java)");
            return (OtpInputViewModel)provided;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The constructor taking DefaultConstructorMarker only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
