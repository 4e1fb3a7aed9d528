package app.token;

import androidx.lifecycle.LiveData;

import app.event.ValueBox;

import app.token.Token;

import kotlin.Unit;

public interface TokenRepository {

    void startTimer();

    void reset();
    void clearState();



    LiveData<Boolean> isVerified();
    LiveData<ValueBox<String>> getMessageEvent();

    LiveData<Long> getResendTimer();

    /**
     * Token and auth events share the type ValueBox<Token>, so observers tell them apart only by
     * which getter they use.
     */
    LiveData<ValueBox<Token>> getTokenEvent();
    LiveData<ValueBox<Token>> getAuthEvent();

    LiveData<Long> getLockoutSeconds();

    /**
     * The flag decides whether the alert is posted.
     */
    void postAlert(ValueBox<String> alert, boolean shouldPost);
    void postStatus(ValueBox<String> alert, boolean shouldPost);

    void dismissDialog();
    void showError(ValueBox<String> alert);
    void showMessage(ValueBox<String> alert);

    LiveData<Boolean> isLoading();

    LiveData<ValueBox<String>> getErrorMessage();


    LiveData<Boolean> isResendEnabled();

    void resendOtp();

    LiveData<Unit> getUser();

}
