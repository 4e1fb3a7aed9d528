/*
 * Models each kind of checkout failure as its own subclass. Errors tied to a person carry an HKID,
 * voucher errors carry the voucher code, and errors without data are single shared INSTANCE
 * objects. Companion.fromValidationError reads the code of a server ValidationError, chooses the
 * subclass and passes the error's value along. The shared instances can be compared by identity.
 * The data-carrying errors are new objects on each call and do not override equals.
 */
package order.checkout;

import com.pelmero.hlinsurance.domain.order.ValidationError;

import validation.ValidationErrorCode;

/**
 * Order and voucher errors, built from the code of a server validation error; the private
 * constructor keeps the subclasses inside this class.
 */
public abstract class CheckoutError {

    /**
     * The Companion constructor is private, so this field is the only Companion instance.
     */
    public static final Companion Companion = new Companion();

    private CheckoutError() {
    }

    /**
     * Returned for the InfoNotMatchError code. hkid holds the value the server attached to the
     * error; it is not looked up or checked here.
     */
    public static final class InfoNotMatchError extends CheckoutError {
        private final String hkid;

        public InfoNotMatchError(String hkid) {
            this.hkid = hkid;
        }

        public final String getHkid() {
            return this.hkid;
        }
    }

    /**
     * Returned for the TravelerAge75WithOtherChild code, with the error's value as hkid.
     */
    public static final class TravelerAge75Error extends CheckoutError {
        private final String hkid;

        public TravelerAge75Error(String hkid) {
            this.hkid = hkid;
        }

        public final String getHkid() {
            return this.hkid;
        }
    }

    /**
     * Returned for the MissInfoWhenHoldVoucher code, with the error's value as the voucher code.
     */
    public static final class MissingVoucherInfoError extends CheckoutError {
        private final String voucherCode;

        public MissingVoucherInfoError(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    public static final class VoucherAlreadyUsedError extends CheckoutError {
        private final String voucherCode;

        public VoucherAlreadyUsedError(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    public static final class VoucherConflictError extends CheckoutError {
        private final String voucherCode;

        public VoucherConflictError(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    public static final class VoucherExpiredError extends CheckoutError {
        private final String voucherCode;

        public VoucherExpiredError(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    /**
     * Unlike the other voucher errors, this type stands for more than one server code, so it alone
     * does not tell which voucher rule failed.
     */
    public static final class VoucherNotAllowedError extends CheckoutError {
        private final String voucherCode;

        public VoucherNotAllowedError(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    public static final class VoucherNotExistError extends CheckoutError {
        private final String voucherCode;

        public VoucherNotExistError(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    public static final class VoucherUsedMoreThanOnceError extends CheckoutError {
        private final String voucherCode;

        public VoucherUsedMoreThanOnceError(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    /**
     * Returned for ApplicationTravelDatesOverLapped. The server's value is dropped, since this
     * type has no field to hold it.
     */
    public static final class OverlappedDatesError extends CheckoutError {
        public static final OverlappedDatesError INSTANCE = new OverlappedDatesError();

        private OverlappedDatesError() {
        }
    }

    public static final class GeneralValidationError extends CheckoutError {
        /**
         * Returned for the GeneralValidationError code; any value sent with it is dropped.
         */
        public static final GeneralValidationError INSTANCE = new GeneralValidationError();

        private GeneralValidationError() {
        }
    }

    /**
     * An error that could not be read, or whose code is not known.
     */
    public static final class FallbackError extends CheckoutError {
        public static final FallbackError INSTANCE = new FallbackError();

        private FallbackError() {
        }
    }

    /**
     * The service is under maintenance (503).
     */
    public static final class UnspecifiedError extends CheckoutError {
        /**
         * No branch of fromValidationError returns this type or UnrecognizedError.
         */
        public static final UnspecifiedError INSTANCE = new UnspecifiedError();

        private UnspecifiedError() {
        }
    }

    /**
     * The server failed (5xx).
     */
    public static final class UnrecognizedError extends CheckoutError {
        public static final UnrecognizedError INSTANCE = new UnrecognizedError();

        private UnrecognizedError() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Codes are compared with the enum names of ValidationErrorCode; an unknown or missing code
         * gives FallbackError. The value (HKID or voucher code) of a missing value is "". Static, so
         * that Kotlin callers reach it as CheckoutError.Companion.fromValidationError too.
         */
        public static CheckoutError fromValidationError(ValidationError error) {
            // The value is set before any branching, so every data-carrying error receives a
            // non-null string even when the server sent none.
            String value = error.getValue() == null ? "" : error.getValue();
            String code = error.getCode();
            // Each test calls equals on the enum name with the code as argument, so a null code
            // never throws and falls through to FallbackError. Matching is exact and
            // case-sensitive: "voucherExpired" does not match VoucherExpired.
            if (ValidationErrorCode.InfoNotMatchError.name().equals(code)) {
                return new InfoNotMatchError(value);
            } else if (ValidationErrorCode.TravelerAge75WithOtherChild.name().equals(code)) {
                return new TravelerAge75Error(value);
            } else if (ValidationErrorCode.ApplicationTravelDatesOverLapped.name().equals(code)) {
                return OverlappedDatesError.INSTANCE;
            } else if (ValidationErrorCode.MissInfoWhenHoldVoucher.name().equals(code)) {
                return new MissingVoucherInfoError(value);
            } else if (ValidationErrorCode.VoucherAlreadyUsed.name().equals(code)) {
                return new VoucherAlreadyUsedError(value);
            } else if (ValidationErrorCode.VoucherConflict.name().equals(code)) {
                return new VoucherConflictError(value);
            } else if (ValidationErrorCode.VoucherExpired.name().equals(code)) {
                return new VoucherExpiredError(value);
            } else if (ValidationErrorCode.VoucherLinkedWithSomeoneElse.name().equals(code)
                    || ValidationErrorCode.VoucherCannotBeUsedForThisProduct.name().equals(code)
                    || ValidationErrorCode.VoucherAlreadyHeld.name().equals(code)
                    || ValidationErrorCode.VoucherInvalid.name().equals(code)) {
                return new VoucherNotAllowedError(value);
            } else if (ValidationErrorCode.VoucherDoesNotExist.name().equals(code)) {
                return new VoucherNotExistError(value);
            } else if (ValidationErrorCode.VoucherUsedMoreThanOnce.name().equals(code)) {
                return new VoucherUsedMoreThanOnceError(value);
            } else if (ValidationErrorCode.GeneralValidationError.name().equals(code)) {
                return GeneralValidationError.INSTANCE;
            }
            // Reached when no branch matched, for example a null code or "SomeNewCode". The value
            // is discarded in that case.
            return FallbackError.INSTANCE;
        }
    }
}
