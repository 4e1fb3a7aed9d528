/*
 * Implements the user service over a Retrofit-created UserApi, turning each HTTP call into a
 * Single, or an Observable for the wallet, of a screen-facing state value. Most public methods
 * follow one path: call the endpoint, map the success body into a state with a small static
 * helper, then use onErrorResumeNext with a second helper. That second helper converts
 * HttpException by status code, and SerializationException, into state values and re-emits any
 * other throwable unchanged. For 403 replies the error body is decoded as a
 * ValidationErrorResponse with the default Json instance. fetchWallet and syncWallet return the
 * raw API result with no mapping.
 */
package com.pelmero.hlinsurance.data.user.impl;

import app.event.ValueBox;
import app.insurance.api.UserService;
import result.Result;
import result.State;
import validation.ErrorsResult;
import validation.SubmissionState;
import validation.UserState;
import validation.ValidationState;
import validation.VoucherError;
import validation.VoucherState;

import com.pelmero.hlinsurance.domain.order.ValidationError;
import com.pelmero.hlinsurance.domain.order.ValidationErrorResponse;
import com.pelmero.hlinsurance.domain.user.FetchWalletResponse;
import com.pelmero.hlinsurance.domain.user.IsMarketingConsentNoticedResponse;
import com.pelmero.hlinsurance.domain.user.UpdateMarketingConsentRequest;
import com.pelmero.hlinsurance.domain.user.UpdateUserContactRequest;
import com.pelmero.hlinsurance.domain.user.UserProfile;
import com.pelmero.hlinsurance.domain.user.UserRedeemRewardRequest;
import com.pelmero.hlinsurance.domain.user.UserRedeemRewardResponse;
import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.domain.user.otp.ResendUpdateProfileOTPRequest;
import com.pelmero.hlinsurance.domain.user.otp.UpdateProfileOTPResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class UserRepositoryImpl implements UserService {
    /**
     * Proxy built once in the constructor and shared by every method; it keeps no per-call state.
     */
    private final UserApi repo;

    public UserRepositoryImpl(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object created = retrofit.create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(created, "retrofit.create(UserRepoApi::class.java)");
        this.repo = (UserApi) created;
    }

    /**
     * Error mapping for submitClaim's consent-noticed lookup. An HTTP 503 becomes Idle, and every
     * other HTTP code is re-emitted as an error. A SerializationException, meaning the reply could
     * not be decoded, is reported as Submitted.
     */
    private static final SingleSource updateMarketingConsent$mapMarketingConsentError(Throwable th) throws Throwable {
        Intrinsics.checkNotNullParameter(th, "e");
        if (th instanceof HttpException) {
            if (((HttpException) th).code() == 503) {
                return Single.just(SubmissionState.Idle.INSTANCE);
            }
            return Single.error(th);
        } else if (th instanceof SerializationException) {
            return Single.just(SubmissionState.Submitted.INSTANCE);
        } else {
            return Single.error(th);
        }
    }

    private static final VoucherState redeemReward$mapRedeemReward(UserRedeemRewardResponse userRedeemRewardResponse) {
        Intrinsics.checkNotNullParameter(userRedeemRewardResponse, "it");
        // Wraps the server's result value unchanged in VoucherState.Flag.
        return new VoucherState.Flag(userRedeemRewardResponse.getResult());
    }

    // 403 carries validation errors in the error body, 503 falls back to the idle state
    private static final SingleSource redeemReward$mapRedeemRewardError(Throwable th) throws Throwable {
        Single asyncResult;
        Intrinsics.checkNotNullParameter(th, "e");
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            Response<?> response = httpException.response();
            // The body is read before the status code is checked, so an HttpException without a
            // response or error body makes checkNotNull throw NullPointerException for every code.
            // string() reads the body to the end, so it can be read only once.
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            Intrinsics.checkNotNull(errorBody);
            String string = errorBody.string();
            int code = httpException.code();
            if (code == 403) {
                // If this decode fails, the handler itself throws, and RxJava then signals a
                // CompositeException that holds both the original and the new error.
                Iterable errors = Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), string).getErrors();
                // The list capacity is the error count when the errors are a Collection, otherwise
                // 10; each ValidationError is converted in order through
                // VoucherError.Companion.from.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
                for (ValidationError voucherError : (Iterable<ValidationError>) errors) {
                    arrayList.add(VoucherError.Companion.from(voucherError));
                }
                asyncResult = Single.just(new VoucherState.Errors(arrayList));
            } else if (code == 503) {
                asyncResult = Single.just(VoucherState.Idle.INSTANCE);
            } else {
                // Codes other than 403 and 503 pass the original HttpException through as the
                // Single's error.
                return Single.error(th);
            }
            Intrinsics.checkNotNullExpressionValue(asyncResult, "{\n                      …                        }");
            return asyncResult;
        } else if (th instanceof SerializationException) {
            // A body that could not be decoded is reported as a one-entry error list holding
            // UnknownValidationError.
            return Single.just(new VoucherState.Errors(CollectionsKt.listOf(VoucherError.UnknownValidationError.INSTANCE)));
        } else {
            return Single.error(th);
        }
    }

    private static final Result sendOtpProfile$mapSendOtpResponse(UpdateProfileOTPResponse updateProfileOTPResponse) {
        Intrinsics.checkNotNullParameter(updateProfileOTPResponse, "it");
        // The OTP response is passed on whole inside Result.Success.
        return new Result.Success(updateProfileOTPResponse);
    }

    private static final SingleSource sendOtpProfile$mapSendOtpError(Throwable th) throws Throwable {
        Intrinsics.checkNotNullParameter(th, "e");
        // Every HTTP status and every decode failure collapse to the same Failure(Idle), so
        // callers cannot tell them apart; other throwables still propagate.
        if ((th instanceof HttpException) || (th instanceof SerializationException)) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }
        return Single.error(th);
    }

    private static final Result resendOtpProfile$mapResendOtpResponse(UpdateProfileOTPResponse updateProfileOTPResponse) {
        Intrinsics.checkNotNullParameter(updateProfileOTPResponse, "it");
        return new Result.Success(updateProfileOTPResponse);
    }

    private static final SingleSource resendOtpProfile$mapResendOtpError(Throwable th) throws Throwable {
        Intrinsics.checkNotNullParameter(th, "e");
        // Same mapping as for the send path: any HttpException or SerializationException becomes
        // Failure(Idle).
        if ((th instanceof HttpException) || (th instanceof SerializationException)) {
            return Single.just(new Result.Failure(State.Idle.INSTANCE));
        }
        return Single.error(th);
    }

    private static final ValidationState updateMarketingConsent$mapUpdateMarketingConsent(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        // The PUT returns no useful body, so any success becomes Idle.
        return ValidationState.Idle.INSTANCE;
    }

    private static final SingleSource updateMarketingConsent$mapUpdateMarketingConsentError(Throwable th) throws Throwable {
        Single asyncResult;
        Intrinsics.checkNotNullParameter(th, "e");
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            Response<?> response = httpException.response();
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            Intrinsics.checkNotNull(errorBody);
            String string = errorBody.string();
            int code = httpException.code();
            if (code == 403) {
                // The server's validation errors are passed to Invalid as decoded, without
                // conversion.
                asyncResult = Single.just(new ValidationState.Invalid(Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), string).getErrors()));
            } else if (code == 503) {
                // A 503 maps to Loading here, not to Idle as in the other helpers.
                asyncResult = Single.just(ValidationState.Loading.INSTANCE);
            } else {
                return Single.error(th);
            }
            Intrinsics.checkNotNullExpressionValue(asyncResult, "{\n                      …                        }");
            return asyncResult;
        } else if (th instanceof SerializationException) {
            // A decode failure still yields Invalid, with a one-element list built from empty
            // strings so the list is never empty.
            return Single.just(new ValidationState.Invalid(CollectionsKt.listOf(new ValidationError("", "", ""))));
        } else {
            return Single.error(th);
        }
    }

    private static final ErrorsResult updateProfile$mapUpdateUserContact(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        // Success of the contact update maps to Idle.
        return ErrorsResult.Idle.INSTANCE;
    }

    private static final SingleSource updateProfile$mapUpdateUserContactError(Throwable th) throws Throwable {
        Single asyncResult;
        Intrinsics.checkNotNullParameter(th, "e");
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            Response<?> response = httpException.response();
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            Intrinsics.checkNotNull(errorBody);
            String string = errorBody.string();
            int code = httpException.code();
            if (code == 403) {
                // A 403 carries the server's validation errors into ErrorsResult.Errors; a
                // malformed body makes this decode throw inside the handler.
                asyncResult = Single.just(new ErrorsResult.Errors(Json.Default.decodeFromString(ValidationErrorResponse.Companion.serializer(), string).getErrors()));
                Intrinsics.checkNotNullExpressionValue(asyncResult, "{\n                      …                        }");
            } else if (code == 503) {
                // A 503 maps to Loading, matching the marketing-consent update.
                asyncResult = Single.just(ErrorsResult.Loading.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(asyncResult, "{\n//                    …                        }");
            } else {
                return Single.error(th);
            }
            return asyncResult;
        } else if (th instanceof SerializationException) {
            // Decode failure gives Errors with one placeholder entry, so callers always get a
            // non-empty list.
            return Single.just(new ErrorsResult.Errors(CollectionsKt.listOf(new ValidationError("", "", ""))));
        } else {
            return Single.error(th);
        }
    }

    private static final UserState userProfileOptions$mapUserProfile(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "it");
        // A profile that decodes successfully means the user is logged in.
        return new UserState.LoggedIn(userProfile);
    }

    private static final SingleSource userProfileOptions$mapUserProfileError(Throwable th) throws Throwable {
        Single asyncResult;
        Intrinsics.checkNotNullParameter(th, "e");
        if (th instanceof HttpException) {
            // Only the status code is used here, and no error body is read: 401 gives
            // Unregistered, 503 gives Guest, and any other code is re-emitted as an error.
            int code = ((HttpException) th).code();
            if (code == 401) {
                asyncResult = Single.just(UserState.Unregistered.INSTANCE);
            } else if (code == 503) {
                asyncResult = Single.just(UserState.Guest.INSTANCE);
            } else {
                return Single.error(th);
            }
            Intrinsics.checkNotNullExpressionValue(asyncResult, "{\n//                    …                        }");
            return asyncResult;
        } else if (th instanceof SerializationException) {
            // A profile body that cannot be decoded gives Unknown rather than an error.
            return Single.just(UserState.Unknown.INSTANCE);
        } else {
            return Single.error(th);
        }
    }

    private static final SubmissionState updateMarketingConsent$mapMarketingConsentNoticed(IsMarketingConsentNoticedResponse isMarketingConsentNoticedResponse) {
        Intrinsics.checkNotNullParameter(isMarketingConsentNoticedResponse, "it");
        // Wraps the server's noticed flag in SubmissionState.Flag.
        return new SubmissionState.Flag(isMarketingConsentNoticedResponse.getNoticed());
    }

    @Override
    public Single<ErrorsResult> updateUserContact(UpdateUserContactRequest updateUserContactRequest) {
        Intrinsics.checkNotNullParameter(updateUserContactRequest, "request");
        // The success mapper and the error mapper are chained, so a success body always becomes
        // Idle and a handled failure becomes Errors or Loading.
        Single<ErrorsResult> result = this.repo.updateUserContact(updateUserContactRequest).map(unit -> updateProfile$mapUpdateUserContact(unit)).onErrorResumeNext(e -> updateProfile$mapUpdateUserContactError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.updateUserContact(r…          }\n            }");
        return result;
    }

    @Override
    public Single<UserState> getProfileOptions() {
        // Subscribers get a UserState for 401, 503 and decode failures; only other errors reach
        // onError.
        Single<UserState> result = this.repo.fetchUserProfile().map(profile -> userProfileOptions$mapUserProfile(profile)).onErrorResumeNext(e -> userProfileOptions$mapUserProfileError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.fetchUserProfile()\n…          }\n            }");
        return result;
    }

    @Override
    public Single<VoucherState> redeemReward(UserRedeemRewardRequest userRedeemRewardRequest) {
        Intrinsics.checkNotNullParameter(userRedeemRewardRequest, "request");
        // The 403 path depends on the error body being present and decodable.
        Single<VoucherState> result = this.repo.redeemReward(userRedeemRewardRequest).map(response -> redeemReward$mapRedeemReward(response)).onErrorResumeNext(e -> redeemReward$mapRedeemRewardError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.redeemReward(reques…      }\n                }");
        return result;
    }

    @Override
    public Observable<FetchWalletResponse> fetchWallet() {
        // No mapping or error handling is applied: HTTP and decode errors reach the subscriber as
        // they are, and the Single becomes an Observable of one item.
        return this.repo.fetchWallet().toObservable();
    }

    @Override
    public Single<Result> getUserProfile() {
        // Calls the send-update-profile-otp endpoint, not user/profile, and wraps the OTP response
        // in a Result.
        Single<Result> result = this.repo.requestUpdateProfileOtp().map(response -> sendOtpProfile$mapSendOtpResponse(response)).onErrorResumeNext(e -> sendOtpProfile$mapSendOtpError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.requestUpdateProfil\u2026          }\n            }");
        return result;
    }

    @Override
    public Single<Result> resendProfileOtp(ResendUpdateProfileOTPRequest resendUpdateProfileOTPRequest) {
        Intrinsics.checkNotNullParameter(resendUpdateProfileOTPRequest, "request");
        // The request body is sent as given; failures are mapped by the resend helper.
        Single<Result> result = this.repo.resendUpdateProfileOtp(resendUpdateProfileOTPRequest).map(response -> resendOtpProfile$mapResendOtpResponse(response)).onErrorResumeNext(e -> resendOtpProfile$mapResendOtpError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.resendUpdateProfile\u2026          }\n            }");
        return result;
    }

    @Override
    public Single<ValidationState> updateMarketingConsent(UpdateMarketingConsentRequest updateMarketingConsentRequest) {
        Intrinsics.checkNotNullParameter(updateMarketingConsentRequest, "request");
        // Success gives Idle, 403 gives Invalid with the server's errors, 503 gives Loading, and a
        // decode failure gives Invalid with a placeholder entry.
        Single<ValidationState> result = this.repo.updateMarketingConsent(updateMarketingConsentRequest).map(unit -> updateMarketingConsent$mapUpdateMarketingConsent(unit)).onErrorResumeNext(e -> updateMarketingConsent$mapUpdateMarketingConsentError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.updateMarketingCons\u2026          }\n            }");
        return result;
    }

    @Override
    public Single<SubmissionState> submitClaim(ValueBox<String> hkid, ValueBox<LocalDate> dateOfBirth) {
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        // The date is formatted as ISO yyyy-MM-dd; for example, 5 March 1990 is sent as
        // dob=1990-03-05.
        String format = dateOfBirth.getValue().format(DateTimeFormatter.ISO_LOCAL_DATE);
        UserApi userApi = this.repo;
        String value = hkid.getValue();
        Intrinsics.checkNotNullExpressionValue(format, "dob");
        // Uses the consent-noticed endpoint with the error helper shared with the consent flow, so
        // 503 gives Idle and an undecodable reply gives Submitted.
        Single<SubmissionState> result = userApi.isMarketingConsentNoticed(value, format).map(response -> updateMarketingConsent$mapMarketingConsentNoticed(response)).onErrorResumeNext(e -> updateMarketingConsent$mapMarketingConsentError(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.isMarketingConsentN\u2026          }\n            }");
        return result;
    }

    @Override
    public Single<Unit> syncWallet(Wallet wallet) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // Deletes the tokenized card whose id is the wallet's id, and returns the raw Single with
        // no error mapping.
        return this.repo.deleteTokenizedCard(wallet.getId());
    }

    /**
     * Retrofit declarations; the paths are resolved against the base URL of the Retrofit instance
     * given to the constructor.
     */
    private interface UserApi {
        @DELETE("user/tokenized-cards/{id}")
        Single<Unit> deleteTokenizedCard(@Path("id") String id);

        @GET("user/profile")
        Single<UserProfile> fetchUserProfile();

        @GET("user/tokenized-cards")
        Single<FetchWalletResponse> fetchWallet();

        /**
         * hkid and dob are sent as query parameters, so they appear in the request URL.
         */
        @GET("user/is-marketing-consent-noticed")
        Single<IsMarketingConsentNoticedResponse> isMarketingConsentNoticed(@Query("hkid") String hkid, @Query("dob") String dob);

        @POST("user/redeem")
        Single<UserRedeemRewardResponse> redeemReward(@Body UserRedeemRewardRequest userRedeemRewardRequest);

        @POST("user/resend-update-profile-otp")
        Single<UpdateProfileOTPResponse> resendUpdateProfileOtp(@Body ResendUpdateProfileOTPRequest resendUpdateProfileOTPRequest);

        @POST("user/send-update-profile-otp")
        Single<UpdateProfileOTPResponse> requestUpdateProfileOtp();

        @PUT("user/contact")
        Single<Unit> updateUserContact(@Body UpdateUserContactRequest updateUserContactRequest);

        @PUT("user/marketing-consent")
        Single<Unit> updateMarketingConsent(@Body UpdateMarketingConsentRequest updateMarketingConsentRequest);
    }
}
