/*
 * Lets the user prove their identity with one of their login methods before account deletion, then
 * moves on to the deletion OTP screen. The view model's list of login methods decides which
 * controls appear, and an Apple login blocks the flow entirely. Both the email/password form and
 * the Google sign-in result end the same way: they store a VerificationType in the view model. The
 * verification-type observer reacts by asking for a code. The returned token then drives
 * navigation to the OTP fragment. Field validity flows back from the view model and toggles the
 * error labels under each input.
 */
package com.pelmero.hlinsurance.presentation.ui.verification;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.biometric.DeleteAccountDirections;
import app.biometric.LoginVerificationViewModel;
import app.filepicker.GoogleSignInHelper;
import app.ui.binding.LoginVerificationBinding;
import app.event.ValueBox;
import claim.validation.InputValidity;
import login.LoginMethod;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.auth.deregister.VerificationType;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;
import app.dialogs.ErrorDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

import java.util.Objects;

public final class LoginVerificationFragment
    extends BaseFragment<LoginVerificationViewModel, LoginVerificationBinding> {

  @Override
  public LoginVerificationBinding createBinding2(LayoutInflater layoutInflater,
      ViewGroup container) {
    return LoginVerificationBinding.inflate(layoutInflater, container, false);
  }

  /**
   * Called from the token observer, so the prefix passed as the navigation argument is whatever
   * token the view model published after sending the verification code.
   */
  public final void navigateToDeleteAccountOtp(String prefix) {
    NavController navController = NavHostFragment.findNavController(this);

    var directions = DeleteAccountDirections.goToDeleteAccountOtpFragment(prefix);
    navController.navigate(directions);
  }

  @Override
  public LoginVerificationViewModel createViewModel() {
    // The provider is keyed to this fragment, so the view model lives as long as this fragment,
    // not the activity.
    return new ViewModelProvider(this).get(LoginVerificationViewModel.class);
  }

  @Override
  public void onViewCreated(@NonNull View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A null state is ignored, and only Idle and Loading change the loading indicator.
    getViewModel().getState()
        .observe(getViewLifecycleOwner(), (LoginVerificationViewModel.LoadState loadState) -> {
          if (loadState == null) {
            return;
          }
          switch (loadState) {
            case Idle -> getViewModel().hideLoading();
            case Loading -> getViewModel().showLoading();
          }
        });

    getViewModel().getErrorMessages()
        .observe(getViewLifecycleOwner(), it -> {
          var context = this.requireContext();
          ErrorDialogs.create(it, context, null, 2, null).show();
        });

    // If Apple login is in the list, the non-cancelable dialog is the only outcome and its confirm
    // button pops this screen. The email and Google controls keep whatever visibility they had.
    // Otherwise each remaining method is shown or set to GONE on its own, so a list holding only
    // GoogleLogin hides the whole email group.
    getViewModel().getItems()
        .observe(getViewLifecycleOwner(), it -> {
          if (it.contains(LoginMethod.AppleLogin)) {
            var ctx = this.requireContext();
            new AlertDialog.Builder(ctx, R.style.AppAlertDialog)
                .setTitle(R.string.alert_title_failed)
                .setCancelable(false)
                .setMessage(R.string.alert_message_deregister_fail_binding_with_apple)
                .setPositiveButton(R.string.confirm, (dialog, _i) -> {
                  dialog.dismiss();
                  var nav = NavHostFragment.findNavController(this);
                  nav.popBackStack();
                })
                .show();
          } else {
            if (it.contains(LoginMethod.EmailLogin)) {
              getBinding2().emailLoginGroup.setVisibility(View.VISIBLE);
            } else {
              getBinding2().emailLoginGroup.setVisibility(View.GONE);
            }

            if (it.contains(LoginMethod.GoogleLogin)) {
              getBinding2().googleLoginButton.setVisibility(View.VISIBLE);
            } else {
              getBinding2().googleLoginButton.setVisibility(View.GONE);
            }
          }

        });

    // Second step of both login paths: a stored VerificationType triggers sending the code, and
    // its result arrives through the token observer below.
    getViewModel().getVerificationType().observe(getViewLifecycleOwner(), it -> {
      getViewModel().sendVerificationCode(it);
    });

    getViewModel().getToken().observe(getViewLifecycleOwner(), it -> {
      navigateToDeleteAccountOtp(it);
    });

    // A null value leaves the label untouched. INVISIBLE rather than GONE keeps the label's space,
    // so the form does not shift when the error clears.
    getViewModel().getEmailFormFlow().getValidity().observe(getViewLifecycleOwner(), it -> {
      if (Boolean.TRUE.equals(it)) {
        getBinding2().loginNameError.setVisibility(View.INVISIBLE);
      } else if (Boolean.FALSE.equals(it)) {
        getBinding2().loginNameError.setVisibility(View.VISIBLE);
        getBinding2().loginNameError.setText(R.string.error_message_cannot_blank);
      }
    });

    // The password has three outcomes: Empty and IncorrectFormat reuse one label with different
    // text, and Valid hides it but keeps its space.
    getViewModel().getPasswordFormFlow().getValidity().observe(getViewLifecycleOwner(), it -> {
      if (it == null) {
        return;
      }
      switch (it) {
        case Valid:
          getBinding2().loginPasswordRequiredError.setVisibility(View.INVISIBLE);
          break;
        case Empty:
          getBinding2().loginPasswordRequiredError.setVisibility(View.VISIBLE);
          getBinding2().loginPasswordRequiredError.setText(R.string.error_message_cannot_blank);
          break;
        case IncorrectFormat:
          getBinding2().loginPasswordRequiredError.setVisibility(View.VISIBLE);
          getBinding2().loginPasswordRequiredError.setText(R.string.signup_password_rule);
          break;
      }
    });

    //Email login field
    var loginNameInputView = getBinding2().loginNameInputField;
    loginNameInputView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    loginNameInputView.setHint(R.string.login_login_name_hint);
    loginNameInputView.setTypeface(Typeface.BOLD);
    // Email input is capped at 50 characters.
    loginNameInputView.setMaxLength(50);
    loginNameInputView
        .setTextSize(loginNameInputView.getResources().getDimension(R.dimen.signup_login_input_text_size));
    loginNameInputView.setInputType(SecureTextField.InputType.TYPE_EMAIL);
    loginNameInputView
        .setPadding(loginNameInputView.getResources().getDimensionPixelSize(
            R.dimen.signup_login_field_padding_left),
            loginNameInputView.getResources().getDimensionPixelSize(
                R.dimen.signup_login_field_padding_top),
            loginNameInputView.getResources().getDimensionPixelSize(
                R.dimen.signup_login_field_padding_right),
            loginNameInputView.getResources().getDimensionPixelSize(
                R.dimen.signup_login_field_padding_bottom));
    // Each edit is forwarded to the view model, which updates the email form flow whose validity
    // and input are observed in this method.
    loginNameInputView.setOnTextChangedListener(
        new Function1<>() {
          @Override
          public Unit invoke(ValueBox value) {
            getViewModel().onEmailChanged(value);
            return Unit.INSTANCE;
          }
        }
    );

    //Password field
    var loginPasswordInputView = getBinding2().loginPasswordInputField;
    loginPasswordInputView.setHint(R.string.signup_password_hint);
    loginPasswordInputView.setTextSize(
        loginPasswordInputView.getResources()
            .getDimension(R.dimen.signup_login_input_text_size));
    loginPasswordInputView
        .setSecureTransformMethod(SecureTextField.TransformationMethodType.PasswordTransformationMethod);
    loginPasswordInputView.setOnTextChangedListener(
        new Function1<>() {
          @Override
          public Unit invoke(ValueBox value) {
            getViewModel().onPasswordChanged(value);
            return Unit.INSTANCE;
          }
        }
    );

    // The tap below reads the inputs' current values, which these mediators keep only while observed.
    getViewModel().getEmailFormFlow().getInput().observe(getViewLifecycleOwner(), it -> { });
    getViewModel().getPasswordFormFlow().getInput().observe(getViewLifecycleOwner(), it -> { });
    // The tap does nothing unless the email validity is true and the password validity is Valid.
    // For example, a filled email with a password in IncorrectFormat leaves the already visible
    // rule message as the only feedback.
    getBinding2().loginButton.setOnClickListener(v -> {
      if (getViewModel().getEmailFormFlow().getValidity().getValue()
          & getViewModel().getPasswordFormFlow().getValidity().getValue() == InputValidity.Valid) {
        // Storing the type fires the verification-type observer above, which sends the code.
        getViewModel().setVerificationType(
            new VerificationType.EmailLogin(
                Objects.requireNonNull(getViewModel().getEmailFormFlow().getInput().getValue()),
                Objects.requireNonNull(getViewModel().getPasswordFormFlow().getInput().getValue())
            )
        );
      }
    });

    getBinding2().googleLoginButton.setOnClickListener(v -> {
      var signInClient = GoogleSignInHelper.Companion.createSignInClient(requireContext());
      // If an earlier Google account with a non-null id token is cached, signOut() is called on the client
      // first. The chooser is then launched in every case.
      var account = GoogleSignIn.getLastSignedInAccount(this.requireContext());
      if (account != null && account.getIdToken() != null) {
        signInClient.signOut();
      }
      // The chosen account comes back through loginLauncher, not through this listener.
      loginLauncher.launch(signInClient.getSignInIntent());
    });

    // Runs only after every observer and listener in this method has been attached.
    getViewModel().deregister();

  }

  /**
   * Registered in a field initializer because the Activity Result API needs registration before
   * the fragment is created. On success the account's id token is stored as a GoogleLogin type,
   * which then takes the same send-code path as email login. An ApiException, such as a cancelled
   * chooser, is only logged and nothing proceeds.
   */
  private ActivityResultLauncher<Intent> loginLauncher = this.registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      it -> {
        var task = GoogleSignIn.getSignedInAccountFromIntent(it.getData());
        try {
          var account = task.getResult(ApiException.class);
          Objects.requireNonNull(account);

          getViewModel().setVerificationType(
              new VerificationType.GoogleLogin(new ValueBox<>(Objects.requireNonNull(account.getIdToken())))
          );
        } catch (ApiException e) {
          Timber.Forest.e(e);
        }
      }
  );
}
