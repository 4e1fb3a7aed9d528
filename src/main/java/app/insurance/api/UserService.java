package app.insurance.api;

import com.pelmero.hlinsurance.domain.user.FetchWalletResponse;
import com.pelmero.hlinsurance.domain.user.UpdateMarketingConsentRequest;
import com.pelmero.hlinsurance.domain.user.UpdateUserContactRequest;
import com.pelmero.hlinsurance.domain.user.UserRedeemRewardRequest;
import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.domain.user.otp.ResendUpdateProfileOTPRequest;

import app.event.ValueBox;

import org.threeten.bp.LocalDate;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Observable;

import result.Result;

import validation.ErrorsResult;
import validation.SubmissionState;
import validation.UserState;
import validation.ValidationState;
import validation.VoucherState;

/**
 * Asynchronous calls for the signed-in user's contact details, profile, consent, wallet, rewards
 * and claim submission; each returns an Observable rather than blocking.
 */
public interface UserService {
    Observable<ErrorsResult> updateUserContact(UpdateUserContactRequest request);

    Observable<UserState> getProfileOptions();

    Observable<VoucherState> redeemReward(@retrofit2.http.Body UserRedeemRewardRequest request);

    Observable<FetchWalletResponse> fetchWallet();

    Observable<Result> getUserProfile();

    Observable<Result> resendProfileOtp(@retrofit2.http.Body ResendUpdateProfileOTPRequest request);

    Observable<ValidationState> updateMarketingConsent(UpdateMarketingConsentRequest request);

    /**
     * Both values arrive boxed in ValueBox, so the caller passes holders instead of plain values.
     */
    Observable<SubmissionState> submitClaim(ValueBox<String> str, ValueBox<LocalDate> valueBox);

    /**
     * Produces Unit on success, so only completion or failure is reported and no data comes back.
     */
    Observable<Unit> syncWallet(Wallet wallet);
}
