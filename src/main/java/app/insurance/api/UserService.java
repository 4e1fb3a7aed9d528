package app.insurance.api;

import com.pelmero.hlinsurance.domain.user.FetchWalletResponse;
import com.pelmero.hlinsurance.domain.user.UpdateMarketingConsentRequest;
import com.pelmero.hlinsurance.domain.user.UpdateUserContactRequest;
import com.pelmero.hlinsurance.domain.user.UserRedeemRewardRequest;
import com.pelmero.hlinsurance.domain.user.Wallet;
import com.pelmero.hlinsurance.domain.user.otp.ResendUpdateProfileOTPRequest;

import app.event.ValueBox;

import fl.LocalDate;

import gj.Unit;

import ki.AsyncResult;

import result.Result;

import validation.ErrorsResult;
import validation.SubmissionState;
import validation.UserState;
import validation.ValidationState;
import validation.VoucherState;

/**
 * Asynchronous calls for the signed-in user's contact details, profile, consent, wallet, rewards
 * and claim submission; each returns an AsyncResult rather than blocking.
 */
public interface UserService {
    AsyncResult<ErrorsResult> updateUserContact(UpdateUserContactRequest request);

    AsyncResult<UserState> getProfileOptions();

    AsyncResult<VoucherState> redeemReward(@kl.Body UserRedeemRewardRequest request);

    AsyncResult<FetchWalletResponse> fetchWallet();

    AsyncResult<Result> getUserProfile();

    AsyncResult<Result> resendProfileOtp(@kl.Body ResendUpdateProfileOTPRequest request);

    AsyncResult<ValidationState> updateMarketingConsent(UpdateMarketingConsentRequest request);

    /**
     * Both values arrive boxed in ValueBox, so the caller passes holders instead of plain values.
     */
    AsyncResult<SubmissionState> submitClaim(ValueBox<String> str, ValueBox<LocalDate> valueBox);

    /**
     * Produces Unit on success, so only completion or failure is reported and no data comes back.
     */
    AsyncResult<Unit> syncWallet(Wallet wallet);
}
