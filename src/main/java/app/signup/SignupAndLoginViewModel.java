/*
 * Drives the email/password and Google sign-in screen, keeping the two form fields and one
 * ViewState LiveData that the screen observes. submitLogin checks both fields' validity, sets
 * Loading and calls AuthManager.login with LoginCallback, whose invoke hands the outcome to
 * handleLoginResult to map onto a ViewState. checkGoogleAuth asks about a Google token, and
 * handleGoogleAuthAvailability then opens Google signup, runs loginByGoogle or reports
 * Unavailable; errors go to postError. Both fields share the enabledState flag, and cancelSignup
 * returns to Initial only from a finished login or Google state.
 */
package app.signup;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthManager;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.auth.GoogleAuthAvailabilityResponse;
import com.pelmero.hlinsurance.domain.auth.login.GoogleLoginResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.message.ErrorMessageText;

import app.form.FieldPairHandle;
import app.form.MutableFieldPair;

import app.auth3.GoogleAuth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.filepicker.GatedLiveData;

import login.LoginError;
import login.LoginResult;

import app.network.NetworkMonitor;

import app.validation3.NotCheckMax50Rule;

import app.session.SessionManager;

import claim.validation.InputValidity;
import claim.validation.ValidatedText;

import app.event.ValueBox;

public final class SignupAndLoginViewModel extends BaseViewModel {

    private final AuthManager authService;
    private final SessionManager session;
    /**
     * Used only through isNetworkAvailable, to choose between ProceedToHome and LoginFailed after
     * a cached or failed login.
     */
    private final NetworkMonitor authPreferences;
    /**
     * A single on/off flag shared by both GatedLiveData field values below. onEmailChanged and
     * onPasswordChanged also read it and drop edits unless it is exactly TRUE, so a null value
     * counts as off.
     */
    private final androidx.lifecycle.MediatorLiveData<Boolean> enabledState = new androidx.lifecycle.MediatorLiveData<>();

    private final MutableLiveData<ViewState> mutableState = new MutableLiveData<>();

    /**
     * Email field: its value starts as an empty ValueBox and its validity is a Boolean that starts
     * true. submitLogin unboxes that Boolean.
     */
    private final MutableFieldPair<ValueBox<String>, Boolean, NotCheckMax50Rule> emailForm = new MutableFieldPair<>(
            new GatedLiveData<>(enabledState, new ValueBox<>("")),
            new NotCheckMax50Rule(new ValueBox<>(""), true)
    );

    /**
     * Password field, with the same shape, but its validity is an InputValidity that starts Valid.
     * Every write to it in this class also sets Valid.
     */
    private final MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> passwordForm = new MutableFieldPair<>(
            new GatedLiveData<>(enabledState, new ValueBox<>("")),
            new ValidatedText(new ValueBox<>(""), InputValidity.Valid)
    );

    /**
     * Handles exposed to the screen, created once from the mutable pairs so the getters below
     * always return the same object.
     */
    private final FieldPairHandle<ValueBox<String>, Boolean, NotCheckMax50Rule> emailFormState = emailForm.asHandle();

    private final FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> passwordFormState = passwordForm.asHandle();

    public SignupAndLoginViewModel(final Application application) {
        super(application);
        // Throws ClassCastException unless the app's Application is an HlApplication, which
        // supplies all three services.
        HlApplication hlApplication = (HlApplication) application;
        this.authService = hlApplication.getAuthService();
        this.session = hlApplication.getPushService();
        this.authPreferences = hlApplication.getNetworkAvailabilityService();
        // Initial and TRUE are set here, so getState and the gate hold values before the first
        // event.
        mutableState.setValue(ViewState.Initial.INSTANCE);
        enabledState.setValue(Boolean.TRUE);
    }

    public final void resetState() {
        mutableState.setValue(ViewState.Initial.INSTANCE);
    }

    public final void setEnabled(boolean flag) {
        enabledState.setValue(flag);
    }

    public final FieldPairHandle<ValueBox<String>, Boolean, NotCheckMax50Rule> getEmailFormState() {
        return emailFormState;
    }

    public final FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> getPasswordFormState() {
        return passwordFormState;
    }

    public final LiveData<ViewState> getState() {
        return mutableState;
    }

    public final void submitLogin() {
        // If either check fails, the method returns without changing state or calling the server,
        // so the screen gets no new state.
        boolean validEmail = (boolean) emailForm.getValidity();
        boolean validPassword = passwordForm.getValidity() == InputValidity.Valid;

        if (validEmail && validPassword) {
            // Loading is set before login starts, so a result delivered during the call itself is
            // written after it and is not overwritten. requireNonNull throws if either field value
            // is null.
            this.mutableState.setValue(ViewState.Loading.INSTANCE);
            this.authService.login(Objects.requireNonNull(emailForm.getValue()), Objects.requireNonNull(passwordForm.getValue()),
                    new LoginCallback());
        }
    }

    /**
     * Maps each LoginResult subtype to one ViewState and publishes it with a single setValue at
     * the end. An unknown subtype throws NoWhenBranchMatchedException before anything is
     * published.
     */
    private void handleLoginResult(LoginResult result) {
        MutableLiveData<ViewState> state = this.mutableState;
        ViewState newState;
        if (result instanceof LoginResult.Success) {
            this.session.onLogin();
            newState = ViewState.LoginSuccess.INSTANCE;
        } else if (result instanceof LoginResult.Disabled || result instanceof LoginResult.TemporarySuccess) {
            this.session.onLogin();
            newState = ViewState.AccountDisabled.INSTANCE;
        } else if (result instanceof LoginResult.Failure) {
            // The typed password is wiped, with its validity reset to Valid, before the errors are
            // shown.
            this.passwordForm.update(new ValueBox<>(""), InputValidity.Valid);

            Iterable<LoginError> error = ((LoginResult.Failure) result).getErrors();
            // Kotlin's collectionSizeOrDefault uses the errors' size as the initial capacity when
            // they are a Collection, and 10 otherwise.
            List<ErrorMessageText> resourceErrors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(error, 10));

            for (LoginError loginError : error) {
                ErrorMessageText message;
                // NotFound gets its own message; IsLocked and every other error use the general
                // validation message, so a lock is signalled by the flag built below, not by the
                // text.
                switch (loginError) {
                    case NotFound:
                        message = new ErrorMessageText.ResourceError(R.string.login_error_message_not_found);
                        break;
                    case IsLocked:
                        message = new ErrorMessageText.ResourceError(R.string.general_validation_error);
                        break;
                    default:
                        message = new ErrorMessageText.ResourceError(R.string.general_validation_error);
                }
                resourceErrors.add(message);
            }
            // A second pass over getErrors() sets isLocked when any error is IsLocked. Example:
            // errors [NotFound, IsLocked] give messages [not-found, general] and locked true;
            // [NotFound] alone gives locked false.
            boolean isLocked = false;
            Iterator<LoginError> isLockedItemLocator = ((LoginResult.Failure) result).getErrors().iterator();
            while (isLockedItemLocator.hasNext()) {
                LoginError item = isLockedItemLocator.next();
                if (item == LoginError.IsLocked) {
                    isLocked = true;
                    break;
                }
            }
            newState = new ViewState.ShowErrors(resourceErrors, isLocked);
        } else if (result instanceof LoginResult.Cached) {
            // A cached result also clears the password and then depends on the network: available
            // gives ProceedToHome, unavailable gives LoginFailed.
            this.passwordForm.update(new ValueBox<>(""), InputValidity.Valid);

            boolean isAvailable = this.authPreferences.isNetworkAvailable();
            if (isAvailable) {
                newState = ViewState.ProceedToHome.INSTANCE;
            } else {
                if (isAvailable) {
                    throw new NoWhenBranchMatchedException();
                }
                newState = ViewState.LoginFailed.INSTANCE;
            }
        } else if (result instanceof LoginResult.Failed) {
            // The request itself failed (a network or server error): the form keeps what was
            // typed, so Retry in the dialog sends the same login again.
            newState = this.authPreferences.isNetworkAvailable() ? ViewState.ProceedToHome.INSTANCE : ViewState.LoginFailed.INSTANCE;
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        // LiveData.setValue must be called on the main thread, so handleLoginResult has to run
        // there.
        state.setValue(newState);
    }

    /**
     * Asks whether the Google token may register or log in. Results arrive on the scheduler from
     * io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), and the subscription is tied to this view model so it is disposed with it.
     */
    public final void checkGoogleAuth(@NonNull GoogleAuth googleAuth) {
        // Alias captured by both lambdas and passed on to the static handlers.
        SignupAndLoginViewModel viewModel = this;
        io.reactivex.rxjava3.disposables.Disposable disposable =
                authService.checkGoogleAuthAvailability(googleAuth.getIdToken()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(loadingTransformer())
                .subscribe(response -> handleGoogleAuthAvailability(viewModel, googleAuth, response),
                        error -> onGoogleAuthCheckError(viewModel, error));
        DisposableExtensionsKt.addTo(disposable, this);
    }

    // Only valid once the flow has finished or was handed off; clears the form for the next attempt.
    public final void cancelSignup() {
        ViewState current = this.mutableState.getValue();
        // The accepted states are LoginSuccess, AccountDisabled, Unavailable and any
        // SignupByGoogle. Initial, Loading, ShowErrors, LoginFailed and ProceedToHome throw
        // IllegalStateException without touching the forms.
        if (!(Objects.equals(current, ViewState.LoginSuccess.INSTANCE) || Objects.equals(current, ViewState.AccountDisabled.INSTANCE)
                || Objects.equals(current, ViewState.Unavailable.INSTANCE) || current instanceof ViewState.SignupByGoogle)) {
            throw new IllegalStateException();
        }
        this.resetForms();
        this.mutableState.setValue(ViewState.Initial.INSTANCE);
    }


    /**
     * Stores the new email and marks it valid. While enabledState is false or null, the edit is
     * dropped and the field keeps its old value.
     */
    public final void onEmailChanged(@NonNull ValueBox<String> newEmail) {
        if (Objects.equals(this.enabledState.getValue(), Boolean.TRUE)) {
            this.emailForm.update(newEmail, true);
        }
    }

    /**
     * Same gate as onEmailChanged. The password is always stored as Valid, so submitLogin's
     * password check passes for any text accepted here.
     */
    public final void onPasswordChanged(ValueBox<String> password) {
        if (Objects.equals(this.enabledState.getValue(), Boolean.TRUE)) {
            this.passwordForm.update(password, InputValidity.Valid);
        }
    }

    /**
     * Puts the state and both fields back to their starting values: Initial, empty text, email
     * validity TRUE and password Valid.
     */
    private final void resetForms() {
        mutableState.setValue(ViewState.Initial.INSTANCE);
        emailForm.update(new ValueBox<>(""), Boolean.TRUE);
        passwordForm.update(new ValueBox<>(""), InputValidity.Valid);
    }

    /**
     * available is checked before enabled, so a response with both true starts Google signup, not
     * login. Example: available false with enabled true runs loginByGoogle; both false set
     * Unavailable.
     */
    private static void handleGoogleAuthAvailability(SignupAndLoginViewModel viewModel, GoogleAuth googleAuth,
                                                     GoogleAuthAvailabilityResponse googleAuthAvailabilityResponse) {
        if (googleAuthAvailabilityResponse.getAvailable()) {
            timber.log.Timber.Forest.d("start register flow");
            viewModel.mutableState.setValue(new ViewState.SignupByGoogle(googleAuth));
        } else if (googleAuthAvailabilityResponse.getEnabled()) {
            timber.log.Timber.Forest.d("start login flow");
            // The login result is observed on the main thread, so setValue in onLoginSuccess runs
            // there. The subscription is added to the view model with addTo, as in
            // checkGoogleAuth.
            io.reactivex.rxjava3.disposables.Disposable disposable = viewModel.authService.loginByGoogle(googleAuth.getIdToken()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(response -> onLoginSuccess(viewModel, response), error -> onLoginError(viewModel, error));
            DisposableExtensionsKt.addTo(disposable, viewModel);
        } else {
            viewModel.mutableState.setValue(ViewState.Unavailable.INSTANCE);
        }
    }

    /**
     * The response is not read. Success only starts the session and sets LoginSuccess, as the
     * password path does.
     */
    private static void onLoginSuccess(@NonNull SignupAndLoginViewModel viewModel, GoogleLoginResponse response) {
        viewModel.session.onLogin();
        viewModel.mutableState.setValue(ViewState.LoginSuccess.INSTANCE);
    }

    /**
     * Errors from loginByGoogle go to BaseViewModel.postError; this method itself does not change
     * the ViewState.
     */
    private static void onLoginError(@NonNull SignupAndLoginViewModel viewModel, Throwable e) {
        viewModel.postError(e);
    }

    private static void onGoogleAuthCheckError(@NonNull SignupAndLoginViewModel viewModel,
                                               @NonNull Throwable error) {
        viewModel.postError(error);
    }

    /**
     * A closed set of screen states: the private constructor means only the nested classes can
     * extend it. The argument-free states are singletons reached through INSTANCE, while
     * ShowErrors and SignupByGoogle carry data.
     */
    public abstract static class ViewState {

        private ViewState() {
        }

        public static final class Initial extends ViewState {
            @NonNull
            public static final Initial INSTANCE = new Initial();

            private Initial() {
                super();
            }
        }


        public static final class Loading extends ViewState {
            @NonNull
            public static final Loading INSTANCE = new Loading();

            private Loading() {
                super();
            }
        }

        /**
         * Keeps the caller's list reference as it is, with locked true when any login error was
         * IsLocked.
         */
        public static final class ShowErrors extends ViewState {
            @NonNull
            private final List<ErrorMessageText> errors;
            private final boolean locked;

            public ShowErrors(@NonNull List<? extends ErrorMessageText> error, boolean locked) {
                this.errors = (List<ErrorMessageText>) error;
                this.locked = locked;
            }

            public final boolean isLocked() {
                return locked;
            }
        }

        public static final class LoginSuccess extends ViewState {
            @NonNull
            public static final LoginSuccess INSTANCE = new LoginSuccess();

            private LoginSuccess() {
                super();
            }
        }


        public static final class AccountDisabled extends ViewState {
            @NonNull
            public static final AccountDisabled INSTANCE = new AccountDisabled();

            private AccountDisabled() {
                super();
            }
        }

        public static final class Unavailable extends ViewState {
            @NonNull
            public static final Unavailable INSTANCE = new Unavailable();

            private Unavailable() {
                super();
            }
        }

        public static final class LoginFailed extends ViewState {
            @NonNull
            public static final LoginFailed INSTANCE = new LoginFailed();

            private LoginFailed() {
                super();
            }
        }

        public static final class ProceedToHome extends ViewState {
            @NonNull
            public static final ProceedToHome INSTANCE = new ProceedToHome();

            private ProceedToHome() {
                super();
            }
        }

        /**
         * Carries the GoogleAuth on to the signup step. Equality and hash come only from
         * googleAuth, so states holding equal GoogleAuth values are equal.
         */
        public static final class SignupByGoogle extends ViewState {
            @NonNull
            private final GoogleAuth googleAuth;

            public SignupByGoogle(@NonNull GoogleAuth googleAuth) {
                super();
                this.googleAuth = googleAuth;
            }

            @NonNull
            public final GoogleAuth getGoogleAuth() {
                return googleAuth;
            }

            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof SignupAndLoginViewModel.ViewState.SignupByGoogle) {
                        SignupByGoogle that = (SignupByGoogle) other;
                        if (Objects.equals(googleAuth, that.googleAuth)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            public int hashCode() {
                return googleAuth.hashCode();
            }

            @NonNull
            public String toString() {
                return "SignupByGoogle(googleAuth=" + googleAuth + ")";
            }
        }
    }

    // Receives the outcome of the email/password login.
    private final class LoginCallback extends Lambda implements Function1 {

        /**
         * super(1) declares the Kotlin lambda's arity as one argument.
         */
        LoginCallback() {
            super(1);
        }

        /**
         * As an inner class, invoke reaches the enclosing view model's handleLoginResult. An
         * argument that is not a LoginResult throws ClassCastException.
         */
        @Override
        public Object invoke(Object result) {
            handleLoginResult((LoginResult) result);
            return Unit.INSTANCE;
        }
    }

}
