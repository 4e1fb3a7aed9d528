/*
 * Turns profile actions into UserService calls: each method builds a request from the caller's
 * values, subscribes at once and hands the outcome to a callback on the main thread. Most
 * callbacks receive the service's own state object, or null when the stream errors. sendOtp and
 * verifyOtp instead pass their Result through toApiResult, so their callbacks get
 * ApiResult.Success or ApiResult.Failure and never null. Marketing consent and contact updates
 * each come in two forms that differ only in which credential is filled, the OTP code or the
 * biometric key, with the other left null. fetchWallets alone returns an unsubscribed stream.
 */
package app.usecase;

import android.annotation.SuppressLint;

import app.account.ProfileEditViewModel;
import app.event.ValueBox;
import app.insurance.api.UserService;
import app.network.ApiResult;

import com.pelmero.hlinsurance.domain.auth.OTPCode;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;
import com.pelmero.hlinsurance.domain.user.UpdateMarketingConsentRequest;
import com.pelmero.hlinsurance.domain.user.UpdateUserContactRequest;
import com.pelmero.hlinsurance.domain.user.UserRedeemRewardRequest;
import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.domain.user.otp.ResendUpdateProfileOTPRequest;
import com.pelmero.hlinsurance.presentation.ui.order.step3.AddressInformationView;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import result.Result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import validation.ErrorsResult;
import validation.SubmissionState;
import validation.UserState;
import validation.ValidationState;
import validation.VoucherState;

/**
 * Each call subscribes right away and drops the disposable, with results delivered on the
 * scheduler from AndroidSchedulers.mainThread(). The result callback gets the value, or null on any error, so callers
 * must treat null as failure.
 */
@SuppressLint("CheckResult")
public final class UserProfileService {
    /**
     * The only collaborator; every method in this class goes through this UserService.
     */
    private final UserService userRepository;

    public UserProfileService(UserService userRepo) {
        Intrinsics.checkNotNullParameter(userRepo, "userRepo");
        this.userRepository = userRepo;
    }

    /**
     * The encrypted message is wrapped as it is in UserRedeemRewardRequest; the callback gets the
     * VoucherState or null.
     */
    public final void redeemReward(String encryptMessage, final Function1<? super VoucherState, Unit> result) {
        Intrinsics.checkNotNullParameter(encryptMessage, "encryptMessage");
        Intrinsics.checkNotNullParameter(result, "result");
        this.userRepository.redeemReward(new UserRedeemRewardRequest(encryptMessage)).observeOn(AndroidSchedulers.mainThread()).subscribe(state -> result.invoke(state), e -> result.invoke(null));
    }

    public final void fetchContactInfo(final Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Passes the profile Result through unchanged, so the callback can also see non-success
        // Result values, not just null on error.
        this.userRepository.getUserProfile().observeOn(AndroidSchedulers.mainThread()).subscribe(value -> result.invoke(value), e -> result.invoke(null));
    }

    public final void resendProfileOtp(ValueBox<String> prefix, final Function1<? super Result, Unit> result) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(result, "result");
        // The prefix box itself goes into the request, not its unwrapped value as is done with
        // biometricKey below.
        this.userRepository.resendProfileOtp(new ResendUpdateProfileOTPRequest(prefix)).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> result.invoke(value), e -> result.invoke(null));
    }

    /**
     * Asks the server to send a one-time code for a profile change (user/send-update-profile-otp).
     * Success carries the UpdateProfileOTPResponse, whose prefix is the fixed part of the code;
     * any failure, including a thrown error, is reported as ApiResult.Failure.
     */
    public final void sendOtp(final Function1<? super ApiResult, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Makes the same getUserProfile request as fetchContactInfo; only the delivered shape
        // differs, and a stream error becomes ApiResult.Failure rather than null.
        this.userRepository.getUserProfile().observeOn(AndroidSchedulers.mainThread()).subscribe(value -> result.invoke(toApiResult(value)), e -> result.invoke(ApiResult.Failure.INSTANCE));
    }

    /**
     * Sends a new code in place of the one with the given prefix (user/resend-update-profile-otp);
     * the result is shaped as in sendOtp.
     */
    public final void verifyOtp(ValueBox<String> prefix, final Function1<? super ApiResult, Unit> result) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(result, "result");
        // Makes the same resendProfileOtp request as resendProfileOtp above, with the prefix box
        // passed unchanged, and shapes the outcome through toApiResult.
        this.userRepository.resendProfileOtp(new ResendUpdateProfileOTPRequest(prefix)).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> result.invoke(toApiResult(value)), e -> result.invoke(ApiResult.Failure.INSTANCE));
    }

    private static ApiResult toApiResult(Result value) {
        // A Result.Success is rewrapped with its value, so Success(x) becomes
        // ApiResult.Success(x); every other Result, and also null because instanceof is false for
        // null, maps to the shared Failure instance.
        return value instanceof Result.Success ? new ApiResult.Success<>(((Result.Success<?>) value).getValue()) : ApiResult.Failure.INSTANCE;
    }

    public final void updateMarketingConsentWithOtp(OTPCode otpCode, MarketingConsent marketingConsent, final Function1<? super ValidationState, Unit> result) {
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(marketingConsent, "marketingConsent");
        Intrinsics.checkNotNullParameter(result, "result");
        // The OTP code fills the first request slot and the biometric key slot is null; the
        // callback gets the ValidationState or null.
        this.userRepository.updateMarketingConsent(new UpdateMarketingConsentRequest(otpCode, null, marketingConsent)).observeOn(AndroidSchedulers.mainThread()).subscribe(state -> result.invoke(state), e -> result.invoke(null));
    }

    public final void updateMarketingConsentWithBiometric(ValueBox<String> biometricKey, MarketingConsent marketingConsent, final Function1<? super ValidationState, Unit> result) {
        Intrinsics.checkNotNullParameter(biometricKey, "biometricKey");
        Intrinsics.checkNotNullParameter(marketingConsent, "marketingConsent");
        Intrinsics.checkNotNullParameter(result, "result");
        // Mirror of the OTP form: the OTP slot is null and the unwrapped biometric key is sent in
        // its place.
        this.userRepository.updateMarketingConsent(new UpdateMarketingConsentRequest(null, biometricKey.getValue(), marketingConsent)).observeOn(AndroidSchedulers.mainThread()).subscribe(state -> result.invoke(state), e -> result.invoke(null));
    }

    /**
     * sameAddress is forwarded as given, and the address is still converted with toOrderAddress
     * and sent even when sameAddress is true.
     */
    public final void updateContactWithOtp(OTPCode otpCode, ValueBox<ProfileEditViewModel.ContactInfo> contactInfo, boolean sameAddress, ValueBox<AddressInformationView.AddressData> address, final Function1<? super ErrorsResult, Unit> result) {
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(result, "result");
        // contactInfo and address are unwrapped with getValue() and dereferenced without checks.
        // A contact value is sent for update only when it is not empty (ContactInfo.hasX).
        this.userRepository.updateUserContact(new UpdateUserContactRequest(otpCode, null, contactInfo.getValue().hasEmail(), contactInfo.getValue().getEmail().getValue(), contactInfo.getValue().hasHomeNo(), contactInfo.getValue().getHomeNo().getValue(), contactInfo.getValue().hasOfficeNo(), contactInfo.getValue().getOfficeNo().getValue(), sameAddress, address.getValue().toOrderAddress())).observeOn(AndroidSchedulers.mainThread()).subscribe(errors -> result.invoke(errors), e -> result.invoke(null));
    }

    /**
     * Same request as updateContactWithOtp, with the unwrapped biometric key in the second slot
     * and no OTP code; contactInfo and address are unwrapped in the same direct way.
     */
    public final void updateContactWithBiometric(ValueBox<String> biometricKey, ValueBox<ProfileEditViewModel.ContactInfo> contactInfo, boolean sameAddress, ValueBox<AddressInformationView.AddressData> address, final Function1<? super ErrorsResult, Unit> result) {
        Intrinsics.checkNotNullParameter(biometricKey, "biometricKey");
        Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(result, "result");
        this.userRepository.updateUserContact(new UpdateUserContactRequest(null, biometricKey.getValue(), contactInfo.getValue().hasEmail(), contactInfo.getValue().getEmail().getValue(), contactInfo.getValue().hasHomeNo(), contactInfo.getValue().getHomeNo().getValue(), contactInfo.getValue().hasOfficeNo(), contactInfo.getValue().getOfficeNo().getValue(), sameAddress, address.getValue().toOrderAddress())).observeOn(AndroidSchedulers.mainThread()).subscribe(errors -> result.invoke(errors), e -> result.invoke(null));
    }

    public final void fetchUserSettings(final Function1<? super UserState, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Unlike the other callback methods, this one also prints the error's stack trace before
        // delivering null.
        this.userRepository.getProfileOptions().observeOn(AndroidSchedulers.mainThread()).subscribe(state -> result.invoke(state), e -> {
            e.printStackTrace();
            result.invoke(null);
        });
    }

    public final Observable<List<Wallet>> fetchWallets() {
        // No observeOn here, so wallet lists arrive on whatever scheduler fetchWallet emits on,
        // and nothing runs until the caller subscribes; each response is reduced to its wallets
        // list.
        Observable<List<Wallet>> wallets = this.userRepository.fetchWallet().map(response -> response.getWallets());
        Intrinsics.checkNotNullExpressionValue(wallets, "userRepo.fetchWallets()\n…      .map { it.wallets }");
        return wallets;
    }

    public final void fetchHkidVerification(ValueBox<String> hkid, ValueBox<LocalDate> dateOfBirth, final Function1<? super SubmissionState, Unit> result) {
        Intrinsics.checkNotNullParameter(hkid, "hkid");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(result, "result");
        // The HKID and date-of-birth boxes go unchanged to submitClaim; the callback gets the
        // SubmissionState or null.
        this.userRepository.submitClaim(hkid, dateOfBirth).observeOn(AndroidSchedulers.mainThread()).subscribe(state -> result.invoke(state), e -> result.invoke(null));
    }
}
