/*
 * Three static translators turn error objects into ErrorMessageText values. One switches on a
 * validation error's string code. The other two walk a list of error objects through an instanceof
 * chain, producing one message per input error in input order. Messages that concern a person or a
 * voucher pass the HKID or voucher code as a format argument. An element whose type no branch
 * lists, including a null element, stops the walk with NoWhenBranchMatchedException, so each new
 * error subtype needs its own branch.
 */
package app.presentation.error;

import order.checkout.CheckoutError;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.order.ValidationError;

import app.message.ErrorMessageText;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import validation.VoucherError;

/**
 * Maps domain error objects to ErrorMessageText resources for display; every result is a
 * ResourceError, so text is resolved later from string resources.
 */
public final class ErrorMessageMapper {

    /**
     * Matches only these three exact, case-sensitive codes; any other code gets the generic
     * error_message. A null code makes the string switch throw NullPointerException.
     */
    public static ErrorMessageText toTokenizedCardErrorMessage(ValidationError error) {
        switch (error.getCode()) {
            case "TokenizedCardNumberInvalid":
                return new ErrorMessageText.ResourceError(R.string.error_message_tokenized_card_number_invalid);
            case "TokenizedCardExpiryYearOrMonthInvalid":
                return new ErrorMessageText.ResourceError(R.string.error_message_tokenized_card_year_month_invalid);
            case "TokenizedCardAlreadyExisting":
                return new ErrorMessageText.ResourceError(R.string.error_message_tokenized_card_used);
            default:
                return new ErrorMessageText.ResourceError(R.string.error_message);
        }
    }

    /**
     * Takes CheckoutError values. For example, [VoucherExpiredError with code ABC, FallbackError]
     * becomes [voucher_error_expired with ABC, order_general_error].
     */
    public static List<ErrorMessageText> toVoucherErrorMessages(List<? extends CheckoutError> checkoutErrors) {
        // collectionSizeOrDefault returns the list's size here, so the result is sized to the
        // input up front; the default of 10 applies only to iterables that are not collections.
        List<ErrorMessageText> errorMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkoutErrors, 10));
        for (CheckoutError checkoutError : checkoutErrors) {
            // The info-mismatch and age-75 branches pass the HKID as the single format argument.
            if (checkoutError instanceof CheckoutError.InfoNotMatchError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_info_not_match_error,
                        ((CheckoutError.InfoNotMatchError) checkoutError).getHkid());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.TravelerAge75Error) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_traveler_age_75_with_other_child_error,
                        ((CheckoutError.TravelerAge75Error) checkoutError).getHkid());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.OverlappedDatesError) {
                // Overlapping travel dates carry no argument.
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_verify_error_message_travel_date_overlapped);
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.MissingVoucherInfoError) {
                // Each of the six voucher branches below passes the voucher code as the single
                // format argument.
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_error_input,
                        ((CheckoutError.MissingVoucherInfoError) checkoutError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.VoucherAlreadyUsedError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_redeemed,
                        ((CheckoutError.VoucherAlreadyUsedError) checkoutError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.VoucherConflictError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_conflict,
                        ((CheckoutError.VoucherConflictError) checkoutError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.VoucherExpiredError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_expired,
                        ((CheckoutError.VoucherExpiredError) checkoutError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.VoucherNotAllowedError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_unavailable,
                        ((CheckoutError.VoucherNotAllowedError) checkoutError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.VoucherNotExistError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_not_found,
                        ((CheckoutError.VoucherNotExistError) checkoutError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.VoucherUsedMoreThanOnceError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_duplicate,
                        ((CheckoutError.VoucherUsedMoreThanOnceError) checkoutError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.FallbackError) {
                // FallbackError and GeneralValidationError share order_general_error, while
                // UnspecifiedError and UnrecognizedError map to the server maintenance and server
                // unavailable dialog messages.
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_general_error);
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.UnspecifiedError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.error_dialog_server_under_maintenance_message);
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.UnrecognizedError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.error_dialog_server_unavailable_message);
                errorMessages.add(errorMessage);
            } else if (checkoutError instanceof CheckoutError.GeneralValidationError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_general_error);
                errorMessages.add(errorMessage);
            } else {
                // Also reached for a null element, because instanceof is false for null; messages
                // already built are discarded.
                throw new NoWhenBranchMatchedException();
            }
        }
        return errorMessages;
    }

    /**
     * Takes VoucherError values and gives the same message resources as the checkout mapping for
     * the kinds both share, plus two reward errors. For example, [VoucherConflict with code X,
     * RedeemedReward] yields [voucher_error_conflict with X, qr_code_error_dialog_redeemed_fail].
     */
    public static List<ErrorMessageText> toOrderErrorMessages(List<? extends VoucherError> voucherErrors) {
        // Sized to the input list, as in the checkout mapping above.
        List<ErrorMessageText> errorMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(voucherErrors, 10));
        for (VoucherError voucherError : voucherErrors) {
            // The info-mismatch and age-75 branches pass the HKID as the single format argument.
            if (voucherError instanceof VoucherError.InfoNotMatch) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_info_not_match_error,
                        ((VoucherError.InfoNotMatch) voucherError).getHkid());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.TravelerAge75WithOtherChild) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_traveler_age_75_with_other_child_error,
                        ((VoucherError.TravelerAge75WithOtherChild) voucherError).getHkid());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.ApplicationTravelDatesOverLapped) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_verify_error_message_travel_date_overlapped);
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.MissInfoWhenHoldVoucher) {
                // Each voucher branch from here through VoucherUsedMoreThanOnce passes the voucher
                // code as the single format argument.
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_error_input,
                        ((VoucherError.MissInfoWhenHoldVoucher) voucherError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.VoucherAlreadyUsed) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_redeemed,
                        ((VoucherError.VoucherAlreadyUsed) voucherError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.VoucherConflict) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_conflict,
                        ((VoucherError.VoucherConflict) voucherError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.VoucherExpired) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_expired,
                        ((VoucherError.VoucherExpired) voucherError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.VoucherUnusable) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_unavailable,
                        ((VoucherError.VoucherUnusable) voucherError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.VoucherDoesNotExist) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_not_found,
                        ((VoucherError.VoucherDoesNotExist) voucherError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.VoucherUsedMoreThanOnce) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.voucher_error_duplicate,
                        ((VoucherError.VoucherUsedMoreThanOnce) voucherError).getVoucherCode());
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.RedeemedReward) {
                // The reward errors carry no argument and map to the two QR code redeem failure
                // messages.
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.qr_code_error_dialog_redeemed_fail);
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.InvalidReward) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.qr_code_dialog_redeem_fail);
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.UnknownValidationError) {
                // UnknownValidationError and GeneralValidationError both fall back to
                // order_general_error.
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_general_error);
                errorMessages.add(errorMessage);
            } else if (voucherError instanceof VoucherError.GeneralValidationError) {
                ErrorMessageText errorMessage = new ErrorMessageText.ResourceError(R.string.order_general_error);
                errorMessages.add(errorMessage);
            } else {
                // Also reached for a null element, because instanceof is false for null.
                throw new NoWhenBranchMatchedException();
            }
        }
        return errorMessages;
    }
}
