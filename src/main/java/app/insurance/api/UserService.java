/*
 * Declares the signed-in user's account operations as RxJava 3 streams, so callers receive each
 * result or error through the returned Single or Observable rather than as a return value.
 */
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
import io.reactivex.rxjava3.core.Single;

import result.Result;

import validation.ErrorsResult;
import validation.SubmissionState;
import validation.UserState;
import validation.ValidationState;
import validation.VoucherState;

/**
 * Asynchronous calls for the signed-in user's contact details, profile, consent, wallet, rewards
 * and claim submission; each returns a Single (the wallet an Observable) rather than blocking.
 */
public interface UserService {
    Single<ErrorsResult> updateUserContact(UpdateUserContactRequest request);

    Single<UserState> getProfileOptions();

    Single<VoucherState> redeemReward(UserRedeemRewardRequest request);

    /**
     * Unlike the other calls this is an Observable, so subscribers should be ready for more than
     * one wallet response over its life.
     */
    Observable<FetchWalletResponse> fetchWallet();

    Single<Result> getUserProfile();

    Single<Result> resendProfileOtp(ResendUpdateProfileOTPRequest request);

    Single<ValidationState> updateMarketingConsent(UpdateMarketingConsentRequest request);

    Single<SubmissionState> submitClaim(ValueBox<String> str, ValueBox<LocalDate> valueBox);

    /**
     * Completes with Unit, so success carries no data and only the error path tells the caller
     * anything.
     */
    Single<Unit> syncWallet(Wallet wallet);
}
