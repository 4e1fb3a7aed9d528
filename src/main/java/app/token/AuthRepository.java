/*
 * Declares the account and session calls the app makes against its auth service, each returning an
 * RxJava 3 type that does nothing until subscribed. Single carries one reply or an error,
 * Observable can emit a sequence, and Completable only signals success or failure. The interface
 * holds no fields, so any ordering between calls, such as requesting a one-time code before
 * confirming it, is left to callers and implementations.
 */
package app.token;

import app.auth.AuthState;
import app.choice.Choice;
import app.result.SubmitResult;
import com.pelmero.hlinsurance.domain.auth.ChangeOneTimePasswordRequest;
import com.pelmero.hlinsurance.domain.auth.GoogleAccountLinkRequest;
import com.pelmero.hlinsurance.domain.auth.GoogleAuthAvailabilityRequest;
import com.pelmero.hlinsurance.domain.auth.GoogleAuthAvailabilityResponse;
import com.pelmero.hlinsurance.domain.auth.GoogleLoginRequest;
import com.pelmero.hlinsurance.domain.auth.LinkEmailAccountRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricDisableResponse;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricEnableResponse;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricKeyRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPResponse;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricResendOTPRequest;
import com.pelmero.hlinsurance.domain.auth.biometric.BiometricRotateResponse;
import com.pelmero.hlinsurance.domain.auth.deregister.DeregisterRequest;
import com.pelmero.hlinsurance.domain.auth.deregister.EmailDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.deregister.GoogleDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.deregister.ResendDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.login.GoogleLoginResponse;
import com.pelmero.hlinsurance.domain.auth.login.LoginRequest;
import com.pelmero.hlinsurance.domain.auth.otp.ConfirmOTPRequest;
import com.pelmero.hlinsurance.domain.auth.otp.SendOTPRequest;
import com.pelmero.hlinsurance.domain.auth.otp.SendOTPResponse;
import com.pelmero.hlinsurance.domain.auth.password.ChangePasswordRequest;
import com.pelmero.hlinsurance.domain.auth.password.ForgotPasswordRequest;
import com.pelmero.hlinsurance.domain.auth.signup.SignUpGoogleRequest;
import com.pelmero.hlinsurance.domain.auth.signup.SignUpRequest;
import com.pelmero.hlinsurance.domain.auth.signup.SignUpResponse;
import com.pelmero.hlinsurance.domain.auth.token.TokenExtendResponse;
import com.pelmero.hlinsurance.domain.auth.token.TokenRefreshResponse;
import com.pelmero.hlinsurance.domain.auth.validate.EmailValidateRequest;
import com.pelmero.hlinsurance.domain.auth.validate.ValidatePromotionCodeRequest;
import com.pelmero.hlinsurance.domain.auth.validate.ValidateSignupRequest;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import login.LoginResult;
import result.Result;

/**
 * Calls of the auth endpoints (sign-up, login, passwords, one-time codes, tokens, biometrics,
 * account linking). AuthRepositoryImpl implements them over Retrofit; some calls map an HTTP 403
 * to a typed result instead of an error.
 */
public interface AuthRepository {
    /**
     * Shares the generic Result reply with the other validation, code and deregistration calls, so
     * callers tell their outcomes apart by inspecting Result rather than by distinct response
     * classes.
     */
    Single<Result> validateSignup(ValidateSignupRequest request);

    Single<Result> validatePromotionCode(ValidatePromotionCodeRequest request);

    Single<Result> checkEmailAvailability(EmailValidateRequest request);

    Single<Result> requestSmsCode(SendOTPRequest request);

    Single<Result> confirmSmsCode(ConfirmOTPRequest request);

    /**
     * Typed as an Observable of AuthState, so a subscriber must be ready for several emissions,
     * unlike the Google variant below, which yields the raw SignUpResponse.
     */
    Observable<AuthState> signUp(SignUpRequest request);

    Observable<SignUpResponse> signUpWithGoogle(SignUpGoogleRequest request);

    /**
     * Password login completes with exactly one LoginResult, while the Google login below is an
     * Observable of its response type.
     */
    Single<LoginResult> login(LoginRequest request);

    Observable<GoogleLoginResponse> loginWithGoogle(GoogleLoginRequest request);

    /**
     * Each password call has its own result type: Choice here, Result for the one-time password
     * change and SubmitResult for the forgotten password flow.
     */
    Single<Choice> changePassword(ChangePasswordRequest request);

    Single<Result> changeOneTimePassword(ChangeOneTimePasswordRequest request);

    Single<SubmitResult> forgotPassword(ForgotPasswordRequest request);

    Single<Result> deregisterBy();

    /**
     * The email and Google code requests take different request types but share SendOTPResponse
     * with the resend call, so one handler can process all three replies.
     */
    Single<SendOTPResponse> requestEmailDeregisterOtp(EmailDeregisterOTPRequest request);

    Single<SendOTPResponse> requestGoogleDeregisterOtp(GoogleDeregisterOTPRequest request);

    Single<SendOTPResponse> resendDeregisterOtp(ResendDeregisterOTPRequest request);

    Single<Result> deregister(DeregisterRequest request);

    /**
     * Emits Unit as its single value instead of being a Completable, so it composes with other
     * Single chains.
     */
    Single<Unit> logout();

    /**
     * Both token calls take the Token explicitly rather than reading it from storage, and return
     * separate response types for extending and refreshing.
     */
    Single<TokenExtendResponse> extendToken(Token token);

    Single<TokenRefreshResponse> refreshToken(Token token);

    /**
     * Takes no request, whereas the resend call below needs a BiometricResendOTPRequest.
     */
    Single<BiometricOTPResponse> sendBiometricOtp();

    Single<BiometricEnableResponse> enableBiometric(BiometricOTPRequest request);

    Single<BiometricOTPResponse> resendBiometricOtp(BiometricResendOTPRequest request);

    /**
     * Disabling and rotating each come in a one-time code variant and a biometric key variant that
     * share one response type.
     */
    Single<BiometricDisableResponse> disableBiometricWithOtp(BiometricOTPRequest request);

    Single<BiometricDisableResponse> disableBiometricWithKey(BiometricKeyRequest request);

    Single<BiometricRotateResponse> rotateBiometricWithOtp(BiometricOTPRequest request);

    Single<BiometricRotateResponse> rotateBiometricWithKey(BiometricKeyRequest request);

    Observable<GoogleAuthAvailabilityResponse> getGoogleAuthAvailability(GoogleAuthAvailabilityRequest request);

    /**
     * The Google and email account operations are Completables, so callers only learn whether they
     * succeeded.
     */
    Completable linkGoogleAccount(GoogleAccountLinkRequest request);

    Completable enableGoogleAccount();

    Completable disableGoogleAccount();

    Completable linkEmailAccount(LinkEmailAccountRequest request);
}
