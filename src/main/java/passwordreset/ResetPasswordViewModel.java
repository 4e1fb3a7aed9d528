/*
 * Holds the two password fields, a flag for the password-rule error and a screen state. The view
 * passes edits in through setPassword and setRepeatPassword while active. submit runs the checks
 * and the request and reports each outcome through state, and backToIdle returns the state to
 * Idle.
 */
package passwordreset;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import java.util.Objects;

import app.auth2.AuthManager;
import app.event.ValueBox;
import app.network.NetworkMonitor;
import claim.validation.InputValidity;
import claim.validation.ValidatedText;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets a new password after logging in with a one-time password (from forgot password). Kept in
 * the activity's store; reset() empties it for the next visit.
 */
public final class ResetPasswordViewModel extends BaseViewModel {

    /**
     * Idle is the start value and follows backToIdle or reset; Loading lasts from sending the
     * request until its callback runs; the last four are outcomes of submit.
     */
    public enum ResetPasswordState {
        Idle,
        Loading,
        PasswordChanged,
        PasswordRepeatNoMatched,
        NoNetwork,
        ServerUnavailable
    }

    private final AuthManager authService;
    private final NetworkMonitor networkMonitor;
    private final MutableLiveData<ResetPasswordState> state = new MutableLiveData<>(ResetPasswordState.Idle);
    private final MutableLiveData<ValueBox<String>> password = new MutableLiveData<>(new ValueBox<>(""));
    private final MutableLiveData<ValueBox<String>> repeatPassword = new MutableLiveData<>(new ValueBox<>(""));
    /**
     * False while the password-rule error is to be shown: after a submit with a password that
     * breaks the rule, until the password is edited.
     */
    private final MutableLiveData<Boolean> errorHidden = new MutableLiveData<>(true);
    private boolean active;

    public ResetPasswordViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The application must be the HlApplication, or these casts throw ClassCastException; both
        // services come from it.
        this.authService = ((HlApplication) application).getAuthService();
        this.networkMonitor = ((HlApplication) application).getNetworkAvailabilityService();
    }

    public LiveData<ResetPasswordState> getState() {
        return state;
    }

    public LiveData<ValueBox<String>> getPassword() {
        return password;
    }

    public LiveData<ValueBox<String>> getRepeatPassword() {
        return repeatPassword;
    }

    public LiveData<Boolean> getErrorHidden() {
        return errorHidden;
    }

    /**
     * Input is taken only while the screen is active (between onStart and onPause).
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPassword(ValueBox<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // An equal value is dropped, so it neither republishes the field nor hides a rule error
        // already shown; input while inactive is dropped the same way.
        if (!active || Intrinsics.areEqual(value, password.getValue())) {
            return;
        }
        password.setValue(value);
        // Any change to the password hides the rule error again; edits to the repeat field leave
        // the flag as it is.
        errorHidden.setValue(true);
    }

    public void setRepeatPassword(ValueBox<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (!active || Intrinsics.areEqual(value, repeatPassword.getValue())) {
            return;
        }
        repeatPassword.setValue(value);
    }

    /**
     * Checks the password rule, then that the repeat is equal, then sends the new password.
     */
    public void submit() {
        // A submit while a request is waiting is ignored, so tapping again sends nothing more.
        if (state.getValue() == ResetPasswordState.Loading) {
            return;
        }
        ValueBox<String> newPassword = Objects.requireNonNull(password.getValue());
        // The rule is checked first: a password that breaks it shows only the rule error, even if
        // the repeat differs, and state is left unchanged.
        if (new ValidatedText(newPassword, null).getResult() != InputValidity.Valid) {
            errorHidden.setValue(false);
            return;
        }
        if (!Intrinsics.areEqual(newPassword, repeatPassword.getValue())) {
            state.setValue(ResetPasswordState.PasswordRepeatNoMatched);
            return;
        }
        // Being offline is detected before the request, so NoNetwork is shown without ever
        // entering Loading.
        if (!networkMonitor.isNetworkAvailable()) {
            state.setValue(ResetPasswordState.NoNetwork);
            return;
        }
        state.setValue(ResetPasswordState.Loading);
        authService.changeOneTimePassword(newPassword, changed -> {
            // A null or false result becomes ServerUnavailable; only an explicit true gives
            // PasswordChanged.
            state.setValue(Boolean.TRUE.equals(changed) ? ResetPasswordState.PasswordChanged : ResetPasswordState.ServerUnavailable);
            return Unit.INSTANCE;
        });
    }

    public void backToIdle() {
        state.setValue(ResetPasswordState.Idle);
    }

    /**
     * Sets fresh empty boxes directly and ignores active, unlike the setters, which skip equal
     * values and inactive input.
     */
    public void reset() {
        password.setValue(new ValueBox<>(""));
        repeatPassword.setValue(new ValueBox<>(""));
        errorHidden.setValue(true);
        state.setValue(ResetPasswordState.Idle);
    }
}
