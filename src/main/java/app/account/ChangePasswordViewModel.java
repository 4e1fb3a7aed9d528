/*
 * Holds a three-field change-password form and its outcome as LiveData. Each field is a
 * MutableFieldPair whose value side is a GatedLiveData on formEnabled, so text from the view is
 * stored only while the screen has enabled the form. The getters give the fragment the pairs'
 * handles, while the pairs themselves stay private. Typing goes through onChanged, and submitting
 * runs the checks and calls AuthManager.changePassword, whose answer arrives in state. resetState
 * and resetForm bring the screen back to Idle afterwards.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import java.util.Objects;

import app.auth2.AuthManager;
import app.choice.Choice;
import app.event.ValueBox;
import app.filepicker.GatedLiveData;
import app.form.FieldPairHandle;
import app.form.MutableFieldPair;
import app.network.NetworkMonitor;
import claim.validation.InputValidity;
import claim.validation.ValidatedText;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Change-password form of the profile: current password, new password and its repeat. Kept in
 * the activity's store, so the fragment resets the form after a change.
 */
public final class ChangePasswordViewModel extends BaseViewModel {

    /**
     * The state holds one value at a time, and Loading blocks further submits until the
     * AuthManager callback replaces it.
     */
    public enum PasswordChangeState {
        Idle,
        Loading,
        PasswordChanged,
        CurrentPasswordIncorrect,
        PasswordRepeatNoMatched,
        GeneralValidationError,
        NoNetwork,
        ServerUnavailable
    }

    private final AuthManager authService;
    private final NetworkMonitor networkMonitor;
    private final MutableLiveData<PasswordChangeState> state = new MutableLiveData<>(PasswordChangeState.Idle);
    /**
     * Gates the three inputs: while false (the screen is paused) typed text is not stored.
     */
    private final MutableLiveData<Boolean> formEnabled = new MutableLiveData<>(false);
    private final MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> currentPassword;
    private final MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> newPassword;
    private final MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> confirmPassword;
    private final FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> currentPasswordFlow;
    private final FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> newPasswordFlow;
    private final FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> confirmPasswordFlow;

    /**
     * The application must be an HlApplication, and both services are taken from it once, here.
     */
    public ChangePasswordViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.authService = ((HlApplication) application).getAuthService();
        this.networkMonitor = ((HlApplication) application).getNetworkAvailabilityService();
        // Each field starts empty and valid, so no error shows before the first submit.
        this.currentPassword = new MutableFieldPair<>(new GatedLiveData<>(formEnabled, new ValueBox<>("")), new ValidatedText(new ValueBox<>(""), InputValidity.Valid));
        this.newPassword = new MutableFieldPair<>(new GatedLiveData<>(formEnabled, new ValueBox<>("")), new ValidatedText(new ValueBox<>(""), InputValidity.Valid));
        this.confirmPassword = new MutableFieldPair<>(new GatedLiveData<>(formEnabled, new ValueBox<>("")), new ValidatedText(new ValueBox<>(""), InputValidity.Valid));
        this.currentPasswordFlow = currentPassword.getHandle();
        this.newPasswordFlow = newPassword.getHandle();
        this.confirmPasswordFlow = confirmPassword.getHandle();
    }

    public LiveData<PasswordChangeState> getState() {
        return state;
    }

    public FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> getCurrentPasswordFlow() {
        return currentPasswordFlow;
    }

    public FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> getNewPasswordFlow() {
        return newPasswordFlow;
    }

    public FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> getConfirmPasswordFlow() {
        return confirmPasswordFlow;
    }

    public void setFormEnabled(boolean enabled) {
        formEnabled.setValue(enabled);
    }

    /**
     * Typing clears the field's error; the rules are checked again on submit.
     */
    public void onCurrentPasswordChanged(ValueBox<String> value) {
        onChanged(currentPassword, value);
    }

    public void onNewPasswordChanged(ValueBox<String> value) {
        onChanged(newPassword, value);
    }

    public void onConfirmPasswordChanged(ValueBox<String> value) {
        onChanged(confirmPassword, value);
    }

    private void onChanged(MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> field, ValueBox<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Skips the update while the form is not enabled, where a null flag counts as disabled. It
        // also skips a value equal to the one held, so an echo of the current text neither
        // rewrites the field nor clears the error shown on it.
        if (!Objects.equals(formEnabled.getValue(), true) || Intrinsics.areEqual(value, field.getValue())) {
            return;
        }
        field.update(value, InputValidity.Valid);
    }

    /**
     * Checks the three fields (the current and new passwords against the password rule, the
     * repeat for being filled), then the repeat against the new password, then sends the change.
     * A refused current password gives CurrentPasswordIncorrect; no answer gives ServerUnavailable.
     */
    public void submitPasswordChange() {
        // A second tap while the request is running is ignored, so only one change is sent.
        if (state.getValue() == PasswordChangeState.Loading) {
            return;
        }
        // Each field is written back with its own value and no validity, and the getValidity()
        // calls below read what the pairs hold afterwards.
        currentPassword.update(currentPassword.getValue(), null);
        newPassword.update(newPassword.getValue(), null);
        confirmPassword.update(confirmPassword.getValue(), null);
        // The repeat only has to be non-empty here, because a wrong repeat is caught by the
        // equality test below. For example, new = abc12345 with repeat = abc gives
        // PasswordRepeatNoMatched, not a field error.
        if (currentPassword.getValidity() != InputValidity.Valid || newPassword.getValidity() != InputValidity.Valid
                || confirmPassword.getValidity() == InputValidity.Empty) {
            return;
        }
        ValueBox<String> current = currentPassword.getValue();
        ValueBox<String> changed = newPassword.getValue();
        // Compared before the network check, so an offline user still sees the mismatch rather
        // than NoNetwork.
        if (!Intrinsics.areEqual(changed, confirmPassword.getValue())) {
            state.setValue(PasswordChangeState.PasswordRepeatNoMatched);
            return;
        }
        if (!networkMonitor.isNetworkAvailable()) {
            state.setValue(PasswordChangeState.NoNetwork);
            return;
        }
        // Set before the call so the guard at the top holds while the request runs.
        state.setValue(PasswordChangeState.Loading);
        // Every branch replaces Loading. Choice.First is success, Choice.Second is a refused
        // current password, and any other outcome is reported as the server being unavailable.
        authService.changePassword(current, changed, choice -> {
            if (choice instanceof Choice.First) {
                state.setValue(PasswordChangeState.PasswordChanged);
            } else if (choice instanceof Choice.Second) {
                state.setValue(PasswordChangeState.CurrentPasswordIncorrect);
            } else {
                state.setValue(PasswordChangeState.ServerUnavailable);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Leaves the fields and their errors as they are, while resetForm also empties them.
     */
    public void resetState() {
        state.setValue(PasswordChangeState.Idle);
    }

    /**
     * Empties the three fields (bypassing the pause gate) and returns to Idle.
     */
    public void resetForm() {
        // Marking each field Valid also hides any error left from the last submit.
        currentPassword.update(new ValueBox<>(""), InputValidity.Valid);
        newPassword.update(new ValueBox<>(""), InputValidity.Valid);
        confirmPassword.update(new ValueBox<>(""), InputValidity.Valid);
        state.setValue(PasswordChangeState.Idle);
    }
}
