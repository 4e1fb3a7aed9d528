/*
 * Adapts the authentication REST endpoints to the app's AuthRepository contract: a Retrofit client
 * built from the nested AuthApi interface performs the HTTP calls, and each public method forwards
 * its request to the matching endpoint. Many methods return the response stream unchanged. Others
 * pass the result through two private static mappers: one wraps success in a domain type, and one
 * used with onErrorResumeNext turns an HTTP 403 into a normal emission while letting every other
 * error through. The login and forgot-password 403 mappers decode the JSON error body into
 * validation codes, while sign-up hands its errors to ErrorMapper together with two mapper
 * objects. The class keeps no state besides the client.
 */
package com.pelmero.hlinsurance.data.auth.impl;

import app.auth.AuthState;
import app.choice.Choice;
import app.errors.ErrorMapper;
import login.LoginError;
import login.LoginResult;
import result.Result;
import result.State;
import app.result.SubmitResult;
import app.result.UserInfoError;
import app.token.Token;
import app.token.AuthRepository;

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
import com.pelmero.hlinsurance.domain.auth.deregister.DeregisterByResponse;
import com.pelmero.hlinsurance.domain.auth.deregister.DeregisterRequest;
import com.pelmero.hlinsurance.domain.auth.deregister.EmailDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.deregister.GoogleDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.deregister.ResendDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.login.GoogleLoginResponse;
import com.pelmero.hlinsurance.domain.auth.login.LoginRequest;
import com.pelmero.hlinsurance.domain.auth.login.LoginResponse;
import com.pelmero.hlinsurance.domain.auth.otp.ConfirmOTPRequest;
import com.pelmero.hlinsurance.domain.auth.otp.ConfirmOTPResponse;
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
import com.pelmero.hlinsurance.domain.auth.validate.EmailValidateResponse;
import com.pelmero.hlinsurance.domain.auth.validate.ValidatePromotionCodeRequest;
import com.pelmero.hlinsurance.domain.auth.validate.ValidatePromotionCodeResponse;
import com.pelmero.hlinsurance.domain.auth.validate.ValidateSignupRequest;
import com.pelmero.hlinsurance.domain.auth.validate.ValidateSignupResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public final class AuthRepositoryImpl implements AuthRepository {
    /**
     * Created once in the constructor and shared by all calls; it is the only field, so no method
     * keeps state between calls.
     */
    private final AuthApi repo;

    private interface AuthApi {
        @POST("auth/validate-signup-promotion-code")
        Single<ValidatePromotionCodeResponse> validateSignupPromotionCode(
                @Body ValidatePromotionCodeRequest request
        );

        @POST("auth/validate-signup")
        Single<ValidateSignupResponse> validateSignup(
                @Body ValidateSignupRequest request
        );

        @POST("auth/email-availability")
        Single<EmailValidateResponse> emailAvailability(
                @Body EmailValidateRequest request
        );

        @POST("auth/verify-phone")
        Single<SendOTPResponse> requestSmsCode(
                @Body SendOTPRequest request
        );

        @POST("auth/confirm-phone-otp")
        Single<ConfirmOTPResponse> confirmSmsCode(
                @Body ConfirmOTPRequest request
        );

        /**
         * The refresh and extend endpoints both send the token as a query parameter named
         * refreshToken; only the path differs, so renaming one should be checked against the
         * other.
         */
        @GET("auth/refresh")
        Single<TokenRefreshResponse> refreshToken(
                @Query("refreshToken") Token refreshToken
        );

        @GET("auth/extend")
        Single<TokenExtendResponse> extendToken(
                @Query("refreshToken") Token token
        );

        @POST("auth/signup")
        Single<SignUpResponse> signUp(
                @Body SignUpRequest request
        );

        /**
         * Declared as Observable rather than Single, so the public wrapper can hand it on
         * unchanged; a Retrofit call observable emits its one parsed response and completes.
         */
        @POST("auth/google/signup")
        Observable<SignUpResponse> signUpWithGoogle(
                @Body SignUpGoogleRequest request
        );

        @POST("auth/login")
        Single<LoginResponse> login(
                @Body LoginRequest request
        );

        @POST("auth/google/login")
        Observable<GoogleLoginResponse> loginWithGoogle(
                @Body GoogleLoginRequest request
        );

        /**
         * Endpoints typed Single<Unit> give the caller no useful payload; the mappers further down
         * only look at whether the call succeeded or failed with a 403.
         */
        @POST("auth/forgot-password")
        Single<Unit> forgotPassword(
                @Body ForgotPasswordRequest request
        );

        @POST("auth/change-password")
        Single<Unit> changePassword(
                @Body ChangePasswordRequest request
        );

        @POST("auth/change-onetime-password")
        Single<Unit> changeOneTimePassword(
                @Body ChangeOneTimePasswordRequest request
        );

        @GET("auth/logout")
        Single<Unit> logout();

        @POST("auth/email/account/deregister-otp")
        Single<SendOTPResponse> requestEmailDeregisterOtp(
                @Body EmailDeregisterOTPRequest body
        );

        @POST("auth/google/account/deregister-otp")
        Single<SendOTPResponse> requestGoogleDeregisterOtp(
                @Body GoogleDeregisterOTPRequest body
        );

        @POST("auth/resend-deregister-otp")
        Single<SendOTPResponse> resendDeregisterOtp(
                @Body ResendDeregisterOTPRequest body
        );

        @POST("auth/deregister")
        Single<Unit> deregister(
                @Body DeregisterRequest body
        );

        /**
         * The app type is part of the relative URL, so every call sends the same fixed query value
         * and the method takes no arguments.
         */
        @GET("auth/deregister/by?appType=MobileAppAndroid")
        Single<DeregisterByResponse> deregisterBy();

        /**
         * Takes no body, unlike the enable, resend, disable and rotate calls that follow, which
         * send an OTP or key request.
         */
        @POST("auth/biometric/send-otp")
        Single<BiometricOTPResponse> sendBiometricOtp();

        @POST("auth/biometric/enable")
        Single<BiometricEnableResponse> enableBiometric(
                @Body BiometricOTPRequest body
        );

        @POST("auth/biometric/resend-otp")
        Single<BiometricOTPResponse> resendBiometricOtp(
                @Body BiometricResendOTPRequest body
        );

        @POST("auth/biometric/disable-with-otp")
        Single<BiometricDisableResponse> biometricDisableWithOtp(
                @Body BiometricOTPRequest body
        );

        @POST("auth/biometric/disable-with-key")
        Single<BiometricDisableResponse> biometricDisableWithKey(
                @Body BiometricKeyRequest body
        );

        @POST("auth/biometric/rotate-with-otp")
        Single<BiometricRotateResponse> rotateBiometricWithOtp(
                @Body BiometricOTPRequest body
        );

        @POST("auth/biometric/rotate-with-key")
        Single<BiometricRotateResponse> rotateBiometricWithKey(
                @Body BiometricKeyRequest body
        );

        @POST("auth/google/account/availability")
        Observable<GoogleAuthAvailabilityResponse> getGoogleAuthAvailability(
                @Body GoogleAuthAvailabilityRequest body
        );

        /**
         * Completable endpoints expose only completion or error; any response body is discarded.
         */
        @POST("auth/google/account/link")
        Completable linkGoogleAccount(
                @Body GoogleAccountLinkRequest body
        );

        @POST("auth/google/account/enable")
        Completable enableGoogleAccount();

        @POST("auth/google/account/disable")
        Completable disableGoogleAccount();

        @POST("auth/email-account/link")
        Completable linkEmailAccount(
                @Body LinkEmailAccountRequest body
        );
    }

    /**
     * Needs a configured Retrofit instance; a null argument is rejected with an exception before
     * any client is built.
     */
    public AuthRepositoryImpl(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // Retrofit generates the implementation of the private AuthApi interface here, once per
        // repository instance.
        this.repo = retrofit.create(AuthApi.class);
    }

    @Override
    public Single<Result> validateSignup(ValidateSignupRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Success is wrapped in Result.Success. onErrorResumeNext routes failures to
        // mapValidateSignupError, where a 403 becomes a normal Result.Failure emission and
        // anything else, such as a network IOException or a 500, still ends the Single with that
        // error.
        return repo.validateSignup(request)
                .map(AuthRepositoryImpl::mapValidateSignupResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapValidateSignupError);
    }

    @Override
    public Single<Result> validatePromotionCode(ValidatePromotionCodeRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Same success and 403 handling as validateSignup, applied to the promotion-code endpoint.
        return repo.validateSignupPromotionCode(request)
                .map(AuthRepositoryImpl::mapValidatePromotionCodeResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapValidatePromotionCodeError);
    }

    @Override
    public Single<Result> checkEmailAvailability(EmailValidateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Email availability uses the same wrapping: a 403 yields Result.Failure(State.Idle)
        // instead of an error.
        return repo.emailAvailability(request)
                .map(AuthRepositoryImpl::mapEmailAvailabilityResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapEmailAvailabilityError);
    }

    @Override
    public Single<Result> requestSmsCode(SendOTPRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Sending the SMS code follows the same Result mapping, so a 403 reaches subscribers as a
        // value, not as an error.
        return repo.requestSmsCode(request)
                .map(AuthRepositoryImpl::mapSendSmsCodeResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapSendSmsCodeError);
    }

    @Override
    public Single<Result> confirmSmsCode(ConfirmOTPRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Confirming the code is mapped the same way; only the payload type inside Result.Success
        // differs.
        return repo.confirmSmsCode(request)
                .map(AuthRepositoryImpl::mapConfirmSmsCodeResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapConfirmSmsCodeError);
    }

    @Override
    public Observable<AuthState> signUp(SignUpRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Only the success path is mapped here: the returned token is wrapped in
        // AuthState.Authenticated.
        Single<AuthState> result = repo.signUp(request)
                .map(AuthRepositoryImpl::mapSignUpResponse);

        // Error handling is left to ErrorMapper.resumeWithErrors. It is given ListResultMapper,
        // which turns a list of CheckoutError into AuthState.ServerErrors, and SignUpErrorMapper,
        // which turns an HttpException's body into AuthState.AuthErrors. The Single is converted
        // to an Observable before being handed over.
        return ErrorMapper.resumeWithErrors(
                result.toObservable(),
                ListResultMapper.INSTANCE,
                SignUpErrorMapper.INSTANCE
        );
    }

    @Override
    public Observable<SignUpResponse> signUpWithGoogle(SignUpGoogleRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Passed through without mapping, so HTTP errors, including a 403, reach the subscriber as
        // errors rather than as a result value.
        return repo.signUpWithGoogle(request);
    }

    @Override
    public Single<LoginResult> login(LoginRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // A successful response becomes LoginResult.Success or TemporarySuccess depending on the
        // reset flag; a 403 is decoded by mapLoginError into LoginResult.Failure with one
        // LoginError per server code.
        return repo.login(request)
                .map(AuthRepositoryImpl::mapLoginResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapLoginError);
    }

    @Override
    public Observable<GoogleLoginResponse> loginWithGoogle(GoogleLoginRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Like signUpWithGoogle, returned as-is with no error mapping.
        return repo.loginWithGoogle(request);
    }

    @Override
    public Single<Choice> changePassword(ChangePasswordRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Both outcomes map to Choice: First when the server accepts the change, Second when it
        // answers 403; other failures stay errors.
        return repo.changePassword(request)
                .map(AuthRepositoryImpl::mapChangePasswordResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapChangePasswordError);
    }

    @Override
    public Single<Result> changeOneTimePassword(ChangeOneTimePasswordRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Same Result mapping as the validation calls: success wraps Unit, and a 403 becomes
        // Result.Failure(State.Idle).
        return repo.changeOneTimePassword(request)
                .map(AuthRepositoryImpl::mapChangeOneTimePasswordResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapChangeOneTimePasswordError);
    }

    @Override
    public Single<SubmitResult> forgotPassword(ForgotPasswordRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Success becomes SubmitResult.Success; a 403 is decoded into SubmitResult.Failure
        // carrying one UserInfoError per validation code.
        return repo.forgotPassword(request)
                .map(AuthRepositoryImpl::mapForgotPasswordResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapForgotPasswordError);
    }

    @Override
    public Single<Result> deregisterBy() {
        // Takes no request, so there is no null check; the response is wrapped in Result and a 403
        // becomes Result.Failure(State.Idle).
        return repo.deregisterBy()
                .map(AuthRepositoryImpl::mapDeregisterByResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapDeregisterByError);
    }

    @Override
    public Single<SendOTPResponse> requestEmailDeregisterOtp(
            EmailDeregisterOTPRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        // The three deregister OTP calls return the raw response and let every HTTP error, 403
        // included, reach the subscriber as an error.
        return repo.requestEmailDeregisterOtp(request);
    }

    @Override
    public Single<SendOTPResponse> requestGoogleDeregisterOtp(
            GoogleDeregisterOTPRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        return repo.requestGoogleDeregisterOtp(request);
    }

    @Override
    public Single<SendOTPResponse> resendDeregisterOtp(ResendDeregisterOTPRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        return repo.resendDeregisterOtp(request);
    }

    @Override
    public Single<Result> deregister(DeregisterRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Unlike the OTP requests before it, the final deregister call maps a 403 to
        // Result.Failure(State.Idle).
        return repo.deregister(request)
                .map(AuthRepositoryImpl::mapDeregisterResponse)
                .onErrorResumeNext(AuthRepositoryImpl::mapDeregisterError);
    }

    @Override
    public Single<Unit> logout() {
        // Raw pass-through: a failed logout surfaces as an error on the Single.
        return repo.logout();
    }

    @Override
    public Single<TokenExtendResponse> extendToken(Token token) {
        Intrinsics.checkNotNullParameter(token, "token");

        // The token calls return the server responses unchanged; interpreting or storing the new
        // tokens is left to the caller.
        return repo.extendToken(token);
    }

    @Override
    public Single<TokenRefreshResponse> refreshToken(Token token) {
        Intrinsics.checkNotNullParameter(token, "token");

        return repo.refreshToken(token);
    }

    @Override
    public Single<BiometricOTPResponse> sendBiometricOtp() {
        // The biometric send, enable, resend and rotate calls return the raw responses; only the
        // two disable calls check a success flag.
        return repo.sendBiometricOtp();
    }

    @Override
    public Single<BiometricEnableResponse> enableBiometric(BiometricOTPRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        return repo.enableBiometric(request);
    }

    @Override
    public Single<BiometricOTPResponse> resendBiometricOtp(BiometricResendOTPRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        return repo.resendBiometricOtp(request);
    }

    @Override
    public Single<BiometricDisableResponse> disableBiometricWithOtp(
            BiometricOTPRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        // doOnSuccess throws when the response reports success=false, and RxJava delivers that
        // exception as an error. A 200 response with a false flag therefore never reaches the
        // subscriber as a value.
        return repo.biometricDisableWithOtp(request)
                .doOnSuccess(AuthRepositoryImpl::requireBiometricDisableWithOtpSuccess);
    }

    @Override
    public Single<BiometricDisableResponse> disableBiometricWithKey(
            BiometricKeyRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Same check as the OTP variant: a response with success=false is turned into an
        // IllegalArgumentException error.
        return repo.biometricDisableWithKey(request)
                .doOnSuccess(AuthRepositoryImpl::requireBiometricDisableWithKeySuccess);
    }

    @Override
    public Single<BiometricRotateResponse> rotateBiometricWithOtp(
            BiometricOTPRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        return repo.rotateBiometricWithOtp(request);
    }

    @Override
    public Single<BiometricRotateResponse> rotateBiometricWithKey(
            BiometricKeyRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        return repo.rotateBiometricWithKey(request);
    }

    @Override
    public Observable<GoogleAuthAvailabilityResponse> getGoogleAuthAvailability(
            GoogleAuthAvailabilityRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        // The account availability, link, enable and disable calls are returned as-is, so every
        // HTTP failure arrives as an error.
        return repo.getGoogleAuthAvailability(request);
    }

    @Override
    public Completable linkGoogleAccount(GoogleAccountLinkRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        return repo.linkGoogleAccount(request);
    }

    @Override
    public Completable enableGoogleAccount() {
        return repo.enableGoogleAccount();
    }

    @Override
    public Completable disableGoogleAccount() {
        return repo.disableGoogleAccount();
    }

    @Override
    public Completable linkEmailAccount(LinkEmailAccountRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        return repo.linkEmailAccount(request);
    }

    /**
     * Wraps the parsed response unchanged; the other success mappers that return Result follow
     * this shape and differ only in the payload type.
     */
    private static final Result mapValidateSignupResponse(ValidateSignupResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new Result.Success<>(it);
    }

    /**
     * Recovery function for onErrorResumeNext: it returns a SingleSource that either emits a
     * replacement value or re-signals the original error. For example, an HttpException with code
     * 403 produces Result.Failure(State.Idle.INSTANCE), while a 404 or a timeout exception goes
     * through Single.error unchanged.
     */
    private static final SingleSource mapValidateSignupError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        // instanceof is checked first, so errors that are not HttpException, and carry no status
        // code, are never cast.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }

        return Single.error(e);
    }

    private static final Result mapValidatePromotionCodeResponse(ValidatePromotionCodeResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        
        return new Result.Success<>(it);
    }

    private static final SingleSource mapValidatePromotionCodeError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }

        return Single.error(e);
    }

    /**
     * Only the token of the sign-up response is kept; any other fields are dropped.
     */
    private static final AuthState mapSignUpResponse(SignUpResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new AuthState.Authenticated(it.getToken());
    }

    /**
     * Throwing inside doOnSuccess fails the Single; the response object itself is left as it is.
     */
    private static final void requireBiometricDisableWithKeySuccess(BiometricDisableResponse it) {
        if (!it.getSuccess())
            throw new IllegalArgumentException("Not successful".toString());
    }

    private static final void requireBiometricDisableWithOtpSuccess(BiometricDisableResponse it) {
        if (!it.getSuccess())
            throw new IllegalArgumentException("Not successful".toString());
    }

    /**
     * The server returns no payload, so the success result holds Unit.
     */
    private static final Result mapChangeOneTimePasswordResponse(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new Result.Success<>(it);
    }

    private static final SingleSource mapChangeOneTimePasswordError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }

        return Single.error(e);
    }

    /**
     * Change password reports success as Choice.First, with no payload, rather than as a Result.
     */
    private static final Choice mapChangePasswordResponse(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return Choice.First.INSTANCE;
    }

    /**
     * A 403 is the only HTTP failure turned into a value, Choice.Second; other codes and I/O
     * errors remain errors.
     */
    private static final SingleSource mapChangePasswordError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(Choice.Second.INSTANCE);
        }

        return Single.error(e);
    }

    private static final Result mapConfirmSmsCodeResponse(ConfirmOTPResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new Result.Success<>(it);
    }

    private static final SingleSource mapConfirmSmsCodeError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }

        return Single.error(e);
    }

    private static final Result mapDeregisterResponse(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new Result.Success<>(it);
    }

    /**
     * Same 403 rule as the other Result mappers; the server's error body is not read.
     */
    private static final SingleSource mapDeregisterError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }

        return Single.error(e);
    }

    private static final Result mapDeregisterByResponse(DeregisterByResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new Result.Success<>(it);
    }

    private static final SingleSource mapDeregisterByError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }

        return Single.error(e);
    }

    private static final Result mapEmailAvailabilityResponse(EmailValidateResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new Result.Success<>(it);
    }

    private static final SingleSource mapEmailAvailabilityError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }

        return Single.error(e);
    }

    /**
     * Success carries no data, so the singleton SubmitResult.Success is returned.
     */
    private static final SubmitResult mapForgotPasswordResponse(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return SubmitResult.Success.INSTANCE;
    }

    /**
     * Unlike the Result mappers, this one reads the 403 error body instead of discarding it.
     */
    private static final SingleSource mapForgotPasswordError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            // A 403 body carries the list of validation errors
            Response<?> response = ((HttpException) e).response();
            // response() can be null, in which case errorBody stays null and the next check
            // throws. A 403 without a body then fails with a NullPointerException instead of
            // emitting a SubmitResult.
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            Intrinsics.checkNotNull(errorBody);
            // Decodes the body as an AuthValidationErrorList with the default Json configuration.
            // An I/O failure while reading the body, malformed JSON or unknown keys make this step
            // throw, and that exception propagates as an error of the stream.
            AuthValidationErrorList errorList = Json.Default.decodeFromString(
                    AuthValidationErrorList.Companion.serializer(),
                    errorBody.string()
            );

            Iterable<AuthValidationError> errors = errorList.getValidationErrors();
            // Presized to the number of errors when the iterable is a Collection, otherwise to 10;
            // for example, three validation errors give capacity 3.
            List<UserInfoError> userInfoErrors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
            // Each server code yields exactly one entry, in the same order: GeneralValidationError
            // becomes UserInfoIncorrect and every other code becomes Unknown. So the codes
            // [GeneralValidationError, X] give [UserInfoIncorrect, Unknown].
            for (AuthValidationError error : errors) {
                userInfoErrors.add(Intrinsics.areEqual(error.getCode(), AuthErrorType.GeneralValidationError.name())
                        ? UserInfoError.UserInfoIncorrect
                        : UserInfoError.Unknown);
            }

            // An empty error list still yields SubmitResult.Failure, with no entries.
            return Single.just(new SubmitResult.Failure(userInfoErrors));
        }

        return Single.error(e);
    }

    private static final LoginResult mapLoginResponse(LoginResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // shouldResetPassword decides the variant: false gives Success, true gives
        // TemporarySuccess; both carry the same token.
        return !it.getShouldResetPassword() ? new LoginResult.Success(it.getToken()) : new LoginResult.TemporarySuccess(it.getToken());
    }

    private static final SingleSource mapLoginError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            // A 403 body carries the list of validation errors
            Response<?> response = ((HttpException) e).response();
            // Same body extraction as mapForgotPasswordError: a missing response or body makes the
            // null check throw.
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            Intrinsics.checkNotNull(errorBody);
            AuthValidationErrorList errorList = Json.Default.decodeFromString(
                    AuthValidationErrorList.Companion.serializer(),
                    errorBody.string()
            );

            Iterable<AuthValidationError> errors = errorList.getValidationErrors();
            List<LoginError> loginErrors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
            // One LoginError per code, in order: WebMemberNotExistError maps to NotFound,
            // MemberIsLocked to IsLocked, and anything else to Unknown. For example,
            // [MemberIsLocked, WebMemberNotExistError] gives [IsLocked, NotFound].
            for (AuthValidationError error : errors) {
                String code = error.getCode();
                loginErrors.add(Intrinsics.areEqual(code, AuthErrorType.WebMemberNotExistError.name())
                        ? LoginError.NotFound
                        : Intrinsics.areEqual(code, AuthErrorType.MemberIsLocked.name())
                                ? LoginError.IsLocked
                                : LoginError.Unknown);
            }

            // Failure is emitted even when the list is empty, so callers must handle a Failure
            // with no errors.
            return Single.just(new LoginResult.Failure(loginErrors));
        }

        return Single.error(e);
    }

    private static final Result mapSendSmsCodeResponse(SendOTPResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return new Result.Success<>(it);
    }

    private static final SingleSource mapSendSmsCodeError(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");

        // Same 403 rule as the other Result mappers; the error body is not read.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }

        return Single.error(e);
    }
}
