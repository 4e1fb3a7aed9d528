/*
 * The fragment keeps no input state of its own. Each field writes every change into
 * SignupViewModel, and LiveData observers write the model's values back into the fields, the
 * prefix label and the error labels. The send button leads through validateMobile, resetOtpCode
 * and sendOtp. A code of exactly verification_code_length characters leads to confirmOtp.
 * SignupState then drives the loading indicator, the error dialog or the move to step 4. The
 * static helpers take the fragment explicitly and touch only its binding and view model.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import app.dialogs.ErrorDialogs;
import app.event.ValueBox;
import app.signup.SignupStep3Navigation;
import app.signup.SignupViewModel;
import app.ui.binding.SignupStep3Binding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sign-up step 3: the mobile number and its SMS one-time code. "Send" checks the number and asks
 * for a code (the prefix the server sends back is shown before the input); a full-length code is
 * confirmed at once, and a confirmed code moves on to step 4. Shares the activity's
 * SignupViewModel with the other steps.
 */
public final class SignupStep3Fragment extends BaseFragment<SignupViewModel, SignupStep3Binding> {

    @Override
    public SignupStep3Binding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        SignupStep3Binding binding = SignupStep3Binding.inflate(layoutInflater, container, false);
        // Fails fast if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public SignupViewModel createViewModel() {
        return new ViewModelProvider(requireActivity()).get(SignupViewModel.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's up arrow behaves like the system back button.
            requireActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Step 3 takes input only while it is in the foreground.
        getViewModel().setStepValid(SignupViewModel.Step.Step3, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The step is marked valid before super in onResume and invalid before super in onPause,
        // so validity spans exactly the resumed period.
        getViewModel().setStepValid(SignupViewModel.Step.Step3, true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SignupStep3Binding binding = getBinding2();
        // Read once per view, and used both as the field's maximum length and as the full-code
        // trigger.
        int codeLength = getResources().getInteger(R.integer.verification_code_length);

        binding.mobileInputField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY_PHONE);
        // The field stops at eight characters; whether the number is acceptable is left to
        // validateMobile.
        binding.mobileInputField.setMaxLength(8);
        // Each change goes straight to the view model; nothing is checked until send.
        binding.mobileInputField.setOnTextChangedListener(mobile -> {
            getViewModel().setMobile(mobile);
            return Unit.INSTANCE;
        });
        binding.sendSmsButton.setOnClickListener(clicked -> onSendClicked(this));

        binding.verificationCodeInputField.setHint(R.string.signup_step3_verification_code_hint);
        binding.verificationCodeInputField.setInputType(SecureTextField.InputType.TYPE_NUMBER_ONLY);
        // The maximum length equals the confirming length, so the field can never hold more
        // characters than the length that confirms.
        binding.verificationCodeInputField.setMaxLength(codeLength);
        binding.verificationCodeInputField.setOnTextChangedListener(code -> {
            onCodeChanged(this, code, codeLength);
            return Unit.INSTANCE;
        });

        // As on the other steps, the fields show the view model's values (the observers also keep them current there).
        getViewModel().getMobileLive().observe(getViewLifecycleOwner(), mobile -> binding.mobileInputField.setText(mobile));
        // Keeps the code field in step with the model's code.
        getViewModel().getOtpCodeLive().observe(getViewLifecycleOwner(), code -> binding.verificationCodeInputField.setText(code));
        // The prefix box decides whether the code area is shown.
        getViewModel().getOtpTokenLive().observe(getViewLifecycleOwner(), prefix -> onPrefixChanged(this, prefix));
        // The code error label follows the model's OTP status.
        getViewModel().getOtpStatusLive().observe(getViewLifecycleOwner(), status -> onOtpStatusChanged(this, status));
        // Loading, step-4 navigation and the error dialog all come from this one state stream.
        getViewModel().getStateLive().observe(getViewLifecycleOwner(), state -> onStateChanged(this, state));

        // Assumes the host is an AppCompatActivity. The up arrow and options menu are enabled only
        // when it has a support action bar.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
            actionBar.show();
        }
    }

    /**
     * An invalid number shows the format error and sends nothing.
     */
    private static void onSendClicked(SignupStep3Fragment fragment) {
        // Checks the number the model already holds from setMobile, not the field's text.
        boolean valid = fragment.getViewModel().validateMobile();
        // The format error is shown only for an invalid number and hidden again on a valid send.
        fragment.getBinding2().mobileFieldError.setVisibility(valid ? View.GONE : View.VISIBLE);
        if (valid) {
            // The old code is reset before each new send request.
            fragment.getViewModel().resetOtpCode();
            fragment.getViewModel().sendOtp();
        }
    }

    private static void onCodeChanged(SignupStep3Fragment fragment, ValueBox<String> code, int codeLength) {
        // The model receives every change, including partial codes.
        fragment.getViewModel().setOtpCode(code);
        String value = code.getValue();
        // For example, with a code length of 6, the sixth digit calls confirmOtp. Deleting it and
        // typing it again calls confirmOtp again.
        if (value != null && value.length() == codeLength) {
            fragment.getViewModel().confirmOtp();
        }
    }

    /**
     * The code area appears once a code has been sent, that is once the server gave a prefix.
     */
    private static void onPrefixChanged(SignupStep3Fragment fragment, ValueBox<String> prefix) {
        // A null box or a null value counts as no code sent.
        String value = prefix != null ? prefix.getValue() : null;
        boolean sent = value != null && value.length() > 0;
        fragment.getBinding2().verificationCodeLayout.setVisibility(sent ? View.VISIBLE : View.GONE);
        // For example, prefix "K7" shows as "K7-" before the input. An empty or null prefix leaves
        // the label blank and the area hidden.
        fragment.getBinding2().verificationCodePrefix.setText(sent ? value + "-" : "");
    }

    private static void onOtpStatusChanged(SignupStep3Fragment fragment, SignupViewModel.OtpStatus status) {
        // Only IsIllegal shows the code error; every other status hides it.
        fragment.getBinding2().verificationCodeError.setVisibility(status == SignupViewModel.OtpStatus.IsIllegal ? View.VISIBLE : View.GONE);
    }

    private static void onStateChanged(SignupStep3Fragment fragment, SignupViewModel.SignupState state) {
        // Loading shows the indicator and returns, leaving the fields and dialogs untouched.
        if (state instanceof SignupViewModel.SignupState.Loading) {
            fragment.getViewModel().showLoading();
            return;
        }
        fragment.getViewModel().hideLoading();
        if (state instanceof SignupViewModel.SignupState.OtpVerified) {
            // Navigates with the activity's nav_root_fragment controller, not this fragment's own
            // controller.
            NavController navController = ActivityKt.findNavController((AppCompatActivity) fragment.requireActivity(), R.id.nav_root_fragment);
            navController.navigate(SignupStep3Navigation.toSignupStep4());
            // Cleared after leaving, so returning to this step does not move on again.
            fragment.getViewModel().dismissError();
        } else if (state instanceof SignupViewModel.SignupState.ValidationErrors) {
            // In this branch, dismissError runs only when the dialog's callback fires.
            ErrorDialogs.create(((SignupViewModel.SignupState.ValidationErrors) state).getErrors(), fragment.requireContext(), () -> {
                fragment.getViewModel().dismissError();
                return Unit.INSTANCE;
            }).show();
        }
    }
}
