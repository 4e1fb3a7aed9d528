package app.token;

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

import login.LoginResult;

import app.auth.AuthState;
import password.ChangePasswordResult;
import recovery.ForgotPasswordResult;
import app.result.SubmitResult;

import app.token.Token;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * Each call returns an io.reactivex.rxjava3.core.Completable, Single or Observable. Only the types are fixed here, so
 * the result shape differs per call.
 */
public interface AuthRepository {
    Completable clearSession();

    /**
     * Yields only a SubmitResult and no token. refreshToken below is the call that returns
     * TokenRefreshResponse.
     */
    Observable<SubmitResult> refreshSession();

    Observable<LoginResult> login(@Body LoginRequest request);

    Single<GoogleLoginResponse> loginWithGoogle(@Body GoogleLoginRequest request);

    Observable<AuthState> signUp(@Body SignUpRequest request);

    Single<SignUpResponse> signUpWithGoogle(SignUpGoogleRequest request);

    Observable<SubmitResult> validatePromotionCode(ValidatePromotionCodeRequest request);

    /**
     * The result type is Unit, so the caller gets a completion signal but no profile data from
     * this call.
     */
    Observable<Unit> getProfile();

    Observable<ChangePasswordResult> changePassword(@Body ChangePasswordRequest request);

    Observable<ForgotPasswordResult> forgotPassword(@Body ForgotPasswordRequest request);

    Observable<SubmitResult> validateEmail(@Body EmailValidateRequest request);

    Observable<SubmitResult> validateSignup(@Body ValidateSignupRequest request);

    Observable<SubmitResult> sendOtp(@Body SendOTPRequest request);

    Observable<SubmitResult> confirmOtp(@Body ConfirmOTPRequest request);

    /**
     * Both deregister OTP senders and resendDeregisterOtp yield SendOTPResponse. deregister itself
     * returns only a SubmitResult.
     */
    Observable<SendOTPResponse> sendGoogleDeregisterOtp(GoogleDeregisterOTPRequest request);

    Observable<SendOTPResponse> sendEmailDeregisterOtp(EmailDeregisterOTPRequest request);

    Observable<SendOTPResponse> resendDeregisterOtp(ResendDeregisterOTPRequest request);

    Observable<SubmitResult> deregister(DeregisterRequest request);

    /**
     * Both token calls bind their argument to the same query name, refreshToken, so extendToken
     * sends its target token under that name.
     */
    Observable<TokenRefreshResponse> refreshToken(@Query("refreshToken") Token refreshToken);

    Observable<TokenExtendResponse> extendToken(@Query("refreshToken") Token targetToken);

    /**
     * Enable, disable and rotateBiometricWithOtp share BiometricOTPRequest. The key-based rotate
     * and disable calls take BiometricKeyRequest instead.
     */
    Observable<BiometricEnableResponse> enableBiometric(BiometricOTPRequest request);

    Observable<BiometricDisableResponse> disableBiometric(BiometricOTPRequest request);

    /**
     * Takes no argument, unlike resendBiometricOtp, which needs a BiometricResendOTPRequest.
     */
    Observable<BiometricOTPResponse> generateBiometricOtp();

    Observable<BiometricOTPResponse> resendBiometricOtp(BiometricResendOTPRequest request);

    Observable<BiometricRotateResponse> rotateBiometricWithOtp(BiometricOTPRequest request);

    Observable<BiometricRotateResponse> rotateBiometricKey(BiometricKeyRequest request);

    Observable<BiometricDisableResponse> disableBiometricKey(BiometricKeyRequest request);

    Observable<SubmitResult> changeOneTimePassword(ChangeOneTimePasswordRequest request);

    Single<GoogleAuthAvailabilityResponse> checkGoogleAuthAvailability(GoogleAuthAvailabilityRequest request);

    Completable linkGoogleAccount(GoogleAccountLinkRequest request);

    Completable linkEmailAccount(LinkEmailAccountRequest request);

    Completable logout();
}
