/*
 * Runs the app's sign-in, sign-up, one-time-code, password, account-linking and deregistration
 * requests through AuthRepository, and keeps the resulting access and refresh tokens in
 * TokenRepository. Most methods build a request, store any returned tokens in a doOnNext or
 * doOnSuccess step, switch to the Android main thread and pass the outcome to a callback, turning
 * errors into null or a fixed failure value. The methods that return Single or Completable do
 * nothing until the caller subscribes. refreshTokenIfNeeded is the blocking path: under the
 * instance lock it checks the access token, asks extendTokenIfNeeded for a usable refresh token,
 * then blocks on a refresh call and saves the new access token. All token state is shared only
 * through tokenRepo.
 */
package app.auth2;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;

import api.ApiError;

import app.choice.Choice;

import com.pelmero.hlinsurance.domain.auth.ChangeOneTimePasswordRequest;
import com.pelmero.hlinsurance.domain.auth.GoogleAccountLinkRequest;
import com.pelmero.hlinsurance.domain.auth.GoogleAuthAvailabilityRequest;
import com.pelmero.hlinsurance.domain.auth.GoogleAuthAvailabilityResponse;
import com.pelmero.hlinsurance.domain.auth.GoogleLoginRequest;
import com.pelmero.hlinsurance.domain.auth.LinkEmailAccountRequest;
import com.pelmero.hlinsurance.domain.auth.OTPCode;
import com.pelmero.hlinsurance.domain.auth.deregister.EmailDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.deregister.GoogleDeregisterOTPRequest;
import com.pelmero.hlinsurance.domain.auth.login.GoogleLoginResponse;
import com.pelmero.hlinsurance.domain.auth.login.LoginRequest;
import com.pelmero.hlinsurance.domain.auth.otp.ConfirmOTPRequest;
import com.pelmero.hlinsurance.domain.auth.otp.SendOTPRequest;
import com.pelmero.hlinsurance.domain.auth.password.ChangePasswordRequest;
import com.pelmero.hlinsurance.domain.auth.password.ForgotPasswordRequest;
import com.pelmero.hlinsurance.domain.auth.promotion.SignupPromotion;
import com.pelmero.hlinsurance.domain.auth.signup.SignUpGoogleRequest;
import com.pelmero.hlinsurance.domain.auth.signup.SignUpRequest;
import com.pelmero.hlinsurance.domain.auth.signup.SignUpResponse;
import com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken;
import com.pelmero.hlinsurance.domain.auth.token.TokenExtendResponse;
import com.pelmero.hlinsurance.domain.auth.token.TokenRefreshResponse;
import com.pelmero.hlinsurance.domain.auth.validate.EmailValidateRequest;
import com.pelmero.hlinsurance.domain.auth.validate.ValidatePromotionCodeRequest;
import com.pelmero.hlinsurance.domain.auth.validate.ValidateSignupRequest;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.user.Profile;

import org.threeten.bp.LocalDate;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import login.LoginResult;

import app.token.AuthRepository;
import app.token.TokenRepository;

import result.Result;

import app.auth.AuthState;

import app.result.SubmitResult;

import app.token.Token;

import app.filepicker.ExpiryCheckKt;

import app.event.ValueBox;

import kotlin.ranges.RangesKt;

/**
 * The CheckResult lint check is suppressed because the Disposable returned by each subscribe call
 * is discarded, so a request started by a callback method cannot be cancelled through this class.
 */
@SuppressLint("CheckResult")
public final class AuthManager {
    /**
     * Holds no members; it exists only as the static companion holder.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = AuthManager.class.getSimpleName();

    /**
     * Read for both tokens and their leeway offsets. Written after successful sign-up, login,
     * extend, refresh and password calls, and cleared after ApiError on extend or refresh, after a
     * successful logout, and when refreshTokenIfNeeded finds no access token.
     */
    private final TokenRepository tokenRepo;

    /**
     * Handles every outbound auth request. Its results are used directly as Single, Observable or
     * Completable, or are narrowed with singleOrError.
     */
    private final AuthRepository authRepo;

    public AuthManager(TokenRepository tokenRepo, AuthRepository authRepo) {
        Intrinsics.checkNotNullParameter(tokenRepo, "tokenRepo");
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.tokenRepo = tokenRepo;
        this.authRepo = authRepo;
    }

    // Checks the token against its expiry with a leeway of 300 and the stored time offset.
    private final RefreshState getRefreshState() {
        // Returns null when there is no boxed token or the box holds null; refreshTokenIfNeeded
        // treats that null as a missing session.
        ValueBox<Token> accessToken = (ValueBox) this.tokenRepo.getAccessToken().getValue();
        if (accessToken != null) {
            Token token = accessToken.getValue();
            if (token != null) {
                Long offset = this.tokenRepo.getAccessTokenLeeway().getValue();
                // A null offset becomes 0, and a negative one is clamped to 0 by coerceAtLeast: an
                // offset of -5 is passed as 0, while an offset of 20 is passed unchanged. A true
                // result from isExpired maps to NeedRefresh.
                return ExpiryCheckKt.isExpired(token, 300L, offset != null ? RangesKt.coerceAtLeast(offset.longValue(), 0L) : 0L)
                        ? RefreshState.NeedRefresh : RefreshState.Usable;
            }
        }
        return null;
    }

    // Same check as getRefreshState, applied to the refresh token.
    private final ExtendState getExtendState() {
        // A null result here makes extendTokenIfNeeded return Missing without clearing any tokens.
        ValueBox<Token> refreshToken = (ValueBox) this.tokenRepo.getRefreshToken().getValue();
        if (refreshToken != null) {
            Token token = refreshToken.getValue();
            if (token != null) {
                Long offset = this.tokenRepo.getRefreshTokenLeeway().getValue();
                return ExpiryCheckKt.isExpired(token, 300L, offset != null ? RangesKt.coerceAtLeast(offset.longValue(), 0L) : 0L)
                        ? ExtendState.NeedExtend : ExtendState.Usable;
            }
        }
        return null;
    }

    /**
     * A null box, a null value and an empty string all give null, so the request carries no
     * promotion. A whitespace-only code such as " " is not empty and is sent unchanged.
     */
    private final SignupPromotion buildSignupPromotion(ValueBox<String> promotionCode) {
        String code = promotionCode != null ? promotionCode.getValue() : null;
        if (code == null || code.length() == 0) {
            return null;
        }
        return new SignupPromotion(code);
    }

    // Returns a usable refresh token, extending it first when it is close to expiry.
    private final TokenResult extendTokenIfNeeded() {
        // When there is no refresh token the state is null, and control skips the switch to the
        // final Missing return.
        ExtendState state = getExtendState();
        if (state != null) {
            switch (state) {
                case Usable: {
                    // The token is read again from the repository rather than reused from
                    // getExtendState; checkNotNull throws if the box is absent at this second
                    // read.
                    Object value = this.tokenRepo.getRefreshToken().getValue();
                    Intrinsics.checkNotNull(value);
                    return new TokenResult.Success((Token) ((ValueBox) value).getValue());
                }
                case NeedExtend: {
                    ValueBox<Token> refreshToken = (ValueBox) this.tokenRepo.getRefreshToken().getValue();
                    Token token;
                    // Guards the second read as well, since the box or its value may be null here.
                    if (refreshToken == null || (token = refreshToken.getValue()) == null) {
                        return TokenResult.Missing.INSTANCE;
                    }
                    try {
                        // blockingGet waits on the current thread for the extend call, and only
                        // the refresh token from its response is kept.
                        String extended = this.authRepo.extendToken(token).blockingGet().getRefreshToken();
                        // Saved persistently before returning, so the next getExtendState call
                        // sees the extended token.
                        this.tokenRepo.saveRefreshToken(new ValueBox(extended), true);
                        return new TokenResult.Success(new Token(extended));
                    } catch (ApiError err) {
                        // A rejection from the API clears the stored tokens, and the caller gets
                        // Failed rather than Missing, which tells it apart from a transient
                        // failure.
                        this.tokenRepo.clearTokens();
                        return TokenResult.Failed.INSTANCE;
                    } catch (Exception ex) {
                        // Any other failure is reported as a missing token.
                    }
                    // Leaving the switch reaches the final Missing return, with the stored tokens
                    // left untouched.
                    break;
                }
                default:
                    // Unreachable for the two ExtendState values; it closes the exhaustive switch.
                    throw new NoWhenBranchMatchedException();
            }
        }
        return TokenResult.Missing.INSTANCE;
    }

    /**
     * The phone box is forwarded unchanged; the callback receives the repository's Result, or null
     * on error.
     */
    public final void sendOtp(final ValueBox<String> phone, final Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(result, "result");
        // For this and the other callback methods: results come on the io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() scheduler, and
        // any error is turned into a null argument.
        this.authRepo.requestSmsCode(new SendOTPRequest(phone)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(response), error -> result.invoke(null));
    }

    /**
     * Only the email is trimmed; the password, both code parts, profile and consent are forwarded
     * as given, and a promotion code is attached only when non-empty.
     */
    public final void signUp(ValueBox<String> smsFixedCode,
                             ValueBox<String> smsCode,
                             ValueBox<String> email,
                             ValueBox<String> password,
                             Profile profile,
                             MarketingConsent consent,
                             ValueBox<String> promotionCode,
                             Function1<? super AuthState, Unit> result) {
        Intrinsics.checkNotNullParameter(smsFixedCode, "smsFixedCode");
        Intrinsics.checkNotNullParameter(smsCode, "smsCode");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(result, "result");
        // Tokens are stored only for AuthState.Authenticated and before the callback runs. Any error is
        // reported as AuthState.SignedOut.
        this.authRepo.signUp(new SignUpRequest(new ValueBox(StringsKt.trim(email.getValue()).toString()), password
                , new OTPCode(smsFixedCode, smsCode), profile, consent, buildSignupPromotion(promotionCode))).doOnNext(state -> {
                    // doOnNext runs for every emitted state, so tokens are saved for each
                    // Authenticated state that arrives, before the callback sees it on the main
                    // thread.
                    if (state instanceof AuthState.Authenticated) {
                        AuthState.Authenticated success = (AuthState.Authenticated) state;
                        this.tokenRepo.saveAccessToken(success.getToken().getAccessToken(), true);
                        this.tokenRepo.saveRefreshToken(success.getToken().getRefreshToken(), true);
                    }
                }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(state -> {
                    // Throws NullPointerException with the label "it" if the emitted state is
                    // null.
                    Intrinsics.checkNotNullExpressionValue(state, "it");
                    result.invoke(state);
                }, error -> result.invoke(AuthState.SignedOut.INSTANCE));
    }

    /**
     * The callback has three outcomes: FALSE at once with no request when no access token is
     * stored, TRUE after success, and null on error.
     */
    public final void changeOneTimePassword(ValueBox<String> newPassword, Function1<? super Boolean, Unit> result) {
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(result, "result");
        ValueBox access = (ValueBox) this.tokenRepo.getAccessToken().getValue();
        if (access == null) {
            result.invoke(Boolean.FALSE);
            return;
        }
        // The current access box's toString() result is captured before the request. On success
        // doOnSuccess stores that captured string back, persistently, as the access token.
        ValueBox<String> token = new ValueBox<>(access.toString());
        this.authRepo.changeOneTimePassword(new ChangeOneTimePasswordRequest(newPassword))
                .doOnSuccess(response -> this.tokenRepo.saveAccessToken(token, true)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(Boolean.TRUE), error -> result.invoke(null));
    }

    /**
     * Nothing is sent until the returned Single is subscribed. singleOrError fails the Single if
     * the repository stream completes empty or emits more than one item.
     */
    public final Single<SignUpResponse> signUpByGoogle(final String googleIdToken,
                                                    ValueBox<String> smsFixedCode,
                                                    ValueBox<String> smsCode,
                                                    Profile profile,
                                                    MarketingConsent consent,
                                                    ValueBox<String> promotionCode) {
        Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
        Intrinsics.checkNotNullParameter(smsFixedCode, "smsFixedCode");
        Intrinsics.checkNotNullParameter(smsCode, "smsCode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Single<SignUpResponse> response = this.authRepo.signUpWithGoogle(new SignUpGoogleRequest(googleIdToken, new OTPCode(smsFixedCode, smsCode), profile, consent, buildSignupPromotion(promotionCode))).singleOrError().doOnSuccess(signUpResponse -> {
            // Both tokens are stored persistently in doOnSuccess, so they are saved before any
            // downstream subscriber receives the response.
            this.tokenRepo.saveAccessToken(signUpResponse.getToken().getAccessToken(), true);
            this.tokenRepo.saveRefreshToken(signUpResponse.getToken().getRefreshToken(), true);
        });

        // Throws NullPointerException with this label if the chain somehow produced null.
        Intrinsics.checkNotNullExpressionValue(response, "authRepo.signUpByGoogle(…oken, true)\n            }");
        return response;
    }

    /**
     * The code is sent as given, with no empty check of the kind buildSignupPromotion applies
     * during sign-up.
     */
    public final void validatePromotionCode(ValueBox<String> promotionCode, Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(promotionCode, "promotionCode");
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.validatePromotionCode(new ValidatePromotionCodeRequest(promotionCode)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(response), error -> result.invoke(null));
    }

    /**
     * Unlike changeOneTimePassword there is no early return when no token is stored. The access
     * box's String.valueOf form is captured and saved back persistently after success, and the
     * callback gets the repository's Choice, or null on error.
     */
    public final void changePassword(ValueBox<String> currentPassword,
                                     ValueBox<String> newPassword,
                                     Function1<? super Choice, Unit> result) {
        Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(result, "result");
        ValueBox<String> access = (ValueBox) this.tokenRepo.getAccessToken().getValue();
        ValueBox<String> token = new ValueBox<>(String.valueOf(access));
        this.authRepo.changePassword(new ChangePasswordRequest(currentPassword, newPassword))
                .doOnSuccess(choice -> this.tokenRepo.saveAccessToken(token, true)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(choice -> result.invoke(choice), error -> result.invoke(null));
    }

    /**
     * All four identity fields are forwarded unchanged in one ValidateSignupRequest; the callback
     * gets the Result or null.
     */
    public final void validateSignup(final ValueBox<String> hkid, final ValueBox<LocalDate> birth, final ValueBox<String> surname, final ValueBox<String> givenName, final Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        Intrinsics.checkNotNullParameter(birth, "birth");
        Intrinsics.checkNotNullParameter(surname, "surname");
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.validateSignup(new ValidateSignupRequest(hkid, birth, surname, givenName)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(response), error -> result.invoke(null));
    }

    /**
     * Returns a Single for the caller to subscribe; no token is stored on this path.
     */
    public final Single<GoogleAuthAvailabilityResponse> checkGoogleAuthAvailability(String googleIdToken) {
        Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
        return this.authRepo.getGoogleAuthAvailability(new GoogleAuthAvailabilityRequest(googleIdToken)).singleOrError();
    }

    /**
     * The prefix and the code are sent as separate fields of ConfirmOTPRequest.
     */
    public final void confirmOtp(final ValueBox<String> phone, final ValueBox<String> passCodePrefix, final ValueBox<String> passCode, final Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(passCodePrefix, "passCodePrefix");
        Intrinsics.checkNotNullParameter(passCode, "passCode");
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.confirmSmsCode(new ConfirmOTPRequest(phone, passCodePrefix, passCode)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(response), error -> result.invoke(null));
    }

    /**
     * Passes the value emitted by authRepo.deregisterBy() to the callback, or null on error; no
     * tokens are read or changed.
     */
    public final void fetchSession(final Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.deregisterBy().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(response), error -> result.invoke(null));
    }

    /**
     * ignoreElement drops the logout result, and the tokens in tokenRepo are left in place, unlike
     * logout(callback).
     */
    public final Completable clearSessionCompletable() {
        return this.authRepo.logout().ignoreElement();
    }

    /**
     * The email is forwarded untrimmed, unlike in signUp, login and forgotPassword.
     */
    public final void validateEmail(final ValueBox<String> email, final Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.checkEmailAvailability(new EmailValidateRequest(email)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(response), error -> result.invoke(null));
    }

    /**
     * The constant "MobileAppAndroid" is sent as the third request field. A response is wrapped in
     * Result.Success, so the callback gets either that wrapper or null.
     */
    public final void sendDeregisterOtp(ValueBox<String> username, ValueBox<String> password, Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.requestEmailDeregisterOtp(new EmailDeregisterOTPRequest(username, password, new ValueBox("MobileAppAndroid"))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Intrinsics.checkNotNullExpressionValue(response, "it");
                    result.invoke(new Result.Success<>(response));
                }, error -> result.invoke(null));
    }

    /**
     * Builds the same Completable as clearSessionCompletable: the logout result is ignored and no
     * tokens are cleared.
     */
    public final Completable logoutCompletable() {
        return this.authRepo.logout().ignoreElement();
    }

    /**
     * Only the email is trimmed; phone, ID and birth date go through unchanged, and the callback
     * gets a SubmitResult or null.
     */
    public final void forgotPassword(final ValueBox<String> email, final ValueBox<String> phone, final ValueBox<String> hkId, final ValueBox<LocalDate> dayOfBirth, final Function1<? super SubmitResult, Unit> result) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(hkId, "hkId");
        Intrinsics.checkNotNullParameter(dayOfBirth, "dayOfBirth");
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.forgotPassword(new ForgotPasswordRequest(new ValueBox(StringsKt.trim(email.getValue()).toString()), phone, hkId, dayOfBirth)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> result.invoke(response), error -> result.invoke(null));
    }

    /**
     * Synchronized on this, so concurrent callers run one at a time and a later caller sees the
     * tokens saved by an earlier one. The lock stays held during the blocking network calls.
     * Traced cases: a usable access token returns Success with no request; an expiring access
     * token with a usable refresh token makes one refresh call; if both are expiring, one extend
     * call then one refresh call.
     */
    public final TokenResult refreshTokenIfNeeded() {
        TokenResult extendResult;
        synchronized (this) {
            RefreshState state = getRefreshState();
            if (state == null) {
                // Unlike the missing-refresh-token path, a missing access token clears all stored
                // tokens before Missing is returned.
                this.tokenRepo.clearTokens();
                return TokenResult.Missing.INSTANCE;
            }
            switch (state) {
                case Usable:
                    // Reads the access token again, and checkNotNull throws if it has gone since
                    // getRefreshState ran.
                    Object accessToken = this.tokenRepo.getAccessToken().getValue();
                    Intrinsics.checkNotNull(accessToken);
                    return new TokenResult.Success((Token) ((ValueBox) accessToken).getValue());
                case NeedRefresh:
                    // A Failed or Missing result from extending is returned as it is, with no
                    // refresh attempted.
                    TokenResult extend = extendTokenIfNeeded();
                    if (extend instanceof TokenResult.Success) {
                        try {
                            // blockingGet() blocks until the repository call ends, so this method must not
                            // run on a thread that cannot wait.
                            String token = this.authRepo.refreshToken(((TokenResult.Success) extend).getToken()).blockingGet().getAccessToken();
                            // The new access token is saved persistently before it is returned.
                            this.tokenRepo.saveAccessToken(new ValueBox(token), true);
                            extendResult = new TokenResult.Success(new Token(token));
                        } catch (ApiError err) {
                            // An ApiError clears the stored tokens and gives Failed; any other
                            // exception gives Missing and leaves the tokens as they are.
                            this.tokenRepo.clearTokens();
                            extendResult = TokenResult.Failed.INSTANCE;
                        } catch (Exception ex) {
                            extendResult = TokenResult.Missing.INSTANCE;
                        }
                        return extendResult;
                    } else {
                        return extend;
                    }
                default:
                    // Unreachable for the two RefreshState values; it closes the exhaustive
                    // switch.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Like sendDeregisterOtp, but the Google ID token and the same "MobileAppAndroid" constant go
     * into the request, and a response is wrapped in Result.Success.
     */
    public final void sendGoogleDeregisterOtp(ValueBox<String> googleIdToken,
                                              Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.requestGoogleDeregisterOtp(new GoogleDeregisterOTPRequest(googleIdToken, new ValueBox("MobileAppAndroid"))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Intrinsics.checkNotNullExpressionValue(response, "it");
                    result.invoke(new Result.Success<>(response));
                }, error -> result.invoke(null));
    }

    /**
     * Returns the repository Completable directly; no token is stored or cleared.
     */
    public final Completable linkEmailAccount(ValueBox<String> email, ValueBox<String> password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        return this.authRepo.linkEmailAccount(new LinkEmailAccountRequest(email, password));
    }

    /**
     * Returns the repository Completable directly and leaves the stored tokens unchanged.
     */
    public final Completable linkGoogleAccount(String idToken) {
        Intrinsics.checkNotNullParameter(idToken, "idToken");
        return this.authRepo.linkGoogleAccount(new GoogleAccountLinkRequest(idToken));
    }

    public final void login(final ValueBox<String> email, final ValueBox<String> password, final Function1<? super LoginResult, Unit> result) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(result, "result");
        // Before matching, the email goes through StringsKt.trim and its toString result is sent.
        // LoginResult.Success keeps both tokens persistently. TemporarySuccess keeps them only
        // non-persistently. Any other result stores nothing.
        this.authRepo.login(new LoginRequest(new ValueBox(StringsKt.trim(email.getValue()).toString()), password)).doOnSuccess(loginResult -> {
            boolean persist;
            AuthenticateToken token;
            if (loginResult instanceof LoginResult.Success) {
                LoginResult.Success success = (LoginResult.Success) loginResult;
                persist = true;
                this.tokenRepo.saveAccessToken(success.getToken().getAccessToken(), true);
                token = success.getToken();
            } else {
                if (!(loginResult instanceof LoginResult.TemporarySuccess)) {
                    // Returning from the lambda stores nothing; the result still flows on
                    // unchanged to the callback.
                    return;
                }
                LoginResult.TemporarySuccess success = (LoginResult.TemporarySuccess) loginResult;
                persist = false;
                this.tokenRepo.saveAccessToken(success.getToken().getAccessToken(), false);
                token = success.getToken();
            }
            // The refresh token uses the same persist flag as the access token, so both tokens
            // share the same lifetime.
            this.tokenRepo.saveRefreshToken(token.getRefreshToken(), persist);
        }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loginResult -> {
            Intrinsics.checkNotNullExpressionValue(loginResult, "it");
            result.invoke(loginResult);
        }, error -> result.invoke(LoginResult.Failed.INSTANCE));
    }

    /**
     * Unlike login, both tokens are always stored persistently, since this response has no
     * temporary case. Nothing runs until the caller subscribes, and singleOrError rejects an empty
     * or multi-item stream.
     */
    public final Single<GoogleLoginResponse> loginByGoogle(String idToken) {
        Intrinsics.checkNotNullParameter(idToken, "idToken");
        Single<GoogleLoginResponse> response = this.authRepo.loginWithGoogle(new GoogleLoginRequest(idToken)).singleOrError().doOnSuccess(loginResponse -> {
            this.tokenRepo.saveAccessToken(loginResponse.getToken().getAccessToken(), true);
            this.tokenRepo.saveRefreshToken(loginResponse.getToken().getRefreshToken(), true);
        });
        // Throws NullPointerException with this label if the built chain were null.
        Intrinsics.checkNotNullExpressionValue(response, "authRepo.loginByGoogle(G…oken, true)\n            }");
        return response;
    }

    /**
     * Tokens are cleared only when logout succeeds, yet the callback receives TRUE on both success
     * and error. After a failed call the tokens therefore remain stored while the caller still
     * sees TRUE.
     */
    public final void logout(final Function1<? super Boolean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.authRepo.logout().doOnSuccess(unit -> this.tokenRepo.clearTokens()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> result.invoke(Boolean.TRUE), error -> result.invoke(Boolean.TRUE));
    }


    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Returned only by getRefreshState, where null stands for a missing access token.
     */
    public enum RefreshState {
        NeedRefresh,
        Usable
    }

    /**
     * The private constructor limits subclasses to the three nested here. Success carries a token.
     * Failed is created only right after clearTokens, following an ApiError. Missing covers an
     * absent token or a non-API failure.
     */
    public abstract static class TokenResult {
        private TokenResult() {
        }

        public static final class Success extends TokenResult {
            private final Token token;

            /**
             * The token is null-checked, so getToken never returns null.
             */
            public Success(Token token) {
                super(null);
                Intrinsics.checkNotNullParameter(token, "token");
                this.token = token;
            }

            public final Token getToken() {
                return this.token;
            }
        }

        public static final class Failed extends TokenResult {
            /**
             * A singleton, so callers can test for it with instanceof or by identity.
             */
            public static final Failed INSTANCE = new Failed();

            private Failed() {
                super(null);
            }
        }

        public static final class Missing extends TokenResult {
            /**
             * A singleton. Whether the tokens were cleared before it is returned depends on the
             * path that produced it.
             */
            public static final Missing INSTANCE = new Missing();

            private Missing() {
                super(null);
            }
        }

        public /* synthetic */ TokenResult(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Returned only by getExtendState, where null stands for a missing refresh token.
     */
    public enum ExtendState {
        NeedExtend,
        Usable
    }
}
