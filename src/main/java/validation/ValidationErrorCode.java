/*
 * Lists the error codes that VoucherError.Factory.from recognises by comparing each code string
 * with a constant's name(), so renaming a constant changes which code it matches.
 */
package validation;

public enum ValidationErrorCode {
    InfoNotMatchError,
    ApplicationTravelDatesOverLapped,
    TravelerAge75WithOtherChild,
    VoucherUsedMoreThanOnce,
    VoucherDoesNotExist,
    MissInfoWhenHoldVoucher,
    VoucherLinkedWithSomeoneElse,
    VoucherCannotBeUsedForThisProduct,
    VoucherAlreadyHeld,
    VoucherAlreadyUsed,
    VoucherExpired,
    VoucherInvalid,
    VoucherConflict,
    InvalidReward,
    RedeemedReward,
    GeneralValidationError
}
