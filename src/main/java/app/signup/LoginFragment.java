/*
 * Runs the email-and-password login screen and Google sign-in against a SignupAndLoginViewModel
 * and a SignupViewModel, both taken from the activity. Field edits are pushed into the view model,
 * whose value and validity LiveData feed back into the fields and error labels. The login button
 * logs analytics and calls submitLogin, while the Google button launches a sign-in intent whose
 * result reaches checkGoogleAuth. The state observer maps each outcome to navigation or to a
 * dialog whose dismissal resets the state and re-focuses the form. A focus check asked for during
 * loading is deferred in pendingAuthCheck and replayed by the observers of both view models.
 */
package app.signup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import app.auth3.GoogleAuth;
import app.dialogs.AccountBlockedDialogFragment;
import app.dialogs.PasswordNotMatchedDialogFragment;
import app.dialogs.ServerErrorDialogFragment;
import app.event.ValueBox;
import app.filepicker.AnalyticsLogger;
import app.filepicker.AnalyticsMappingKt;
import app.filepicker.GoogleSignInHelper;
import app.filepicker.Logger;
import app.validation3.ValidatorsKt;
import app.viewmodel.FragmentViewModels;
import claim.validation.InputValidity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import app.ui.binding.FragmentLoginBinding;

public final class LoginFragment extends BaseFragment<SignupAndLoginViewModel, FragmentLoginBinding> {

    private static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Assigned in onViewCreated, and isAuthFlowDone dereferences it, so checkAndSubmitCredentials
     * must not run before the view is created. onResume always comes later, which keeps that
     * order.
     */
    private SignupViewModel signUpViewModel;

    /**
     * Set only by checkAndSubmitCredentials during loading and cleared only by runPendingCheck. As
     * a plain field it is lost if the fragment instance is recreated.
     */
    private boolean pendingAuthCheck;

    /**
     * The arguments are read from the fragment's bundle through ArgsBundleProvider only when
     * getNavArgs is first called.
     */
    private final NavArgsLazy<SignupAndLoginFragmentArgs> navArgs = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(SignupAndLoginFragmentArgs.class), new ArgsBundleProvider(this));

    private ActivityResultLauncher<Intent> googleSignInLauncher;

    public LoginFragment() {
        // registerForActivityResult must be called before the fragment reaches STARTED, which is
        // why the launcher is set up in the constructor and not in onViewCreated.
        googleSignInLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Task<GoogleSignInAccount> completedTask =
                            GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    // getResult throws ApiException when sign-in fails or is cancelled; that case
                    // is only logged, and no auth check is started.
                    try {
                        // The account, ID token and email must all be non-null. requireNonNull
                        // throws NullPointerException otherwise, and only ApiException is caught
                        // below.
                        GoogleSignInAccount account =
                                Objects.requireNonNull(completedTask.getResult(ApiException.class));
                        getViewModel().checkGoogleAuth(new GoogleAuth(
                                Objects.requireNonNull(account.getIdToken()),
                                Objects.requireNonNull(account.getEmail())));
                    } catch (ApiException e) {
                        Timber.Forest.e(e);
                    }
                });
    }

    /**
     * While a login or signup request is loading, the check is deferred by setting
     * pendingAuthCheck, and runPendingCheck replays it once neither request is loading. Otherwise
     * focus goes to the first empty field: email first, then password. If both have text, or their
     * values are not yet set, nothing happens.
     */
    private void checkAndSubmitCredentials() {
        // isAuthFlowDone is true while a request is loading, so this branch is the deferral. The
        // else branch runs only with both flows idle.
        if (isAuthFlowDone()) {
            pendingAuthCheck = true;
        } else {
            LiveData<ValueBox<String>> emailLiveData = getViewModel().getEmailFormState().getValueLive();
            LiveData<ValueBox<String>> passwordLiveData = getViewModel().getPasswordFormState().getValueLive();
            // getValue reads whatever the LiveData last held without observing it.
            ValueBox<String> email = emailLiveData.getValue();
            // A null ValueBox means the field has no value yet, so it is skipped rather than
            // treated as empty.
            if (email != null && ValidatorsKt.isEmpty(email)) {
                getBinding2().nameField.showKeyboard();
            } else {
                ValueBox<String> password = passwordLiveData.getValue();
                if (password != null && ValidatorsKt.isEmpty(password)) {
                    // The password gets focusField while the email gets showKeyboard. Either way,
                    // only the first field holding an empty value is targeted.
                    getBinding2().passwordField.focusField();
                }
            }
        }
    }

    private SignupAndLoginFragmentArgs getNavArgs() {
        return navArgs.getValue();
    }

    // True while either the login or the signup request is still loading.
    private boolean isAuthFlowDone() {
        // A null state in either view model counts as not loading, because Objects.equals compares
        // against the Loading singletons.
        return Objects.equals(getViewModel().getState().getValue(),
                SignupAndLoginViewModel.ViewState.Loading.INSTANCE)
                || Objects.equals(signUpViewModel.getStateLive().getValue(),
                SignupViewModel.SignupState.Loading.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public FragmentLoginBinding createBinding2(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToParent is false, so the root is not added to container here.
        return FragmentLoginBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public SignupAndLoginViewModel createViewModel() {
        // Scoped to the activity, so every fragment of that activity asking for this class gets
        // the same instance, and its state outlives this fragment's view.
        return new ViewModelProvider(requireActivity()).get(SignupAndLoginViewModel.class);
    }

    @Override
    public void onPause() {
        // Disabled before super.onPause so that input is turned off first while the fragment is
        // leaving the foreground.
        getViewModel().setEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Input is re-enabled first so that the focus logic in checkAndSubmitCredentials acts on
        // live fields.
        getViewModel().setEnabled(true);
        Logger.logDebug(TAG, "onResume");
        // Runs each time the fragment resumes, so returning to the screen puts focus on the first
        // empty field, or defers that until loading ends.
        checkAndSubmitCredentials();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is scoped to the activity, like the main view model, so signup state survives this
        // fragment's view being recreated.
        signUpViewModel = new ViewModelProvider(requireActivity()).get(SignupViewModel.class);

        // The three dialog helpers are fetched once per view creation and captured by the state
        // observer below, so every dialog shown for a state uses these instances.
        PasswordNotMatchedDialogFragment emailNotMatchedDialog =
                (PasswordNotMatchedDialogFragment) FragmentViewModels.getViewModels(this,
                        Reflection.getOrCreateKotlinClass(PasswordNotMatchedDialogFragment.class),
                        savedInstanceState, null, 4, null);
        AccountBlockedDialogFragment accountIsBlockedDialog =
                (AccountBlockedDialogFragment) FragmentViewModels.getViewModels(this,
                        Reflection.getOrCreateKotlinClass(AccountBlockedDialogFragment.class),
                        savedInstanceState, null, 4, null);
        ServerErrorDialogFragment networkErrorDialog =
                (ServerErrorDialogFragment) FragmentViewModels.getViewModels(this,
                        Reflection.getOrCreateKotlinClass(ServerErrorDialogFragment.class),
                        savedInstanceState, null, 4, null);

        // runPendingCheck must run after handleLoginState, because handling a state such as
        // resetState may end the loading that was blocking the deferred check.
        getViewModel().getState().observe(getViewLifecycleOwner(), state -> {
            handleLoginState(state, accountIsBlockedDialog, emailNotMatchedDialog, networkErrorDialog);
            runPendingCheck();
        });

        // The field is written from the view model's value box on every emission, including those
        // caused by the field's own edits.
        getViewModel().getEmailFormState().getValueLive().observe(getViewLifecycleOwner(), it ->
                getBinding2().nameField.setText(it));
        // This is the same write-back as for the email field: each emitted value box replaces the
        // password text.
        getViewModel().getPasswordFormState().getValueLive().observe(getViewLifecycleOwner(), it ->
                getBinding2().passwordField.setText(it));
        // A null value leaves the error label as it is. Only an explicit true or false changes its
        // visibility.
        getViewModel().getEmailFormState().getValidity().observe(getViewLifecycleOwner(), isBlank -> {
            // true hides nameErrorText, and false shows it with the cannot-be-blank message.
            if (Boolean.TRUE.equals(isBlank)) {
                getBinding2().nameErrorText.setVisibility(View.INVISIBLE);
            } else if (Boolean.FALSE.equals(isBlank)) {
                getBinding2().nameErrorText.setVisibility(View.VISIBLE);
                getBinding2().nameErrorText.setText(R.string.error_message_cannot_blank);
            }
        });
        getViewModel().getPasswordFormState().getValidity().observe(getViewLifecycleOwner(), verification -> {
            // A null verification leaves the password error label unchanged.
            if (verification != null) {
                // Any verification not listed here leaves the label as it is.
                switch (verification) {
                    case Valid:
                        // INVISIBLE rather than GONE keeps the label's space in the layout, so
                        // showing an error later does not shift the views around it.
                        getBinding2().passwordRequiredErrorText.setVisibility(View.INVISIBLE);
                        break;
                    case Empty:
                        getBinding2().passwordRequiredErrorText.setVisibility(View.VISIBLE);
                        getBinding2().passwordRequiredErrorText.setText(R.string.error_message_cannot_blank);
                        break;
                    case IncorrectFormat:
                        getBinding2().passwordRequiredErrorText.setVisibility(View.VISIBLE);
                        // IncorrectFormat reuses the same label but shows the password rule text
                        // instead of the blank message.
                        getBinding2().passwordRequiredErrorText.setText(R.string.signup_password_rule);
                        break;
                }
            }
        });
        // The signup state is observed only to replay a deferred check when signup stops loading.
        // Its value is not otherwise used.
        signUpViewModel.getStateLive().observe(getViewLifecycleOwner(), signupState ->
                runPendingCheck());

        SecureTextField nameField = getBinding2().nameField;
        // The email field is configured entirely in code: start alignment, bold typeface, email
        // input type and a fixed text size.
        nameField.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        nameField.setHint(R.string.login_login_name_hint);
        nameField.setTypeface(Typeface.BOLD);
        // Email input is capped at 50 characters.
        nameField.setMaxLength(50);
        nameField.setTextSize(
                nameField.getResources().getDimension(R.dimen.signup_login_input_text_size));
        nameField.setInputType(
                SecureTextField.InputType.TYPE_EMAIL);
        // Padding comes from four separate dimension resources, one per side, in left, top, right,
        // bottom order.
        nameField.setPadding(
                nameField.getResources().getDimensionPixelSize(
                        R.dimen.signup_login_field_padding_left
                ),
                nameField.getResources().getDimensionPixelSize(
                        R.dimen.signup_login_field_padding_top
                ),
                nameField.getResources().getDimensionPixelSize(
                        R.dimen.signup_login_field_padding_right
                ),
                nameField.getResources().getDimensionPixelSize(
                        R.dimen.signup_login_field_padding_bottom
                )
        );
        // Every edit is pushed to the view model. The value observer above writes it back to the
        // field, so the view model stays the source of truth for the text.
        nameField.setOnTextChangedListener(it -> {
            // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
            getViewModel().onEmailChanged(it);
            return Unit.INSTANCE;
        });

        SecurePasswordField passwordField = getBinding2().passwordField;
        passwordField.setHint(R.string.signup_password_hint);
        passwordField.setTextSize(
                passwordField.getResources().getDimension(R.dimen.signup_login_input_text_size));
        // This masks the typed characters. Unlike the email field, no length cap or input type is
        // set here.
        passwordField.setSecureTransformMethod(
                SecureTextField.TransformationMethodType.PasswordTransformationMethod
        );
        // Each password edit goes to onPasswordChanged, and its value and validity come back
        // through the two password observers above.
        passwordField.setOnTextChangedListener(it -> {
            getViewModel().onPasswordChanged(it);
            return Unit.INSTANCE;
        });

        LocalizedTextView forgetPasswordText = getBinding2().forgetPasswordText;
        forgetPasswordText.setClickable(true);
        // Navigation uses the controller found from the clicked text view, so it acts on whichever
        // NavHost contains this fragment's view.
        forgetPasswordText.setOnClickListener(clickedView ->
                androidx.navigation.ViewKt.findNavController(forgetPasswordText).navigate(SignupLoginFragmentDirections.toForgetPassword()));

        // The analytics events are sent only when the host application is HlApplication. The login
        // is submitted either way.
        getBinding2().loginButton.setOnClickListener(clickedView -> {
            Bundle bundle = new Bundle();
            // The page parameter comes from the comeFromWhere nav argument, so this click throws
            // if the fragment has no arguments (see ArgsBundleProvider).
            bundle.putString(
                    getString(R.string.ga_param_page),
                    getString(AnalyticsMappingKt.toAnalyticsParamRes(getNavArgs().getComeFromWhere()))
            );
            // getActivity is null once the fragment is detached. Analytics is then skipped and
            // submitLogin still runs.
            Activity activity = getActivity();
            if (activity != null) {
                Application application = activity.getApplication();
                if (application instanceof HlApplication) {
                    HlApplication hlApplication = (HlApplication) application;
                    Log.d(
                            "FirebaseLogEvent",
                            getString(R.string.ga_click_login) + " +++ " + bundle
                    );
                    // The same event name and bundle go to both Firebase Analytics and
                    // AnalyticsLogger.
                    hlApplication.getFirebaseAnalytics().logEvent(
                            getString(R.string.ga_click_login),
                            bundle
                    );
                    AnalyticsLogger.Companion.getInstance().logEvent(getString(R.string.ga_click_login), bundle);
                }
            }
            // No field text is passed here. The view model has already received every edit through
            // onEmailChanged and onPasswordChanged.
            getViewModel().submitLogin();
        });

        Context context = requireContext();
        // The client is created once per view and captured by the Google button listener below.
        GoogleSignInClient googleSignInClient = GoogleSignInHelper.Companion.createSignInClient(context);
        // If a cached Google account with an ID token exists, it is signed out here, so the next
        // sign-in intent starts with no account already signed in.
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(requireContext());
        // An account without an ID token counts as not signed in here and is left alone.
        String googleAuth = lastSignedInAccount != null ? lastSignedInAccount.getIdToken() : null;
        if (googleAuth != null) {
            googleSignInClient.signOut();
        }

        getBinding2().googleLoginButton.setOnClickListener(clickedView -> {
            Bundle bundle = new Bundle();
            // The page parameter is built the same way as for the login button, so this click also
            // needs the comeFromWhere argument.
            bundle.putString(
                    getString(R.string.ga_param_page),
                    getString(AnalyticsMappingKt.toAnalyticsParamRes(getNavArgs().getComeFromWhere()))
            );
            Activity activity = getActivity();
            if (activity != null) {
                Application application = activity.getApplication();
                if (application instanceof HlApplication) {
                    HlApplication hlApplication = (HlApplication) application;
                    Log.d(
                            "FirebaseLogEvent",
                            getString(R.string.ga_click_google_login) + " +++ " + bundle
                    );
                    hlApplication.getFirebaseAnalytics().logEvent(
                            getString(R.string.ga_click_google_login),
                            bundle
                    );
                    AnalyticsLogger.Companion.getInstance().logEvent(
                            getString(R.string.ga_click_google_login),
                            bundle
                    );
                }
            }
            // The result arrives in the launcher registered in the constructor.
            googleSignInLauncher.launch(googleSignInClient.getSignInIntent());
        });
    }

    /**
     * This maps each view state to loading visibility, navigation or a dialog. Each branch hides
     * the loading indicator except Loading, which shows it.
     */
    private void handleLoginState(SignupAndLoginViewModel.ViewState state,
            AccountBlockedDialogFragment accountIsBlockedDialog,
            PasswordNotMatchedDialogFragment emailNotMatchedDialog,
            ServerErrorDialogFragment networkErrorDialog) {
        if (state instanceof SignupAndLoginViewModel.ViewState.Initial) {
            getViewModel().hideLoading();
        } else if (state instanceof SignupAndLoginViewModel.ViewState.Loading) {
            getViewModel().showLoading();
        } else if (state instanceof SignupAndLoginViewModel.ViewState.LoginSuccess) {
            getViewModel().hideLoading();
            // A null redirect goes to main, and "Order" goes to the order screen. Any other value
            // navigates nowhere, but cancelSignup still runs.
            String redirect = getNavArgs().getRedirect();
            // The redirect is read from the nav arguments at the moment of success, so it is
            // whatever the fragment was opened with.
            if (redirect == null) {
                NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
                // This uses this fragment's own nav controller, unlike SignupByGoogle below, which
                // looks one up on the activity.
                navController.navigate(SignupLoginFragmentDirections.toMain());
            } else if (redirect.equals(SignupAndLoginFragment.ReturnTarget.Order.name())) {
                NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
                navController.navigate(SignupLoginFragmentDirections.toOrder());
            }
            // The signup flow is cancelled after any navigation away on success, so its state does
            // not carry over.
            getViewModel().cancelSignup();
        } else if (state instanceof SignupAndLoginViewModel.ViewState.AccountDisabled) {
            getViewModel().hideLoading();
            // A disabled account is sent to reset password instead of a dialog, and the signup
            // flow is cancelled after navigating.
            NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
            navController.navigate(SignupLoginFragmentDirections.toResetPassword());
            getViewModel().cancelSignup();
        } else if (state instanceof SignupAndLoginViewModel.ViewState.ShowErrors) {
            getViewModel().hideLoading();
            // A locked account gets the blocked dialog, and any other credential error gets the
            // mismatch dialog. Both reset the state on dismissal and then re-focus the first empty
            // field.
            if (((SignupAndLoginViewModel.ViewState.ShowErrors) state).isLocked()) {
                accountIsBlockedDialog.showAccountIsBlocked(() -> {
                    getViewModel().resetState();
                    // This runs after resetState on dismissal. If signup is loading at that
                    // moment, the check is deferred through pendingAuthCheck.
                    checkAndSubmitCredentials();
                    return Unit.INSTANCE;
                });
            } else {
                emailNotMatchedDialog.showPasswordNotMatched(() -> {
                    getViewModel().resetState();
                    checkAndSubmitCredentials();
                    return Unit.INSTANCE;
                });
            }
        } else if (state instanceof SignupAndLoginViewModel.ViewState.LoginFailed) {
            getViewModel().hideLoading();
            // Retry submits the same login again. The other option resets the state and returns to
            // the form.
            ServerErrorDialogFragment.showNoNetworkOptions$default(networkErrorDialog, () -> {
                getViewModel().submitLogin();
                return Unit.INSTANCE;
            }, () -> {
                getViewModel().resetState();
                checkAndSubmitCredentials();
                return Unit.INSTANCE;
            }, null, 4, null);
        } else if (state instanceof SignupAndLoginViewModel.ViewState.ProceedToHome) {
            getViewModel().hideLoading();
            // ProceedToHome shows the server-down dialog, with the same retry and reset actions as
            // LoginFailed.
            ServerErrorDialogFragment.showServerDownOptions$default(networkErrorDialog, () -> {
                getViewModel().submitLogin();
                return Unit.INSTANCE;
            }, () -> {
                getViewModel().resetState();
                checkAndSubmitCredentials();
                return Unit.INSTANCE;
            }, null, 4, null);
        } else if (state instanceof SignupAndLoginViewModel.ViewState.SignupByGoogle) {
            // A failure anywhere in this block, such as the activity not being an
            // AppCompatActivity or the destination not being found, is swallowed.
            try {
                // This navigates with the activity-level controller for nav_root_fragment and
                // passes the Google email and ID token on to signup step 2.
                NavController navController = androidx.navigation.ActivityKt.findNavController(
                        (AppCompatActivity) requireActivity(),
                        R.id.nav_root_fragment
                );
                GoogleAuth googleAuth = ((SignupAndLoginViewModel.ViewState.SignupByGoogle) state).getGoogleAuth();
                SignupLoginFragmentDirections.ActionGoToSignupStep2FromSignupLogin directions = SignupLoginFragmentDirections.toSignupStep2();
                directions.setEmail(googleAuth.getEmail());
                directions.setGoogleIdToken(googleAuth.getIdToken());
                navController.navigate(directions);
                // Cancelled only after navigate returns, so a failed navigation leaves the signup
                // flow as it was.
                getViewModel().cancelSignup();
            } catch (Exception e) {
                // no-op
            }
        } else if (Objects.equals(state, SignupAndLoginViewModel.ViewState.Unavailable.INSTANCE)) {
            // The dialog only needs dismissing. The state is reset right away, so a later
            // re-observation does not show it again.
            new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                    .setTitle(R.string.blocking_auth_by_google_dialog_title)
                    .setMessage(R.string.blocking_auth_by_google_dialog_message)
                    .setPositiveButton(
                            R.string.blocking_auth_by_google_dialog_positive_button,
                            (dialog, which) -> dialog.dismiss()
                    )
                    .show();
            // show does not block, so the reset runs while the dialog is still on screen.
            getViewModel().resetState();
        }
    }

    /**
     * This replays a deferred credential check once neither flow is loading. The flag is cleared
     * afterwards, so the check runs at most once per deferral.
     */
    private void runPendingCheck() {
        // For example, onResume during a login request finds the state Loading and sets
        // pendingAuthCheck. When the state becomes ShowErrors, the observer runs handleLoginState,
        // then this finds nothing loading, focuses the first empty field and clears the flag.
        if (!isAuthFlowDone()) {
            if (pendingAuthCheck) {
                checkAndSubmitCredentials();
                // Clearing after the check is sound: with neither flow loading,
                // checkAndSubmitCredentials cannot have set the flag again.
                pendingAuthCheck = false;
            }
        }
    }
}
