/*
 * Drives the first signup screen: an email and password form and a Google sign-in button, bound to
 * two activity-scoped view models. Widget edits go into SignupViewModel setters, and observers
 * registered in onViewCreated push field values, email status and password validity back into the
 * views. The next and Google buttons each log an analytics event; next then asks the view model to
 * validate, while Google launches the sign-in intent, whose result goes to checkGoogleAuth.
 * SignupState changes decide navigation, loading and a dialog, and focus hints wait in
 * needsValidation while either view model reports Loading.
 */
package app.signup;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth3.GoogleAuth;
import app.event.ValueBox;
import app.filepicker.AnalyticsLogger;
import app.filepicker.AnalyticsMappingKt;
import app.filepicker.Logger;
import app.filepicker.GoogleSignInHelper;
import app.ui.binding.SignupBinding;
import app.validation3.ValidatorsKt;
import claim.validation.InputValidity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SecurePasswordField;
import com.pelmero.hlinsurance.presentation.ui.widget.SecureTextField;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import timber.log.Timber;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The generic parameters fix the view model and binding types that createViewModel and
 * createBinding2 must return.
 */
public final class SignupLoginFragment extends BaseFragment<SignupViewModel,
    SignupBinding> {
  /**
   * Holds no members; its only instance is built through the marker constructor.
   */
  public static final SignupLoginCompanion Companion = new SignupLoginCompanion(null);
  /**
   * Tag for the debug log written in onResume, taken from the class's simple name.
   */
  private static final String logTag = SignupLoginFragment.class.getSimpleName();
  /**
   * Navigation arguments are parsed lazily on the first getValue(); the provider throws
   * IllegalStateException if the fragment has no arguments bundle.
   */
  private final NavArgsLazy signupViewModel = new NavArgsLazy(Reflection
      .getOrCreateKotlinClass(SignupAndLoginFragmentArgs.class), new FragmentArgumentsProvider(this));
  /**
   * Activity-scoped, so it is shared with other fragments of the same activity; it is null until
   * onViewCreated assigns it, and isAuthInProgress reads it.
   */
  private SignupAndLoginViewModel loginViewModel;
  /**
   * Set when a focus hint was requested during loading; runPendingValidation clears it once the
   * hint has been replayed.
   */
  private boolean needsValidation;
  /**
   * Launches the Google sign-in intent; its result is routed to onGoogleSignInResult.
   */
  private ActivityResultLauncher<Intent> googleSignInLauncher;

  // The result launcher has to be registered before the fragment is created.
  public SignupLoginFragment() {
    this.googleSignInLauncher = this.registerForActivityResult(new StartActivityForResult(), result -> onGoogleSignInResult(this, result));
    Intrinsics.checkNotNullExpressionValue(this.googleSignInLauncher, "registerForActivityResul…mber.e(e)\n        }\n    }");
  }

  /**
   * The flag picks which of two password views is visible: true shows passwordRuleError and hides
   * passwordRule, and false does the reverse, so exactly one of them shows; handleEmailValidity
   * passes true for any validity other than Valid.
   */
  private void setLoadingVisible(final boolean visible) {
    this.getBinding2().passwordRuleError.setVisibility(visible ? View.VISIBLE : View.GONE);
    this.getBinding2().passwordRule.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

  /**
   * Replays a deferred showInputErrors once neither view model is Loading; it runs after every
   * SignupState and login ViewState change, so a deferred request is not lost.
   */
  private void runPendingValidation() {
    if (!this.isAuthInProgress() && this.needsValidation) {
      this.showInputErrors();
      this.needsValidation = false;
    }
  }

  /**
   * Moves input focus to the first field that needs it, or defers while loading. Example: an email
   * holding text with an empty password focuses the password field; a null or empty email raises
   * the keyboard on the email field whatever the password holds; both filled does nothing.
   */
  private void showInputErrors() {
    if (this.isAuthInProgress()) {
      this.needsValidation = true;
    } else {
      ValueBox emailField = (ValueBox) this.getViewModel().getEmailFieldHandle().getLiveData()
          .getValue();
      ValueBox passwordField = (ValueBox) this.getViewModel().getPasswordFieldHandle().getLiveData()
          .getValue();
      // True only when the email box exists and holds content; a null email counts as empty.
      boolean showErrorOnEmail = emailField != null && !ValidatorsKt.isEmpty(emailField);
      // True when the password is missing or empty.
      boolean showErrorOnPassword = passwordField == null || ValidatorsKt.isEmpty(passwordField);
      if (!showErrorOnEmail) {
        this.getBinding2().emailInput.showKeyboard();
      } else if (showErrorOnPassword) {
        this.getBinding2().passwordInput.focusField();
      }

    }
  }

  /**
   * Returns the parsed SignupAndLoginFragmentArgs; the first call triggers the lazy parse, and
   * getComeFromWhere from it feeds the analytics page parameter.
   */
  private SignupAndLoginFragmentArgs getSignupViewModel() {
    return (SignupAndLoginFragmentArgs) this.signupViewModel.getValue();
  }

  /**
   * True if either the login ViewState or the SignupState equals its Loading singleton; a null
   * LiveData value counts as not loading.
   */
  private boolean isAuthInProgress() {
    return Intrinsics.areEqual(this.loginViewModel.getState().getValue(),
        SignupAndLoginViewModel.ViewState.Loading.INSTANCE) || Intrinsics.areEqual(this.getViewModel().getStateLive()
        .getValue(), SignupViewModel.SignupState.Loading.INSTANCE);
  }

  /**
   * Inflates with attachToRoot false, so the returned root is not yet added to container.
   */
  @Override
  public SignupBinding createBinding2(LayoutInflater layoutInflater,
                                     ViewGroup container) {
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    SignupBinding
        viewBinding = SignupBinding.inflate(layoutInflater, container, false);
    Intrinsics.checkNotNullExpressionValue(viewBinding,
        "inflate(layoutInflater, container, false)");
    return viewBinding;
  }

  /**
   * Scoped to the activity, so every fragment of that activity gets the same SignupViewModel, and
   * the field values outlive this screen's view.
   */
  @Override
  public SignupViewModel createViewModel() {
    ViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(SignupViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel,
        "ViewModelProvider(requir…nupViewModel::class.java)");
    return (SignupViewModel) viewModel;
  }

  /**
   * Marks Step1 invalid while this screen is paused, the reverse of onResume.
   */
  @Override
  public void onPause() {
    this.getViewModel().setStepValid(SignupViewModel.Step.Step1, false);
    super.onPause();
  }

  /**
   * Marks Step1 valid, then reruns the focus hint for the current field values, which is deferred
   * if a request is loading.
   */
  @Override
  public void onResume() {
    this.getViewModel().setStepValid(SignupViewModel.Step.Step1, true);
    String tag = logTag;
    Intrinsics.checkNotNullExpressionValue(tag, "TAG");
    Logger.logDebug(tag, "onResume");
    this.showInputErrors();
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Assigned before the observers are registered because their callbacks reach isAuthInProgress,
    // which reads loginViewModel.
    ViewModel loginModel = (new ViewModelProvider(this.requireActivity()))
        .get(SignupAndLoginViewModel.class);
    Intrinsics.checkNotNullExpressionValue(loginModel,
        "ViewModelProvider(requir…ginViewModel::class.java)");
    this.loginViewModel = (SignupAndLoginViewModel) loginModel;
    // The observers are tied to the view lifecycle, so they are removed when the view is destroyed
    // and added again when it is recreated.
    this.getViewModel().getStateLive().observe(this.getViewLifecycleOwner(), state -> handleSignupEvent(this, state));
    this.getViewModel().getEmailFieldHandle().getLiveData().observe(this.getViewLifecycleOwner(), value -> setEmailText(this, value));
    this.getViewModel().getPasswordFieldHandle().getLiveData().observe(this.getViewLifecycleOwner(), value -> setPasswordText(this, value));
    this.getViewModel().getEmailStatusLive().observe(this.getViewLifecycleOwner(), status -> showEmailError(this, status));
    // Password validity decides which of the two password rule views is shown.
    this.getViewModel().getPasswordValidityLive().observe(this.getViewLifecycleOwner(), validity -> handleEmailValidity(this, validity));
    // A login state change only retries a deferred focus hint.
    this.loginViewModel.getState().observe(this.getViewLifecycleOwner(), state -> onLoginStateChanged(this, state));
    SecureTextField emailInput = this.getBinding2().emailInput;
    // The alignment and typeface are handed on to the field's inner text view.
    emailInput.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    emailInput.setHint(R.string.signup_email_hint);
    emailInput.setTypeface(Typeface.BOLD);
    emailInput.setInputType(SecureTextField.InputType.TYPE_EMAIL);
    emailInput.setMaxLength(50);
    Resources resources = emailInput.getResources();
    int textSizeRes = R.dimen.signup_login_input_text_size;
    // getDimension returns a float already scaled to pixels for the display.
    emailInput.setTextSize(resources.getDimension(textSizeRes));
    resources = emailInput.getResources();
    emailInput.setPadding(resources.getDimensionPixelSize(R.dimen.signup_login_field_padding_left), resources.getDimensionPixelSize(R.dimen.signup_login_field_padding_top), resources.getDimensionPixelSize(R.dimen.signup_login_field_padding_right), resources.getDimensionPixelSize(R.dimen.signup_login_field_padding_bottom));
    // Each edit goes to the view model, whose email LiveData then echoes the value back to the
    // field through setEmailText.
    emailInput.setOnTextChangedListener((Function1<ValueBox<String>, Unit>) it -> {
      SignupLoginFragment.this.getViewModel().setEmail(it);
      return Unit.INSTANCE;
    });
    // Preset text for the email error view; showEmailError replaces it according to the status.
    this.getBinding2().signupEmailError.setText(R.string.error_message_email_format_incorrect);
    SecurePasswordField passwordInput = this.getBinding2().passwordInput;
    passwordInput.setHint(R.string.signup_password_hint);
    resources = passwordInput.getResources();
    textSizeRes = R.dimen.signup_login_input_text_size;
    passwordInput.setTextSize(resources.getDimension(textSizeRes));
    // Masks the typed password characters.
    passwordInput.setSecureTransformMethod(SecureTextField.TransformationMethodType.PasswordTransformationMethod);
    passwordInput.setOnTextChangedListener((Function1<ValueBox<String>, Unit>) it -> {
      SignupLoginFragment.this.getViewModel().setPassword(it);
      return Unit.INSTANCE;
    });
    this.getBinding2().nextStepButton.setText(R.string.signup_next_step_button);
    this.getBinding2().nextStepButton.setOnClickListener(clicked -> onNextStepClicked(this, clicked));
    // If a previous Google account exists with a non-null getIdToken() value, signOut() is called on a fresh
    // client before the button is wired up.
    final GoogleSignInClient googleSignInClient = GoogleSignInHelper.Companion.createSignInClient(this.requireContext());
    GoogleSignInAccount lastSignedIn = GoogleSignIn.getLastSignedInAccount(this.requireContext());
    if (lastSignedIn != null && lastSignedIn.getIdToken() != null) {
      googleSignInClient.signOut();
    }

    // The same client, possibly signed out just above, supplies the sign-in intent on every click.
    this.getBinding2().googleLoginButton.setOnClickListener(clicked -> onGoogleSignInClicked(this, googleSignInClient, clicked));
  }

  /**
   * Logs a register-click event with the source page, then requests validation; the outcome comes
   * back through the observed email status, password validity and SignupState.
   */
  private static final void onNextStepClicked(SignupLoginFragment fragment, View it) {
    Bundle signupAnalyticsParam = new Bundle();
    // The key and value are both resource strings; the value is the args' getComeFromWhere mapped
    // to a string resource.
    signupAnalyticsParam.putString(fragment.getString(R.string.ga_param_page), fragment.getString(AnalyticsMappingKt.toAnalyticsParamRes(fragment.getSignupViewModel().getComeFromWhere())));
    Activity activity = fragment.getActivity();
    if (activity != null) {
      Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
      Application application = activity.getApplication();
      HlApplication hlApplication;
      if(application instanceof HlApplication) {
        hlApplication = (HlApplication) application;
      } else {
        hlApplication = null;
      }

      // Logging to Firebase and AnalyticsLogger happens only when an activity is attached and its
      // application is an HlApplication.
      if (hlApplication != null) {
        Log.d("FirebaseLogEvent", fragment.getString(R.string.ga_click_register) + " +++ " + signupAnalyticsParam);
        hlApplication.getFirebaseAnalytics().logEvent(fragment.getString(R.string.ga_click_register),  signupAnalyticsParam);
        AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();
        String eventName = fragment.getString(R.string.ga_click_register);
        Intrinsics.checkNotNullExpressionValue(eventName, "getString(name)");
        analyticsLogger.logEvent(eventName, signupAnalyticsParam);
      }
    }

    // Runs even when logging was skipped for a missing activity or application.
    fragment.getViewModel().validateEmailAndPassword();
  }

  /**
   * Takes the same analytics path as onNextStepClicked under the Google login event name, then
   * starts the sign-in flow.
   */
  private static final void onGoogleSignInClicked(SignupLoginFragment fragment, GoogleSignInClient googleSignInClient, View it) {
    Bundle signupAnalyticsParam = new Bundle();
    signupAnalyticsParam.putString(fragment.getString(R.string.ga_param_page), fragment.getString(AnalyticsMappingKt.toAnalyticsParamRes(fragment.getSignupViewModel().getComeFromWhere())));
    Activity activity = fragment.getActivity();
    if (activity != null) {
      Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
      Application application = activity.getApplication();
      HlApplication hlApplication;
      if(application instanceof HlApplication) {
        hlApplication = (HlApplication) application;
      } else {
        hlApplication = null;
      }

      if (hlApplication != null) {
        Log.d("FirebaseLogEvent", fragment.getString(R.string.ga_click_google_login) + " +++ " + signupAnalyticsParam);
        hlApplication.getFirebaseAnalytics().logEvent(fragment.getString(R.string.ga_click_google_login),  signupAnalyticsParam);
        AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();
        String eventName = fragment.getString(R.string.ga_click_google_login);
        Intrinsics.checkNotNullExpressionValue(eventName, "getString(name)");
        analyticsLogger.logEvent(eventName, signupAnalyticsParam);
      }
    }

    // The result arrives later, through onGoogleSignInResult.
    ActivityResultLauncher<Intent> launcher = fragment.googleSignInLauncher;
    Intent signInIntent = googleSignInClient.getSignInIntent();
    launcher.launch(signInIntent);
  }

  /**
   * Maps each SignupState to a UI action. Continue and EmailConfirmedByGoogleAuth hide loading,
   * navigate to step 2 and clear errors, with the Google case adding the email and ID token as
   * arguments. Loading shows the loader, LoggedIn navigates to main, NoGoogleAccount shows a
   * blocking dialog, and Idle or any other state hides loading.
   */
  private static final void handleSignupEvent(SignupLoginFragment fragment, SignupViewModel.SignupState it) {
    if (!Intrinsics.areEqual(it, SignupViewModel.SignupState.Idle.INSTANCE)) {
      if (Intrinsics.areEqual(it, SignupViewModel.SignupState.Continue.INSTANCE)) {
        fragment.getViewModel().hideLoading();
        // Uses the controller of the nav_root_fragment host in the activity, not this fragment's
        // own controller as the LoggedIn branch does.
        NavController rootNavController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
        rootNavController.navigate(SignupLoginFragmentDirections.toSignupStep2());
        fragment.getViewModel().dismissError();
      } else if (it instanceof SignupViewModel.SignupState.EmailConfirmedByGoogleAuth) {
        fragment.getViewModel().hideLoading();
        NavController rootNavController = androidx.navigation.ActivityKt.findNavController((AppCompatActivity)fragment.requireActivity(), R.id.nav_root_fragment);
        rootNavController.navigate(SignupLoginFragmentDirections.toSignupStep2()
                .setEmail(((SignupViewModel.SignupState.EmailConfirmedByGoogleAuth)it).getGoogleAuth().getEmail())
                .setGoogleIdToken(((SignupViewModel.SignupState.EmailConfirmedByGoogleAuth)it).getGoogleAuth().getIdToken()));
        fragment.getViewModel().dismissError();
      } else if (Intrinsics.areEqual(it, SignupViewModel.SignupState.Loading.INSTANCE)) {
        fragment.getViewModel().showLoading();
      } else if (Intrinsics.areEqual(it, SignupViewModel.SignupState.LoggedIn.INSTANCE)) {
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(fragment);
        navController.navigate(SignupLoginFragmentDirections.toMain());
      } else if (Intrinsics.areEqual(it, SignupViewModel.SignupState.NoGoogleAccount.INSTANCE)) {
        (new AlertDialog.Builder(fragment.requireContext(), R.style.AppAlertDialog)).setTitle(R.string.blocking_auth_by_google_dialog_title).setMessage(R.string.blocking_auth_by_google_dialog_message).setPositiveButton(R.string.blocking_auth_by_google_dialog_positive_button, SignupLoginFragment::dismissDialog).show();
      } else {
        fragment.getViewModel().hideLoading();
      }
    } else {
      fragment.getViewModel().hideLoading();
    }

    // A focus hint deferred during Loading is replayed here if loading has ended.
    fragment.runPendingValidation();
  }

  /**
   * Positive-button handler for the NoGoogleAccount dialog; it only dismisses it.
   */
  private static final void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Pushes the view model's email value into the field; it runs on every LiveData change,
   * including the echo of the user's own edit.
   */
  private static final void setEmailText(SignupLoginFragment fragment, ValueBox it) {
    fragment.getBinding2().emailInput.setText(it);
  }

  private static final void setPasswordText(SignupLoginFragment fragment, ValueBox it) {
    fragment.getBinding2().passwordInput.setText(it);
  }

  /**
   * IsEmpty, IsIllegal and IsUsed each show their own message; any other status, null included,
   * hides the view with INVISIBLE, so it keeps its layout space.
   */
  private static final void showEmailError(SignupLoginFragment fragment, SignupViewModel.EmailStatus it) {
    if (it == SignupViewModel.EmailStatus.IsEmpty) {
      fragment.getBinding2().signupEmailError.setText(R.string.error_message_cannot_blank);
      fragment.getBinding2().signupEmailError.setVisibility(View.VISIBLE);
    } else if (it == SignupViewModel.EmailStatus.IsIllegal) {
      fragment.getBinding2().signupEmailError.setText(R.string.error_message_email_format_incorrect);
      fragment.getBinding2().signupEmailError.setVisibility(View.VISIBLE);
    } else if (it == SignupViewModel.EmailStatus.IsUsed) {
      fragment.getBinding2().signupEmailError.setText(R.string.error_message_email_is_used);
      fragment.getBinding2().signupEmailError.setVisibility(View.VISIBLE);
    } else {
      fragment.getBinding2().signupEmailError.setVisibility(View.INVISIBLE);
    }

  }

  /**
   * Any value other than Valid, null included, shows passwordRuleError instead of passwordRule.
   */
  private static final void handleEmailValidity(SignupLoginFragment fragment, InputValidity it) {
    if (it == InputValidity.Valid) {
      fragment.setLoadingVisible(false);
    } else {
      fragment.setLoadingVisible(true);
    }

  }

  /**
   * The new state itself is ignored; only a deferred focus hint is retried.
   */
  private static final void onLoginStateChanged(SignupLoginFragment fragment, SignupAndLoginViewModel.ViewState it) {
    fragment.runPendingValidation();
  }

  /**
   * Turns the sign-in activity result into a GoogleAuth for the view model. A cancelled or failed
   * sign-in makes getResult throw ApiException, which is logged and otherwise dropped, so the view
   * model is not called.
   */
  private static final void onGoogleSignInResult(SignupLoginFragment fragment, ActivityResult result) {
    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
    Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(result.data)");
    try {
      GoogleSignInAccount account = task.getResult(ApiException.class);
      // Throws NullPointerException if the task yields no account.
      Intrinsics.checkNotNull(account);
      // GoogleAuth is built from the account's getIdToken() and getEmail() values.
      GoogleAuth googleAuth = new GoogleAuth(account.getIdToken(), account.getEmail());
      fragment.getViewModel().checkGoogleAuth(googleAuth);
    } catch (ApiException exception) {
      Timber.Forest.e(exception);
    }
  }

  /**
   * A holder with no state; the public marker constructor just delegates to the private one.
   */
  public static final class SignupLoginCompanion {
    private SignupLoginCompanion() {
    }

    public SignupLoginCompanion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  /**
   * Supplies the fragment's arguments Bundle to NavArgsLazy on demand.
   */
  public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    final Fragment fragment;

    @Override
    public Bundle invoke() {
      Bundle result = this.fragment.getArguments();
      if (result == null) {
        // Failing here makes a missing arguments bundle surface on the first access through
        // getSignupViewModel instead of later as a null.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
      } else {
        return result;
      }
    }

    public FragmentArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }
  }
}
