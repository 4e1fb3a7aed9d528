/*
 * Backs a form that adds an e-mail and password login to the current account. The screen sends
 * typed text through the three change handlers, which store it only while formEnabled is true, and
 * observes each field through its handle. linkEmail re-checks the stored fields, compares the two
 * passwords, checks connectivity and then calls AuthManager. Every outcome is published as one
 * LinkEmailState on a single LiveData. The request's Disposable is added to the view model, and
 * toErrorState turns a failure into a state the screen can show.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import java.util.Objects;

import app.auth2.AuthManager;
import app.event.ValueBox;
import app.filepicker.GatedLiveData;
import app.form.FieldPairHandle;
import app.form.MutableFieldPair;
import app.network.NetworkMonitor;
import app.validation2.EmailTextField;
import app.validation2.Validity;
import claim.validation.InputValidity;
import claim.validation.ValidatedText;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Adds an e-mail login (e-mail and password) to an account that so far signs in with Google only.
 */
public final class LinkEmailViewModel extends BaseViewModel {

    /**
     * States the screen reacts to. Field format errors are not among them: those travel through
     * the field handles and leave this state unchanged.
     */
    public enum LinkEmailState {
        Idle,
        Loading,
        EmailAccountLinked,
        PasswordRepeatNoMatched,
        UserAlreadyRegisteredError,
        GeneralValidationError,
        NoNetwork,
        ServerUnavailable
    }

    private final AuthManager authService;
    private final NetworkMonitor networkMonitor;
    /**
     * Starts at Idle. linkEmail treats Loading as a lock against a second request, and only the
     * request's callbacks or resetState move the state away from it.
     */
    private final MutableLiveData<LinkEmailState> state = new MutableLiveData<>(LinkEmailState.Idle);
    /**
     * Gates the inputs: while false (the screen is paused) typed text is not stored.
     */
    private final MutableLiveData<Boolean> formEnabled = new MutableLiveData<>(false);
    /**
     * Each pair holds a field's stored text together with its validity. update always takes both
     * at once.
     */
    private final MutableFieldPair<ValueBox<String>, Validity, EmailTextField> email;
    private final MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> newPassword;
    private final MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> confirmPassword;
    private final FieldPairHandle<ValueBox<String>, Validity, EmailTextField> emailFlow;
    private final FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> newPasswordFlow;
    private final FieldPairHandle<ValueBox<String>, InputValidity, ValidatedText> confirmPasswordFlow;

    public LinkEmailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Both services come from HlApplication, so the Application passed in must be an
        // HlApplication or the cast throws ClassCastException.
        this.authService = ((HlApplication) application).getAuthService();
        this.networkMonitor = ((HlApplication) application).getNetworkAvailabilityService();
        // Every field starts empty and valid, so no error shows before the first submit.
        this.email = new MutableFieldPair<>(new GatedLiveData<>(formEnabled, new ValueBox<>("")), new EmailTextField(new ValueBox<>(""), Validity.Valid));
        this.newPassword = new MutableFieldPair<>(new GatedLiveData<>(formEnabled, new ValueBox<>("")), new ValidatedText(new ValueBox<>(""), InputValidity.Valid));
        this.confirmPassword = new MutableFieldPair<>(new GatedLiveData<>(formEnabled, new ValueBox<>("")), new ValidatedText(new ValueBox<>(""), InputValidity.Valid));
        // The handles are taken once here, so the getters always return the same objects for the
        // screen to observe.
        this.emailFlow = email.getHandle();
        this.newPasswordFlow = newPassword.getHandle();
        this.confirmPasswordFlow = confirmPassword.getHandle();
    }

    public LiveData<LinkEmailState> getState() {
        return state;
    }

    public FieldPairHandle<ValueBox<String>, Validity, EmailTextField> getEmailFlow() {
        return emailFlow;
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
    public void onEmailChanged(ValueBox<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A null formEnabled counts as disabled. Text equal to what is already stored is skipped,
        // so sending the same text again does not clear an error shown for it.
        if (Objects.equals(formEnabled.getValue(), true) && !Intrinsics.areEqual(value, email.getValue())) {
            email.update(value, Validity.Valid);
        }
    }

    public void onNewPasswordChanged(ValueBox<String> value) {
        onPasswordChanged(newPassword, value);
    }

    public void onConfirmPasswordChanged(ValueBox<String> value) {
        onPasswordChanged(confirmPassword, value);
    }

    /**
     * Shared by both password fields. It follows the same gate and same-text rule as
     * onEmailChanged, with InputValidity in place of Validity.
     */
    private void onPasswordChanged(MutableFieldPair<ValueBox<String>, InputValidity, ValidatedText> field, ValueBox<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Objects.equals(formEnabled.getValue(), true) && !Intrinsics.areEqual(value, field.getValue())) {
            field.update(value, InputValidity.Valid);
        }
    }

    /**
     * This also clears Loading. If it is called while a request is running, linkEmail's guard no
     * longer holds and a second request can start.
     */
    public void resetState() {
        state.setValue(LinkEmailState.Idle);
    }

    /**
     * Checks the e-mail format, the password rule and that the repeat is filled and equal, then
     * links. The server refusing an e-mail already used by another account gives
     * UserAlreadyRegisteredError, any other refusal GeneralValidationError.
     */
    public void linkEmail() {
        if (state.getValue() == LinkEmailState.Loading) {
            return;
        }
        // Each field is written back with its current text and a null validity. The checks that
        // follow read the validity each pair reports after this write.
        email.update(email.getValue(), null);
        newPassword.update(newPassword.getValue(), null);
        confirmPassword.update(confirmPassword.getValue(), null);
        // Any invalid field ends the call without touching state, so the error reaches the screen
        // only through that field's handle. The repeat field blocks only when Empty; with any
        // other validity it goes on to the equality test, where a filled repeat that differs gives
        // PasswordRepeatNoMatched.
        if (email.getValidity() != Validity.Valid || newPassword.getValidity() != InputValidity.Valid
                || confirmPassword.getValidity() == InputValidity.Empty) {
            return;
        }
        ValueBox<String> password = newPassword.getValue();
        if (!Intrinsics.areEqual(password, confirmPassword.getValue())) {
            state.setValue(LinkEmailState.PasswordRepeatNoMatched);
            return;
        }
        // Connectivity is checked before Loading is set, so with no network the state goes
        // straight to NoNetwork and no request is made.
        if (!networkMonitor.isNetworkAvailable()) {
            state.setValue(LinkEmailState.NoNetwork);
            return;
        }
        state.setValue(LinkEmailState.Loading);
        // Both callbacks run on the main thread, so they may set the LiveData directly. Each one
        // replaces Loading with the outcome.
        Disposable disposable = authService.linkEmailAccount(email.getValue(), password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> state.setValue(LinkEmailState.EmailAccountLinked),
                        e -> state.setValue(toErrorState(e)));
        // The subscription is tied to this view model, so it ends with it instead of outliving it.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Maps a failed request to a state. An HttpException with code 500 gives ServerUnavailable. A
     * 403 whose error body contains AlreadyRegistered gives UserAlreadyRegisteredError, and a 403
     * with any other body, or none, gives GeneralValidationError. Any throwable that is not an
     * HttpException, such as an IOException, gives NoNetwork.
     */
    private static LinkEmailState toErrorState(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() != 403) {
                return LinkEmailState.ServerUnavailable;
            }
            Response<?> response = httpException.response();
            ResponseBody body = response != null ? response.errorBody() : null;
            String text = "";
            try {
                // text stays empty when there is no response or no error body, which leads to
                // GeneralValidationError.
                text = body != null ? body.string() : "";
            } catch (java.io.IOException ignored) {
                // An unreadable body is treated as a general refusal.
            }
            return text.contains("AlreadyRegistered") ? LinkEmailState.UserAlreadyRegisteredError : LinkEmailState.GeneralValidationError;
        }
        return LinkEmailState.NoNetwork;
    }
}
